package com.fenrerix.wf_wood.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 罚款
 */
public class FakuanActivity extends BaseActivity {
    @BindView(R.id.mOrderFakuanMoney)
    TextView mMoney;
    @BindView(R.id.mOrderFakuanTranCode)
    TextView mTranCode;
    @BindView(R.id.mOrderFakuanCar)
    TextView mCar;
    @BindView(R.id.mOrderFakuanCarrierName)
    TextView mCarrierName;
    @BindView(R.id.mOrderFakuanCustomerName)
    TextView mCustomerName;
    @BindView(R.id.mOrderFakuanType)
    TextView mType;
    @BindView(R.id.mOrderFakuanReason)
    EditText mReason;
    @BindView(R.id.mOrderFakuanBtn)
    Button mPayBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fakuan);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.mOrderFakuanType, R.id.mOrderFakuanBtn, R.id.mOrderFakuanBack})
    public void onClick(View view) {
        if (view.getId() == R.id.mOrderFakuanBack) {
            finish();
        }
    }
}
