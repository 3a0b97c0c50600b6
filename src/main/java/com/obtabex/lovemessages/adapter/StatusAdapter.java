package com.obtabex.lovemessages.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtabex.lovemessages.R;
import com.obtabex.lovemessages.activity.StatusListing;
import com.obtabex.lovemessages.model.CategoryData;
import com.obtabex.lovemessages.utils.VLogger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.ViewHolder> {
    private final Context mContext;
    private final List<CategoryData> msgListDatas;

    public StatusAdapter(Context context, List<CategoryData> msgListDatas) {
        this.mContext = context;
        this.msgListDatas = msgListDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.shayri_row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Logs on every bind, so scrolling produces one entry per row shown.
        VLogger.infoLog("Sahyaru", msgListDatas.get(position).getCatName());
        holder.txtShayri.setText(msgListDatas.get(position).getCatName());
        holder.llShayri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Posted sticky so StatusListing can still receive the category when it registers
                // after this post.
                EventBus.getDefault().postSticky(msgListDatas.get(position));
                Intent intent = new Intent(mContext, StatusListing.class);
                intent.putExtra("TITLE", msgListDatas.get(position).getCatName());
                intent.putExtra("ID", msgListDatas.get(position).getId());
                Log.e("TITLE", msgListDatas.get(position).getCatName());
                // The receiving activity gets the category both from the sticky event and from
                // these extras.
                mContext.startActivity(intent);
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
