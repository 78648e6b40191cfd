// Stand-in for Room's SQLiteCopyOpenHelper (obfuscated name): never created here, only tested with instanceof.
package g.u;

public abstract class j_2 implements g.w.a.c {
    public a f;
}
