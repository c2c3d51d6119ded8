/*
 * Picks, shows and uploads loading photos for a waybill, or only shows the ones already uploaded
 * when the "flag" extra is "1". The grid's data list is the single source for both display and
 * upload. In edit mode index 0 holds the add tile and the photos start at index 1: tapping tile 0
 * opens the gallery picker, results are appended in onActivityResult, and save uploads every entry
 * after index 0. Subclasses change the title and the photo type through two hooks.
 */
package com.fenrerix.wf_wood.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.adapter.PhotoAddAdapter;
import com.fenrerix.wf_wood.bean.AddPhotoBean;
import com.fenrerix.wf_wood.bean.RouteImageBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.util.ImageUtlis;
import com.fenrerix.wf_wood.util.T;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 装货拍照：拍照并上传签收单；已拍照（flag "1"）的运单只查看上传过的照片
 */
public class OrderLoadPhotoActivity extends BaseActivity {
    @BindView(R.id.mLoadPhotoTitle)
    TextView mTitle;
    @BindView(R.id.mLoadPhotoAddress)
    TextView mAddress;
    @BindView(R.id.mLoadPhotoRcy)
    RecyclerView rcy;
    @BindView(R.id.mLoadPhotoSave)
    Button mSave;
    /**
     * Final and shared with the adapter, so every change is made to this same list and is followed
     * by notifyDataSetChanged.
     */
    private final List<AddPhotoBean> data = new ArrayList<>();
    private PhotoAddAdapter mAdapter;
    /**
     * The request code that onActivityResult matches to tell the picker's result apart from any
     * other.
     */
    private final int request_photo = 3001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_load_photo);
        ButterKnife.bind(this);
        mTitle.setText(title());
        mAddress.setText(getIntent().getStringExtra("address"));
        rcy.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new PhotoAddAdapter(R.layout.item_photo_add, data);
        rcy.setAdapter(mAdapter);
        // View-only mode hides save and returns before the add tile and the click listener are set
        // up, so nothing can be added or deleted.
        if ("1".equals(getIntent().getStringExtra("flag"))) {
            mSave.setVisibility(View.GONE);
            loadPhotos();
            return;
        }
        // 第一格是添加按钮
        mAddress.append("\n点第一格添加照片");
        AddPhotoBean add = new AddPhotoBean();
        // The add tile points at a bundled drawable through an android.resource URI, which lets
        // the grid show it like any other image.
        add.uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.mipmap.ic_photo_add);
        add.isFirst = true;
        data.add(add);
        // A delete tap removes that item; any other tap counts only on position 0, the add tile.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.mItemAddPhotoDelete) {
                data.remove(position);
                mAdapter.notifyDataSetChanged();
            } else if (position == 0) {
                Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .countable(false)
                        .maxSelectable(9)
                        .imageEngine(new GlideEngine())
                        .theme(R.style.AppAlbum)
                        .forResult(request_photo);
            }
        });
    }

    protected String title() {
        return "装货拍照";
    }

    // 1 装货，2 卸货
    protected String photoType() {
        return "1";
    }

    private void loadPhotos() {
        OkGo.<String>get(Api.SERVER_IP + "/common/assignplan/GetPhoto")
                .params("keyValue", getIntent().getStringExtra("code"))
                .params("type", photoType())
                .execute(new AppCallback(this, "正在加载") {
                    @Override
                    public void onSuccessCallback(String s) {
                        // Server paths are prefixed with the image host to form full URLs for the
                        // grid.
                        for (String path : GsonUtils.fromJson(s, RouteImageBean.class).Result) {
                            AddPhotoBean photo = new AddPhotoBean();
                            photo.uri = Uri.parse(Api.SERVER_IMG_IP + path);
                            photo.isFirst = true; // 已上传的不能删除
                            data.add(photo);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick or a different request code leaves the list unchanged.
        if (requestCode == request_photo && resultCode == RESULT_OK) {
            for (String path : Matisse.obtainPathResult(intent)) {
                AddPhotoBean photo = new AddPhotoBean();
                // Picked images are stored as file URIs, so during upload getPath gives back the
                // local file path.
                photo.uri = Uri.fromFile(new File(path));
                data.add(photo);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.mLoadPhotoBack, R.id.mLoadPhotoSave})
    public void onClick(View view) {
        if (view.getId() == R.id.mLoadPhotoBack) {
            finish();
            return;
        }
        // A size below 2 means only the add tile is present, so there is no photo to upload.
        if (data.size() < 2) {
            T.show("请先拍照");
            return;
        }
        PostRequest<String> request = OkGo.<String>post(Api.SERVER_IP + "/common/assignplan/UploadPhoto")
                .params("keyValue", getIntent().getStringExtra("code"))
                .params("PCD_TYPE", getIntent().getStringExtra("type"))
                .params("type", photoType());
        // The loop starts at 1 to skip the add tile; for example, three photos give a size of 4
        // and parts named file0, file1 and file2.
        for (int i = 1; i < data.size(); i++) {
            // Each image is compressed before it is attached to the request.
            request.params("file" + (i - 1), ImageUtlis.compressImage(new File(data.get(i).uri.getPath())));
        }
        request.execute(new AppCallback(this, "正在上传") {
            @Override
            public void onSuccessCallback(String s) {
                T.show("上传成功");
                finish();
            }
        });
    }
}
