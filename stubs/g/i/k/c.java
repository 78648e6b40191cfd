package g.i.k;

/** Stand-in for androidx.core's Pools.Pool under its obfuscated name: an object pool. */
public interface c<T> {

    /** acquire: a pooled instance, or null when the pool is empty. */
    T a();

    /** release: puts the instance back; false when the pool is full. */
    boolean a(T instance);
}
