/*
 * Popup window subclass whose constructor stores the given activity as the inherited context.
 */
package com.normerix.composition.widget.pop;

import android.app.Activity;

import com.viterbi.common.widget.pop.PopupWindowBase;

public class PopupWindowManager extends PopupWindowBase {

    public PopupWindowManager(Activity context){
        mContext = context;
    }
}
