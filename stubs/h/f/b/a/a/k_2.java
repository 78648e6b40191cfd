// Stand-in for the Mobile Ads null check.
package h.f.b.a.a;

public class k_2 {
    public static <T> T a(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
