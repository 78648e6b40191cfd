package j.b;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Adapter: the obfuscated Observer name; RxJava's Observer calls are handed to the obfuscated methods. */
public interface e extends Observer<Object> {

    /** onSubscribe */
    void a(j.b.h.b disposable);

    /** onNext */
    void a(Object value);

    /** onError */
    void a(Throwable error);

    /** onComplete */
    void a();

    @Override
    default void onSubscribe(Disposable d) {
        a(d instanceof j.b.h.b ? (j.b.h.b) d : new j.b.h.b(d));
    }

    @Override
    default void onNext(Object value) {
        a(value);
    }

    @Override
    default void onError(Throwable error) {
        a(error);
    }

    @Override
    default void onComplete() {
        a();
    }
}
