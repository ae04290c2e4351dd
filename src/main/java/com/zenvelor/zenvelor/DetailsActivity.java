/*
 * Shows one guide entry picked by the "pos" extra and can read its body aloud with TextToSpeech.
 * Title and body come from two parallel arrays of string ids indexed by the same position. The
 * speech button's label doubles as its state: "Voice" means the next tap speaks and "Stop" means
 * it stops. The engine is created at the end of onCreate, before any tap can reach the listener
 * that uses it, and it is released in onDestroy.
 */
package com.zenvelor.zenvelor;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import c.i.b.AppGlobals;

import app.guide.core.ads.AdConfig;
import app.guide.core.ads.AdHelper;

import java.util.HashMap;
import java.util.Locale;

public class DetailsActivity extends AppCompatActivity {
    public Context context = this;
    public AdConfig config;
    /**
     * Parallel to guide: the same index gives the body and the title of one entry. Both arrays
     * hold 20 ids, so valid positions are 0 to 19.
     */
    public int[] despcription = {
            R.string.circle, R.string.tufirma,R.string.reporter,R.string.Escaner,R.string.Racer,
            R.string.aa, R.string.bb,R.string.cc,R.string.dd,R.string.ee,R.string.ff, R.string.gg,
    R.string.hotstar1, R.string.Voot1,R.string.Sony1,R.string.Zee51,R.string.abp1,R.string.Aajtak1, R.string.india1,
            R.string.ddnews1

    };
    public TextView detailsDescription;
    public Button convertText;
    public TextToSpeech tts;
    public TextView tvTitle;
    public ProgressDialog progressDialog;
    /**
     * Kept as the raw string extra and parsed again at each use.
     */
    public String itemPosition;
    public int[] guide = {R.string.circlen,R.string.tufirman,R.string.reportern,R.string.Escanern,R.string.Racern,
            R.string.a, R.string.b, R.string.c, R.string.d, R.string.e,


            R.string.f, R.string.g, R.string.hotstar, R.string.Voot, R.string.Sony,
            R.string.Zee5, R.string.abp, R.string.Aajtak, R.string.india, R.string.ddnews};


    /**
     * Opens the config's promoUrl in a custom tab with a titled toolbar in the primary colour. It
     * does nothing beyond the animation when that URL is null.
     */
    public void Qureka(View view){
        view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(Color.parseColor(getString(R.color.colorPrimary)));
        builder.setShowTitle(true);
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        if (AppGlobals.getConfig(context).promoUrl!= null) {
            customTabsIntent.launchUrl(this.context, Uri.parse(AppGlobals.getConfig(context).promoUrl));
        }
    }



    /**
     * The engine is stopped and shut down first, and back is then forwarded to the dispatcher,
     * both inside the non-null check.
     */
    @Override
    public void onBackPressed() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.tvTitle = (TextView) findViewById(R.id.tvTitle);
        this.detailsDescription = (TextView) findViewById(R.id.txtDesc);
        this.convertText = (Button) findViewById(R.id.btnSpeech);
        config = AppGlobals.getConfig(context);
        AdHelper.loadNative(context,config.nativeAdId, (LinearLayout) findViewById(R.id.Admob_Native));
        AdHelper.loadNativeBanner(context,config.nativeBannerAdId, (LinearLayout) findViewById(R.id.native_banner_ad_container));
        // The extra is read as a String, so the caller must put something like "3". That value
        // selects guide[3] for the title and despcription[3] for the body.
        this.itemPosition = getIntent().getStringExtra("pos");
        this.tvTitle.setText(this.guide[Integer.parseInt(this.itemPosition)]);
        this.detailsDescription.setText(this.despcription[Integer.parseInt(this.itemPosition)]);
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailsActivity.this.finish();
            }
        });
        this.convertText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                // Takes the speak branch unless the label reads "stop" in any letter case. A
                // "Stop" label with a live engine falls through to the stop branch at the end.
                if (!convertText.getText().toString().equalsIgnoreCase("Stop") || tts == null) {
                    progressDialog = new ProgressDialog(DetailsActivity.this.context);
                    progressDialog.setMessage("Please wait");
                    progressDialog.show();
                    // onStart only hides the dialog. onDone and onError also reset the label, so
                    // the next tap speaks again; the engine calls them on its own thread, so the
                    // label is reset on the UI thread.
                    final Runnable resetLabel = new Runnable() {
                        @Override
                        public void run() {
                            convertText.setText("Voice");
                        }
                    };
                    // A new listener is set on every speak tap, replacing the previous one.
                    tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                        @Override
                        public void onDone(String utteranceId) {
                            progressDialog.dismiss();
                            runOnUiThread(resetLabel);
                        }

                        @Override
                        public void onError(String utteranceId) {
                            progressDialog.dismiss();
                            runOnUiThread(resetLabel);
                        }

                        @Override
                        public void onStart(String utteranceId) {
                            progressDialog.dismiss();
                        }
                    });
                    // The legacy speak overload takes its parameters as a HashMap. The utterance
                    // id entry tags this text so the progress listener above receives its
                    // callbacks.
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
                    // QUEUE_FLUSH drops anything already queued before this text. An engine that is
                    // not ready yet answers ERROR and calls back nothing.
                    if (tts.speak(detailsDescription.getText().toString(), TextToSpeech.QUEUE_FLUSH, hashMap) == TextToSpeech.ERROR) {
                        progressDialog.dismiss();
                        return;
                    }
                    // The label changes only after the engine has accepted the text.
                    convertText.setText("Stop");
                    return;
                }
                // The label is reset before stopping, so the next tap speaks again.
                convertText.setText("Voice");
                tts.stop();
            }
        });
        // Initialisation is asynchronous. The language is set only when onInit reports a status
        // other than ERROR.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.US);
                }
            }
        });
    }

    /**
     * Releases the engine before the superclass tears the activity down.
     */
    @Override
    public void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Only stops speech: the engine is kept for when the screen comes back, and released in
        // onDestroy.
        if (tts != null) {
            tts.stop();
            super.onPause();
        }
    }
}
