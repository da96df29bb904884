/*
 * Looks up the details screen's title text, time text, content RecyclerView and frame container by
 * id, once, from the given root. Callers reach them as final fields, and an id absent from the
 * layout leaves its field null.
 */
package com.normerix.composition.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.normerix.composition.R;

public class ActivityDetailsBinding {
    public final TextView tvTitleName;
    public final TextView tvTime;
    public final RecyclerView recycler;
    public final FrameLayout container;

    public ActivityDetailsBinding(View root) {
        tvTitleName = root.findViewById(R.id.tv_title_name);
        tvTime = root.findViewById(R.id.tv_time);
        recycler = root.findViewById(R.id.recycler);
        container = root.findViewById(R.id.container);
    }
}
