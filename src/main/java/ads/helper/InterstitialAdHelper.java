/*
 * Keeps one interstitial ad loaded and shows it on request. The constructor builds the ad with the
 * unit id from resources. It then attaches an InterstitialAdListener, which reloads after each
 * close, and starts the first load. getInstance caches one helper in a static field. showAdDelayed
 * runs showAdImmediately 400 ms later, which shows a loaded ad, or starts a load when none is
 * ready so a later call can succeed.
 */
package ads.helper;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.galberia.fast.auto.redial.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import h.f.b.a.e.a.ki2;

public class InterstitialAdHelper {

    public Context context;

    public InterstitialAd interstitialAd;

    public static InterstitialAdHelper instance;

    public InterstitialAdHelper(Context context) {
        this.context = context;
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.settings_interstitialAd));
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        loadAd();
    }

    /**
     * Creates the shared helper on the first call only; later calls return it and ignore their
     * context argument.
     */
    public static InterstitialAdHelper getInstance(Context context) {
        if (instance == null) {
            instance = new InterstitialAdHelper(context);
        }
        return instance;
    }

    public void showAdDelayed() {
           new Handler().postDelayed(new Runnable() {
               @Override
               public void run() {
                   showAdImmediately();
               }
           }, 400);
    }


    public void showAdImmediately() {
        if (interstitialAd == null)
            return;
        if (interstitialAd.isLoaded()) {
            Log.d("InterstitialAdHelper", "showInterstitialAdImmediately");
            interstitialAd.show();
        } else {
            loadAd();
        }
    }

    /**
     * Requests an ad only when none is loaded and isLoading stays false. A RemoteException during
     * that check is logged and leaves isLoading false, so the request still goes out.
     */
    public final void loadAd() {
        if(interstitialAd != null && !interstitialAd.isLoaded()) {
            ki2 internalAd = interstitialAd.a;
            boolean isLoading = false;
            try {
                if (internalAd.e != null) {
                    isLoading = internalAd.e.v();
                }
            } catch (RemoteException e) {
                h.f.b.a.b.i.i_2.e("#008 Must be called on the main UI thread.", e);
            }
            if (!isLoading) {
                Log.d("InterstitialAdHelper", "loadInterstitialAd");
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        }
    }
}
