// Stand-in for ArchTaskExecutor (obfuscated name): `d` is the shared disk-I/O executor.
package g.c.a.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class a {
    public static final Executor d = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "arch_disk_io");
        t.setDaemon(true);
        return t;
    });
}
