/*
 * Adapter that shows each category entry by its title, where DBTitlteAdapter shows the kind. The
 * row layout passed in must contain a tv_title TextView.
 */
package com.normerix.composition.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.normerix.composition.R;
import com.normerix.composition.entitys.DBTitlteEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

public class DBTitlteTwoAdapter extends BaseRecylerAdapter<DBTitlteEntity> {
    public DBTitlteTwoAdapter(Context context, List<DBTitlteEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBindRow(View row, int position, DBTitlteEntity item) {
        ((TextView) row.findViewById(R.id.tv_title)).setText(item.getTitle());
    }
}
