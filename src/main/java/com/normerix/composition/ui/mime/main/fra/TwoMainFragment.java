/*
 * Builds a two-pane browser over titles from DBKnowledgeDaoUtil. The left list holds one entry for
 * each distinct thd_kind among the titles fetched with the fixed filter in initView, and the right
 * list holds every title of the selected kind. initView must run before bindEvent because the
 * click listeners attach to the adapters it creates. Left clicks change the selection and reload
 * the right pane through showRightList, and right clicks open ClassificationActivity with the
 * tapped title. Both clicks run their action only inside the eventFinish callback of
 * VTBEventMgr.statEventCommon.
 */
package com.normerix.composition.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.normerix.composition.R;
import com.normerix.composition.databinding.FraMainTwoBinding;
import com.normerix.composition.entitys.DBTitlteEntity;
import com.normerix.composition.greendao.daoUtils.DBKnowledgeDaoUtil;
import com.normerix.composition.ui.adapter.DBTitlteAdapter;
import com.normerix.composition.ui.adapter.DBTitlteTwoAdapter;
import com.normerix.composition.ui.mime.classification.ClassificationActivity;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    /**
     * Left-pane data: the first title seen for each non-empty thd_kind, in query order, so an
     * index here matches the position passed to the left click handler.
     */
    private List<DBTitlteEntity> listAda;
    private DBTitlteAdapter adapter;
    private DBKnowledgeDaoUtil daoUtil;

    /**
     * Right-pane data, rebuilt by showRightList; showDetailInfo reads it by the tapped adapter
     * position.
     */
    private List<DBTitlteEntity> listTwo;
    private DBTitlteTwoAdapter adapterTwo;


    @Override
    public void initView() {
        daoUtil = new DBKnowledgeDaoUtil(mContext);
        listAda = new ArrayList<>();
        List<DBTitlteEntity> titles = daoUtil.getDBTitlteOnTitle("作文");

        //初始化缓存
        Map<String, DBTitlteEntity> kindCache = new HashMap<>();
        for (int i = 0; i < titles.size(); i++) {
            // Titles with an empty thd_kind are dropped, and a kind already in kindCache is
            // skipped. For titles with kinds A, B, A the left list gets two rows, A and B, and the
            // A row is the first title of that kind.
            if (!StringUtils.isEmpty(titles.get(i).getThd_kind()) && kindCache.get(titles.get(i).getThd_kind()) == null) {
                kindCache.put(titles.get(i).getThd_kind(), titles.get(i));
                listAda.add(titles.get(i));
            }
        }

        LinearLayoutManager mLayout = new LinearLayoutManager(mContext);
        mLayout.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(mLayout);
        adapter = new DBTitlteAdapter(mContext, listAda, R.layout.item_title);
        binding.recycler.setAdapter(adapter);

        //初始化右边列表
        listTwo = new ArrayList<>();
        LinearLayoutManager mLayoutTwo = new LinearLayoutManager(mContext);
        mLayoutTwo.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerTwo.setLayoutManager(mLayoutTwo);
        binding.recyclerTwo.addItemDecoration(new ItemDecorationPading(6));
        adapterTwo = new DBTitlteTwoAdapter(mContext, listTwo, R.layout.item_title_two);
        binding.recyclerTwo.setAdapter(adapterTwo);

        //查询第一个
        showRightList(listAda.get(0));
        //请求banner
        VTBEventMgr.getInstance().statEventBanner(getActivity(), binding.container);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on first creation, so the tab event is reported each time
        // this page comes back into view.
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB2);
    }

    @Override
    public void bindEvent() {
        //绑定左侧列表点击
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<DBTitlteEntity>() {
            @Override
            public void onItemClick(View view, int i, DBTitlteEntity dbTitlteEntity) {
                // Tapping the row already selected does nothing, so the right list is not fetched
                // again. The selection index changes at once, while the reload waits for
                // eventFinish.
                if (adapter.getSe() != i) {
                    adapter.setSe(i);
                    VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                        @Override
                        public void eventFinish() {
                            // Looks up the entry by the captured position when the callback fires,
                            // then loads the right list for that entry's thd_kind.
                            showRightList(listAda.get(i));
                        }
                    });
                }
            }
        });
        //详情
        adapterTwo.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<DBTitlteEntity>() {
            @Override
            public void onItemClick(View view, int i, DBTitlteEntity dbTitlteEntity) {
                VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                    @Override
                    public void eventFinish() {
                        showDetailInfo(i);
                    }
                });

            }
        });
    }

    //跳转详情
    private void showDetailInfo(int pos) {
        Bundle bundle = new Bundle();
        // The title goes to ClassificationActivity as a Serializable under the key DBTitlte, so
        // the entity must stay Serializable and the receiver must read that same key.
        bundle.putSerializable("DBTitlte", listTwo.get(pos));
        skipAct(ClassificationActivity.class, bundle);
    }

    @Override
    public void onClickCallback(View view) {
        view.getId();
    }

    /**
     * Replaces the right pane with every title whose thd_kind matches the item's, fetched on the
     * calling thread. listTwo is refilled first and then handed to the adapter, and
     * notifyDataSetChanged redraws every row.
     */
    private void showRightList(DBTitlteEntity item) {
        listTwo.clear();
        listTwo.addAll(daoUtil.getDBTitlteOnThd(item.getThd_kind()));
        adapterTwo.addAllAndClear(listTwo);
        adapterTwo.notifyDataSetChanged();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }
}
