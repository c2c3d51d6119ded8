package com.fenrerix.wf_wood.activity.home;

import android.os.Bundle;
import android.view.View;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenrerix.wf_wood.view.NumberDecimalEditText;

import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 添加运单
 */
public class PlanAddActivity extends BaseActivity {
    @BindView(R.id.mTranAddTitle)
    TextView mTitle;
    @BindView(R.id.mTranAddRcy)
    RecyclerView rcy;
    @BindView(R.id.mTranAddImgRcy)
    RecyclerView rcyImg;
    @BindView(R.id.mTranAddDriverName)
    TextView mDriverName;
    @BindView(R.id.mTranAddCarsName)
    TextView mCarsName;
    @BindView(R.id.mTranAddShipper)
    TextView mShipper;
    @BindView(R.id.mTranAddGuaCarsNameLayout)
    RelativeLayout mGuaLayout;
    @BindView(R.id.mTranAddGuaCarsName)
    EditText mGuaCarsName;
    @BindView(R.id.mTranAddBoxNum)
    EditText mBoxNum;
    @BindView(R.id.mTranAddSchendledDate)
    TextView mScheduledDate;
    @BindView(R.id.mTranAddSchendledTime)
    TextView mScheduledTime;
    @BindView(R.id.mTranAddGross)
    NumberDecimalEditText mGrossTotal;
    @BindView(R.id.mTranAddTare)
    NumberDecimalEditText mTareTotal;
    @BindView(R.id.mTranAddBoxNumLayout)
    RelativeLayout mBoxNumLayout;
    @BindView(R.id.mTranAddGrossLayout)
    RelativeLayout mGrossLayout;
    @BindView(R.id.mTranAddTareLayout)
    RelativeLayout mTareLayout;
    @BindView(R.id.mTranAddSendUnit)
    TextView mSendUnit;
    @BindView(R.id.mTranAddSendUnitLayout)
    RelativeLayout mSendUnitLayout;
    @BindView(R.id.mTranAddYWContact)
    TextView mYWContact;
    @BindView(R.id.mTranAddYWContactLayout)
    RelativeLayout mYWContactLayout;
    @BindView(R.id.mTranAddYWContactPhone)
    TextView mYWContactPhone;
    @BindView(R.id.mTranAddYWContactPhoneLayout)
    RelativeLayout mYWContactPhoneLayout;
    @BindView(R.id.mTranAddSchendledDateRoot)
    RelativeLayout mSchendledDateRoot;
    @BindView(R.id.mTranAddDispatchCount)
    EditText mDispatchCount;
    @BindView(R.id.mTranAddDispatchCountLayout)
    RelativeLayout mDispatchCountLayout;
    @BindView(R.id.mTranAddMemo)
    EditText mMemo;
    @BindView(R.id.mTranAddGuaCarsNameLine)
    View mGuaLine;
    @BindView(R.id.mTranAddBoxNumLine)
    View mBoxNumLine;
    @BindView(R.id.mTranAddGrossLine)
    View mGrossLine;
    @BindView(R.id.mTranAddTareLine)
    View mTareLine;
    @BindView(R.id.mTranAddSendUnitLine)
    View mSendUnitLine;
    @BindView(R.id.mTranAddYWContactLine)
    View mYWContactLine;
    @BindView(R.id.mTranAddYWContactPhoneLine)
    View mYWContactPhoneLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_add);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.mTranAddDriverName, R.id.mTranAddCarsName, R.id.mTranAddShipper, R.id.mTranAddSendUnit, R.id.mTranAddYWContact, R.id.mTranAddBack, R.id.mTranAddConfrim, R.id.mTranAddSchendledDateLayout})
    public void onClick(View view) {
        if (view.getId() == R.id.mTranAddBack) {
            finish();
        }
    }
}
