// Stand-in for the maker's base UI library: base of popup helpers.
package com.viterbi.common.widget.pop;

import android.app.Activity;

public class PopupWindowBase {
    protected Activity mContext;
}
