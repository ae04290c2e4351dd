/*
 * Fullscreen thank-you screen. It posts one delayed task to the main thread that closes this
 * activity and the ones below it in the task.
 */
package com.zenvelor.zenvelor;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Last screen of the exit path: shows the thank-you text, then closes every screen of the app's
 * task.
 */
public class ThankyouActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // A Handler created without a looper in onCreate binds to the main looper, so the task
        // runs on the UI thread after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // finishAffinity closes this activity and every activity below it in the task that
                // has the same affinity.
                finishAffinity();
            }
        }, 2000);
    }
}
