package j.b.i.e.a.b;

import io.reactivex.ObservableEmitter;

/** Adapter: the obfuscated create-emitter name, wrapping RxJava's ObservableEmitter. */
public class a<T> implements j.b.c<T> {

    public final ObservableEmitter<T> emitter;

    /** The downstream side: a(Object) = onNext, a() = onComplete. */
    public final j.b.e b_3;

    public a(ObservableEmitter<T> emitter) {
        this.emitter = emitter;
        this.b_3 = new j.b.e() {
            @Override
            public void a(j.b.h.b disposable) {
                // Not used on this side.
            }

            @SuppressWarnings("unchecked")
            @Override
            public void a(Object value) {
                emitter.onNext((T) value);
            }

            @Override
            public void a(Throwable error) {
                emitter.onError(error);
            }

            @Override
            public void a() {
                emitter.onComplete();
            }
        };
    }

    /** isDisposed */
    public boolean a() {
        return emitter.isDisposed();
    }

    /** onError */
    public void a(Throwable error) {
        emitter.onError(error);
    }
}
