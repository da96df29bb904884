// Stand-in for the maker's base UI library: activity with binding, presenter and loading dialog.
package com.viterbi.common.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivity<VDB, P extends BasePresenter> extends AppCompatActivity implements View.OnClickListener {
    protected Context mContext = this;
    protected VDB binding;
    protected P presenter;
    private ProgressDialog loading;

    static Object bind(Class<?> c, View root) {
        Type t = c.getGenericSuperclass();
        while (!(t instanceof ParameterizedType)) {
            t = ((Class<?>) t).getGenericSuperclass();
        }
        try {
            return ((Class<?>) ((ParameterizedType) t).getActualTypeArguments()[0]).getConstructor(View.class).newInstance(root);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void setDataBindingLayout(int layoutId) {
        setContentView(layoutId);
        binding = (VDB) bind(getClass(), ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        initView();
        bindEvent();
    }

    public void createPresenter(P p) {
        presenter = p;
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void showLoadingDialog() {
        if (loading == null) {
            loading = new ProgressDialog(this);
        }
        loading.show();
    }

    public void hideLoadingDialog() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    public void skipAct(Class<?> cls) {
        skipAct(cls, new Bundle());
    }

    public void skipAct(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    public void networkstateChange(boolean networkState) {
    }
}
