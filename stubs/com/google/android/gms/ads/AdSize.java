// Stand-in for the Mobile Ads banner size: only the height in dp.
package com.google.android.gms.ads;

public class AdSize {
    /** Height in dp. */
    public final int b;

    public AdSize(int b) {
        this.b = b;
    }
}
