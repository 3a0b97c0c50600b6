package com.obtabex.lovemessages.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtabex.lovemessages.MessageDetail;
import com.obtabex.lovemessages.MessageListActivity;
import com.obtabex.lovemessages.R;
import com.obtabex.lovemessages.model.SingleData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageDetailAdapter extends RecyclerView.Adapter<MessageDetailAdapter.ViewHolder> {
    private final Context mContext;
    private final List<SingleData> msgListDatas;

    public MessageDetailAdapter(Context context, List<SingleData> msgListDatas) {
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
        holder.txtShayri.setText(msgListDatas.get(position).getText());

        final int pos = position;

        // The size comes from MessageListActivity.shayriDetailDatas, not from this adapter's list,
        // and is read when the row is bound, then kept as a string.
        final String arraysize = String.valueOf(MessageListActivity.shayriDetailDatas.size());


        holder.llShayri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MessageDetail.class);
                // Sticky, so MessageDetail can receive the item even though it registers after
                // this post.
                EventBus.getDefault().postSticky(msgListDatas.get(pos));
                intent.putExtra("SINGLE", msgListDatas.get(pos).getId());
                intent.putExtra("DETAIL", msgListDatas.get(pos).getText());
                // Concatenating with "" sends the item's toString() result as a string.
                intent.putExtra("POSITION", "" + msgListDatas.get(pos));
                intent.putExtra("ARRAYSIZE", arraysize);
                // The row position as a string, such as "2" for the third row.
                intent.putExtra("ITEM", String.valueOf(pos));
                mContext.startActivity(intent);
            }
        });


    }


    @Override
    public int getItemCount() {
        return msgListDatas.size();
    }

    /**
     * Removes from the list passed to the constructor, so the caller's list empties too; with 4
     * items index 0 is removed 4 times and a single range (0, 4) is notified. An empty list sends
     * no notification.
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
