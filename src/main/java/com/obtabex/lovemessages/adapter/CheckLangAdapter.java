/*
 * Shows a list of languages as radio-style rows and persists the chosen language's id under the
 * "lang" key in the app's private preferences. setGridData sets each item's checked flag from that
 * stored id. getView draws each row's radio image from its flag. A tap on the image rewrites the
 * flags and the stored id, then redraws the list.
 */
package com.obtabex.lovemessages.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtabex.lovemessages.R;
import com.obtabex.lovemessages.model.LanguageData;

import java.util.ArrayList;

public class CheckLangAdapter extends ArrayAdapter<LanguageData> {
    /**
     * Preferences file named after the package; setGridData reads it and the row click handler
     * writes it, so both see the same "lang" value.
     */
    SharedPreferences sp;
    private Context context;
    private int layoutResourceId;
    private ArrayList<LanguageData> rowDatas;

    public CheckLangAdapter(Context context, int layoutResourceId, ArrayList<LanguageData> rowDatas) {
        super(context, layoutResourceId, rowDatas);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.rowDatas = rowDatas;
        sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }


    /**
     * Replaces the shown list and checks each item whose id equals the stored "lang" value,
     * defaulting to 1 when nothing is stored; with 3 stored, only items with id 3 end up checked
     * and all others are cleared.
     */
    public void setGridData(ArrayList<LanguageData> rowDatas) {
        this.rowDatas = rowDatas;
        for (LanguageData ld : rowDatas) {
            if (ld.getId() == sp.getInt("lang", 1))
                ld.setChecked(true);
            else
                ld.setChecked(false);
        }
        // Redraws the visible rows so their radio images follow the new flags.
        notifyDataSetChanged();
    }

    /**
     * Counts the list that setGridData handed in last, which getView reads.
     */
    @Override
    public int getCount() {
        return rowDatas.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View row;
        ViewHolder holder;
        // The context must be an Activity; any other Context makes this cast throw.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        row = inflater.inflate(layoutResourceId, parent, false);
        holder = new ViewHolder();
        holder.ivRadio = (ImageView) row.findViewById(R.id.iv_radio);
        holder.txtName = (TextView) row.findViewById(R.id.txtName);

        row.setTag(holder);
        holder.txtName.setText(rowDatas.get(position).getLan_name());
        // Stores the row position on the image so the shared click logic can tell which item was
        // tapped.
        holder.ivRadio.setTag(position);
        if (rowDatas.get(position).isChecked()) {
            holder.ivRadio.setImageResource(R.drawable.ic_radio_pressed);
        } else {
            holder.ivRadio.setImageResource(R.drawable.ic_radio);
        }

        holder.ivRadio.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Reads back the position set as the tag in getView, e.g. "2" for the third row.
                int pos = Integer.parseInt(v.getTag().toString());

                // Clearing every flag first leaves only the tapped item checked once it is set
                // below.
                for (LanguageData data : rowDatas) {
                    data.setChecked(false);
                }

                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                sp.edit().putInt("lang", rowDatas.get(pos).getId()).apply();
                rowDatas.get(pos).setChecked(true);
                notifyDataSetChanged();
            }

        });
        return row;
    }

    static class ViewHolder {
        public ImageView ivRadio;
        public TextView txtName;

    }

}
