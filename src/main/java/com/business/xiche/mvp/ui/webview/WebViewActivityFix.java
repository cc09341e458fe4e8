/*
 * Shows a url in a WebView with a title in the toolbar, and runs without a presenter. start puts
 * both values into Intent extras, and handleIntent reads them back into fields. initView uses
 * those fields, so it depends on handleIntent having run first; otherwise the title and url would
 * be null.
 */
package com.business.xiche.mvp.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selrovex.xiche.framework.base.activity.MvpActivity;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.R;

/**
 * Shows the page at the given url in a WebView, with the given title in the toolbar.
 */
public class WebViewActivityFix extends MvpActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    private String url, title;

    public static void start(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, WebViewActivityFix.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        url = intent.getStringExtra(EXTRA_URL);
        title = intent.getStringExtra(EXTRA_TITLE);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitle.setText(title);
        WebView webView = (WebView) findViewById(R.id.webView);
        // A plain WebViewClient makes followed links load inside this WebView rather than being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    /**
     * Returning null means no presenter is created for this screen.
     */
    public BasePresenter createPresenter() {
        return null;
    }
}
