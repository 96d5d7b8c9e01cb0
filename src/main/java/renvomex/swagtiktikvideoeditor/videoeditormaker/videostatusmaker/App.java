package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.utils.SharedUtils;

/**
 * The application: opens the preferences SharedUtils reads and holds the Remote Config instance
 * that the splash and the tutorial fetch the API values from.
 */
public class App extends Application {

    public static FirebaseRemoteConfig mFirebaseRemoteConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        SharedUtils.init(this);
        // Returns the app FirebaseInitProvider made, or makes it where no provider ran.
        FirebaseApp.initializeApp(this);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    }
}
