/*
 * Loads a rewarded video ad, shows it on request and tracks whether and how often the user earned
 * a reward. loadAd replaces rewardedAd with a new ad and requests it, with this object as the load
 * callback, which only logs. show wraps the caller's callback: a reward sets rewarded and
 * increments rewardCount before forwarding, and a close forwards and then loads the next ad.
 */
package ads.helper;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.galberia.fast.auto.redial.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.dynamic.ObjectWrapper;

import h.f.b.a.b.i.i_2;
import h.f.b.a.e.a.df2;
import h.f.b.a.e.a.gi2;
import h.f.b.a.e.a.ph;
import h.f.b.a.e.a.rh;
import h.f.b.a.e.a.xh;

public class RewardedAdHelper extends RewardedAdLoadCallback {

    public RewardedAd rewardedAd;
    public boolean rewarded;
    public int rewardCount;

    public RewardedAdHelper(Context context) {
        rewarded = false;
        rewardCount = 0;
        loadAd(context);
    }

    /**
     * Each call discards the earlier ad object, even a loaded one, and starts a fresh request; a
     * RemoteException is only logged.
     */
    public void loadAd(Context context) {
        RewardedAd ad = rewardedAd = new RewardedAd(context, context.getString(R.string.rewarded_video_ad_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        ph internalAd = ad.a;
        gi2 requestParcel = adRequest.a;
        try {
            internalAd.a.a(df2.a(internalAd.b, requestParcel), new xh(this));
        } catch (RemoteException e) {
            i_2.e("#007 Could not call remote method.", e);
        }
    }

    /**
     * Returns false when there is no ad object or the remote check throws, which sends show into
     * its reload branch.
     */
    public boolean isLoaded() {
        boolean isLoaded = false;
        if (rewardedAd != null) {
            ph internalAd = rewardedAd.a;
            try {
                isLoaded = internalAd.a.M();
            } catch (RemoteException e) {
                i_2.e("#007 Could not call remote method.", e);
            }
        }
        return isLoaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        // Reset before every attempt so rewarded reflects only this show, while rewardCount keeps
        // accumulating: e.g. two rewarded shows leave it at 2.
        rewarded = false;
        if (isLoaded()) {
            RewardedAd ad = rewardedAd;
            RewardedAdCallback showAdCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    callback.onRewardedAdFailedToShow(errorCode);
                }

                @Override
                public void onRewardedAdOpened() {
                    callback.onRewardedAdOpened();
                }

                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    rewarded = true;
                    rewardCount += 1;
                    callback.onUserEarnedReward(rewardItem);
                }

                @Override
                public void onRewardedAdClosed() {
                    callback.onRewardedAdClosed();
                    // Reloads only after the close is forwarded, so the caller sees the close
                    // before rewardedAd is replaced.
                    loadAd(activity.getApplicationContext());
                }
            };
            ph internalAd = ad.a;
            try {
                // Registers the wrapper, then shows the ad in the given Activity; a
                // RemoteException in either call is only logged, and no failure is reported to
                // callback from here.
                internalAd.a.a(new rh(showAdCallback));
                internalAd.a.x(new ObjectWrapper(activity));
            } catch (RemoteException e) {
                i_2.e("#007 Could not call remote method.", e);
            }
        } else {
            // With no loaded ad, the callback gets error 67 right away, nothing is shown, and a new
            // ad starts loading for the next show.
            callback.onRewardedAdFailedToShow(67);
            loadAd(activity.getApplicationContext());
        }
    }

    @Override
    public void onRewardedAdLoaded() {
        Log.d("RewardedAdHelper", "onRewardedAdLoaded: ");
    }

    @Override
    public void onRewardedAdFailedToLoad(int errorCode) {
        Log.d("RewardedAdHelper", "onRewardedAdFailedToLoad: " + errorCode);
    }
}
