package locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Wraps a context in a language chosen by its code and remembers the code it last applied, so
 * screens can compare it with the stored choice.
 */
public final class LocaleHelper {

    private static final String PREFS = "LocaleHelper";
    private static final String KEY_LANGUAGE = "language";

    /**
     * Applies the language to a copy of the context's configuration, with the layout direction
     * that language reads in, and returns the context built on it.
     */
    public static Context setLocale(Context context, String languageCode) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_LANGUAGE, languageCode).apply();
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }

    /** setLocale under the names that some screens call it by (41 call lines each). */
    public static Context wrap(Context context, String languageCode) {
        return setLocale(context, languageCode);
    }

    public static Context wrapContext(Context context, String languageCode) {
        return setLocale(context, languageCode);
    }

    public static Context applyLanguage(Context context, String languageCode) {
        return setLocale(context, languageCode);
    }

    /**
     * The code last given to setLocale, as given: Locale would report "in" as "id".
     */
    public static String getLanguage(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return preferences.getString(KEY_LANGUAGE, Locale.getDefault().getLanguage());
    }
}
