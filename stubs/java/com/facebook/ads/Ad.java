/*
 * Stand-in for the Audience Network SDK (an ad service, not rebuilt here): only the members the app
 * calls. No ad network can be reached, so every load answers "no fill" through its listener.
 */
package com.facebook.ads;

public interface Ad {
    void loadAd();
}
