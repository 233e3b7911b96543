/*
 * Decodes the picked photo once and uses the same bitmap twice: it is shown in the screen's image
 * view and served to the TV by an image server. The TV receives the server's address and fetches
 * the picture from there. A stream that can't be opened or decoded stops the whole chain, so
 * nothing is served or cast. onDestroy stops the server again when the screen goes away.
 */
package com.pelbetro.castscreenmirroring.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelbetro.castscreenmirroring.R;

import java.io.IOException;
import java.io.InputStream;

import app.listeners.HeaderClickListener;
import app.tvremote.DeviceManager;
import locale.LocaleHelper;
import network.NetworkUtils;
import streaming.ImageServer;

/**
 * Shows the photo picked on the casting screen (its address in "imageUri") and casts it: the image
 * server offers it on port 8085 and the TV is told to show it. The back arrow closes the screen.
 */
public final class ImageViewActivity extends AppCompatActivity {
    /**
     * Set only after a successful decode, and null when opening or decoding failed; this is why
     * onDestroy checks it before stopping.
     */
    public ImageServer imageServer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        findViewById(R.id.back).setOnClickListener(new HeaderClickListener(this, 1));
        // The extra holds a Uri in string form, as PhotoPickedCallback writes it, and is parsed
        // back here.
        Uri uri = Uri.parse(getIntent().getStringExtra("imageUri"));
        // try-with-resources closes the stream once the block ends, also when the IOException
        // below is thrown.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap photo = BitmapFactory.decodeStream(in);
            // decodeStream gives null for data it can't decode; turning that into an IOException
            // sends it to the same catch, which skips serving and casting.
            if (photo == null) {
                throw new IOException("Not an image: " + uri);
            }
            ((ImageView) findViewById(R.id.image)).setImageBitmap(photo);
            // The server is given its frame and started before the TV is told the address, so the
            // TV's request finds it running.
            imageServer = new ImageServer();
            imageServer.setCurrentFrame(photo);
            imageServer.start();
            DeviceManager.getInstance().showImage("http://" + NetworkUtils.getIpAddress() + ":8085/photo.jpg");
        } catch (IOException e) {
            // Failure is only logged; the screen stays open with no picture and the TV gets no
            // request.
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        // Null when onCreate failed before the server was made.
        if (imageServer != null) {
            imageServer.stop();
        }
        super.onDestroy();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        String languageCode = newBase.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("LanguageCode", "en");
        super.attachBaseContext(LocaleHelper.setLocale(newBase, languageCode));
    }
}
