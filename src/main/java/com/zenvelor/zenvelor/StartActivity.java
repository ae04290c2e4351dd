/*
 * Fullscreen start screen with three buttons that each start one screen. Start and Exit play a
 * push animation and start their screen at the same time, without waiting for the animation to
 * end. The promo image starts its screen with no animation.
 */
package com.zenvelor.zenvelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Start screen, reached from SkipActivity's skip: Start opens the home screen, Exit the exit
 * screen and the promo image the promo screen. Back is the default one, back to SkipActivity.
 */
public class StartActivity extends AppCompatActivity {
    /**
     * The listeners below are anonymous classes, where this means the listener, so the activity is
     * kept here to build the intents.
     */
    public Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // The fullscreen flag is set on the window after the layout is set, and it hides the
        // status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                // The new screen is stacked above this one, so Back from MainActivity returns
                // here.
                startActivity(new Intent(context, MainActivity.class));
            }
        });
        findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                startActivity(new Intent(context, ExitActivity.class));
            }
        });
        findViewById(R.id.img_qureka).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the two buttons, the promo image has no push animation.
                startActivity(new Intent(context, QurekaActivity.class));
            }
        });
    }
}
