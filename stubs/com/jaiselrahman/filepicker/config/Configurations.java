package com.jaiselrahman.filepicker.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the file picker's Configurations (sent as the "CONFIGS" extra). It carries the
 * builder's settings; the picker uses only the suffixes. The one-letter fields are settings whose
 * real names are not known for certain.
 */
public class Configurations implements Parcelable {

    public final boolean c, d, e, f, i;
    public final int l;
    /** File suffixes to list, without the dot; null or empty lists every file. */
    public final String[] suffixes;

    Configurations(Builder builder) {
        c = builder.c;
        d = builder.d;
        e = builder.e;
        f = builder.f;
        i = builder.i;
        l = builder.l;
        suffixes = builder.suffixes;
    }

    protected Configurations(Parcel in) {
        boolean[] flags = new boolean[5];
        in.readBooleanArray(flags);
        c = flags[0];
        d = flags[1];
        e = flags[2];
        f = flags[3];
        i = flags[4];
        l = in.readInt();
        suffixes = in.createStringArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(new boolean[]{c, d, e, f, i});
        dest.writeInt(l);
        dest.writeStringArray(suffixes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Configurations> CREATOR = new Creator<Configurations>() {
        @Override
        public Configurations createFromParcel(Parcel in) {
            return new Configurations(in);
        }

        @Override
        public Configurations[] newArray(int size) {
            return new Configurations[size];
        }
    };

    /** Builder: the code sets the fields, then build() makes the configuration. */
    public static class Builder {
        public boolean c, d, e, f, i;
        public int l;
        public String[] suffixes;
        /** Set by the code (to null); not used here. */
        public Object q;

        public Builder() {
        }

        public Configurations build() {
            return new Configurations(this);
        }
    }
}
