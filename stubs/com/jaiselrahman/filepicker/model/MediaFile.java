/*
 * Parcels only the name, Uri and path, while the library's MediaFile also carries the size, MIME
 * type and more.
 */
package com.jaiselrahman.filepicker.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the file picker's MediaFile: one picked file (name, file Uri, path). */
public class MediaFile implements Parcelable {

    /** File name. */
    public String name;
    /** File Uri. */
    public Uri uri;
    /** Absolute path. */
    public String path;

    public MediaFile() {
    }

    protected MediaFile(Parcel in) {
        name = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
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
