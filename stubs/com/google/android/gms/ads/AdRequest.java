// Stand-in for the Mobile Ads request: carries an empty request parcel.
package com.google.android.gms.ads;

import h.f.b.a.e.a.gi2;

public class AdRequest {
    public final gi2 a = new gi2();

    /** The request builder. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
