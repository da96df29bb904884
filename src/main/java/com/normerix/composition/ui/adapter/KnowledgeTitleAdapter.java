/*
 * Adapter that shows only each essay's title in tv_title, with no picture. SearchAdapter extends
 * it without changes for search results.
 */
package com.normerix.composition.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.normerix.composition.R;
import com.normerix.composition.entitys.DBKnowledgeEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

public class KnowledgeTitleAdapter extends BaseRecylerAdapter<DBKnowledgeEntity> {
    public KnowledgeTitleAdapter(Context context, List<DBKnowledgeEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBindRow(View row, int position, DBKnowledgeEntity item) {
        ((TextView) row.findViewById(R.id.tv_title)).setText(item.getTitle());
    }
}
