package app.util.pool;

/**
 * Recycling state of a pooled object, as FactoryPools.Pool marks it on acquire and release.
 */
public abstract class StateHolder {

    public static class DefaultStateHolder extends StateHolder {
        public volatile boolean recycled;
    }
}
