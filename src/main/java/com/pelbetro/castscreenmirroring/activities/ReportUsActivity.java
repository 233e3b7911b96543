/*
 * Shows a report form: onCreate inflates activity_report_us, checks that each required child view
 * exists, wraps the found views in an ActivityReportUsBinding, and attaches click listeners to
 * descAttach2, the submit card and the back arrow. Both attachBaseContext and onCreate read the
 * "LanguageCode" entry of the private "preferences" store, with "en" as the default. Android calls
 * attachBaseContext first, and it swaps in a context wrapped for that language. onCreate then
 * turns the back arrow around for four right-to-left codes. A file-picker launcher is registered
 * while the object is built, and a back press just finishes the activity.
 */
package com.pelbetro.castscreenmirroring.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.castscreenmirroring.R;

import databinding.ActivityReportUsBinding;

import app.listeners.FeedbackClickListener;
import app.listeners.HeaderClickListener;
import app.listeners.ReportSendClickListener;

import locale.LocaleHelper;

/**
 * Listener and callback objects are built with this activity as an argument, and the public fields
 * binding, attachmentUri and pickFileLauncher can be reached from them.
 */
public final class ReportUsActivity extends AppCompatActivity {
   public static final int DEFAULT_CODE = 0;
   /**
    * Stays null until onCreate has found every required view; it is assigned once there, before
    * any code that reads through it.
    */
   public ActivityReportUsBinding binding;
   /**
    * Nothing in this class assigns it, so it stays null unless other code sets it.
    */
   public Uri attachmentUri;
   /**
    * Registration happens in a field initializer, so it runs during construction, before the
    * activity reaches STARTED, as the Activity Result API requires; registering later throws
    * IllegalStateException. GetContent takes a MIME type filter string as its launch input and
    * hands the chosen content Uri, or null if the user cancels, to the callback.
    */
   public final ActivityResultLauncher<String> pickFileLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new AttachmentPickedCallback(this));

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The view is inflated with no parent and is not attached anywhere until setContentView
      // below.
      View rootView = this.getLayoutInflater().inflate(R.layout.activity_report_us, null, false);
      // Id of the view being looked up, reported if it is missing
      int missingId = R.id.back;
      // Each lookup is preceded by setting missingId to the id about to be searched. When a lookup
      // returns null, the nested ifs fall through to the exception at the end with the failing id
      // still in missingId; for example, if descSug is absent, missingId is R.id.descSug.
      ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back != null) {
         missingId = R.id.descAttach;
         TextView descAttach = ViewBindings.findChildViewById(rootView, R.id.descAttach);
         if (descAttach != null) {
            missingId = R.id.descAttach2;
            TextView descAttach2 = ViewBindings.findChildViewById(rootView, R.id.descAttach2);
            if (descAttach2 != null) {
               missingId = R.id.descSug;
               EditText descSug = ViewBindings.findChildViewById(rootView, R.id.descSug);
               if (descSug != null) {
                  // This cast assumes the layout root is a ConstraintLayout; any other root type
                  // fails here with a ClassCastException instead of the missing-view error.
                  ConstraintLayout root = (ConstraintLayout) rootView;
                  missingId = R.id.subjectET;
                  EditText subjectET = ViewBindings.findChildViewById(rootView, R.id.subjectET);
                  if (subjectET != null) {
                     missingId = R.id.submit;
                     CardView submit = ViewBindings.findChildViewById(rootView, R.id.submit);
                     if (submit != null) {
                        missingId = R.id.textView4;
                        // textView4, textView5 and title are only checked for presence; they are
                        // not passed to the binding.
                        if ((TextView) ViewBindings.findChildViewById(rootView, R.id.textView4) != null) {
                           missingId = R.id.textView5;
                           if ((TextView) ViewBindings.findChildViewById(rootView, R.id.textView5) != null) {
                              missingId = R.id.title;
                              if ((TextView) ViewBindings.findChildViewById(rootView, R.id.title) != null) {
                                 // The binding has to be assigned before the lines below, which
                                 // reach the back arrow and the other views through it.
                                 this.binding = new ActivityReportUsBinding(root, back, descAttach, descAttach2, descSug, subjectET, submit);
                                 this.setContentView(root);
                                 View decorView = this.getWindow().getDecorView();
                                 // Dark status bar icons
                                 decorView.setSystemUiVisibility(8192);
                                 // Mode 0 is MODE_PRIVATE; this is the same file, key and default
                                 // that attachBaseContext reads, so the arrow direction follows
                                 // the stored language.
                                 SharedPreferences preferences = this.getSharedPreferences("preferences", 0);
                                 String languageCode = preferences.getString("LanguageCode", "en");
                                 // Mirror the back arrow for right-to-left languages
                                 if (languageCode != null) {
                                    // The switch matches on the string's hashCode and then
                                    // confirms with equals, which rules out other strings that
                                    // share the hash. For example, "ar" hashes to 97*31+114 = 3121
                                    // and lands in the first case. Only ar, fa, iw and ur rotate
                                    // the arrow; 180 degrees reverses the way it points.
                                    switch (languageCode.hashCode()) {
                                       case 3121:
                                          if (languageCode.equals("ar")) {
                                             this.binding.back.setRotation(180.0F);
                                          }
                                          break;
                                       case 3259:
                                          if (languageCode.equals("fa")) {
                                             this.binding.back.setRotation(180.0F);
                                          }
                                          break;
                                       case 3374:
                                          if (languageCode.equals("iw")) {
                                             this.binding.back.setRotation(180.0F);
                                          }
                                          break;
                                       case 3741:
                                          if (languageCode.equals("ur")) {
                                             this.binding.back.setRotation(180.0F);
                                          }
                                    }
                                 }

                                 // Only descAttach2, submit and back get click handlers;
                                 // descAttach, descSug and subjectET are held in the binding
                                 // without one.
                                 this.binding.descAttach2.setOnClickListener(new FeedbackClickListener(this, 1));
                                 this.binding.submit.setOnClickListener(new ReportSendClickListener(this, 1));
                                 this.binding.back.setOnClickListener(new HeaderClickListener(this, 2));
                                 // Returning here skips the exception, so the code below runs only
                                 // when one of the lookups above returned null.
                                 return;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName returns the full "package:id/name" form, such as one ending in
      // ":id/subjectET". That name is appended to the message, and the thrown exception stops the
      // activity from showing a half-built screen.
      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void attachBaseContext(Context newBase) {
      // Stays null unless a case below matches, and that null is what triggers the English
      // fallback.
      Context context = null;
      // Preferences are read from newBase because this activity has no base context of its own
      // until super.attachBaseContext runs. Mode 0 is MODE_PRIVATE, and the file and key are the
      // same ones onCreate reads later.
      SharedPreferences preferences = newBase.getSharedPreferences("preferences", 0);
      String languageCode = preferences.getString("LanguageCode", "en");
      if (languageCode != null) {
         String code;
         // There are 41 cases, 40 two-letter codes and "fil". Each one checks equals against its
         // own literal, because different strings can share a hash, and then passes that same
         // literal to LocaleHelper.wrapContext.
         switch (languageCode.hashCode()) {
            case 3109:
               if (languageCode.equals("af")) {
                  code = "af";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3121:
               if (languageCode.equals("ar")) {
                  code = "ar";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3141:
               if (languageCode.equals("bg")) {
                  code = "bg";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3148:
               if (languageCode.equals("bn")) {
                  code = "bn";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3166:
               if (languageCode.equals("ca")) {
                  code = "ca";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3184:
               if (languageCode.equals("cs")) {
                  code = "cs";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3197:
               if (languageCode.equals("da")) {
                  code = "da";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3201:
               if (languageCode.equals("de")) {
                  code = "de";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3239:
               if (languageCode.equals("el")) {
                  code = "el";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3241:
               if (languageCode.equals("en")) {
                  code = "en";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3246:
               if (languageCode.equals("es")) {
                  code = "es";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3247:
               if (languageCode.equals("et")) {
                  code = "et";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3259:
               if (languageCode.equals("fa")) {
                  code = "fa";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3267:
               if (languageCode.equals("fi")) {
                  code = "fi";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3276:
               if (languageCode.equals("fr")) {
                  code = "fr";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3329:
               if (languageCode.equals("hi")) {
                  code = "hi";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3338:
               if (languageCode.equals("hr")) {
                  code = "hr";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3341:
               if (languageCode.equals("hu")) {
                  code = "hu";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3365:
               if (languageCode.equals("in")) {
                  code = "in";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3370:
               if (languageCode.equals("is")) {
                  code = "is";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3371:
               if (languageCode.equals("it")) {
                  code = "it";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3383:
               if (languageCode.equals("ja")) {
                  code = "ja";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3428:
               if (languageCode.equals("ko")) {
                  code = "ko";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3464:
               if (languageCode.equals("lt")) {
                  code = "lt";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3466:
               if (languageCode.equals("lv")) {
                  code = "lv";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3494:
               if (languageCode.equals("ms")) {
                  code = "ms";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3518:
               if (languageCode.equals("nl")) {
                  code = "nl";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3521:
               if (languageCode.equals("no")) {
                  code = "no";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3580:
               if (languageCode.equals("pl")) {
                  code = "pl";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3588:
               if (languageCode.equals("pt")) {
                  code = "pt";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3645:
               if (languageCode.equals("ro")) {
                  code = "ro";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3651:
               if (languageCode.equals("ru")) {
                  code = "ru";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3673:
               if (languageCode.equals("sl")) {
                  code = "sl";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3683:
               if (languageCode.equals("sv")) {
                  code = "sv";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3700:
               if (languageCode.equals("th")) {
                  code = "th";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3710:
               if (languageCode.equals("tr")) {
                  code = "tr";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3734:
               if (languageCode.equals("uk")) {
                  code = "uk";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3741:
               if (languageCode.equals("ur")) {
                  code = "ur";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3763:
               if (languageCode.equals("vi")) {
                  code = "vi";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            case 3886:
               if (languageCode.equals("zh")) {
                  code = "zh";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
               break;
            // "fil" is the only three-letter code: 102*961 + 105*31 + 108 = 101385.
            case 101385:
               if (languageCode.equals("fil")) {
                  code = "fil";
                  context = LocaleHelper.wrapContext(newBase, code);
               }
         }

         // Unknown codes fall back to English
         if (context == null) {
            // A stored value such as "pt-BR" matches no case and leaves context null, so it ends
            // up wrapped with "en".
            context = LocaleHelper.wrapContext(newBase, "en");
         }

         // Whatever context was chosen above becomes this activity's base context, so the
         // resources loaded later in onCreate come from it.
         super.attachBaseContext(context);
      }
   }

   @Override
   public final void onBackPressed() {
      // super is not called, so a back press closes this screen directly and skips the handling in
      // super, such as callbacks registered with the OnBackPressedDispatcher.
      this.finish();
   }
}
