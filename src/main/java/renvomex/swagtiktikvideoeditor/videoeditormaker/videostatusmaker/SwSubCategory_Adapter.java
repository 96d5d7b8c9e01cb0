/*
 * Binds a list of categories to cards, each showing a title and an image loaded with Picasso.
 * Tapping an image stores that category's id in a static field on the main activity and, when
 * online, asks that activity to load its videos. Because of this, the context passed in must be
 * that main activity, or the cast on tap fails.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit.SwCategory_Model;

class SwSubCategory_Adapter extends RecyclerView.Adapter<SwSubCategory_Adapter.MyViewHolder> {

    Context context;
    ArrayList<SwCategory_Model> categories;


    /**
     * The list is kept by reference rather than copied, so the caller's later changes show up once
     * the adapter is notified.
     */
    public SwSubCategory_Adapter(Context context, ArrayList<SwCategory_Model> categories) {
        this.context = context;
        this.categories = categories;
    }


    private boolean isConnectingToInternet() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.catTitle.setText(categories.get(position).getCatname());
        // Images larger than 2048x1600 are shrunk to fit within that size, and onlyScaleDown
        // leaves smaller images as they are; a 1000x800 image, for example, is not enlarged.
        Picasso.get().load(categories.get(position).getCatimg()).resize(2048, 1600).onlyScaleDown().into(holder.catImage);

        holder.catImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is recorded before the connectivity check, so it changes even when
                // offline and no videos load. The position used is the one captured when this row
                // was bound.
                Tik_SwagMainActivity.selectedCat = categories.get(position).getId();
                if (isConnectingToInternet()) {
                    ((Tik_SwagMainActivity) context).getVideos(Tik_SwagMainActivity.selectedCat);
                } else {
                    Toast.makeText(context, "Please Connect to Internet.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tik_category_adptr, parent, false);
        return new MyViewHolder(view);
    }


    /**
     * Looks up the image and title views once per inflated row, so binding does not search the
     * layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView catImage;
        TextView catTitle;


        public MyViewHolder(View itemView) {
            super(itemView);
            catImage = itemView.findViewById(R.id.cat_img);
            catTitle = itemView.findViewById(R.id.cat_title);
        }
    }
}
