/*
 * Finds the first main page's search bar (a LinearLayout), its RecyclerView and its frame
 * container by id in the root view. The fields are final, so a new root needs a new binding.
 */
package com.normerix.composition.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.normerix.composition.R;

public class FraMainOneBinding {
    public final LinearLayout conTitleSearch;
    public final RecyclerView recycler;
    public final FrameLayout container;

    public FraMainOneBinding(View root) {
        conTitleSearch = root.findViewById(R.id.con_title_search);
        recycler = root.findViewById(R.id.recycler);
        container = root.findViewById(R.id.container);
    }
}
