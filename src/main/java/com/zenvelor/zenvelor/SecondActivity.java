/*
 * Second menu screen. It loads a native ad and a native banner ad from the shared config, then
 * wires seven guide tiles, each of which opens DetailsActivity through AdHelper.showInterstitial.
 * A public Qureka method opens the promo link in a Custom Tab, and the back arrow goes through the
 * same dispatcher path as the system back key. Unlike MainActivity, this screen loads no plain
 * banner.
 */
package com.zenvelor.zenvelor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import c.i.b.AppGlobals;

import app.guide.core.ads.AdConfig;
import app.guide.core.ads.AdHelper;

public class SecondActivity extends AppCompatActivity {
    /**
     * Bound in onCreate to Guia1 to Guia7 in order, and tile n sends pos n + 4. For example, guia1
     * sends 5 and guia7 sends 11.
     */
    public TextView guia1View, guia2View, guia3View, guia4View, guia5View, guia6View, guia7View;
    /**
     * The activity itself, used as the Context for intents, config lookups and ad calls from
     * within the listeners.
     */
    public Context context = this;
    /**
     * Overwritten on every tap, so it holds only the latest tap's destination.
     */
    public Intent intent;
    /**
     * Must be assigned before any tile is tapped, and onCreate sets it before registering the
     * listeners.
     */
    public AdConfig adConfig;

    /**
     * Same promo launcher as MainActivity.Qureka: it animates the view, then opens promoUrl in a
     * Custom Tab only when that value is non-null.
     */
    public void Qureka(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(Color.parseColor(getString(R.color.colorPrimary)));
        builder.setShowTitle(true);
        CustomTabsIntent customTabsIntent = builder.build();
        // Restricts the Custom Tab to a single browser package.
        customTabsIntent.intent.setPackage("com.android.chrome");
        if (AppGlobals.getConfig(context).promoUrl != null)
            customTabsIntent.launchUrl(context, Uri.parse(AppGlobals.getConfig(context).promoUrl));
    }

    /**
     * Does not call the superclass, so back navigation here depends entirely on the back
     * dispatcher. The imgBack view below takes the same path.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        guia1View = findViewById(R.id.Guia1);
        guia2View = findViewById(R.id.Guia2);
        guia3View = findViewById(R.id.Guia3);
        guia4View = findViewById(R.id.Guia4);
        guia5View = findViewById(R.id.Guia5);
        guia6View = findViewById(R.id.Guia6);
        guia7View = findViewById(R.id.Guia7);


        // Looked up once here. The tile listeners read their interstitial ids from this field when
        // tapped rather than doing a fresh lookup.
        adConfig = AppGlobals.getConfig(context);

        // Only two ad slots are loaded on this screen, native and native banner.
        AdHelper.loadNative(context, adConfig.nativeAdId, findViewById(R.id.Admob_Native));
        AdHelper.loadNativeBanner(context, adConfig.nativeBannerAdId, findViewById(R.id.native_banner_ad_container));


        guia1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("pos", "5");
                // Ids cycle 2, 3, 1 down the tiles, so guia1 gets id 2, guia3 gets id 1 and guia7
                // gets id 2.
                AdHelper.showInterstitial(context, intent, adConfig.interstitialAdId2);

            }
        });
        guia2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                intent = new Intent(context, DetailsActivity.class);
                // Stored as a String extra, so it has to be read back with getStringExtra;
                // getIntExtra would return its default value for it.
                intent.putExtra("pos", "6");
                AdHelper.showInterstitial(context, intent, adConfig.interstitialAdId3);

            }
        });
        guia3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("pos", "7");
                AdHelper.showInterstitial(context, intent, adConfig.interstitialAdId1);

            }
        });
        guia4View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("pos", "8");
                AdHelper.showInterstitial(context, intent, adConfig.interstitialAdId2);

            }
        });
        guia5View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("pos", "9");
                AdHelper.showInterstitial(context, intent, adConfig.interstitialAdId3);

            }
        });
        guia6View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("pos", "10");
                AdHelper.showInterstitial(context, intent, adConfig.interstitialAdId1);

            }
        });
        guia7View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("pos", "11");
                AdHelper.showInterstitial(context, intent, adConfig.interstitialAdId2);

            }
        });
        // The back arrow calls the overridden onBackPressed, so it behaves exactly like the system
        // back key.
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }
}
