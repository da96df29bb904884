/*
 * Exposes the launcher screen's frame container as a final field, found by id in the root view.
 */
package com.normerix.composition.databinding;

import android.view.View;
import android.widget.FrameLayout;
import com.normerix.composition.R;

public class ActivityLauncherBinding {
    public final FrameLayout container;

    public ActivityLauncherBinding(View root) {
        container = root.findViewById(R.id.container);
    }
}
