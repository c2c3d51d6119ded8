package com.fenrerix.wf_wood.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenrerix.wf_wood.R;

/**
 * 磅单
 */
public class WeighFragment extends BaseFragment {
    public static WeighFragment newInstance() {
        return new WeighFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_weigh, container, false);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
