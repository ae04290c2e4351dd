/*
 * Static helpers that each build a new Audience Network ad for one placement id and load it. The
 * banner and native helpers add a view to their container only in onAdLoaded; on an error,
 * SlotListener does nothing, so the container keeps its current children. showInterstitial ties
 * the start of the next screen to the ad's callbacks: load, dismiss or error.
 */
package app.guide.core.ads;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

/**
 * Loads the Audience Network placements: banner, native and native banner ads go into their
 * containers once loaded, and an interstitial stands in front of the next screen.
 */
public class AdHelper {

    public static void loadBanner(Context context, LinearLayout container, String placementId) {
        // The banner asks for the fixed 50-high size, whatever the container's height.
        final AdView adView = new AdView(context, placementId, AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new SlotListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // The view is added only after a fill, so a slot with no ad keeps its current
                // children.
                container.addView(adView);
            }
        });
        adView.loadAd();
    }

    public static void loadNative(final Context context, String placementId, final LinearLayout container) {
        final NativeAd nativeAd = new NativeAd(context, placementId);
        nativeAd.setAdListener(new SlotListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // The rendered view is built only from the loaded ad, which is why it waits for
                // onAdLoaded.
                container.addView(NativeAdView.render(context, nativeAd));
            }
        });
        nativeAd.loadAd();
    }

    public static void loadNativeBanner(final Context context, String placementId, final LinearLayout container) {
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(context, placementId);
        nativeBannerAd.setAdListener(new SlotListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // The native banner is rendered in the 100-high template.
                container.addView(NativeBannerAdView.render(context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100));
            }
        });
        nativeBannerAd.loadAd();
    }

    /**
     * Shows the interstitial once it loads and starts the intent when it is dismissed. When no
     * ad can be had, the intent starts at once.
     */
    public static void showInterstitial(final Context context, final Intent intent, String placementId) {
        final InterstitialAd interstitialAd = new InterstitialAd(context, placementId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // If show() returns false, no dismissal callback will come, so the intent starts
                // here instead and the user's tap still leads somewhere.
                if (!interstitialAd.show()) {
                    context.startActivity(intent);
                }
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The next screen starts only after the ad closes, so it is never hidden behind
                // the ad.
                context.startActivity(intent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // No fill or a load failure still lets the tap through: the intent starts right
                // away.
                context.startActivity(intent);
            }
        });
        // Nothing starts before loadAd's callbacks run. A caller therefore sees no started
        // activity until the main looper handles the load result.
        interstitialAd.loadAd();
    }

    /**
     * A slot that gets no ad stays as it is.
     */
    abstract static class SlotListener implements AdListener {
        @Override
        public void onError(Ad ad, AdError adError) {
        }
    }
}
