package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String preferences of the app. get/set hold the Remote Config values, getPref/setPref the login
 * values. A missing value reads as "".
 */
public class SharedUtils {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("swag_prefs", Context.MODE_PRIVATE);
    }

    public static String get(String key) {
        return preferences.getString(key, "");
    }

    public static void set(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static String getPref(String key) {
        return get(key);
    }

    public static void setPref(String key, String value) {
        set(key, value);
    }
}
