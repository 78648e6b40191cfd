// Stand-in for the request parcel factory: hands the request on.
package h.f.b.a.e.a;

import android.content.Context;

public class df2 {
    public static gi2 a(Context context, gi2 request) {
        return request;
    }
}
