package h.g.a.h;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the file picker's configuration (sent as the "CONFIGS" extra). It carries the
 * builder's settings; the picker uses only the suffixes.
 */
public class a implements Parcelable {

    public final boolean c, d, e, f, i;
    public final int l;
    /** File suffixes to list, without the dot; null or empty lists every file. */
    public final String[] p;

    a(b builder) {
        c = builder.c;
        d = builder.d;
        e = builder.e;
        f = builder.f;
        i = builder.i;
        l = builder.l;
        p = builder.p;
    }

    protected a(Parcel in) {
        boolean[] flags = new boolean[5];
        in.readBooleanArray(flags);
        c = flags[0];
        d = flags[1];
        e = flags[2];
        f = flags[3];
        i = flags[4];
        l = in.readInt();
        p = in.createStringArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(new boolean[]{c, d, e, f, i});
        dest.writeInt(l);
        dest.writeStringArray(p);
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

    /** Builder: the code sets the fields, then a() builds the configuration. */
    public static class b {
        public boolean c, d, e, f, i;
        public int l;
        public String[] p;
        /** Set by the code (to null); not used here. */
        public Object q;

        public b() {
        }

        public a a() {
            return new a(this);
        }
    }
}
