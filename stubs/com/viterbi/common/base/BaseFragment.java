// Stand-in for the maker's base UI library: fragment with binding and presenter.
package com.viterbi.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment<VDB, P extends BasePresenter> extends Fragment implements View.OnClickListener {
    protected Context mContext;
    protected VDB binding;
    protected P presenter;

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(onSetLayoutId(), container, false);
        binding = (VDB) BaseActivity.bind(getClass(), view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        bindEvent();
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    // The loading dialog and screen starts are the host activity's.
    private BaseActivity<?, ?> host() {
        return (BaseActivity<?, ?>) mContext;
    }

    public void showLoadingDialog() {
        host().showLoadingDialog();
    }

    public void hideLoadingDialog() {
        host().hideLoadingDialog();
    }

    public void skipAct(Class<?> cls) {
        host().skipAct(cls);
    }

    public void skipAct(Class<?> cls, Bundle bundle) {
        host().skipAct(cls, bundle);
    }
}
