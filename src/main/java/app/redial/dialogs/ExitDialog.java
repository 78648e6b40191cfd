/*
 * Exit confirmation dialog that shows either a banner or a native ad, chosen by a remote config
 * flag read in onViewCreated. The banner path loads an AdView; the native path registers this
 * dialog as the NativeAdHelper callback and shows a cached ad or asks for a new one. Yes dismisses
 * and finishes the activity, and No only dismisses. onDismiss destroys both ad views, clears the
 * callback and, after the native path, starts loading the next native ad.
 */
package app.redial.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galberia.fast.auto.redial.R;
import com.galberia.fast.auto.redial.adsHelper.DialogNativeAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import ads.helper.NativeAdHelper;
import app.calls.receiver.config.AppComponents;

public class ExitDialog extends DialogFragment implements NativeAdHelper.NativeAdCallback, View.OnClickListener {
    public DialogNativeAdView nativeAdView;
    public AdView adView;
    public LinearLayout adContainer;
    public Button yesButton;
    public Button noButton;
    /**
     * Records which ad path onViewCreated chose; onDismiss reads it to decide whether to preload a
     * native ad.
     */
    public boolean bannerShown = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        nativeAdView = view.findViewById(R.id.native_ad_view);
        adView = view.findViewById(R.id.adView);
        adContainer = view.findViewById(R.id.ad_container);
        yesButton = view.findViewById(R.id.btn_yes);
        noButton = view.findViewById(R.id.btn_no);

        // Reads the remote boolean flag, falling back to its default value when the active one is missing or invalid.
        ConfigGetParameterHandler parameterHandler = AppComponents.getInstance().remoteConfig.getHandler;
        // Only the activated cache is read here; the default cache is consulted inside readFlag.
        String activeValue = ConfigGetParameterHandler.getStringFromCache(parameterHandler.activatedConfigsCache, "should_show_banner_in_dialog");
        boolean useBannerAd = true;
        // An active value matching TRUE_REGEX keeps true, and one matching FALSE_REGEX gives false.
        // Anything else falls back to the default value. A default matching TRUE_REGEX gives true,
        // and any other default, or none, gives false. Logging through
        // logParameterValueDoesNotExist happens when neither pattern matches or the default is
        // missing.
        readFlag:
        {
            if (activeValue != null) {
                if (ConfigGetParameterHandler.TRUE_REGEX.matcher(activeValue).matches()) {
                    break readFlag;
                }
                if (ConfigGetParameterHandler.FALSE_REGEX.matcher(activeValue).matches()) {
                    useBannerAd = false;
                    break readFlag;
                }
            }
            String defaultValue = ConfigGetParameterHandler.getStringFromCache(parameterHandler.defaultConfigsCache, "should_show_banner_in_dialog");
            if (defaultValue != null) {
                if (!ConfigGetParameterHandler.TRUE_REGEX.matcher(defaultValue).matches()) {
                    if (!ConfigGetParameterHandler.FALSE_REGEX.matcher(defaultValue).matches()) {
                        ConfigGetParameterHandler.logParameterValueDoesNotExist("should_show_banner_in_dialog", "Boolean");
                    }
                    useBannerAd = false;
                }
            } else {
                ConfigGetParameterHandler.logParameterValueDoesNotExist("should_show_banner_in_dialog", "Boolean");
                useBannerAd = false;
            }
        }
        bannerShown = useBannerAd;
        if (useBannerAd) {

            // The ad height is in dp and is converted with the system density: 50 dp at density
            // 2.75 gives 137.5, truncated to 137 px, so the container reserves its space before
            // the ad arrives.
            int heightPx = (int) (adView.getAdSize().getHeight() * Resources.getSystem().getDisplayMetrics().density);

            adContainer.setMinimumHeight(heightPx);
            adView.loadAd(new AdRequest.Builder().build());
            // The listener is set after loadAd is called, and it ignores all events.
            adView.setAdListener(new AdListenerAdapter(this));

        } else {
            adView.setVisibility(View.GONE);
            NativeAdHelper nativeAdHelper = NativeAdHelper.getInstance(getContext());
            // Set before any load so the helper can report to this dialog; onDismiss clears it
            // again.
            nativeAdHelper.callback = this;
            UnifiedNativeAd nativeAd = nativeAdHelper.nativeAd;
            // With no cached ad a load is started; otherwise the cached ad is shown at once.
            if (nativeAd == null) {
                nativeAdHelper.loadNativeAd();
            } else {
                nativeAdView.setNativeAd(nativeAd);
            }
        }
        noButton.setOnClickListener(this);
        yesButton.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancellable, so outside touches do nothing; back still closes it through the
        // onBackPressed override below.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // Dismisses directly because a non-cancellable Dialog ignores back in its default
                // onBackPressed.
                dismiss();
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before any content is set, which is why this runs in
        // onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.exit_dialog, null);
    }

    @Override
    public void onClick(View v) {
        // Clicks after detachment are ignored.
        if (getActivity() == null) return;
        switch (v.getId()) {
            case R.id.btn_yes:
                // Dropping the listener keeps a second tap from running dismiss or finish again.
                v.setOnClickListener(null);
                dismiss();
                getActivity().finish();
                break;
            case R.id.btn_no:
                v.setOnClickListener(null);
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        super.onDismiss(dialog);
        if (nativeAdView != null) {
            nativeAdView.destroyNativeAd();
        }
        if (adView != null) {
            adView.destroy();
        }
        // Unregisters so the helper doesn't call back into a dismissed dialog.
        NativeAdHelper.getInstance(getContext()).callback = null;
        // After the native path, a fresh native ad is requested so the next dialog may find one
        // cached.
        if (!bannerShown) NativeAdHelper.getInstance(getContext()).loadNativeAd();
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        // The width fills the screen and the height wraps the content; this is set in onStart,
        // once the window exists.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

}
