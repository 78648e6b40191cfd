package androidx.core.util;

/** Stand-in for androidx.core's Pools: an object pool and its fixed-size, thread-safe kind. */
public final class Pools {

    /** An object pool. */
    public interface Pool<T> {

        /** A pooled instance, or null when the pool is empty. */
        T acquire();

        /** Puts the instance back; false when the pool is full. */
        boolean release(T instance);
    }

    /** A fixed-size, thread-safe pool. */
    public static class SynchronizedPool<T> implements Pool<T> {

        private final Object[] items;
        private int size;

        public SynchronizedPool(int maxPoolSize) {
            items = new Object[maxPoolSize];
        }

        @SuppressWarnings("unchecked")
        @Override
        public synchronized T acquire() {
            if (size == 0) {
                return null;
            }
            size--;
            T item = (T) items[size];
            items[size] = null;
            return item;
        }

        @Override
        public synchronized boolean release(T instance) {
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
}
