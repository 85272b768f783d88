package com.valrira.physicalsc.baseclass;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valrira.physicalsc.net.APIService;
import com.valrira.physicalsc.net.RetrofitClient;

import app.util.ImageLoader;
import butterknife.ButterKnife;

/**
 * 所有页面的基类：设置布局、绑定控件，再依次调用 initViews、initData、initListeners
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Context context;
    public APIService apiService;
    public ImageLoader dataManager;
    public ProgressDialog loadingDialog;
    public boolean watchDisabled;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    public abstract void initListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        apiService = RetrofitClient.getAPIService();
        dataManager = ImageLoader.getInstance();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
        initData();
        initListeners();
    }

    public void setWatchDisabled(boolean watchDisabled) {
        this.watchDisabled = watchDisabled;
    }

    public void showLoadingDialog(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(message);
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
