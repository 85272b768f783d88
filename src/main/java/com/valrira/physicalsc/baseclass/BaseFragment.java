package com.valrira.physicalsc.baseclass;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrira.physicalsc.net.APIService;
import com.valrira.physicalsc.net.RetrofitClient;

import app.util.ImageLoader;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import lazyload.LazyLoadable;

/**
 * Base of the app's fragments: inflates the root through createView, binds the views, then calls
 * initView, initData and initListener in that order.
 */
public abstract class BaseFragment extends Fragment {
    public Context context;
    public APIService apiService;
    public ImageLoader imageLoader;
    public LayoutInflater layoutInflater;
    public View rootView;
    public ProgressDialog loadingDialog;
    public Unbinder unbinder;

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    public void initView(View view) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = getActivity();
        apiService = RetrofitClient.getAPIService();
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        rootView = createView(inflater, container);
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        initData();
        initListener();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (this instanceof LazyLoadable) {
            ((LazyLoadable) this).onVisibilityChange(!hidden);
        }
    }

    @Override
    public void onDestroyView() {
        dismissLoadingDialog();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
