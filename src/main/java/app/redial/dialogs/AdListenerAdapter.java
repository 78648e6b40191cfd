package app.redial.dialogs;

/**
 * Every callback is empty, and the ExitDialog argument is not kept.
 */
public class AdListenerAdapter extends h.f.b.a.a.b {

    public AdListenerAdapter(ExitDialog exitDialog) {
    }

    @Override
    public void a(int errorCode) {

    }

    @Override
    public void d() {

    }

    @Override
    public void e() {

    }
}
