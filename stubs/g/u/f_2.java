// Stand-in for Room's MultiInstanceInvalidationClient (obfuscated name). Multi-instance
// invalidation is not used by this app, so it does nothing.
package g.u;

import android.content.Context;

import java.util.concurrent.Executor;

public class f_2 {
    public f_2(Context context, String name, e tracker, Executor executor) {
    }
}
