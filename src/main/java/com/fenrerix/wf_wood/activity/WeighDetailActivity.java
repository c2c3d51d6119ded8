/*
 * Shows one weighing record, passed in as a serializable WeighBean.Weigh under the intent extra
 * "data". ButterKnife binds seventeen TextViews, then initView copies the record's fields into
 * them one to one. The back image finishes the activity.
 */
package com.fenrerix.wf_wood.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.WeighBean;

/**
 * 过磅详情 计量详情都用这个
 */
public class WeighDetailActivity extends BaseActivity {
    @BindView(R.id.mWeighDetailBill)
    TextView mBill;
    @BindView(R.id.mWeighDetailCode)
    TextView mCode;
    @BindView(R.id.mWeighDetailTran)
    TextView mTran;
    @BindView(R.id.mWeighDetailSendUnit)
    TextView mSendUnit;
    @BindView(R.id.mWeighDetailReceivedUnit)
    TextView mReceivedUnit;
    @BindView(R.id.mWeighDetailMaterial)
    TextView mMaterial;
    @BindView(R.id.mWeighDetailStore)
    TextView mStore;
    @BindView(R.id.mWeighDetailDriver)
    TextView mDriver;
    @BindView(R.id.mWeighDetailShipper)
    TextView mShipper;
    @BindView(R.id.mWeighDetailGross)
    TextView mGross;
    @BindView(R.id.mWeighDetailTare)
    TextView mTare;
    @BindView(R.id.mWeighDetailSuttle)
    TextView mSuttle;
    @BindView(R.id.mWeighDetailLightTime)
    TextView mLightTime;
    @BindView(R.id.mWeighDetailWeightTime)
    TextView mWeightTime;
    @BindView(R.id.mWeighDetailJLStatus)
    TextView mJLStatus;
    @BindView(R.id.mWeighDetailYWType)
    TextView mYWType;
    @BindView(R.id.mWeighDetailNextSendName)
    TextView mNextSendName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weigh_detail);
        // Must run before initView, because the view fields stay null until they are bound.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Precondition: the starting intent must carry "data"; without it weigh is null and the
        // first setText throws.
        WeighBean.Weigh weigh = (WeighBean.Weigh) getIntent().getSerializableExtra("data");
        mBill.setText(weigh.BILLNO);
        mCode.setText(weigh.PK_ORDER);
        mTran.setText(weigh.PK_ASSIGNPLAN);
        mSendUnit.setText(weigh.SENDORG);
        mReceivedUnit.setText(weigh.RECEIVEORG);
        mMaterial.setText(weigh.MATERIAL);
        mStore.setText(weigh.STORE);
        // Shown as DRIVERS, two spaces, a bar, two spaces, CARS; string concatenation turns a null
        // field into the text "null".
        mDriver.setText(weigh.DRIVERS + "  |  " + weigh.CARS);
        mShipper.setText(weigh.TRAFFICCOMPANY);
        mGross.setText(weigh.GROSS);
        mTare.setText(weigh.TARE);
        mSuttle.setText(weigh.SUTTLE);
        mLightTime.setText(weigh.LIGHTDATE);
        mWeightTime.setText(weigh.WEIGHTDATE);
        mJLStatus.setText(weigh.FINISH_NAME);
        mYWType.setText(weigh.DATATYPENAME);
        mNextSendName.setText(weigh.NEXT_SENDNAME);
    }

    @OnClick({R.id.mWeighDetailImgBack})
    public void onClick(View view) {
        // The click handler is registered for the back image id only, so this single case covers
        // every click.
        switch (view.getId()) {
            case R.id.mWeighDetailImgBack:
                ActivityUtils.finishActivity(this);
                break;
        }
    }
}
