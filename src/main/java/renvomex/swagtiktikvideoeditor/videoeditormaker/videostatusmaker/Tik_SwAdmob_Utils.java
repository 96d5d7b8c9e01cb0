package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Audience Network ads, the fallback where an AdMob ad is not there.
 */
public class Tik_SwAdmob_Utils {

    /**
     * callback runs once the interstitial is dismissed, callback2 when it fails to load.
     */
    public interface MyListener {
        void callback(String data);

        void callback2(String number);
    }

    /**
     * Puts an Audience Network banner in the container; the advertise text hides once it loads.
     */
    public static void ShowFbBannerAd(Activity activity, RelativeLayout container, TextView advertiseText) {
        AdView adView = new AdView(activity, activity.getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                container.setVisibility(View.VISIBLE);
                advertiseText.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /**
     * Loads an Audience Network interstitial and shows it as soon as it is loaded. s is handed on
     * to the listener.
     */
    public static void ShowFbIntrestitialAds(Activity activity, MyListener listener, String s) {
        InterstitialAd interstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_interstitial));
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                listener.callback(s);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                listener.callback2(s);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }
}
