package com.obtabex.lovemessages.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtabex.lovemessages.R;
import com.obtabex.lovemessages.model.NotificationData;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    private final Context mContext;
    private final List<NotificationData> msgListDatas;

    public NotificationAdapter(Context context, List<NotificationData> msgListDatas) {
        this.mContext = context;
        this.msgListDatas = msgListDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.row_notificaton_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Values are set as given, so the date appears in whatever text form getAdded_date
        // returns.
        holder.txtDes.setText(msgListDatas.get(position).getMessage());
        holder.txtTitle.setText(msgListDatas.get(position).getTitle());
        holder.txtDate.setText(msgListDatas.get(position).getAdded_date());


    }


    @Override
    public int getItemCount() {
        return msgListDatas.size();
    }

    /**
     * Works on the caller's list object; removing index 0 once per item leaves it empty, then one
     * notifyItemRangeRemoved(0, size) covers every row, e.g. (0, 5) for 5 items. Does nothing on
     * an empty list.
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

        public TextView txtDes;
        public LinearLayout card_view;
        public TextView txtDate;
        public TextView txtTitle;

        private ViewHolder(View itemView) {
            super(itemView);
            txtDes = itemView.findViewById(R.id.txtDes);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            card_view = itemView.findViewById(R.id.card_view);

        }
    }
}
