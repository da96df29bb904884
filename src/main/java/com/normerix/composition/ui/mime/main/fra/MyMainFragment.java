/*
 * Builds a tab that shows a banner event and sends taps on four rows to other screens. The
 * fragment itself is each row's click listener, and onClickCallback picks the target screen from
 * the view id.
 */
package com.normerix.composition.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;

import com.normerix.composition.R;
import com.normerix.composition.common.App;
import com.normerix.composition.databinding.FraMainMyBinding;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {
    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void initView() {
        // The banner event is given the host activity and binding.container as the view to fill.
        VTBEventMgr.getInstance().statEventBanner(getActivity(),binding.container);
    }

    @Override
    public void bindEvent() {
        binding.llMineMessage.setOnClickListener(this);
        binding.llMineAboutUs.setOnClickListener(this);
        binding.llMineYinsi.setOnClickListener(this);
        binding.llMineTiaokuan.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // Two rows open base screens through skipAct; the other two open
        // UserPrivacyOrAgreementActivity and differ in the type extra.
        switch (view.getId()) {
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_yinsi:
                // Privacy type; as in the launcher dialog, this variant also passes channelType.
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "Example Co.");
                intent.putExtra("replayAppName", "范文纸条");
                intent.putExtra("channelType", App.viterbi_app_channel);
                startActivity(intent);
                break;
            case R.id.ll_mine_tiaokuan:
                // Agreement type, with the same name extras but no channelType.
                Intent intent1 = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent1.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent1.putExtra("replayCompanyName","Example Co.");
                intent1.putExtra("replayAppName", "范文纸条");
                startActivity(intent1);
                break;
        }

    }

    @Override
    public int onSetLayoutId() {
        // Supplies the layout id for this tab.
        return R.layout.fra_main_my;
    }
}
