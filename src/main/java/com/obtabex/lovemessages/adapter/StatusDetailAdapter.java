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
import com.obtabex.lovemessages.activity.ShareStatusActivity;
import com.obtabex.lovemessages.activity.StatusListing;
import com.obtabex.lovemessages.model.SingleData;
import com.obtabex.lovemessages.utils.VLogger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StatusDetailAdapter extends RecyclerView.Adapter<StatusDetailAdapter.ViewHolder> {
    private final Context mContext;
    private final List<SingleData> msgListDatas;

    public StatusDetailAdapter(Context context, List<SingleData> msgListDatas) {
        this.mContext = context;
        this.msgListDatas = msgListDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.shayaridetail_row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final int pos = position;
        VLogger.infoLog("Sahyaru", msgListDatas.get(position).getText());
        // Passes the last index rather than the count: with 10 items in
        // StatusListing.statusDetailDatas the extra is "9". Computed when the row binds, not when
        // it is tapped.
        final String arraysize = String.valueOf(StatusListing.statusDetailDatas.size() - 1);
        holder.txtShayri.setText(msgListDatas.get(position).getText());

        holder.llShayri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ShareStatusActivity.class);
                // The sticky item is looked up by position in the static list, so it matches the
                // tapped row only while both lists hold the same items in the same order.
                EventBus.getDefault().postSticky(StatusListing.statusDetailDatas.get(pos));
                intent.putExtra("SINGLE", msgListDatas.get(pos).getId());
                intent.putExtra("DETAIL", msgListDatas.get(pos).getText());
                // The item's toString() text, turned into a string by concatenation.
                intent.putExtra("POSITION", "" + msgListDatas.get(pos));
                intent.putExtra("ARRAYSIZE", arraysize);
                intent.putExtra("ITEM", String.valueOf(pos));
                Log.e("ITEM", String.valueOf(pos));

                // Logs the full count (10 in the example above), one more than the "ARRAYSIZE"
                // extra.
                Log.e("ARRAYSIZE", String.valueOf(StatusListing.statusDetailDatas.size()));
                mContext.startActivity(intent);
            }
        });


    }


    @Override
    public int getItemCount() {
        return msgListDatas.size();
    }

    /**
     * Removes index 0 once per item from the list passed in, so the caller's list empties too,
     * then notifies one range, e.g. (0, 3) for 3 items; an empty list is left alone with no
     * notification.
     */
    public void clearData() {
        // clear the data
        int size = this.msgListDatas.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                this.msgListDatas.remove(0);
            }

            this.notifyItemRangeRemoved(0, size);
        }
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
