/*
 * Stand-in for the Audience Network SDK (an ad service, not rebuilt here): only the members the app
 * calls. No ad network can be reached, so every load answers "no fill" through its listener.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** Nothing to set up: the stand-in has no network to reach. */
    public static void initialize(Context context) {
    }
}
