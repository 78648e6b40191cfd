// Stand-in for the native ad loader builder: keeps the ad listener for the loader it builds.
package h.f.b.a.e.a;

import android.os.RemoteException;

public class ig2 {
    private final AdRequestManager manager = new AdRequestManager();

    /** The listener for loaded native ads; never called, as no ad loads. */
    public void a(v4 nativeAdListener) throws RemoteException {
    }

    public void a(b2 options) throws RemoteException {
    }

    public void a(ze2 adListener) throws RemoteException {
        manager.listener = adListener.a;
    }

    /** Builds the loader's request manager. */
    public AdRequestManager f1() throws RemoteException {
        return manager;
    }
}
