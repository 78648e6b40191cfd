package j.b.i.a;

import io.reactivex.disposables.Disposable;

/** Adapter: the obfuscated DisposableHelper name; disposes an emitter. */
public class b {

    /** dispose: ends the emitter's subscription (RxJava's create-emitter is a Disposable). */
    public static void a(j.b.i.e.a.b.a<?> emitter) {
        if (emitter.emitter instanceof Disposable) {
            ((Disposable) emitter.emitter).dispose();
        }
    }
}
