/*
 * Finds the knowledge page's RecyclerView and its warning TextView by id in the fragment's root
 * view, and keeps both bound to that root.
 */
package com.normerix.composition.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.normerix.composition.R;

public class FraKnowledgeBinding {
    public final RecyclerView recycler;
    public final TextView tvWarn;

    public FraKnowledgeBinding(View root) {
        recycler = root.findViewById(R.id.recycler);
        tvWarn = root.findViewById(R.id.tv_warn);
    }
}
