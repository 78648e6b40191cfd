// Stand-in for the ad request parcel: carries nothing.
package h.f.b.a.e.a;

public class gi2 {
}
