/*
 * Shows a full-screen splash, starts both ad SDKs and begins loading an interstitial, then waits
 * 4000 ms before doing anything else. If the device is online, it either logs in at once or first
 * copies keys from Firebase Remote Config into preferences and then logs in. A successful login
 * saves the returned token and base values to shared preferences. It then shows the interstitial
 * if it has loaded, or opens the tutorial directly. When the ad is shown, the ad listener's close
 * callback is what opens the tutorial, so the listener set up before the delay and the login
 * result together decide when the user leaves this screen.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;

import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit.LoginModel;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit.Tik_APIClientSwag;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.download.Tik_Utils;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.utils.SharedString;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.utils.SharedUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SwSplash_Activity extends Activity {

    private InterstitialAd mInterstitialAd;
    boolean adFailed;

    /**
     * Opens the tutorial and finishes the splash, so Back from the tutorial leaves the app instead
     * of returning here. It is reached either straight from a successful login or from the ad's
     * close callback.
     */
    private void HomeScreen() {
        startActivity(new Intent(this, SwTutorialActivity.class));
        finish();
    }

    private void displayFirebaseRegId() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("SHARED_PREF", Context.MODE_PRIVATE);
        String regId = pref.getString("regId", null);
        new StringBuilder().append(regId).toString();
    }

    /**
     * The result is false both when there is no active network and when one exists but is not
     * connected.
     */
    private boolean isConnectingToInternet() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Posts an asynchronous login with form-encoded headers and the shared secret key. On a
     * successful response it saves the returned values to preferences before moving on. A network
     * failure and an unsuccessful response both end in a toast only, with no navigation, so the
     * user stays on the splash.
     */
    private void loginapi() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("X-Requested-With", "XMLHttpRequest");
        Call<LoginModel> call = Tik_APIClientSwag
                .getInterface()
                .login_api(headers, Tik_Utils.SecretKey);
        // enqueue returns at once and the callbacks run later on the main thread, so this catch
        // only sees errors raised while queuing the call, not ones thrown inside the callbacks.
        try {
            call.enqueue(new Callback<LoginModel>() {

                @Override
                public void onFailure(Call<LoginModel> call, Throwable t) {
                    Toast.makeText(SwSplash_Activity.this.getApplicationContext(),
                            t.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                    if (response.isSuccessful()) {
                        // The saved header value is the token type, one space, then the access
                        // token: type "T" and token "x" give "T x".
                        String token_type = response.body().getTokenType() + " " + response.body().getAccessToken();
                        SharedUtils.setPref(Tik_Utils.Access_Token, token_type);
                        SharedUtils.setPref(Tik_Utils.Mainbase, response.body().getMainBaseAds());
                        SharedUtils.setPref(Tik_Utils.BaseU01, response.body().getBase01());
                        SharedUtils.setPref(Tik_Utils.BaseC02, response.body().getBase02());
                        SharedUtils.setPref(Tik_Utils.BaseV03, response.body().getBase03());
                        SharedUtils.setPref(Tik_Utils.BaseA04, response.body().getBase04());
                        // When the interstitial is ready it is shown, and navigation waits for its
                        // close callback; otherwise the tutorial opens immediately.
                        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            HomeScreen();
                        }
                    } else {
                        Toast.makeText(SwSplash_Activity.this.getApplicationContext(),
                                "Something Went Wrong.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates and loads the interstitial and registers its callbacks. Once the ad has been shown,
     * onAdClosed is the only route to the tutorial, so showing the ad without this listener would
     * leave the user on the splash.
     */
    void setupInterstitialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_init));
        AdRequest adRequest1 = new AdRequest.Builder()
                .addTestDevice("FCDEC1BE76E1E2CCE0AB6E53BFF1A888")
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("BA6A84BD72156920C1097A8901E6C712")
                .addTestDevice("5F24FF91391A29CE6D7855DCCE2C524B")
                .addTestDevice("9BE8707E2ED2397AC39B743D41D8CCFF")
                .build();
        mInterstitialAd.loadAd(adRequest1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                HomeScreen();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adFailed = true;
            }

            @Override
            public void onAdLoaded() {
                adFailed = false;
                super.onAdLoaded();
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Full screen is set before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_activity);
        // The screen stays lit through the delay and the login.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Both SDKs are initialized and the interstitial load is started before the delay, which
        // gives the ad up to four seconds to arrive before the login result tries to show it.
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        setupInterstitialAd();

        // After 4000 ms, and only when online, the screen moves on to login. Offline, a toast is
        // shown and the splash stays put, because nothing schedules a retry.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isConnectingToInternet()) {
                    if (SharedUtils.get(SharedString.MYGST_KEY) != ""
                            && SharedUtils.get(SharedString.MYGST_APIB) != ""
                    ) {
                        loginapi();
                    }else {
                        try {
                            // The fetch completes asynchronously, and login runs only after a
                            // successful fetch. A failed fetch leaves the user on the splash with
                            // no message.
                            App.mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
                                if (task.isSuccessful()) {
                                    String apiv = App.mFirebaseRemoteConfig.getString(getResources().getString(R.string.Kotlins_apiv));
                                    String apib = App.mFirebaseRemoteConfig.getString(getResources().getString(R.string.Kotlins_apib));
                                    String apikl = App.mFirebaseRemoteConfig.getString(getResources().getString(R.string.Kotlins_apik));
                                    // Each remote value is written only into a preference that is
                                    // still empty, so a value saved earlier is never replaced by
                                    // this fetch.
                                    if (TextUtils.isEmpty(SharedUtils.get(SharedString.MYGST_KEY))) {
                                        SharedUtils.set(SharedString.MYGST_KEY, apikl);
                                    }
                                    if (TextUtils.isEmpty(SharedUtils.get(SharedString.MYGST_APIV))) {
                                        SharedUtils.set(SharedString.MYGST_APIV, apiv);
                                    }
                                    if (TextUtils.isEmpty(SharedUtils.get(SharedString.MYGST_APIB))) {
                                        SharedUtils.set(SharedString.MYGST_APIB, apib);
                                    }
                                    loginapi();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }  else {
                    Toast.makeText(SwSplash_Activity.this, "Please Connect to Internet.", Toast.LENGTH_SHORT).show();
                }
            }
        }, 4000);
    }

}
