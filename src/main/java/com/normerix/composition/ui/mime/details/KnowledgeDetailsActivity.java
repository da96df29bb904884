/*
 * Shows one knowledge entry handed over by start, with its title and publish time at the top and
 * its content blocks in a RecyclerView below. initView creates a reusable image dialog, fills the
 * header, sets up the list and calls show. show passes the entry's own content list through an IO
 * thread back to the main thread and into the adapter. bindEvent makes a tap on a block of type
 * "1" open that block's image in the dialog.
 */
package com.normerix.composition.ui.mime.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.normerix.composition.R;
import com.normerix.composition.databinding.ActivityDetailsBinding;
import com.normerix.composition.entitys.DBContentEntity;
import com.normerix.composition.entitys.DBKnowledgeEntity;
import com.normerix.composition.ui.adapter.DBContentAdapter;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.dialog.ImageExhibitionDialog;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识明细
 */
public class KnowledgeDetailsActivity extends WrapperBaseActivity<ActivityDetailsBinding, BasePresenter> {
    private DBContentAdapter adapterOne;
    private List<DBContentEntity> listAda;
    /**
     * One dialog is created in initView and reused for every image tap; the builder is kept so
     * each tap can set a new URL before the dialog is shown.
     */
    private ImageExhibitionDialog imageDialog;
    private ImageExhibitionDialog.Builder imageBuilder;

    /**
     * Passes the entry through the "knowledge" extra, which initView reads back with
     * getSerializableExtra, so the entry and everything it holds must be Serializable.
     */
    public static void start(Context mContext, DBKnowledgeEntity en) {
        Intent it = new Intent(mContext, KnowledgeDetailsActivity.class);
        it.putExtra("knowledge", en);
        mContext.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_details);
    }

    @Override
    public void initView() {

        imageBuilder = new ImageExhibitionDialog.Builder(mContext);
        imageDialog = imageBuilder.create();

        // Expected to have been put there by start, under the same "knowledge" key.
        DBKnowledgeEntity knowledge = (DBKnowledgeEntity) getIntent().getSerializableExtra("knowledge");
        // The toolbar title is left empty because the entry's title goes into tvTitleName below.
        initToolBar("");//初始化工具栏

        binding.tvTitleName.setText(knowledge.getTitle());
        // StringUtils.isEmpty is true for null or a zero-length string, so a missing publish time
        // shows as empty text.
        binding.tvTime.setText(!StringUtils.isEmpty(knowledge.getPublish_time()) ? knowledge.getPublish_time() : "");

        listAda = new ArrayList<>();
        // This layout manager reports that it cannot scroll vertically, so the list itself does
        // not handle vertical scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.recycler.setLayoutManager(linearLayoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        adapterOne = new DBContentAdapter(mContext, listAda, R.layout.item_details);
        binding.recycler.setAdapter(adapterOne);
        show(knowledge);
        VTBEventMgr.getInstance().statEventBanner(this, binding.container);//流量统计
        VTBEventMgr.getInstance().statEventActivity(this);//事件统计
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void bindEvent() {
        adapterOne.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<DBContentEntity>() {
            @Override
            public void onItemClick(View view, int position, DBContentEntity data) {
                // Only blocks whose type is "1" react to taps, and their ct value is handed to the
                // dialog as the image URL. Taps on any other block are ignored.
                if ("1".equals(listAda.get(position).getType())) {
                    imageBuilder.setImageUrl(listAda.get(position).getCt());
                    imageDialog.show();
                }
            }
        });
    }

    @Override
    public void onClickCallback(View v) {

    }

    /**
     * Hands the content blocks already held by the entry to the adapter without querying anything.
     * The IO-thread hop only delivers the list on the main thread after the loading dialog has
     * been shown.
     */
    private void show(DBKnowledgeEntity en) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<DBContentEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<DBContentEntity>> emitter) throws Exception {
                // Emits the entry's content list once, as it is.
                emitter.onNext(en.getContent());
            }
        }).subscribeOn(Schedulers.io()) // 决定在哪个线程启动 Observable
                .observeOn(AndroidSchedulers.mainThread()) // 决定观察者在哪个线程观察
                .subscribe(new Consumer<List<DBContentEntity>>() {
                    @Override
                    public void accept(List<DBContentEntity> list) throws Exception {
                        hideLoadingDialog();

                        // Clearing first makes a later call replace the blocks instead of
                        // appending to them.
                        listAda.clear();
                        listAda.addAll(list);
                        adapterOne.addAllAndClear(listAda);
                        adapterOne.notifyDataSetChanged();
                    }
                });
    }

}
