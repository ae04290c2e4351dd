/*
 * Stand-in for the Audience Network SDK (an ad service, not rebuilt here): only the members the app
 * calls. No ad network can be reached, so every load answers "no fill" through its listener.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_100
    }

    /** No native banner ad ever loads here; the view is an empty one. */
    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        return new View(context);
    }
}
