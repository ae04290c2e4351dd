/*
 * Plain holder for the config values. AppGlobals and ConfigResponseListener read and write its
 * fields through reflection over its public fields, so every public field must be a String, and
 * adding one adds a config key.
 */
package app.guide.core.ads;

/**
 * The remote config: the promo link and the Audience Network placement ids. Every field is a
 * String named as its key in the config answer and in the "MyPrefsFile" preferences.
 */
public class AdConfig {
    public String promoUrl;
    public String nativeAdId;
    public String bannerAdId;
    public String nativeBannerAdId;
    public String interstitialAdId;
    public String interstitialAdId1;
    public String interstitialAdId2;
    public String interstitialAdId3;
    public String guideInterstitialAdId;
    public String moreAppsInterstitialAdId;
}
