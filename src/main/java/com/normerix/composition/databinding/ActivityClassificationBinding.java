/*
 * Holds the classification screen's tab strip, its ViewPager2 and its frame container, each looked
 * up by id once from the inflated root. Any id the layout lacks leaves its field null.
 */
package com.normerix.composition.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.normerix.composition.R;

public class ActivityClassificationBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewpager;
    public final FrameLayout container;

    public ActivityClassificationBinding(View root) {
        tabLayout = root.findViewById(R.id.tab_layout);
        viewpager = root.findViewById(R.id.viewpager);
        container = root.findViewById(R.id.container);
    }
}
