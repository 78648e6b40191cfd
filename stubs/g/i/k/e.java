package g.i.k;

/** Stand-in for androidx.core's Pools.SynchronizedPool under its obfuscated name: a fixed-size, thread-safe pool. */
public class e<T> implements c<T> {

    private final Object[] items;
    private int size;

    public e(int maxPoolSize) {
        items = new Object[maxPoolSize];
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized T a() {
        if (size == 0) {
            return null;
        }
        size--;
        T item = (T) items[size];
        items[size] = null;
        return item;
    }

    @Override
    public synchronized boolean a(T instance) {
        for (int i = 0; i < size; i++) {
            if (items[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (size == items.length) {
            return false;
        }
        items[size++] = instance;
        return true;
    }
}
