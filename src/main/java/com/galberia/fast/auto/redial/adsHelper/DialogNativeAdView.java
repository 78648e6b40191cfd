/*
 * Shows a single native ad inside a LinearLayout. setNativeAd inflates a fresh ad layout and
 * registers each asset view with the ad view. It then fills the headline, media, body, call to
 * action, icon, price, store, rating and advertiser from the ad, hides assets the ad lacks, and
 * replaces this layout's children with the new view. destroyNativeAd releases the previously bound
 * ad view and runs at the start of each new bind. Every constructor only fetches the
 * LayoutInflater that setNativeAd needs.
 */
package com.galberia.fast.auto.redial.adsHelper;

import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galberia.fast.auto.redial.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import h.f.b.a.b.i.i_2;
import h.f.b.a.e.a.k4;
import h.f.b.a.e.a.ri2;

public class DialogNativeAdView extends LinearLayout {
    public LayoutInflater inflater;
    /**
     * nativeAdView is null until the first setNativeAd, and again after destroyNativeAd.
     */
    public UnifiedNativeAdView nativeAdView;
    public CardView cardView;
    public View inflatedView;
    /**
     * nativeAd holds the last bound ad for the same-ad check. destroyNativeAd does not clear it,
     * so passing that same ad again after a destroy still returns early.
     */
    public UnifiedNativeAd nativeAd;

    public DialogNativeAdView(Context context) {
        super(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A RemoteException from destroying is passed to i_2.c and swallowed. The field is cleared
     * either way, so a second call does nothing.
     */
    public void destroyNativeAd() {
        if (nativeAdView != null) {
            try {
                nativeAdView.c.destroy();
            } catch (RemoteException e) {
                i_2.c("Unable to destroy native ad view", e);
            }
            nativeAdView = null;
        }
    }

    public DialogNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public DialogNativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        // The comparison is by identity, so a different but equal ad object is still bound again.
        if (this.nativeAd == nativeAd) {
            return;
        }
        destroyNativeAd();
        // Inflating with no parent drops the root's layout attributes, and the view gets this
        // layout's default params at addView.
        inflatedView = inflater.inflate(R.layout.native_ad_exit_dialog, null);
        nativeAdView = inflatedView.findViewById(R.id.native_ad);
        cardView = inflatedView.findViewById(R.id.card_view);
        this.nativeAd = nativeAd;

        // Set other ad assets.
        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
        mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);
        nativeAdView.setMediaView(mediaView);

        // The getters used below return these registered views, so each id must exist in
        // native_ad_exit_dialog, or the later calls on them throw NullPointerException.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));

        // The cast requires the ad to be a k4. Any other UnifiedNativeAd throws ClassCastException
        // here.
        k4 adImpl = (k4) nativeAd;
        String headline;
        try {
            // If reading the headline fails, the headline view gets null text, which a TextView
            // shows as empty.
            headline = adImpl.a.e();
        } catch (RemoteException e) {
            i_2.c("", e);
            headline = null;
        }
        ((TextView) nativeAdView.getHeadlineView()).setText(headline);
        // mediaContent stays null when e0() returns null or throws, and the media view is then
        // given null content.
        ri2 mediaContent = null;
        try {
            if (adImpl.a.e0() != null) {
                mediaContent = new ri2(adImpl.a.e0());
            }
        } catch (RemoteException e) {
            i_2.c("", e);
        }
        nativeAdView.getMediaView().setMediaContent(mediaContent);

        // Optional assets are hidden when they are missing.
        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.GONE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.GONE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // The icon comes from adImpl.c.b_3 rather than from a getter on the ad, and the icon is
        // hidden when c is null.
        if (adImpl.c == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(
                    adImpl.c.b_3);
            nativeAdView.getIconView().setVisibility(View.VISIBLE);

        }

        if (nativeAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.GONE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            // Hiding the advertiser here is not final. The advertiser block further down sets its
            // visibility again from nativeAd.getAdvertiser().
            nativeAdView.getAdvertiserView().setVisibility(View.GONE);
            // Only the exact string "0" becomes "FREE"; for example "0.00" and "1.99" are shown
            // unchanged.
            String price = nativeAd.getPrice();
            ((TextView) nativeAdView.getPriceView()).setText(price.equals("0") ? "FREE" : price);
        }

        if (nativeAd.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.GONE);
        } else {
            nativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // The ad is attached only after every asset view is filled.
        nativeAdView.setNativeAd(nativeAd);
        // Removing the old children first keeps exactly one inflated ad layout inside this view.
        removeAllViews();
        addView(inflatedView);
        setVisibility(View.VISIBLE);

    }
}
