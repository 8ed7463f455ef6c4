/*
 * Carries one region, its id and its name, between screens, either through a Parcel with CREATOR
 * and writeToParcel or through Java serialization. The parcel order, int then string, must stay
 * the same in both methods.
 */
package unnamed;

import java.io.Serializable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One region of the picker: a province, a city or a district.
 */
public final class CityInfo implements Parcelable, Serializable {
    public int id;
    public String name = "";

    public static final Parcelable.Creator<CityInfo> CREATOR = new Parcelable.Creator<CityInfo>() {
        @Override
        public CityInfo createFromParcel(Parcel in) {
            CityInfo city = new CityInfo();
            // Reads in the order writeToParcel wrote, id first and then name; changing the order
            // on one side garbles both fields.
            city.id = in.readInt();
            city.name = in.readString();
            return city;
        }

        @Override
        public CityInfo[] newArray(int size) {
            return new CityInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(name);
    }
}
