package com.jaiselrahman.filepicker.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the file picker's Configurations (sent as the "CONFIGS" extra). It carries the
 * builder's settings; the picker uses only the suffixes.
 */
public class Configurations implements Parcelable {

    public final boolean checkPermission, showImages, showVideos, showFiles, singleChoiceMode;
    public final int maxSelection;
    /** File suffixes to list, without the dot; null or empty lists every file. */
    public final String[] suffixes;

    Configurations(Builder builder) {
        checkPermission = builder.checkPermission;
        showImages = builder.showImages;
        showVideos = builder.showVideos;
        showFiles = builder.showFiles;
        singleChoiceMode = builder.singleChoiceMode;
        maxSelection = builder.maxSelection;
        suffixes = builder.suffixes;
    }

    protected Configurations(Parcel in) {
        boolean[] flags = new boolean[5];
        in.readBooleanArray(flags);
        checkPermission = flags[0];
        showImages = flags[1];
        showVideos = flags[2];
        showFiles = flags[3];
        singleChoiceMode = flags[4];
        maxSelection = in.readInt();
        suffixes = in.createStringArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(new boolean[]{checkPermission, showImages, showVideos, showFiles, singleChoiceMode});
        dest.writeInt(maxSelection);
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
        public boolean checkPermission, showImages, showVideos, showFiles, singleChoiceMode;
        public int maxSelection;
        public String[] suffixes;
        /** Set by the code (to null); not used here. */
        public Object selectedMediaFiles;

        public Builder() {
        }

        public Configurations build() {
            return new Configurations(this);
        }
    }
}
