package j.b;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** Adapter: the obfuscated ObservableOnSubscribe name; RxJava's subscribe hands a wrapped emitter to a(..). */
public interface d<T> extends ObservableOnSubscribe<T> {

    void a(c<T> emitter);

    @Override
    default void subscribe(ObservableEmitter<T> emitter) {
        a(new j.b.i.e.a.b.a<>(emitter));
    }
}
