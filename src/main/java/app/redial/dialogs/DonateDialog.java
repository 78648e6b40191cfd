/*
 * Non-cancellable dialog offering a rewarded or interstitial ad plus two donation buttons.
 * onCreate inflates the binding, labels the donation buttons with prices from preferences, and
 * sends all four buttons to onClick. Cancel and OK cast listener to PurchaseListener and use its
 * activity's ad helpers; the donation buttons pass a product id to onDonate.
 */
package app.redial.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.galberia.fast.auto.redial.R;
import com.google.android.gms.ads.InterstitialAd;

import app.calls.receiver.AppPrefs;
import app.ui.dialog.RewardedDialogBinding;
import app.calls.ui.PurchaseListener;
import app.calls.ui.RewardAdListener;

public class DonateDialog extends Dialog implements View.OnClickListener{
    public AppPrefs settings;
    public RewardedDialogBinding binding;
    /**
     * While it is null, Cancel only dismisses and the other buttons do nothing; for Cancel and OK
     * it must also be a PurchaseListener.
     */
    public DonateListener listener;

    public DonateDialog(Context context) {
        super(context);
    }

    /**
     * Receives the product id of the chosen donation button.
     */
    public abstract static class DonateListener {
        public abstract void onDonate(String id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RewardedDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // settings is read only for the two price labels below.
        settings = AppPrefs.getInstance(getContext());
        if (getWindow() != null)
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(false);
        binding.btnCancel.setOnClickListener(this);
        binding.btnOk.setOnClickListener(this);
        binding.btnDonate1.setOnClickListener(this);
        binding.btnDonate2.setOnClickListener(this);

        // Prices fall back to 1.5$ and 3$ when none is stored, and each label gets a character
        // built from a code point, appended after a space.
        binding.btnDonate1.setText(settings.prefs.getString("key_donation1_price","1.5$") + " " + new String(Character.toChars(0x1F60D)));
        binding.btnDonate2.setText(settings.prefs.getString("key_donation2_price","3$") + " " + new String(Character.toChars(0x2764)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_cancel:
                if(listener != null){
                    PurchaseListener listener = (PurchaseListener) this.listener;
                    // In purchase mode, cancelling still shows the interstitial ad before closing.
                    if (listener.purchaseMode){
                        listener.activity.adHelper.showAdImmediately();
                    }
                }
                // Dismissal happens whether or not a listener is set.
                dismiss();
                break;
            // OK doesn't dismiss this dialog itself; it closes billingHelper only when an ad is
            // shown.
            case R.id.btn_ok:
                if(listener != null){
                    PurchaseListener listener = (PurchaseListener) this.listener;
                    // rewardedAdHelper is tried first, then the interstitial ad. billingHelper is
                    // dismissed only when one of them is shown.
                    if(listener.activity.rewardedAdHelper.isLoaded()){
                        listener.activity.rewardedAdHelper.show(listener.activity,new RewardAdListener(listener));
                        listener.billingHelper.dismiss();
                    }else{
                        InterstitialAd interstitialAd = listener.activity.adHelper.interstitialAd;
                        if(interstitialAd != null && interstitialAd.isLoaded()){
                            listener.activity.adHelper.showAdImmediately();
                            listener.billingHelper.dismiss();
                        }else{
                            // Neither ad is ready, so a toast reports it and billingHelper stays
                            // open.
                            Toast.makeText(listener.activity, R.string.no_ad_to_show,Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
            case R.id.btn_donate_1:
                if(listener != null){
                    // Product id for the first donation option; the second button passes
                    // auto_redial_gift_2.
                    listener.onDonate("auto_redial_gift_1");
                }
                break;
            case R.id.btn_donate_2:
                if(listener != null){

                    listener.onDonate("auto_redial_gift_2");
                }
                break;
        }
    }
}
