// Stand-in for the Mobile Ads request under its real name: the same as h.f.b.a.a.d.
package com.google.android.gms.ads;

import h.f.b.a.a.d;

public class AdRequest extends d {

    public static class Builder extends d.a {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
