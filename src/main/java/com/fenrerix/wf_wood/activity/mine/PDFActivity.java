/*
 * Downloads a PDF named by the "pdfUrl" extra, taken relative to SERVER_IMG_IP, into the cache
 * directory. Every page is then shown as an ImageView added to mPages, under the title from the
 * "pdfTitle" extra. The download callback hands the file to showPages, which renders the pages
 * with PdfBox. A failed download or a file that cannot be opened only shows a message.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.util.T;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.IOException;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 使用说明文件：标题（pdfTitle）与文件（pdfUrl），下载后逐页显示
 */
public class PDFActivity extends BaseActivity {
    @BindView(R.id.mPdfTitle)
    TextView mTitle;
    @BindView(R.id.mPdfPages)
    LinearLayout mPages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        ButterKnife.bind(this);
        mTitle.setText(getIntent().getStringExtra("pdfTitle"));
        // PdfBox resources are initialised here, before showPages calls PDDocument.load.
        PDFBoxResourceLoader.init(getApplicationContext());
        OkGo.<File>get(Api.SERVER_IMG_IP + getIntent().getStringExtra("pdfUrl"))
                .execute(new FileCallback(getCacheDir().getPath(), "use_note.pdf") {
                    @Override
                    public void onSuccess(Response<File> response) {
                        showPages(response.body());
                    }

                    @Override
                    public void onError(Response<File> response) {
                        T.show("文件下载失败");
                    }
                });
    }

    private void showPages(File file) {
        // try-with-resources closes the document after the loop, including when rendering throws
        // IOException.
        try (PDDocument document = PDDocument.load(file)) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                ImageView page = new ImageView(this);
                page.setAdjustViewBounds(true);
                // Scale 2 renders at twice the page size in points, i.e. 144 dpi; for example, an
                // A4 page of 595×842 pt becomes a 1190×1684 px bitmap. setAdjustViewBounds keeps
                // that aspect ratio in the view.
                page.setImageBitmap(renderer.renderImage(i, 2));
                mPages.addView(page);
            }
        } catch (IOException e) {
            T.show("文件无法打开");
        }
    }

    @OnClick(R.id.mPdfBack)
    public void onBack() {
        finish();
    }
}
