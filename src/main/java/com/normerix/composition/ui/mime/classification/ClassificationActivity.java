/*
 * Shows one category, read from the "DBTitlte" intent extra, as a tab bar over a ViewPager2 with
 * up to two KnowledgeFragment pages. There is a hot page when the entity's hot_bd_id list is
 * non-empty and a new page when hot_new_id is non-empty, in that order. initView stores the entity
 * before initTabs builds the pages, and each fragment later reads that same entity back through
 * getSe to load its own list. A TabLayoutMediator links tabs to pages and gives each tab a centred
 * TextView, whose colour the selection listener switches between the master colour and black.
 */
package com.normerix.composition.ui.mime.classification;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.normerix.composition.R;
import com.normerix.composition.databinding.ActivityClassificationBinding;
import com.normerix.composition.entitys.DBTitlteEntity;
import com.normerix.composition.ui.adapter.Viewpager2Adapter;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类页面，按热点/最新分Tab展示知识列表
 */
public class ClassificationActivity extends WrapperBaseActivity<ActivityClassificationBinding, BasePresenter> {

    /**
     * Each is set only when its matching id list is non-empty, so either may stay null.
     */
    private KnowledgeFragment fraNew, fraHot;

    private TabLayoutMediator mMediator;
    private Viewpager2Adapter v2Adapter;//Viewpager2适配
    private DBTitlteEntity en;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_classification);
    }


    @Override
    public void initView() {
        // Must be assigned before initTabs, because the fragments it creates call getSe from their
        // own initView.
        en = (DBTitlteEntity) getIntent().getSerializableExtra("DBTitlte");
        initToolBar(en.getTitle());

        initTabs();
        VTBEventMgr.getInstance().statEventBanner(this, binding.container);//流量统计
        VTBEventMgr.getInstance().statEventActivity(this);//事件统计
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {

    }

    /**
     * 初始化Tab菜单控件和Viewpager
     */
    private void initTabs() {

        // The adapter, page limit, tab listener and ViewPager adapter are set up only on the first
        // call; later calls reuse them and only rebuild the pages and tabs.
        if (v2Adapter == null) {
            v2Adapter = new Viewpager2Adapter(this);
            // There are at most two pages, so a limit of 3 keeps the other page alive while the
            // user switches tabs.
            binding.viewpager.setOffscreenPageLimit(3);


            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    //设置文字颜色
                    TextView tvTitle = (TextView) tab.getCustomView();
                    tvTitle.setTextColor(getResources().getColor(R.color.colorMaster, null));
                    tvTitle.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    //设置文字颜色
                    TextView tvTitle = (TextView) tab.getCustomView();
                    tvTitle.setTextColor(getResources().getColor(R.color.black, null));

                    tvTitle.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });


            binding.viewpager.setAdapter(v2Adapter);
        }
        v2Adapter.clearAllFragment();

        // Titles are added in the same order as fragments, so tab position n gets mTitle entry n
        // for page n; for example, empty hot ids and new ids [4, 8] give one page and one tab at
        // position 0 with the new title.
        List<String> mTitle = new ArrayList<>();
        if (null != en.getHot_bd_id() && en.getHot_bd_id().size() > 0) {
            mTitle.add("热点");
            fraHot = KnowledgeFragment.newInstance("hot");
            v2Adapter.addFragment(fraHot);
        }

        if (null != en.getHot_new_id() && en.getHot_new_id().size() > 0) {
            mTitle.add("最新");
            fraNew = KnowledgeFragment.newInstance("new");
            v2Adapter.addFragment(fraNew);
        }

        // Detaching the previous mediator first stops it from still driving the tab layout when
        // initTabs runs again.
        if (mMediator != null) {
            mMediator.detach();
        }

        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                String title = mTitle.get(position);
                TextView textView = new TextView(mContext);
                textView.setText(title);
                textView.setTextColor(getResources().getColor(R.color.black, null));
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
            }
        });
        // attach builds one tab per adapter item and calls onConfigureTab for each position.
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }

    /**
     * Returns the entity read in initView; it is null before initView runs.
     */
    public DBTitlteEntity getSe() {
        return en;
    }
}
