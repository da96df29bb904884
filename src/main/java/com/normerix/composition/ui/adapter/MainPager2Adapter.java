/*
 * ViewPager2 adapter filled with a fixed list of fragments at construction. The context must be a
 * FragmentActivity, or the cast throws ClassCastException.
 */
package com.normerix.composition.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

public class MainPager2Adapter extends Viewpager2Adapter {

    public MainPager2Adapter(Context context, List<Fragment> fragments) {
        super((FragmentActivity) context);
        for (Fragment fragment : fragments) {
            addFragment(fragment);
        }
    }
}
