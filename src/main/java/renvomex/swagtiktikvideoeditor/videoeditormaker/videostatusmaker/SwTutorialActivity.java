/*
 * Shows the tutorial screen. If the device is online at creation, it fetches an ad list using the
 * access token the splash login saved, and shows at most the first two entries in a vertical list.
 * A non-cancelable progress dialog blocks the screen until that request ends. Two install buttons
 * open store pages, while close and play move on to the main screen or the full-screen video when
 * online. Start opens the main screen only once stored keys exist; otherwise it fetches them from
 * remote config, and the user must tap again.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit.Swhomeadd_Model;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit.Tik_APIClientSwag;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit.add_home_Resp;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.download.Tik_Utils;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.utils.SharedString;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.utils.SharedUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SwTutorialActivity extends AppCompatActivity {
    private AppCompatButton iv_ads_install, iv_ads_install2;
    private ImageView iv_close;
    private ImageView iv_play;
    private ImageView iv_start;
    RecyclerView adsRecycler;
    private TextView tv_start, iv_ads_title, iv_ads_description;
    ProgressDialog progressDialog;
    /**
     * Static, so every instance of this screen shares it; each fetch replaces it with a new list
     * before the request is sent.
     */
    static ArrayList<Swhomeadd_Model> ads;
    /**
     * Cleared just before the main screen is launched, so a repeated tap during the transition
     * does nothing.
     */
    boolean canStart = true;

    /**
     * Sends the ad request with the saved token as the Authorization header. The dialog is created
     * on every call but shown only when the screen is not finishing, which avoids a dialog on a
     * window that is going away.
     */
    private void getAdsApi() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("Authorization", SharedUtils.getPref(Tik_Utils.Access_Token));
        progressDialog = new ProgressDialog(SwTutorialActivity.this);
        if (!this.isFinishing()) {
            progressDialog.setMessage("Fetching Data");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        Call<add_home_Resp> call = Tik_APIClientSwag
                .getInterface()
                .get_adds(headers, Tik_Utils.appId);
        ads = new ArrayList<>();
        call.enqueue(new Callback<add_home_Resp>() {
            @Override
            public void onResponse(Call<add_home_Resp> call, Response<add_home_Resp> response) {
                // A null body, a missing data list and an empty data list all end at the "No data
                // available." toast. Only a non-empty list returns early after the adapter is set.
                if (response.body() != null) {
                    add_home_Resp addhomeresp = response.body();

                    progressDialog.dismiss();
                    ads.clear();
                    if (addhomeresp != null && addhomeresp.getData() != null && addhomeresp.getData().size() != 0) {

                        // only the first two ads are shown
                        for (int i = 0; i < addhomeresp.getData().size(); i++) {
                            if (i < 2) {
                                ads.add(addhomeresp.getData().get(i));
                            }
                        }
                        homeAdd_Adapter adapter = new homeAdd_Adapter(SwTutorialActivity.this, ads);
                        adsRecycler.setLayoutManager(new LinearLayoutManager(SwTutorialActivity.this, RecyclerView.VERTICAL, false));
                        adsRecycler.setAdapter(adapter);
                        return;
                    }
                } else {
                    progressDialog.dismiss();
                }
                Toast.makeText(SwTutorialActivity.this, "No data available.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<add_home_Resp> call, Throwable t) {
                // The dialog is dismissed here too, so a failed request does not leave the
                // non-cancelable dialog blocking the screen.
                Toast.makeText(SwTutorialActivity.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    private boolean isConnectingToInternet() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tutorial);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        iv_ads_install = findViewById(R.id.iv_ads_install);
        iv_ads_install2 = findViewById(R.id.iv_ads_install2);
        iv_close = findViewById(R.id.iv_close);
        iv_play = findViewById(R.id.iv_play);
        tv_start = findViewById(R.id.tv_start);
        iv_ads_title = findViewById(R.id.iv_ads_title);
        iv_ads_description = findViewById(R.id.iv_ads_description);
        adsRecycler = findViewById(R.id.addlist);

        iv_ads_title.setSelected(true);
        iv_ads_description.setSelected(true);
        // With no connection the ad list is never requested and nothing retries it, though the
        // buttons still respond.
        if (isConnectingToInternet()) {
            getAdsApi();
        } else {
            Toast.makeText(this, "Please Connect to Internet.", Toast.LENGTH_SHORT).show();
        }
        // Each install button opens a store page through a VIEW intent. The catch covers the case
        // where no app can handle the intent, leaving the user on this screen.
        iv_ads_install2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SwTutorialActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=videomaster.swagvideo.effectmaster")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        iv_ads_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SwTutorialActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=videostatusmaker.lyricalvideostatus.lyricalvideostatusmaker.lyricalphotomaker")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canStart) {
                    if (isConnectingToInternet()) {
                        // The remote fetch runs only when all three keys are empty; if any one of
                        // them is set, the screen moves on. The fetch itself does not navigate, so
                        // after it succeeds the user has to tap start again.
                        if(TextUtils.isEmpty(SharedUtils.get(SharedString.MYGST_KEY)) &&
                                TextUtils.isEmpty(SharedUtils.get(SharedString.MYGST_APIV)) &&
                                TextUtils.isEmpty(SharedUtils.get(SharedString.MYGST_APIB))){
                            // The thread only starts the asynchronous fetch; the result comes back
                            // through the listener, possibly after this thread has already ended.
                            new Thread(() -> {
                                try {
                                    App.mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
                                        if (task.isSuccessful()) {
                                            String apiv = App.mFirebaseRemoteConfig.getString(getResources().getString(R.string.Kotlins_apiv));
                                            String apib = App.mFirebaseRemoteConfig.getString(getResources().getString(R.string.Kotlins_apib));
                                            String apikl = App.mFirebaseRemoteConfig.getString(getResources().getString(R.string.Kotlins_apik));
                                            // As on the splash, each value fills only an empty
                                            // preference, so none set earlier is overwritten.
                                            if (TextUtils.isEmpty(SharedUtils.get(SharedString.MYGST_KEY))) {
                                                SharedUtils.set(SharedString.MYGST_KEY, apikl);
                                            }
                                            if (TextUtils.isEmpty(SharedUtils.get(SharedString.MYGST_APIV))) {
                                                SharedUtils.set(SharedString.MYGST_APIV, apiv);
                                            }
                                            if (TextUtils.isEmpty(SharedUtils.get(SharedString.MYGST_APIB))) {
                                                SharedUtils.set(SharedString.MYGST_APIB, apib);
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }).start();

                        } else {
                            canStart = false;
                            Intent intent = new Intent(SwTutorialActivity.this, Tik_SwagMainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        Toast.makeText(SwTutorialActivity.this, "Please Connect to Internet.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike start, close ignores canStart and the stored keys and needs only a
                // connection.
                if (isConnectingToInternet()) {
                    SwTutorialActivity.this.startActivity(new Intent(SwTutorialActivity.this, Tik_SwagMainActivity.class));
                    SwTutorialActivity.this.finish();
                    return;
                }
                Toast.makeText(SwTutorialActivity.this, "Please Connect to Internet.", Toast.LENGTH_SHORT).show();
            }
        });
        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isConnectingToInternet()) {
                    // Play also finishes this screen, so Back from the video does not return here.
                    Intent intent = new Intent(SwTutorialActivity.this, SwFullScreenVideoActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(SwTutorialActivity.this, "Please Connect to Internet.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
