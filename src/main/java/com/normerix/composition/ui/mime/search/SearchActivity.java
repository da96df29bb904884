/*
 * Runs a keyword search over knowledge entries and pages through the results. Each search reads
 * the text box and queries DBKnowledgeDaoUtil on an RxJava io thread for the page chosen by
 * offset. Back on the main thread it swaps the rows into the adapter and toggles the empty notice
 * and the pager bar. A fresh search, from the button or the keyboard, and the home button reset
 * offset to zero; next and previous move it by one page. Tapping a row opens
 * KnowledgeDetailsActivity for that entry.
 */
package com.normerix.composition.ui.mime.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normerix.composition.R;
import com.normerix.composition.databinding.ActivitySearchBinding;
import com.normerix.composition.entitys.DBKnowledgeEntity;
import com.normerix.composition.greendao.daoUtils.DBKnowledgeDaoUtil;
import com.normerix.composition.ui.adapter.SearchAdapter;
import com.normerix.composition.ui.mime.details.KnowledgeDetailsActivity;
import com.normerix.composition.utils.VTBStringUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<ActivitySearchBinding, BasePresenter> {
    private List<DBKnowledgeEntity> listAda;
    private SearchAdapter adapter;
    private DBKnowledgeDaoUtil daoUtil;
    /**
     * Number of the page after the one on screen: 0 before any query, 1 while page 0 is shown, and
     * so on. search both reads it and moves it.
     */
    private int offset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_search);
    }

    @Override
    public void initView() {
        daoUtil = new DBKnowledgeDaoUtil(mContext);
        listAda = new ArrayList<>();
        LinearLayoutManager mLayout = new LinearLayoutManager(mContext);
        mLayout.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(mLayout);
        binding.recycler.addItemDecoration(new ItemDecorationPading(5));
        adapter = new SearchAdapter(mContext, listAda, R.layout.item_search);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        binding.ivSearch.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvNextPage.setOnClickListener(this);
        binding.tvHomePage.setOnClickListener(this);
        binding.tvPreviousPage.setOnClickListener(this);
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both branches return false, so the editor action is not reported as consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_FLAG_NO_ENTER_ACTION) {
                    // Resets to page 0 and hides the pager until a result with rows comes back,
                    // the same as the search button does.
                    offset = 0;
                    binding.llOffset.setVisibility(View.GONE);
                    search(true);
                    VTBStringUtils.closeSoftKeyboard(mContext);
                    return false;
                }
                return false;
            }
        });
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<DBKnowledgeEntity>() {
            @Override
            public void onItemClick(View view, int position, DBKnowledgeEntity dbKnowledgeEntity) {
                // position indexes listAda, which is refilled with each result before the adapter
                // is updated.
                KnowledgeDetailsActivity.start(mContext, listAda.get(position));
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_search) {
            binding.llOffset.setVisibility(View.GONE);
            offset = 0;
            search(true);
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_previous_page) {
            // offset 1 means page 0 is on screen, so there is nothing before it. At offset 2 the
            // back step queries page 0 again.
            if (offset <= 1) {
                ToastUtils.showShort("没有上一页了");
                return;
            }
            search(false);
        } else if (id == R.id.tv_next_page) {
            // A full page of PAGE_SIZE rows is taken to mean more may follow, and a shorter page
            // ends paging. If a page holds exactly PAGE_SIZE rows and no more exist, the next
            // query returns none and tvWarn is shown.
            if (listAda.size() == DBKnowledgeDaoUtil.PAGE_SIZE) {
                search(true);
            } else {
                ToastUtils.showShort("没有下一页了");
            }
        } else if (id == R.id.tv_home_page) {
            // Unlike a fresh search, home does not hide llOffset, so the pager stays shown while
            // page 0 reloads.
            offset = 0;
            search(true);
        }
    }

    //查询NextPage取offset,查询上一页取offset-2
    private void search(Boolean isNext) {
        String keyword = binding.etSearch.getText().toString().trim();
        // An empty or blank keyword stops here before offset moves, so a reset to 0 made by the
        // caller still holds for the next try.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShort("请先输入内容");
            return;
        }
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<DBKnowledgeEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<DBKnowledgeEntity>> emitter) throws Exception {
                        // The step is applied when the query runs, not when the button is
                        // pressed. Going forward from 3 queries page 3 and leaves 4. Going back
                        // from 3 (page 2 on screen) queries page 1 and leaves 2, so offset stays
                        // one past the page shown.
                        emitter.onNext(daoUtil.getDBKnowledgeOnLike(keyword, isNext ? offset++ : --offset - 1));
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DBKnowledgeEntity>>() {
                    @Override
                    public void accept(List<DBKnowledgeEntity> dbKnowledgeEntities) throws Exception {
                        // The query and its offset step run on an io thread because of
                        // subscribeOn, and this consumer runs on the main thread because of
                        // observeOn.
                        hideLoadingDialog();
                        // listAda is refilled before the adapter gets it, because the row click
                        // and the next-page check both read listAda.
                        listAda.clear();
                        listAda.addAll(dbKnowledgeEntities);
                        adapter.addAllAndClear(listAda);
                        adapter.notifyDataSetChanged();
                        // By now offset is already one past the page shown, so offset 1 means page
                        // 0. An empty first page hides the pager and shows tvWarn, while a first
                        // page with rows shows the pager. On later pages the pager keeps its
                        // current visibility.
                        if (listAda.size() == 0) {
                            if (offset == 1) binding.llOffset.setVisibility(View.GONE);
                            binding.tvWarn.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvWarn.setVisibility(View.GONE);
                            if (offset == 1) binding.llOffset.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
