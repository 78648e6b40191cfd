// Stand-in for Room's MultiInstanceInvalidationClient. Multi-instance invalidation is not used by
// this app, so it does nothing.
package androidx.room;

import android.content.Context;

import java.util.concurrent.Executor;

public class MultiInstanceInvalidationClient {
    public MultiInstanceInvalidationClient(Context context, String name, InvalidationTracker tracker, Executor executor) {
    }
}
