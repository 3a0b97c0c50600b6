package com.obtabex.lovemessages.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obtabex.lovemessages.MessageListActivity;
import com.obtabex.lovemessages.R;
import com.obtabex.lovemessages.model.CategoryData;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    private final Context mContext;
    private ArrayList<CategoryData> msgListDatas;

    /**
     * Created and loaded once per adapter in the constructor, so every row shares this one ad.
     */
    private InterstitialAd interstitial;

    public MessageAdapter(Context context, ArrayList<CategoryData> msgListDatas) {
        this.mContext = context;
        this.msgListDatas = msgListDatas;
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(context.getString(R.string.interstitial_full_screen));
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.shayri_row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.txtShayri.setText(msgListDatas.get(position).getCatName());
        holder.llShayri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MessageListActivity.class);
                // Sticky posting keeps the event after the post, so the started activity can still
                // receive the category when it registers later.
                EventBus.getDefault().postSticky(msgListDatas.get(position));
                intent.putExtra("TITLE", msgListDatas.get(position).getCatName());
                intent.putExtra("ID", msgListDatas.get(position).getId());
                mContext.startActivity(intent);
                // Showing the ad only when it is already loaded means a tap never waits on the
                // network; without a loaded ad the tap just opens the list.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        return msgListDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtShayri;
        public LinearLayout llShayri;

        private ViewHolder(View itemView) {
            super(itemView);
            txtShayri = itemView.findViewById(R.id.txtShayri);
            llShayri = itemView.findViewById(R.id.llShayri);
        }
    }
}
