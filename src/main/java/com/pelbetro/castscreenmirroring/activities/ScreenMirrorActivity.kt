/*
 * Sets up the screen-mirroring entry screen in a light theme and in the stored language, and
 * routes its buttons. Start mirroring and info open an instruction dialog whose Done button is
 * handed to DialogDismissListener. Disconnect opens the system cast settings. The on-screen back
 * arrow and the system back key both return to CastTvActivity. The language is applied in
 * attachBaseContext, before onCreate inflates the layout, so the views load localized resources.
 */
package com.pelbetro.castscreenmirroring.activities

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.pelbetro.castscreenmirroring.R

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import app.listeners.DialogDismissListener

import databinding.ActivityScreenMirrorBinding

import locale.LocaleHelper

class ScreenMirrorActivity : AppCompatActivity() {
    /**
     * Loaded from the "MyAppPreferences" file in onCreate and stays false until then.
     */
    private var premiumPurchased = false
    lateinit var binding: ActivityScreenMirrorBinding
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread.
     */
    private val handler = Handler()

    /**
     * The views are looked up on the dialog returned by show(), because its content view exists
     * only after showing. The casts throw if the layout lacks either id.
     */
    fun shoOpenCastSettings() {
        AlertDialog.Builder(this)
            .apply {
                setView(R.layout.instruction_dialog)
                // cancelable
                setCancelable(true)
            }
            .show().apply {
                val done = findViewById<View>(R.id.done) as TextView
                (findViewById<View>(R.id.textView9) as TextView).isSelected = true
                // The listener receives both this activity and the dialog it belongs to.
                done.setOnClickListener(DialogDismissListener(this@ScreenMirrorActivity, this))
            }
    }

    /**
     * The instruction dialog's Done: goes on to mirroring.
     */
    fun startTask() {
        startActivity(Intent(this, MirroringActivity::class.java))
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the forced light mode is in place when the theme is
        // applied. The setting is process-wide, so it also affects the other activities.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        // binding is lateinit, so any access before this assignment throws.
        ActivityScreenMirrorBinding.inflate(layoutInflater).also {
            binding = it
        }
        setContentView(binding.root)
        window.apply {
            // The light-status-bar flag draws dark status icons over the bg_color bar.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            statusBarColor = resources.getColor(R.color.bg_color)
        }
        val sharedPreferences =
            getSharedPreferences("MyAppPreferences", MODE_PRIVATE)
        premiumPurchased = sharedPreferences.getBoolean("isPremiumPurchased", false)
        // Mode 0 is MODE_PRIVATE, so this is the same file that attachBaseContext reads.
        val preferences = getSharedPreferences("preferences", 0)
        val str = preferences.getString("LanguageCode", "en")
        // Right-to-left languages mirror the back arrow
        when (str) {
            "ar", "fa", "iw", "ur" -> binding.back.rotation = 180f
            else -> {}
        }
        // This is a static flag on SplashActivity, shared by the whole process.
        SplashActivity.adsEnabled = false
        binding.back.setOnClickListener {
            startActivity(Intent(this, CastTvActivity::class.java))
            finish()
        }
        binding.startMirroring.setOnClickListener {
            shoOpenCastSettings()
        }
        binding.disconnect.setOnClickListener {
            // Some devices have no activity for the cast-settings action. Catching the exception
            // shows a toast instead of crashing.
            try {
                startActivity(
                    Intent(
                        Settings.ACTION_CAST_SETTINGS
                    )
                )
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "Device not supported", Toast.LENGTH_LONG).show()
            }
        }
        binding.info.setOnClickListener {
            shoOpenCastSettings()
        }
    }


    /**
     * Tries three intents in order and returns after the first one that starts. Only the first
     * failure is logged, and the second is ignored silently. The toast appears only when all three
     * fail.
     */
    fun openWifiDisplaySettings() {
        try {
            startActivity(Intent("android.settings.WIFI_DISPLAY_SETTINGS"))
            return
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }

        try {
            val intent = Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG")
            startActivity(intent)

            return
        } catch (e: java.lang.Exception) {
        }
        try {
            val intent = Intent(Settings.ACTION_CAST_SETTINGS)
            startActivity(intent)
        } catch (e: java.lang.Exception) {
            Toast.makeText(this, "Device not supported", Toast.LENGTH_LONG).show()
        }
    }


    override fun attachBaseContext(newBase: Context) {
        val sharedPreferences = newBase.getSharedPreferences(
            "preferences",
            Context.MODE_PRIVATE
        )
        val languageCode = sharedPreferences.getString("LanguageCode", "en")
        if (languageCode != null) {
            // Listed codes pass through and any other code falls back to English. For example,
            // "de" yields German, while "iw" yields English even though onCreate rotates the arrow
            // for it.
            when (languageCode) {
                "af", "ar", "bg", "bn", "ca", "cs", "da", "de", "el", "es", "et", "fa", "fi", "fr", "hi", "hr", "hu", "in", "is", "it", "ja", "ko", "lt", "lv", "ms", "nl", "no", "pl", "pt", "ro", "ru", "sl", "sv", "th", "tr", "uk", "ur", "vi", "zh", "fil" -> super.attachBaseContext(
                    LocaleHelper.setLocale(
                        newBase,
                        languageCode
                    )
                )

                else -> super.attachBaseContext(LocaleHelper.setLocale(newBase, "en"))
            }
        }
    }

    override fun onBackPressed() {
        // Finishing after the start removes this screen from the back stack.
        startActivity(Intent(this, CastTvActivity::class.java))
        finish()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
