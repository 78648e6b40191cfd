// Stand-in for the unified native ad: the text assets the app reads.
package h.f.b.a.a.s;

public abstract class j_2 {
    /** advertiser */
    public abstract String a();

    /** body */
    public abstract String b();

    /** call to action */
    public abstract String c();

    /** price */
    public abstract String d();

    /** star rating */
    public abstract Double e();

    /** store */
    public abstract String f();

    /** Told about each loaded native ad. */
    public interface a {
        void a(j_2 nativeAd);
    }
}
