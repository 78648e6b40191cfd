package ads.helper;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.galberia.fast.auto.redial.R;
import com.google.android.gms.ads.AdRequest;

import h.f.b.a.b.i.i_2;
import h.f.b.a.e.a.df2;
import h.f.b.a.e.a.gi2;
import h.f.b.a.e.a.ph;
import h.f.b.a.e.a.rh;
import h.f.b.a.e.a.xh;

import java.util.ArrayList;

/**
 * Holds one rewarded ad and loads a new one after each close. rewardCount totals rewards over this
 * helper's lifetime, while rewarded covers only the current show.
 */
public class RewardedAdHelper extends h.f.b.a.a.a0.d {

    public h.f.b.a.a.a0.b rewardedAd;
    public boolean rewarded;
    public int rewardCount;

    public RewardedAdHelper(Context context) {
        new ArrayList<>();
        rewarded = false;
        rewardCount = 0;
        loadAd(context);
    }

    /**
     * Each call replaces rewardedAd with a new object, dropping any ad loaded earlier.
     */
    public void loadAd(Context context) {
        h.f.b.a.a.a0.b ad = rewardedAd = new h.f.b.a.a.a0.b(context, context.getString(R.string.rewarded_video_ad_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        ph internalAd = ad.a;
        gi2 requestParcel = adRequest.a;
        try {
            internalAd.a.a(df2.a(internalAd.b, requestParcel), new xh(this));
        } catch (RemoteException e) {
            i_2.e("#007 Could not call remote method.", e);
        }
    }

    public boolean isLoaded() {
        boolean isLoaded = false;
        if (rewardedAd != null) {
            ph internalAd = rewardedAd.a;
            try {
                isLoaded = internalAd.a.M();
            } catch (RemoteException e) {
                i_2.e("#007 Could not call remote method.", e);
            }
            if (isLoaded) {
                isLoaded = true;
            }
        }
        return isLoaded;
    }

    public void show(Activity activity, h.f.b.a.a.a0.c callback) {
        // Cleared first, so it is true after this show only if this show granted a reward.
        rewarded = false;
        if (isLoaded()) {
            h.f.b.a.a.a0.b ad = rewardedAd;
            h.f.b.a.a.a0.c showAdCallback = new h.f.b.a.a.a0.c() {
                @Override
                public void a(int errorCode) {
                    callback.a(errorCode);
                }

                @Override
                public void b() {
                    callback.b();
                }

                @Override
                public void a(h.f.b.a.a.a0.a rewardItem) {
                    rewarded = true;
                    rewardCount += 1;
                    callback.a(rewardItem);
                }

                @Override
                public void a() {
                    // The next ad loads with the application context rather than the activity that
                    // showed this one.
                    callback.a();
                    boolean rewardedCopy = rewarded;
                    loadAd(activity.getApplicationContext());
                }
            };
            ph internalAd = ad.a;
            try {
                internalAd.a.a(new rh(showAdCallback));
                internalAd.a.x(new h.f.b.a.c.b(activity));
            } catch (RemoteException e) {
                i_2.e("#007 Could not call remote method.", e);
            }
        } else {
            // With no loaded ad, the callback gets error 67 right away, nothing is shown, and a new
            // ad starts loading for the next show.
            callback.a(67);
            loadAd(activity.getApplicationContext());
        }
    }

    @Override
    public void a() {
        Log.d("RewardedAdHelper", "onRewardedAdLoaded: ");
    }

    @Override
    public void a(int errorCode) {
        Log.d("RewardedAdHelper", "onRewardedAdFailedToLoad: " + errorCode);
    }
}
