package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags that outlive a session, such as whether the user has rated the app.
 */
public class SessionManager {
    public static final String PREF_APP_RATED = "pref_app_rated";

    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public boolean getBooleanData(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBooleanData(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
