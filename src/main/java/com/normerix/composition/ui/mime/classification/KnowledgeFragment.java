/*
 * Lists the knowledge entries of one category for a single tab, chosen by the "type" argument,
 * "hot" or "new". initView restores the type, sets up a vertical list and calls showList with the
 * entity taken from the hosting ClassificationActivity. showList looks up the entries for that
 * type's id list through DBKnowledgeDaoUtil on an IO thread. Back on the main thread it replaces
 * the list contents and toggles the empty-state text. Tapping an entry first runs the common stat
 * event and only then opens KnowledgeDetailsActivity with that entry, and the pending load is
 * disposed in onDestroy.
 */
package com.normerix.composition.ui.mime.classification;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normerix.composition.R;
import com.normerix.composition.databinding.FraKnowledgeBinding;
import com.normerix.composition.entitys.DBKnowledgeEntity;
import com.normerix.composition.entitys.DBTitlteEntity;
import com.normerix.composition.greendao.daoUtils.DBKnowledgeDaoUtil;
import com.normerix.composition.ui.adapter.KnowledgeTitleAdapter;
import com.normerix.composition.ui.mime.details.KnowledgeDetailsActivity;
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

/**
 * 知识标题列表
 */
public class KnowledgeFragment extends BaseFragment<FraKnowledgeBinding, BasePresenter> {
    private KnowledgeTitleAdapter adapter;
    /**
     * Backing list handed to the adapter; item clicks index into it by position, so it holds
     * entries in the order the adapter was given them.
     */
    private List<DBKnowledgeEntity> listAda;
    private DBKnowledgeDaoUtil daoUtil;
    private String type;
    /**
     * Subscription from the latest showList call, disposed in onDestroy so a late result does not
     * reach the views of a destroyed fragment.
     */
    private Disposable disposable;

    /**
     * Used when the system recreates the fragment, in which case the saved arguments are restored.
     * A fragment built directly with this constructor has no arguments, and requireArguments in
     * initView then throws IllegalStateException.
     */
    public KnowledgeFragment() {
    }

    /**
     * type is kept in the arguments, so a fragment the system rebuilds with the no-argument
     * constructor gets it back; initView reads it from there.
     */
    public KnowledgeFragment(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    /**
     * Way to create a page; ClassificationActivity passes "hot" or "new".
     */
    public static KnowledgeFragment newInstance(String type) {
        return new KnowledgeFragment(type);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_knowledge;
    }

    @Override
    public void initView() {
        // Any value other than "hot" or "new" makes showList emit an empty list and show the
        // empty-state text.
        type = requireArguments().getString("type");
        daoUtil = new DBKnowledgeDaoUtil(mContext);

        listAda = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(6));
        adapter = new KnowledgeTitleAdapter(mContext, listAda, R.layout.item_knowledge_title);
        binding.recycler.setAdapter(adapter);
        // The cast requires the fragment to sit in a ClassificationActivity; under any other host
        // it throws ClassCastException.
        showList(((ClassificationActivity) mContext).getSe());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) disposable.dispose();
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<DBKnowledgeEntity>() {
            @Override
            public void onItemClick(View view, int position, DBKnowledgeEntity data) {
                // The detail screen is opened only from eventFinish, so navigation waits until the
                // stat call reports that it is done.
                VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                    @Override
                    public void eventFinish() {
                        // Looks the entry up by position in listAda rather than using data,
                        // relying on listAda matching the adapter's order.
                        KnowledgeDetailsActivity.start(mContext, listAda.get(position));
                    }
                });
            }
        });
    }

    public void showList(DBTitlteEntity en) {
        showLoadingDialog();
        // Runs on an IO thread and emits one list. For type "new" with hot_new_id [3, 7] it is
        // whatever getDBKnowledgeOnLong returns for those ids, and for a null or empty id list it
        // is an empty list.
        disposable = Observable.create(new ObservableOnSubscribe<List<DBKnowledgeEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<DBKnowledgeEntity>> emitter) throws Exception {

                List<DBKnowledgeEntity> list = new ArrayList<>();
                if ("new".equals(type)) {
                    if (null != en.getHot_new_id() && en.getHot_new_id().size() > 0) {
                        list.addAll(daoUtil.getDBKnowledgeOnLong(en.getHot_new_id()));
                    }
                } else if ("hot".equals(type)) {
                    if (null != en.getHot_bd_id() && en.getHot_bd_id().size() > 0) {
                        list.addAll(daoUtil.getDBKnowledgeOnLong(en.getHot_bd_id()));
                    }
                }

                emitter.onNext(list);
            }
        }).subscribeOn(Schedulers.io()) // 决定在哪个线程启动 Observable
                .observeOn(AndroidSchedulers.mainThread()) // 决定观察者在哪个线程观察
                .subscribe(new Consumer<List<DBKnowledgeEntity>>() {
                    @Override
                    public void accept(List<DBKnowledgeEntity> list) throws Exception {
                        hideLoadingDialog();
                        // Clearing before refilling keeps results from an earlier showList call
                        // from piling up.
                        listAda.clear();
                        listAda.addAll(list);
                        adapter.addAllAndClear(listAda);
                        adapter.notifyDataSetChanged();

                        // An empty result shows tvWarn; any entries hide it again.
                        if (listAda.size() == 0) {
                            binding.tvWarn.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvWarn.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
