package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture of the picker's selection: a picked file (type 1) or the trailing add entry. The
 * upload progress (100 = uploaded) goes through the Parcel, so a returning selection keeps it.
 */
public final class AlbumImage implements Parcelable {
    public int type;
    public String path = "";
    public int progress;

    /**
     * A new image starts with progress 0, not uploaded.
     */
    public AlbumImage(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public static final Creator<AlbumImage> CREATOR = new Creator<AlbumImage>() {
        @Override
        public AlbumImage createFromParcel(Parcel in) {
            // Reads in the order writeToParcel writes: type, path, then progress. Changing one
            // order without the other mixes the fields up.
            AlbumImage image = new AlbumImage(in.readInt(), in.readString());
            image.progress = in.readInt();
            return image;
        }

        @Override
        public AlbumImage[] newArray(int size) {
            return new AlbumImage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        out.writeString(path);
        out.writeInt(progress);
    }
}
