/*
 * Ad listener that ignores the ExitDialog passed to its constructor and does nothing when an ad
 * loads, fails or opens.
 */
package app.redial.dialogs;

import com.google.android.gms.ads.AdListener;

public class AdListenerAdapter extends AdListener {

    public AdListenerAdapter(ExitDialog exitDialog) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdOpened() {

    }
}
