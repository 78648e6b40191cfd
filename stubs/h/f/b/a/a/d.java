// Stand-in for the Mobile Ads request: carries an empty request parcel.
package h.f.b.a.a;

import h.f.b.a.e.a.gi2;

public class d {
    public final gi2 a = new gi2();

    /** The request builder. */
    public static class a {
        public d a() {
            return new d();
        }
    }
}
