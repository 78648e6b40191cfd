package j.b;

/** Adapter: the obfuscated ObservableEmitter name, as the sources see it; the object is a j.b.i.e.a.b.a. */
public interface c<T> {
}
