// Stand-in for the Mobile Ads banner size: only the height in dp.
package com.google.android.gms.ads;

public class AdSize {
    private final int height;

    public AdSize(int height) {
        this.height = height;
    }

    /** Height in dp. */
    public int getHeight() {
        return height;
    }
}
