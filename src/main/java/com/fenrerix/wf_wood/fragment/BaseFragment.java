/*
 * Base for tab pages that hooks view setup into onViewCreated and routes permission requests to
 * the hosting BaseActivity. Subclasses supply initView and initData and run them only through this
 * hook.
 */
package com.fenrerix.wf_wood.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenrerix.wf_wood.activity.BaseActivity;

/**
 * 标签页基类：视图创建后先 initView 再 initData
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView comes first because subclasses build their views and children there, after
        // onCreateView has inflated and bound the layout.
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Casts requireActivity() to BaseActivity, so the host must be a BaseActivity or a
     * ClassCastException follows; requireActivity also throws IllegalStateException when the
     * fragment is not attached.
     */
    public void performRequestPermissions(int descResId, String[] permissions, int requestCode,
                                          BaseActivity.PermissionsResultListener listener) {
        ((BaseActivity) requireActivity()).performRequestPermissions(descResId, permissions, requestCode, listener);
    }

    /**
     * Adds nothing to BaseActivity.SimplePermissionsResultListener; it only lets fragments refer
     * to it as BaseFragment.SimplePermissionsResultListener.
     */
    public static class SimplePermissionsResultListener extends BaseActivity.SimplePermissionsResultListener {
    }
}
