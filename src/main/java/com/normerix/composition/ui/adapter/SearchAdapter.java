package com.normerix.composition.ui.adapter;

import android.content.Context;

import com.normerix.composition.entitys.DBKnowledgeEntity;

import java.util.List;

/** A search result row shows the essay's title, as KnowledgeTitleAdapter does. */
public class SearchAdapter extends KnowledgeTitleAdapter {
    public SearchAdapter(Context context, List<DBKnowledgeEntity> list, int layoutId) {
        super(context, list, layoutId);
    }
}
