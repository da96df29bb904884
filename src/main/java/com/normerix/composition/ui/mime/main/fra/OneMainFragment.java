/*
 * Shows a random list of about thirty knowledge entries that contain an image link, with a search
 * bar and a banner. initView builds a non-scrolling RecyclerView and starts show. show queries the
 * database on an io thread and delivers the filtered list to the main thread, where listAda and
 * the adapter are refilled. Item clicks read from listAda, so it must hold the same entries in the
 * same order as the adapter. The query subscription is kept in disposable and cancelled in
 * onDestroy.
 */
package com.normerix.composition.ui.mime.main.fra;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.normerix.composition.R;
import com.normerix.composition.databinding.FraMainOneBinding;
import com.normerix.composition.entitys.DBKnowledgeEntity;
import com.normerix.composition.entitys.DBTitlteEntity;
import com.normerix.composition.greendao.daoUtils.DBKnowledgeDaoUtil;
import com.normerix.composition.ui.adapter.KnowledgeAdapter;
import com.normerix.composition.ui.mime.details.KnowledgeDetailsActivity;
import com.normerix.composition.ui.mime.search.SearchActivity;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {

    private KnowledgeAdapter adapter;
    private List<DBKnowledgeEntity> listAda;
    private DBKnowledgeDaoUtil daoUtil;
    /**
     * Holds the subscription from show; null until show runs.
     */
    private Disposable disposable;

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void initView() {
        daoUtil = new DBKnowledgeDaoUtil(mContext);
        listAda = new ArrayList<>();
        // Returning false from canScrollVertically keeps the RecyclerView from scrolling its rows
        // on its own.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(6));
        adapter = new KnowledgeAdapter(mContext, listAda, R.layout.item_knowledge);
        binding.recycler.setAdapter(adapter);
        // show starts only after the adapter is attached, because its result callback writes into
        // adapter.
        show();
        VTBEventMgr.getInstance().statEventBanner(getActivity(),binding.container);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, so each return to this tab counts again.
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels a query still running, so its callback does not touch views after
        // destruction.
        if (disposable != null) disposable.dispose();
    }

    @Override
    public void bindEvent() {
        binding.conTitleSearch.setOnClickListener(this);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<DBKnowledgeEntity>() {
            @Override
            public void onItemClick(View view, int i, DBKnowledgeEntity dbKnowledgeEntity) {
                VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                    @Override
                    public void eventFinish() {
                        // The entity is taken from listAda by position i, which holds the same
                        // list the adapter was given. Navigation waits for the event callback.
                        KnowledgeDetailsActivity.start(mContext, listAda.get(i));
                    }
                });
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.con_title_search:
                skipAct(SearchActivity.class);
                break;
        }
    }

    private void show() {
        // The loading dialog opened here is closed only in the result consumer.
        showLoadingDialog();
        disposable = Observable.create(new ObservableOnSubscribe<List<DBKnowledgeEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<DBKnowledgeEntity>> emitter) throws Exception {
                        // Collects every id from the hot_new_id lists of the matching title rows
                        // and skips rows whose list is null.
                        List<DBTitlteEntity> titList = daoUtil.getDBTitlteOnTitle("作文");
                        List<String> stringList = new ArrayList<>();
                        for (int i = 0; i < titList.size(); i++) {
                            if (titList.get(i).getHot_new_id() != null) {
                                stringList.addAll(titList.get(i).getHot_new_id());
                            }
                        }
                        List<DBKnowledgeEntity> list = new ArrayList<>();
                        // Runs once per collected id but draws a random id each time, so entries
                        // can repeat and some ids are never tried. With 10 ids there are 10 draws
                        // and at most 10 entries. An empty id list skips the loop and emits an
                        // empty list.
                        for (int i = 0; i < stringList.size(); i++) {
                            // The size check comes before the add, so the list can end with 31
                            // entries. After that the remaining iterations do nothing.
                            if (list.size() <= 30) {
                                DBKnowledgeEntity entity;
                                try {
                                    // Inside the loop size is at least 1 for nextInt. A lookup
                                    // that throws is logged and counted as no entry.
                                    entity = daoUtil.getDBKnowledge(stringList.get(new Random().nextInt(stringList.size())));
                                } catch (Exception e) {
                                    entity = null;
                                    e.printStackTrace();
                                }
                                // keep only entries whose content holds an image link
                                if (entity != null && entity.getContent() != null && entity.getContent().size() > 0) {
                                    String url = "";
                                    // url comes from the first content item of type "1" whose ct
                                    // starts with http. Entries with no such item are dropped.
                                    for (int j=0;j<entity.getContent().size();j++){
                                        if("1".equals(entity.getContent().get(j).getType())&&!StringUtils.isEmpty(entity.getContent().get(j).getCt())){
                                            if (entity.getContent().get(j).getCt().startsWith("http")){
                                                url = entity.getContent().get(j).getCt();
                                                break;
                                            }
                                        }
                                    }
                                    if (!StringUtils.isEmpty(url)){
                                        list.add(entity);
                                    }

                                }
                            }
                        }
                        // The whole list is emitted once, as a single value.
                        emitter.onNext(list);
                    }
                }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<DBKnowledgeEntity>>() {
                    @Override
                    public void accept(List<DBKnowledgeEntity> list) throws Exception {
                        // On the main thread this closes the dialog, replaces listAda, and hands
                        // it to the adapter before redrawing.
                        hideLoadingDialog();
                        listAda.clear();
                        listAda.addAll(list);
                        adapter.addAllAndClear(listAda);
                        adapter.notifyDataSetChanged();

                    }
                });
    }

    @Override
    public int onSetLayoutId() {
        // Supplies the layout id for this tab.
        return R.layout.fra_main_one;
    }
}
