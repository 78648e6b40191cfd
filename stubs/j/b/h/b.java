package j.b.h;

import io.reactivex.disposables.Disposable;

/** Adapter: the obfuscated Disposable name; wraps RxJava's Disposable and is one itself. */
public class b implements Disposable {

    public final Disposable disposable;

    public b(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
