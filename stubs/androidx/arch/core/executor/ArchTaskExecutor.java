// Stand-in for ArchTaskExecutor: `sIOThreadExecutor` is the shared disk-I/O executor.
package androidx.arch.core.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ArchTaskExecutor {
    public static final Executor sIOThreadExecutor = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "arch_disk_io");
        t.setDaemon(true);
        return t;
    });
}
