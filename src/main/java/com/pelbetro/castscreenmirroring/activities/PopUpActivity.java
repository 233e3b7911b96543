/*
 * Reads the brand extra, turns it into a tip string through tipFor and shows it. The screen has
 * two exits. Search opens SearchActivity and finishes this screen, while close only finishes it.
 * The layout is shown before the brand is read, so the message view exists when its text is set.
 */
package com.pelbetro.castscreenmirroring.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelbetro.castscreenmirroring.R;

import locale.LocaleHelper;

/**
 * The step between a brand card and the search: how to make a TV of the brand in the "brand"
 * extra ready for the phone, then on to the search.
 */
public class PopUpActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_up);
        // Null when the extra is missing. It is then replaced by "", because a switch on a null
        // String throws NullPointerException.
        String brand = getIntent().getStringExtra("brand");
        ((TextView) findViewById(R.id.message)).setText(tipFor(brand == null ? "" : brand));
        findViewById(R.id.search_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PopUpActivity.this, SearchActivity.class));
                // Finishing here takes the tip off the back stack, so Back from the search skips
                // it.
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

    /**
     * Matches the exact, case-sensitive brand key. For example, "sony", "tcl" and "android" share
     * tip_android, and "Samsung", "" or any unknown key falls to tip_same_wifi. A null argument
     * would throw, so the caller passes "" instead.
     */
    public static int tipFor(String brand) {
        switch (brand) {
            case "samsung":
                return R.string.tip_samsung;
            case "lgtv":
                return R.string.tip_lgtv;
            case "roku":
                return R.string.tip_roku;
            case "aftvjp3":
                return R.string.tip_firetv;
            case "android":
            case "tcl":
            case "sony":
                return R.string.tip_android;
            case "vizio":
                return R.string.tip_vizio;
            case "hisense":
                return R.string.tip_hisense;
            default:
                return R.string.tip_same_wifi;
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The saved language code, "en" by default, sets the locale before the layout's strings
        // are read.
        super.attachBaseContext(LocaleHelper.setLocale(newBase, newBase.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("LanguageCode", "en")));
    }
}
