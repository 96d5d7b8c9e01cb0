/*
 * Binds a list of promotional entries to rows of one layout. Each row shows a title, a
 * description, an optional icon, and an install button that opens the entry's URL. The icon is
 * loaded through Picasso from a URL built from Tik_Utils values and stored preferences, with its
 * size capped. The list is kept by reference, so later changes by the caller reach the rows once
 * the adapter is notified.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit.Swhomeadd_Model;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.download.Tik_Utils;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.utils.SharedUtils;

public class homeAdd_Adapter extends RecyclerView.Adapter<homeAdd_Adapter.MyViewHolder> {
    Context context;
    ArrayList<Swhomeadd_Model> items;


    public homeAdd_Adapter(Context context, ArrayList<Swhomeadd_Model> item) {
        this.context = context;
        this.items = item;
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    private boolean isConnectingToInternet() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        final Swhomeadd_Model item = items.get(position);

        holder.title.setText(item.getAdtitle());
        holder.description.setText(item.getAddes());

        // The icon is fetched only when a name is present, else cleared. The URL is built from imagevideourl,
        // three stored preference segments, appId and the icon name, joined with "/".
        if (!TextUtils.isEmpty(item.getAdsicon())) {
            // onlyScaleDown keeps images smaller than the 2048x1600 target at their own size
            // instead of enlarging them to it.
            Picasso.get().
                    load(Tik_Utils.imagevideourl + SharedUtils.getPref(Tik_Utils.Mainbase) + "/"
                            + SharedUtils.getPref(Tik_Utils.BaseU01) + "/"
                            + SharedUtils.getPref(Tik_Utils.BaseA04) + "/"
                            + Tik_Utils.appId + "/" + item.getAdsicon())
                    .resize(2048, 1600).onlyScaleDown()
                    .into(holder.icon);
        } else {
            // A recycled row must not keep the previous entry's icon or a late load of it.
            Picasso.get().cancelRequest(holder.icon);
            holder.icon.setImageDrawable(null);
        }

        // A new listener on every bind captures this row's item, so a recycled holder always opens
        // the URL of the entry it is showing. Any exception from parsing or starting the view
        // intent is caught and printed.
        holder.installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(item.getAdsurl())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Inflates without attaching to the parent, because RecyclerView adds the row itself. viewType
     * is ignored because every row uses the same layout.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.native_164, parent, false);

        return new MyViewHolder(view);
    }

    /**
     * Looks up the four row views once for each inflated row, so binding reuses them instead of
     * searching the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        TextView description;
        AppCompatButton installButton;


        public MyViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.iv_ads_icon);
            title = itemView.findViewById(R.id.iv_ads_title);
            description = itemView.findViewById(R.id.iv_ads_description);
            installButton = itemView.findViewById(R.id.iv_ads_install);

        }
    }
}
