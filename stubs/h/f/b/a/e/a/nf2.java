// Stand-in for the ad service client: carries nothing.
package h.f.b.a.e.a;

public class nf2 {
}
