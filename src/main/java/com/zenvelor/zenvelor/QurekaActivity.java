/*
 * Shows a full-screen promo image. Tapping it opens the configured promoUrl in a Custom Tab and
 * closes the screen, while the close view and the back key only finish the activity.
 */
package com.zenvelor.zenvelor;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import c.i.b.AppGlobals;

public class QurekaActivity extends AppCompatActivity {
    /**
     * Static field, so each new instance overwrites it in onCreate with its own image view.
     */
    public static ImageView qurekaImage;
    public Context context = this;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qurekalayout);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        qurekaImage = findViewById(R.id.img);
        qurekaImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(Color.parseColor(context.getString(R.color.colorPrimary)));
                builder.setShowTitle(true);
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                // If promoUrl is null nothing opens, but finish below still runs, so a tap on the
                // image always closes this screen.
                if (AppGlobals.getConfig(context).promoUrl != null)
                    customTabsIntent.launchUrl(context, Uri.parse(AppGlobals.getConfig(context).promoUrl));
                finish();
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
