// Stand-in for the maker's base UI library: the about screen.
package com.viterbi.common.baseUi;

import android.os.Bundle;

import com.blankj.utilcode.util.AppUtils;

public class AboutActivity extends PlainActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show("关于我们", text(AppUtils.getAppName() + "\n版本 " + AppUtils.getAppVersionName()));
    }
}
