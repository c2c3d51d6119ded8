package com.fenrerix.wf_wood.activity.mine;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.global.Api;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 使用说明文件：标题（pdfTitle）与文件（pdfUrl）
 */
public class PDFActivity extends BaseActivity {
    @BindView(R.id.mPdfTitle)
    TextView mTitle;
    @BindView(R.id.mPdfWebView)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        ButterKnife.bind(this);
        mTitle.setText(getIntent().getStringExtra("pdfTitle"));
        mWebView.loadUrl(Api.SERVER_IMG_IP + getIntent().getStringExtra("pdfUrl"));
    }

    @OnClick(R.id.mPdfBack)
    public void onBack() {
        finish();
    }
}
