// Stand-in for the in-app billing purchase cache: always empty.
package h.c.a.a.a;

import java.util.HashMap;
import java.util.Map;

public class b {
    /** Product id to purchase details. */
    public final Map<String, h_2> b = new HashMap<>();

    /** Reloads the cache; there is nothing to load. */
    public void g() {
    }
}
