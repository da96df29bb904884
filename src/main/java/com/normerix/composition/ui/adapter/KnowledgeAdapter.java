/*
 * Adapter for essay rows that shows each essay's title next to a cover picture taken from its
 * content blocks.
 */
package com.normerix.composition.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.normerix.composition.R;
import com.normerix.composition.entitys.DBContentEntity;
import com.normerix.composition.entitys.DBKnowledgeEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

public class KnowledgeAdapter extends BaseRecylerAdapter<DBKnowledgeEntity> {
    public KnowledgeAdapter(Context context, List<DBKnowledgeEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBindRow(View row, int position, DBKnowledgeEntity item) {
        ((TextView) row.findViewById(R.id.tv_title)).setText(item.getTitle());
        String url = null;
        // The cover is the first block of type "1" whose ct begins with "http". Picture blocks
        // with other ct values are passed over, and the scan stops at the first hit.
        for (DBContentEntity c : item.getContent()) {
            if ("1".equals(c.getType()) && c.getCt() != null && c.getCt().startsWith("http")) {
                url = c.getCt();
                break;
            }
        }
        // Glide is called even when url is null, so each bind sends a new request to this
        // ImageView and replaces the request made for the row's previous item.
        Glide.with(context).load(url).into((ImageView) row.findViewById(R.id.iv_pic));
    }
}
