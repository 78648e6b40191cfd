package com.jaiselrahman.filepicker.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the file picker's MediaFile: one picked file (name, file Uri, path). */
public class MediaFile implements Parcelable {

    /** File name. */
    public String h;
    /** File Uri. */
    public Uri i;
    /** Absolute path. */
    public String l;

    public MediaFile() {
    }

    protected MediaFile(Parcel in) {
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

    public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
        @Override
        public MediaFile createFromParcel(Parcel in) {
            return new MediaFile(in);
        }

        @Override
        public MediaFile[] newArray(int size) {
            return new MediaFile[size];
        }
    };
}
