/*
 * Binds the second main page's two separate RecyclerViews, recycler and recyclerTwo, and its frame
 * container by id from the root view, once, at construction.
 */
package com.normerix.composition.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.normerix.composition.R;

public class FraMainTwoBinding {
    public final RecyclerView recycler;
    public final RecyclerView recyclerTwo;
    public final FrameLayout container;

    public FraMainTwoBinding(View root) {
        recycler = root.findViewById(R.id.recycler);
        recyclerTwo = root.findViewById(R.id.recycler_two);
        container = root.findViewById(R.id.container);
    }
}
