/*
 * RecyclerView adapter for an essay's content blocks. Each row switches between a text view and an
 * image view depending on the block's type.
 */
package com.normerix.composition.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.normerix.composition.R;
import com.normerix.composition.entitys.DBContentEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

public class DBContentAdapter extends BaseRecylerAdapter<DBContentEntity> {
    public DBContentAdapter(Context context, List<DBContentEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBindRow(View row, int position, DBContentEntity item) {
        TextView tv = row.findViewById(R.id.tv_content);
        ImageView iv = row.findViewById(R.id.iv_pic);
        // Only a type of exactly "1" counts as a picture; a null or any other type is shown as
        // text.
        boolean pic = "1".equals(item.getType());
        // Both visibilities are set on every bind because rows are recycled, and a row that last
        // showed a picture must hide its image.
        tv.setVisibility(pic ? View.GONE : View.VISIBLE);
        iv.setVisibility(pic ? View.VISIBLE : View.GONE);
        if (pic) {
            Glide.with(context).load(item.getCt()).into(iv);
        } else {
            tv.setText(item.getCt());
        }
    }
}
