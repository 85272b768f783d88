package com.valrira.physicalsc.activity;

import android.webkit.WebView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.view.TopBar;

/**
 * Shows a page bundled in the assets (extra "jump_url", a file:///android_asset/ address) under the
 * title given in extra "title"; used for the privacy policy when there is no network.
 */
public class LoadAssetHtmlActivity extends BaseActivity {
    public TopBar topbar;
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_load_asset_html;
    }

    @Override
    public void initViews() {
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            topbar.setTitle(title);
        }
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("jump_url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void initListeners() {

    }
}
