package wei.owtyc.xiangce.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

/**
 * An album row. parID is the timestamp key that its photos carry as HomeModel.chridId; img is the
 * cover, filled in when the list is loaded.
 */
public class AlbumModel extends LitePalSupport implements Parcelable {
    public long id;
    public String title;
    public String date;
    public String img;
    public String parID;

    public AlbumModel() {
    }

    protected AlbumModel(Parcel in) {
        id = in.readLong();
        title = in.readString();
        date = in.readString();
        img = in.readString();
        parID = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(date);
        dest.writeString(img);
        dest.writeString(parID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlbumModel> CREATOR = new Creator<AlbumModel>() {
        @Override
        public AlbumModel createFromParcel(Parcel in) {
            return new AlbumModel(in);
        }

        @Override
        public AlbumModel[] newArray(int size) {
            return new AlbumModel[size];
        }
    };
}
