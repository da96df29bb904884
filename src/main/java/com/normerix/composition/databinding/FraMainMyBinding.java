/*
 * Looks up four LinearLayout rows of the "my" page and its frame container by id in the fragment's
 * root view, once, at construction. The rows are plain layouts, so any click handling has to be
 * attached to them by the caller.
 */
package com.normerix.composition.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.normerix.composition.R;

public class FraMainMyBinding {
    public final LinearLayout llMineMessage;
    public final LinearLayout llMineAboutUs;
    public final LinearLayout llMineYinsi;
    public final LinearLayout llMineTiaokuan;
    public final FrameLayout container;

    public FraMainMyBinding(View root) {
        llMineMessage = root.findViewById(R.id.ll_mine_message);
        llMineAboutUs = root.findViewById(R.id.ll_mine_about_us);
        llMineYinsi = root.findViewById(R.id.ll_mine_yinsi);
        llMineTiaokuan = root.findViewById(R.id.ll_mine_tiaokuan);
        container = root.findViewById(R.id.container);
    }
}
