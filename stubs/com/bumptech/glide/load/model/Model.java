package com.bumptech.glide.load.model;

/** Stand-in for Glide's Model interface: a model that decides its own equality. */
public interface Model {

    /** Whether this model is equal to the other object. */
    boolean isEquivalentTo(Object other);
}
