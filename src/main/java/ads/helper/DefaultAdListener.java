package ads.helper;

/**
 * Ignores every event. An instance is still attached to the loader in NativeAdHelper.
 */
public class DefaultAdListener extends h.f.b.a.a.b {

    public final NativeAdHelper helper;

    public DefaultAdListener(NativeAdHelper helper) {
        this.helper = helper;
    }

    @Override
    public void o() {
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int errorCode) {
    }

    @Override
    public void b() {
    }

    @Override
    public void d() {
    }
}
