/*
 * Hosts three tab fragments in a ViewPager2 and keeps three radio buttons in step with it both
 * ways: checking a button moves the pager, and swiping the pager checks the matching button. Both
 * directions share one listener. The page callback mutes that listener while it sets the check, so
 * the two never drive each other in a loop.
 */
package com.normerix.composition.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.normerix.composition.R;
import com.normerix.composition.databinding.ActivityMainBinding;
import com.normerix.composition.ui.adapter.MainPager2Adapter;
import com.normerix.composition.ui.mime.main.fra.MyMainFragment;
import com.normerix.composition.ui.mime.main.fra.OneMainFragment;
import com.normerix.composition.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainContract.Presenter> implements MainContract.View{

    /**
     * Indexed by page position, so its order must match mFragmentList.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();

    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private MyMainFragment myFra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(myFra);

        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbMy);

        MainPager2Adapter adapter = new MainPager2Adapter(mContext, mFragmentList);
        // With three pages, a limit of 3 keeps every fragment alive instead of recreating it on
        // swipe.
        binding.mainPage.setOffscreenPageLimit(3);
        binding.mainPage.setAdapter(adapter);

        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // position indexes radiobuttons directly, so each page needs a button at the same
                // index.
                RadioButton radioButton = radiobuttons.get(position);
                // The listener is removed before setChecked and restored after, so checking the
                // button here does not call setCurrentItem back on the pager.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });

        // All three buttons share this one listener instance, which the page callback detaches and
        // reattaches per button.
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {

    }

    /**
     * Acts only on the button that became checked (isChecked true). Unchecked events from the other
     * buttons are ignored. The ids map to pages 0, 1 and 2.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                switch (compoundButton.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(2);
                        break;
                }
            }
        }
    };


    @Override
    public void hideLoading() {
        // Delegates to the base class loading dialog.
        hideLoadingDialog();
    }


    //Activity中监听网络的变化
    @Override
    public void networkstateChange(boolean networkState) {
    }



}
