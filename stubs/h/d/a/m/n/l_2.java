package h.d.a.m.n;

/** Stand-in for Glide's model interface under its obfuscated name: a model that decides its own equality. */
public interface l_2 {

    /** Whether this model is equal to the other object. */
    boolean a(Object other);
}
