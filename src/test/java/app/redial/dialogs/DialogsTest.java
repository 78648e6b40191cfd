/*
 * Exercises MainActivity's exit and donate dialogs, its ad helpers, its billing path and the
 * reward gate in front of dual SIM, under Robolectric. start opens the activity with the
 * busy-signal dialog off and isFromService set as asked. back, click and idle drive the UI and let
 * posted main-looper work run, and logs joins a tag's messages so one assertion can check a
 * sequence. Each test sets up its case by writing into the remote config caches, swapping the
 * billingProcessor's b through answer, flipping a rewarded ad's loaded flag or calling its show
 * callback, or storing an ad in NativeAdHelper. It then checks dialog state, toasts, logs and
 * saved prefs.
 */
package app.redial.dialogs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galberia.fast.auto.redial.R;
import com.galberia.fast.auto.redial.TestSupport;
import com.galberia.fast.auto.redial.activities.MainActivity;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

import ads.helper.NativeAdHelper;
import app.calls.receiver.AppPrefs;
import app.calls.receiver.config.AppComponents;
import h.f.b.a.e.a.k4;

/** The exit and donate dialogs, the ad helpers and the dual-SIM reward gate, driven from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    @After
    public void tearDown() {
        // Resets singletons, so NativeAdHelper, AppPrefs and AppComponents start afresh in the
        // next test.
        TestSupport.resetSingletons();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity start(boolean fromService) {
        // With the busy-signal dialog off, ShadowDialog.getLatestDialog returns the donate or
        // confirm dialog the test expects.
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).prefs.edit()
                .putBoolean("key_show_busy_signal_dialog", false).apply();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("isFromService", fromService);
        MainActivity a = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        // Lets the work posted during setup run, such as the purchase-mode donate dialog when
        // fromService is true.
        idle();
        return a;
    }

    static ExitDialog back(MainActivity a) {
        a.onBackPressed();
        idle();
        // Null once the dialog has been dismissed, which the tests use to check that No closed it.
        return (ExitDialog) a.getFragmentManager().findFragmentByTag("exit_dialog");
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    static String logs(String tag) {
        // Joined with "|" so the order of several messages can be compared at once; a tag with no
        // logs gives "".
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.joining("|"));
    }

    @Test
    public void exitDialogNoStaysYesFinishes() {
        MainActivity a = start(false);
        ExitDialog d = back(a);
        assertTrue(d.getDialog().isShowing());
        // The stand-in config holds no flag: native path, no ad delivered, helper told to call back.
        assertFalse(d.bannerShown);
        assertEquals(View.GONE, d.adView.getVisibility());
        assertEquals(0, d.nativeAdView.getChildCount());
        // While the native path waits for an ad, NativeAdHelper holds the dialog as its callback.
        assertSame(d, NativeAdHelper.getInstance(a).callback);
        // No removes the fragment and clears that callback without finishing the activity.
        click(d.noButton);
        assertNull(a.getFragmentManager().findFragmentByTag("exit_dialog"));
        assertNull(NativeAdHelper.getInstance(a).callback);
        assertFalse(a.isFinishing());
        d = back(a);
        // The dialog's own back closes it and also leaves the activity running.
        d.getDialog().onBackPressed();
        idle();
        assertFalse(d.getDialog() != null && d.getDialog().isShowing());
        assertFalse(a.isFinishing());
        d = back(a);
        // Only Yes finishes the activity.
        click(d.yesButton);
        assertFalse(d.getDialog() != null && d.getDialog().isShowing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void remoteFlagPicksBannerOrNative() {
        MainActivity a = start(false);
        ConfigGetParameterHandler cfg = AppComponents.getInstance().remoteConfig.getHandler;
        // Each row holds the activated value, the default value (null clears the defaults) and the
        // expected path (b for banner, n for native). Under the remote config library's boolean
        // parsing, "true" gives a banner and "off" reads as false even with a true default.
        // "maybe" is neither, so the default decides: "1" gives a banner and "no" gives the native
        // ad.
        String[][] cases = {{"true", null, "b"}, {"off", "true", "n"}, {"maybe", "1", "b"}, {"maybe", "no", "n"}};
        for (String[] c : cases) {
            cfg.activatedConfigsCache.put("should_show_banner_in_dialog", c[0]);
            if (c[1] != null) cfg.defaultConfigsCache.put("should_show_banner_in_dialog", c[1]); else cfg.defaultConfigsCache.clear();
            ExitDialog d = back(a);
            boolean banner = c[2].equals("b");
            assertEquals(c[0] + "/" + c[1], banner, d.bannerShown);
            assertEquals(banner ? View.VISIBLE : View.GONE, d.adView.getVisibility());
            if (banner) {
                // The banner container's minimum height is 50 dp converted to pixels with the
                // system density.
                assertEquals((int) (50 * android.content.res.Resources.getSystem().getDisplayMetrics().density), d.adContainer.getMinimumHeight());
                assertNull(NativeAdHelper.getInstance(a).callback);
            }
            // Dismisses each dialog so the next case opens a new one.
            click(d.noButton);
        }
    }

    static h.c.a.a.a.c.Service answer(int code, PendingIntent buy) {
        // Its a method returns RESPONSE_CODE set to code and BUY_INTENT set to buy; a negative
        // code throws instead.
        return new h.c.a.a.a.c.Service() {
            public Bundle a(int v, String pkg, String sku, String type, String token) {
                if (code < 0) throw new IllegalStateException("down");
                Bundle b = new Bundle();
                b.putInt("RESPONSE_CODE", code);
                b.putParcelable("BUY_INTENT", buy);
                return b;
            }
        };
    }

    @Test
    public void donateDialogBillingUnpaidOkToastCancelCloses() {
        MainActivity a = start(false);
        click(a.findViewById(R.id.btn_donate));
        DonateDialog d = (DonateDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Opened from the button, the dialog is not in purchase mode.
        assertFalse(((app.calls.ui.PurchaseListener) d.listener).purchaseMode);
        assertTrue(d.binding.btnDonate1.getText().toString().startsWith("1.5$ "));
        assertTrue(d.binding.btnDonate2.getText().toString().startsWith("3$ "));
        ShadowLog.clear();
        click(d.binding.btnDonate1);
        // With no b answer set, the first donate button only logs error 101. The dialog stays
        // open, and no intent sender is started.
        assertEquals("Billing error 101", logs("iabv3"));
        assertTrue(d.isShowing());
        assertNull(shadowOf(a).getLastIntentSenderRequest());
        click(d.binding.btnOk);
        // With no rewarded ad loaded, OK shows the no_ad_to_show toast and leaves the dialog open.
        assertEquals(a.getString(R.string.no_ad_to_show), ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        ShadowLog.clear();
        click(d.binding.btnCancel);
        assertFalse(d.isShowing());
        // Cancel closes the dialog, and outside purchase mode it asks nothing of
        // InterstitialAdHelper.
        assertEquals("", logs("InterstitialAdHelper"));
    }

    @Test
    public void purchaseModeCancelAsksInterstitialOkShowsLoadedReward() {
        MainActivity a = start(true);
        DonateDialog d = (DonateDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing() && ((app.calls.ui.PurchaseListener) d.listener).purchaseMode);
        ShadowLog.clear();
        click(d.binding.btnCancel);
        assertFalse(d.isShowing());
        // In purchase mode, Cancel closes the dialog and starts loading an interstitial ad.
        assertTrue(logs("InterstitialAdHelper").startsWith("loadInterstitialAd"));
        // OK with a rewarded ad reported loaded: the ad is shown, the dialog closes, the reward thanks.
        a.showDonateDialog(false);
        d = (DonateDialog) ShadowDialog.getLatestDialog();
        // The rewarded ad's inner object; setting loaded to true lets OK show it.
        h.f.b.a.e.a.ph.Service ad = a.rewardedAdHelper.rewardedAd.a.a;
        ad.loaded = true;
        click(d.binding.btnOk);
        assertFalse(d.isShowing());
        // Firing the earned-reward callback by hand shows the thanks_for_love toast.
        ad.showCallback.a.onUserEarnedReward(new RewardItem());
        assertEquals(a.getString(R.string.thanks_for_love), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void purchaseResponses() {
        MainActivity a = start(false);
        h.c.a.a.a.c billing = a.billingProcessor;
        DonateDialog d = new DonateDialog(a);
        app.calls.ui.PurchaseListener l = new app.calls.ui.PurchaseListener(a, d, false);
        PendingIntent buy = PendingIntent.getActivity(a, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // Code 0 with a buy intent starts that intent sender with request code 32459 and stores a
        // purchaseToken beginning with inapp:, the product id and a colon.
        billing.b = answer(0, buy);
        l.onDonate("auto_redial_gift_2");
        assertEquals(32459, shadowOf(a).getLastIntentSenderRequest().requestCode);
        assertTrue(billing.purchaseToken.startsWith("inapp:auto_redial_gift_2:"));
        ShadowLog.clear();
        // Four failing calls follow: code 0 with no buy intent, code 7 with nothing cached, a
        // thrown error, and an empty product id. Their messages are checked together, in call
        // order.
        billing.b = answer(0, null);
        l.onDonate("x");
        billing.b = answer(7, null);
        l.onDonate("x");
        billing.b = answer(-1, null);
        l.onDonate("x");
        l.onDonate("");
        assertEquals("Billing error 103|Invalid or tampered merchant id!|Billing error 104|Error in purchase|Billing error 110", logs("iabv3"));
        // Already owned and found in the cache: handed to the activity's billing processor.
        billing.e.b.put("x", new h.c.a.a.a.h_2());
        billing.b = answer(7, null);
        ShadowLog.clear();
        l.onDonate("x");
        assertEquals("Product purchased: x", logs("iabv3"));
        assertEquals("onProductPurchased", logs("remove_ads"));
    }

    @Test
    public void nativeAdFillsExitDialog() {
        MainActivity a = start(false);
        k4 ad = new k4(new k4.Core());
        ad.a.headline = "Head";
        ad.a.media = new Object();
        ad.c = new k4.Icon();
        ad.c.b_3 = new ColorDrawable(1);
        ad.advertiser = "Adv";
        ad.body = "Body";
        ad.callToAction = "Install";
        // A price of "0" is shown as FREE, while any other price is shown as given.
        ad.price = "0";
        ad.store = "Store";
        ad.starRating = 4.5;
        // Stored before the dialog opens, so the exit dialog fills its native view from this ad
        // right away.
        NativeAdHelper.getInstance(a).nativeAd = ad;
        ExitDialog d = back(a);
        View v = d.nativeAdView;
        assertEquals(1, d.nativeAdView.getChildCount());
        assertSame(ad, d.nativeAdView.nativeAdView.nativeAd);
        assertEquals("Head", ((TextView) v.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Body", ((TextView) v.findViewById(R.id.ad_body)).getText().toString());
        assertEquals("Install", ((TextView) v.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertEquals("FREE", ((TextView) v.findViewById(R.id.ad_price)).getText().toString());
        assertEquals("Store", ((TextView) v.findViewById(R.id.ad_store)).getText().toString());
        assertEquals("Adv", ((TextView) v.findViewById(R.id.ad_advertiser)).getText().toString());
        assertEquals(View.VISIBLE, v.findViewById(R.id.ad_advertiser).getVisibility());
        assertEquals(4.5f, ((RatingBar) v.findViewById(R.id.ad_stars)).getRating(), 0.01);
        assertSame(ad.c.b_3, ((ImageView) v.findViewById(R.id.ad_app_icon)).getDrawable());
        // A newer ad reaching the helper while the dialog is open replaces the shown one.
        k4 bare = new k4(new k4.Core());
        // An ad with only a price set: the loaded callback replaces the stored ad and the view in
        // the open dialog, and each optional field it lacks is hidden.
        bare.price = "2$";
        new ads.helper.NativeAdLoadListener(NativeAdHelper.getInstance(a)).onUnifiedNativeAdLoaded(bare);
        v = d.nativeAdView;
        assertEquals(1, d.nativeAdView.getChildCount());
        assertSame(bare, NativeAdHelper.getInstance(a).nativeAd);
        assertEquals("2$", ((TextView) v.findViewById(R.id.ad_price)).getText().toString());
        for (int id : new int[]{R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon, R.id.ad_store, R.id.ad_stars, R.id.ad_advertiser})
            assertEquals(View.GONE, v.findViewById(id).getVisibility());
        // No releases the inner native ad view, leaving the field null.
        click(d.noButton);
        assertNull(d.nativeAdView.nativeAdView);
    }

    @Test
    public void dualSimRewardGate() {
        MainActivity a = start(false);
        AppPrefs prefs = AppPrefs.getInstance(a);
        RewardedAd first = a.rewardedAdHelper.rewardedAd;
        // The ad is marked loaded so that OK on the confirm dialog can show it.
        first.a.a.loaded = true;
        // Each toggle is wrapped in setPressed(true) and setPressed(false), as a finger tap would
        // leave the switch.
        a.dualSimSwitch.setPressed(true);
        click(a.dualSimSwitch);
        a.dualSimSwitch.setPressed(false);
        // The first turn-on opens a ConfirmDialog and keeps the switch, the pref and the chips off
        // until a reward is earned.
        ConfirmDialog c = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(c.isShowing());
        assertFalse(a.dualSimSwitch.isChecked() || prefs.isDualSimActive());
        assertEquals(View.GONE, a.chipGroup.getVisibility());
        click(c.binding.btnOk);
        assertFalse(c.isShowing());
        // Earning the reward turns dual SIM on in both the switch and the prefs, records
        // key_is_dual_sim_reward_given and shows the chips.
        first.a.a.showCallback.a.onUserEarnedReward(new RewardItem());
        idle();
        assertTrue(a.dualSimSwitch.isChecked() && prefs.isDualSimActive());
        assertTrue(prefs.prefs.getBoolean("key_is_dual_sim_reward_given", false));
        assertEquals(View.VISIBLE, a.chipGroup.getVisibility());
        // Closing the ad makes the helper hold a new rewardedAd.
        first.a.a.showCallback.a.onRewardedAdClosed();
        assertNotSame(first, a.rewardedAdHelper.rewardedAd);
        // Off hides the chips; with the reward given, on again needs no ad.
        a.rewardedAdHelper.rewardedAd.a.a.loaded = true;
        for (boolean on : new boolean[]{false, true}) {
            a.dualSimSwitch.setPressed(true);
            click(a.dualSimSwitch);
            a.dualSimSwitch.setPressed(false);
            assertEquals(on, prefs.isDualSimActive());
            assertEquals(on ? View.VISIBLE : View.GONE, a.chipGroup.getVisibility());
        }
        // No new dialog appeared during those toggles, since the reward was already given.
        assertSame(c, ShadowDialog.getLatestDialog());
        // Cancel on the confirm dialog keeps dual SIM off.
        prefs.prefs.edit().putBoolean("key_is_dual_sim_reward_given", false).apply();
        a.dualSimSwitch.setChecked(false);
        a.dualSimSwitch.setPressed(true);
        click(a.dualSimSwitch);
        a.dualSimSwitch.setPressed(false);
        c = (ConfirmDialog) ShadowDialog.getLatestDialog();
        click(c.binding.btnCancel);
        assertFalse(c.isShowing() || a.dualSimSwitch.isChecked());
        // The ad is gone by the time OK is tapped: nothing is shown and a new ad starts loading.
        a.dualSimSwitch.setPressed(true);
        click(a.dualSimSwitch);
        a.dualSimSwitch.setPressed(false);
        RewardedAd stale = a.rewardedAdHelper.rewardedAd;
        // The ad is marked not loaded before OK is tapped: the ad gets no show callback, and the
        // helper moves on to a new rewardedAd.
        stale.a.a.loaded = false;
        click(((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.btnOk);
        assertNull(stale.a.a.showCallback);
        assertNotSame(stale, a.rewardedAdHelper.rewardedAd);
    }
}
