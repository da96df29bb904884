/*
 * Lists category entries by their kind text and marks one position as selected. The selected row
 * gets the accent colour and a visible dot; every other row gets black text and a hidden dot.
 */
package com.normerix.composition.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.normerix.composition.R;
import com.normerix.composition.entitys.DBTitlteEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

public class DBTitlteAdapter extends BaseRecylerAdapter<DBTitlteEntity> {
    /**
     * Selected position, 0 by default so the first row starts highlighted; setSe does not check it
     * against the list size.
     */
    private int se = 0;

    public DBTitlteAdapter(Context context, List<DBTitlteEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    public int getSe() {
        return se;
    }

    public void setSe(int se) {
        this.se = se;
        // Rebinds every row, because both the previously selected row and the new one must be
        // redrawn.
        notifyDataSetChanged();
    }

    @Override
    protected void onBindRow(View row, int position, DBTitlteEntity item) {
        TextView tv = row.findViewById(R.id.tv_title);
        tv.setText(item.getThd_kind());
        tv.setTextColor(context.getResources().getColor(position == se ? R.color.colorMaster : R.color.black, null));
        row.findViewById(R.id.cv_dot).setVisibility(position == se ? View.VISIBLE : View.INVISIBLE);
    }
}
