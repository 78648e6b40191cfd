package h.g.a.j;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the file picker's media file: one picked file (name, file Uri, path). */
public class a implements Parcelable {

    /** File name. */
    public String h;
    /** File Uri. */
    public Uri i;
    /** Absolute path. */
    public String l;

    public a() {
    }

    protected a(Parcel in) {
        h = in.readString();
        i = in.readParcelable(Uri.class.getClassLoader());
        l = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(h);
        dest.writeParcelable(i, flags);
        dest.writeString(l);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<a> CREATOR = new Creator<a>() {
        @Override
        public a createFromParcel(Parcel in) {
            return new a(in);
        }

        @Override
        public a[] newArray(int size) {
            return new a[size];
        }
    };
}
