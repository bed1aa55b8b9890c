/*
 * BaseFragment whose view is a view binding. The binding class is the type argument VB of the
 * subclass; its static inflate(LayoutInflater, ViewGroup, boolean) builds binding. init(view)
 * calls initView, and the first resume calls initData. The loading dialog is the fragment's own.
 */
package com.dalbelia.basemodule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbelia.basemodule.widget.LoadingDialog;

public abstract class BaseViewBindingFragment<VB extends ViewBinding> extends BaseFragment {
    protected VB binding;
    private LoadingDialog loadView;

    @Override
    public int getContentView() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Class<?> bindingClass = BaseViewBindingActivity.bindingClass(getClass(), BaseViewBindingFragment.class);
        try {
            binding = (VB) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
        return binding.getRoot();
    }

    @Override
    public void init(View view) {
        initView();
    }

    @Override
    public void lazyLoad() {
        initData();
    }

    public void initView() {
    }

    public void initData() {
    }

    public void showLoadView() {
        showLoadView("加载中...");
    }

    public void showLoadView(String text) {
        if (loadView == null) {
            loadView = new LoadingDialog(mContext);
        }
        loadView.showLoadView(text);
    }

    public void hideLoadView() {
        if (loadView != null) {
            loadView.dismiss();
            loadView = null;
        }
    }

    @Override
    public void onDestroyView() {
        hideLoadView();
        super.onDestroyView();
    }
}
