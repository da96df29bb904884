// Stand-in for the maker's base UI library: the privacy policy / user agreement screen.
package com.viterbi.common.baseUi;

import android.os.Bundle;

public class UserPrivacyOrAgreementActivity extends PlainActivity {
    public enum PRIVACY { privacy, agreement }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = PRIVACY.privacy.name().equals(getIntent().getStringExtra("type")) ? "隐私政策" : "用户协议";
        show(title, text(getIntent().getStringExtra("replayAppName") + title + "\n本应用由"
                + getIntent().getStringExtra("replayCompanyName") + "提供，离线使用，不收集个人信息。"));
    }
}
