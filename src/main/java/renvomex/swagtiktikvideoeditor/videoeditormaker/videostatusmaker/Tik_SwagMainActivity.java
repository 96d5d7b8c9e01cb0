/*
 * The main screen lists the backend's categories in a horizontal strip and one category's videos
 * in a two-column grid. onCreate checks the network once and, if connected, requests the
 * categories; their reply installs SwSubCategory_Adapter on the strip. getVideos asks for page 1
 * of a category and installs a VideoAdapter on the grid. Each request opens a blocking progress
 * dialog that both callbacks dismiss, and both send the stored access token from headers(). A
 * failure or an empty reply only shows a toast.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit.SwCat_Video_Resp;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit.SwVideo_Model;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit.Tik_APIClientSwag;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit.Tik_SWCategory_Img;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.download.Tik_Utils;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.utils.SharedUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Main screen. It shows the backend's categories as tiles, and lists the videos of the tile the
 * user taps.
 */
public class Tik_SwagMainActivity extends AppCompatActivity {
    /**
     * Id of the category last tapped, set by SwSubCategory_Adapter.
     */
    public static String selectedCat;
    /**
     * Set up in onCreate: categoryList scrolls horizontally and videoList is a two-column grid.
     */
    RecyclerView categoryList, videoList;
    /**
     * Replaced by each showProgress call; the callbacks dismiss whichever dialog was made last.
     */
    ProgressDialog progressDialog;

    /**
     * The same headers as the tutorial's ads request: the stored access token as Authorization.
     */
    private HashMap<String, String> headers() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        // Reads "" before the splash has stored a token, and the request is still sent with it.
        headers.put("Authorization", SharedUtils.getPref(Tik_Utils.Access_Token));
        return headers;
    }

    private void showProgress() {
        progressDialog = new ProgressDialog(this);
        // The dialog is made even while the activity is finishing but shown only otherwise;
        // dismissing one that was never shown does nothing.
        if (!isFinishing()) {
            progressDialog.setMessage("Fetching Data");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    private void getCategories() {
        showProgress();
        Tik_APIClientSwag.getInterface().get_all_Category(headers(), Tik_Utils.appId).enqueue(new Callback<Tik_SWCategory_Img>() {
            @Override
            public void onResponse(Call<Tik_SWCategory_Img> call, Response<Tik_SWCategory_Img> response) {
                progressDialog.dismiss();
                // Retrofit gives a null body for a non-2xx reply, so a server error, a missing
                // list and an empty list all end in the same toast.
                if (response.body() != null && response.body().getReportData() != null
                        && response.body().getReportData().size() != 0) {
                    categoryList.setAdapter(new SwSubCategory_Adapter(Tik_SwagMainActivity.this, response.body().getReportData()));
                    return;
                }
                Toast.makeText(Tik_SwagMainActivity.this, "No data available.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<Tik_SWCategory_Img> call, Throwable t) {
                // onFailure covers network and parse errors, unlike onResponse, which also
                // receives HTTP error replies.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Loads the first page of the category's videos into the video list. An empty reply leaves the
     * list as it was and shows the no-data toast.
     */
    public void getVideos(String cid) {
        showProgress();
        // Asks for page "1" of the category with id cid; the last argument goes as an empty
        // string.
        Tik_APIClientSwag.getInterface().getCat_Video(headers(), Tik_Utils.appId, "1", cid, "").enqueue(new Callback<SwCat_Video_Resp>() {
            @Override
            public void onResponse(Call<SwCat_Video_Resp> call, Response<SwCat_Video_Resp> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().size() != 0) {
                    // A new adapter replaces the previous category's list; an empty reply returns
                    // before this line, so the old grid stays (MainScreenTest checks this).
                    videoList.setAdapter(new VideoAdapter(response.body().getData()));
                    return;
                }
                Toast.makeText(Tik_SwagMainActivity.this, "No data available.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<SwCat_Video_Resp> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    private boolean isConnectingToInternet() {
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        categoryList = findViewById(R.id.categoryList);
        categoryList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        videoList = findViewById(R.id.videoList);
        videoList.setLayoutManager(new GridLayoutManager(this, 2));
        // Checked only at creation; offline, the strip stays empty until the activity is created
        // again.
        if (isConnectingToInternet()) {
            getCategories();
        } else {
            Toast.makeText(this, "Please Connect to Internet.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One tile a video, in the category tile's layout: its thumbnail and its name.
     */
    class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {
        /**
         * Holds the reply's list itself; getVideos only builds the adapter with a non-empty list,
         * so size() never sees null here.
         */
        ArrayList<SwVideo_Model> videos;

        VideoAdapter(ArrayList<SwVideo_Model> videos) {
            this.videos = videos;
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        @NonNull
        @Override
        public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Reuses the category tile's layout, which is why the holder looks up cat_img and
            // cat_title.
            return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tik_category_adptr, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
            holder.name.setText(videos.get(position).getVname());
            // With onlyScaleDown, an image larger than 2048×1600 in either side is scaled to
            // exactly that size: a 4000×3000 thumbnail becomes 2048×1600, while a 1280×720 one
            // keeps its size.
            Picasso.get().load(videos.get(position).getVthumb()).resize(2048, 1600).onlyScaleDown().into(holder.thumb);
        }

        class VideoHolder extends RecyclerView.ViewHolder {
            ImageView thumb;
            TextView name;

            VideoHolder(View itemView) {
                super(itemView);
                thumb = itemView.findViewById(R.id.cat_img);
                name = itemView.findViewById(R.id.cat_title);
            }
        }
    }
}
