/*
 * Builds the home screen: it goes full screen, loads three ad slots from the shared config and
 * wires fourteen tap targets. Every tap plays the same push animation and then builds an Intent.
 * Thirteen of the targets hand that Intent to AdHelper.showInterstitial along with one of three
 * interstitial ids, so navigation runs through the ad helper rather than startActivity.
 * Destinations are SecondActivity, LangaugeActivity, or DetailsActivity with a string "pos" extra.
 * The intent and adConfig fields are shared by all the listeners.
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

public class MainActivity extends AppCompatActivity {
    /**
     * Reassigned by every tap listener just before it is passed on, so it only ever holds the
     * destination of the latest tap.
     */
    public Intent intent;
    /**
     * Listeners read ad ids from this field when a tap happens. It must therefore be set before
     * any tap, and onCreate assigns it before it registers the listeners.
     */
    public AdConfig adConfig;
    /**
     * Captured at construction as the activity itself. It serves as the Context for intents,
     * config lookups and ad loads, including inside the anonymous listeners.
     */
    public Context context = this;
    public TextView liveTvView, circleView, tuFirmaView, reporterView, escanerView, racerView;

    /**
     * Public and takes a single View, the signature Android needs for a method named in a layout's
     * onClick attribute. It animates the view and then opens the config's promoUrl in a Custom Tab
     * with a primary-colour toolbar and the page title shown.
     */
    public void Qureka(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // The colour resource is read as a string and parsed. It must resolve to a form
        // Color.parseColor accepts, such as #RRGGBB or #AARRGGBB, or parseColor throws
        // IllegalArgumentException.
        builder.setToolbarColor(Color.parseColor(getString(R.color.colorPrimary)));
        builder.setShowTitle(true);
        CustomTabsIntent customTabsIntent = builder.build();
        // Pins the Custom Tab to one fixed browser package instead of letting the system choose a
        // handler.
        customTabsIntent.intent.setPackage("com.android.chrome");
        // When no promo link is configured, the view still animates but nothing opens. The config
        // is looked up a second time for the parse.
        if (AppGlobals.getConfig(context).promoUrl != null)
            customTabsIntent.launchUrl(context, Uri.parse(AppGlobals.getConfig(context).promoUrl));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // Applied after setContentView here. Each activity in these files sets the same flag in
        // its own onCreate.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Views are looked up only after setContentView, because before it findViewById would
        // return null.
        liveTvView = findViewById(R.id.livetv);
        circleView = findViewById(R.id.Circle);
        tuFirmaView = findViewById(R.id.tufirma);
        reporterView = findViewById(R.id.reporter);
        escanerView = findViewById(R.id.Escaner);
        racerView = findViewById(R.id.Racer);

        // Read once per onCreate. The three ad loads below and every tap listener take their ids
        // from this object.
        adConfig = AppGlobals.getConfig(context);
        // The three slots (native, banner and native banner) each load into their own container.
        // loadBanner takes the container before the id, while the other two take the id first.
        AdHelper.loadNative(context, adConfig.nativeAdId, findViewById(R.id.Admob_Native));
        AdHelper.loadBanner(context, findViewById(R.id.banner_container), adConfig.bannerAdId);
        AdHelper.loadNativeBanner(context, adConfig.nativeBannerAdId, findViewById(R.id.native_banner_ad_container));


        // Leads to SecondActivity and, unlike the detail tiles, attaches no pos extra.
        liveTvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The animation starts and the ad helper is called in the same tap, so the next
                // screen does not wait for the animation to finish.
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                intent = new Intent(context, SecondActivity.class);
                AdHelper.showInterstitial(context, intent, adConfig.interstitialAdId3);
            }
        });

        circleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                intent = new Intent(context, DetailsActivity.class);
                // "pos" values are strings. They run 0 to 4 on these tiles, 5 to 11 on
                // SecondActivity and 13 to 19 on the image tiles, so each number belongs to
                // exactly one tile.
                intent.putExtra("pos", "0");
                // Interstitial ids cycle 1, 2, 3 across the detail tiles: circle 1, tuFirma 2,
                // reporter 3, escaner 1, racer 2.
                AdHelper.showInterstitial(context, intent, adConfig.interstitialAdId1);
            }
        });

        tuFirmaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("pos", "1");
                AdHelper.showInterstitial(context, intent, adConfig.interstitialAdId2);
            }
        });
        reporterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("pos", "2");
                AdHelper.showInterstitial(context, intent, adConfig.interstitialAdId3);

            }
        });

        escanerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("pos", "3");
                AdHelper.showInterstitial(context, intent, adConfig.interstitialAdId1);

            }
        });


        racerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("pos", "4");
                AdHelper.showInterstitial(context, intent, adConfig.interstitialAdId2);

            }
        });

        // The only tap target that skips AdHelper and calls startActivity directly, so no
        // interstitial is involved. It also sends no pos extra.
        findViewById(R.id.img_hotstar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(MainActivity.this.getApplicationContext(), R.anim.button_push));
                // MainActivity.this.context is the same field the other listeners use as plain
                // context. The qualifier only reaches it from inside the anonymous class.
                intent = new Intent(MainActivity.this.context, LangaugeActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.img_voot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                intent = new Intent(context, DetailsActivity.class);
                // Down the image tiles the ids run 3, 1, 2, 3, 1, 2, 3 (voot to dd), so
                // neighbouring tiles never share an interstitial id.
                intent.putExtra("pos", "13");
                AdHelper.showInterstitial(context, intent, adConfig.interstitialAdId3);
            }
        });
        findViewById(R.id.img_sony).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("pos", "14");
                AdHelper.showInterstitial(context, intent, adConfig.interstitialAdId1);
            }
        });
        findViewById(R.id.img_zee5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("pos", "15");
                AdHelper.showInterstitial(context, intent, adConfig.interstitialAdId2);
            }
        });
        findViewById(R.id.img_abp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("pos", "16");
                AdHelper.showInterstitial(context, intent, adConfig.interstitialAdId3);
            }
        });
        findViewById(R.id.img_aajtak).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("pos", "17");
                AdHelper.showInterstitial(context, intent, adConfig.interstitialAdId1);
            }
        });
        findViewById(R.id.img_india).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("pos", "18");
                AdHelper.showInterstitial(context, intent, adConfig.interstitialAdId2);
            }
        });
        findViewById(R.id.img_dd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("pos", "19");
                AdHelper.showInterstitial(context, intent, adConfig.interstitialAdId3);
            }
        });

    }
}
