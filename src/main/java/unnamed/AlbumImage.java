package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One cell of the picture picker: a picked picture (type 1) with its file path, or the trailing
 * cell that is no picture.
 */
public final class AlbumImage implements Parcelable {
    public int type;
    public String path = "";

    public AlbumImage(int type, String path) {
        this.type = type;
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        out.writeString(path);
    }

    public static final Parcelable.Creator<AlbumImage> CREATOR = new Parcelable.Creator<AlbumImage>() {
        public AlbumImage createFromParcel(Parcel in) {
            return new AlbumImage(in.readInt(), in.readString());
        }

        public AlbumImage[] newArray(int size) {
            return new AlbumImage[size];
        }
    };
}
