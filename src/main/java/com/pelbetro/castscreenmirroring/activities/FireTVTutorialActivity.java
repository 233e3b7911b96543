package com.pelbetro.castscreenmirroring.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelbetro.castscreenmirroring.R;

import locale.LocaleHelper;

/**
 * Shown before the first Fire TV connection: how to allow ADB debugging on the Fire TV. Closing it
 * returns to the search, where the TV is tapped again to connect.
 */
public class FireTVTutorialActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fire_tv_tutorial);
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase, newBase.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("LanguageCode", "en")));
    }
}
