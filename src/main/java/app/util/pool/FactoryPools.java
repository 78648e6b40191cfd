/*
 * Wraps androidx Pools.Pool instances so that acquire never returns null. When the pool is empty,
 * a Factory builds a new object, and release runs a Resetter before handing the object back.
 * Poolable objects also have their state holder's recycled flag set false on acquire and true on
 * release.
 */
package app.util.pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {

  /**
   * Resetter used by create(), which returns objects to the pool unchanged.
   */
  public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
    @Override
    public void reset(Object o) {
      // Do nothing.
    }
  };

  @SuppressWarnings("unchecked")
  public static <T extends Poolable> Pools.Pool<T> create(int size, Factory<T> factory) {
    // The cast goes through Resetter<?> because Resetter<Object> cannot be cast straight to
    // Resetter<T>. It cannot fail at run time, since reset ignores its argument.
    return new Pool<>(new Pools.SynchronizedPool<T>(size), factory, (Resetter<T>) (Resetter<?>) NO_OP_RESETTER);
  }

  public static <T> Pools.Pool<List<T>> createListPool() {
    int maximumPoolSize = 20;
    Factory<List<T>> factory =
        new Factory<List<T>>() {
          @Override
          public List<T> build() {
            return new ArrayList<>();
          }
        };
    Resetter<List<T>> resetter =
        new Resetter<List<T>>() {
          @Override
          public void reset(List<T> object) {
            // Empties each list on release, so a later acquire gets an empty list. ArrayList.clear
            // keeps the list's capacity.
            object.clear();
          }
        };
    // 20 is passed as the size of the underlying Pools.SynchronizedPool.
    return new Pool<>(new Pools.SynchronizedPool<List<T>>(maximumPoolSize), factory, resetter);
  }

  public static final class Pool<T> implements Pools.Pool<T> {
    public final Pools.Pool<T> pool;
    public final Factory<T> factory;
    public final Resetter<T> resetter;

    public Pool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      T result = pool.acquire();
      // The underlying pool returns null when it is empty. Its size limits how many objects it
      // keeps, not how many can exist.
      if (result == null) {
        result = factory.build();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // Requires every Poolable's state holder to be a DefaultStateHolder; any other type throws
      // ClassCastException here and in release.
      if (result instanceof Poolable) {
        ((StateHolder.DefaultStateHolder) ((Poolable) result).getStateHolder()).recycled = false;
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      if (instance instanceof Poolable) {
        ((StateHolder.DefaultStateHolder) ((Poolable) instance).getStateHolder()).recycled = true;
      }
      resetter.reset(instance);
      // Returns false when the pool is full. The object, already reset and marked recycled, is
      // then simply not kept.
      return pool.release(instance);
    }
  }

  public interface Poolable {
    StateHolder getStateHolder();
  }

  public interface Resetter<T> {
    void reset(T object);
  }

  public interface Factory<T> {
    T build();
  }
}
