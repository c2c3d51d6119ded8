/*
 * Confirms binding an electric car and its driver to an order. It reuses the form layout, hides
 * the three input fields, and shows only the order number, car and the DC_VNAME extra. The
 * relabeled save button posts the order's BILLNO together with the DC_VNAME and DC_PK_DRIVERS
 * extras, and the screen closes on success.
 */
package com.fenrerix.wf_wood.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.bean.OrderBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.util.T;
import com.lzy.okgo.OkGo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 绑定电车：把厂区分配的电车及其司机绑定到运单
 */
public class BindCarActivity extends BaseActivity {
    @BindView(R.id.mFormTitle)
    TextView mTitle;
    @BindView(R.id.mFormInfo)
    TextView mInfo;
    @BindView(R.id.mFormSave)
    Button mSave;
    private OrderBean.Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        ButterKnife.bind(this);
        // The caller must pass the Order under the data extra; order is dereferenced on the next
        // lines and again when binding.
        order = (OrderBean.Order) getIntent().getSerializableExtra("data");
        mTitle.setText("绑定电车");
        mInfo.setText("运单号：" + order.BILLNO + "\n车辆：" + order.CARSNAME + "\n电车：" + getIntent().getStringExtra("DC_VNAME"));
        mSave.setText("绑定");
        // Hiding all three fields leaves a confirm-only screen where nothing is typed.
        for (int id : new int[]{R.id.mFormField1, R.id.mFormField2, R.id.mFormField3}) {
            findViewById(id).setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.mFormBack, R.id.mFormSave})
    public void onClick(View view) {
        if (view.getId() == R.id.mFormBack) {
            finish();
            return;
        }
        // keyValue is the order's BILLNO; the car name and driver key come straight from the
        // intent, not from the order.
        OkGo.<String>post(Api.SERVER_IP + "/common/assignplan/BindDianche")
                .params("keyValue", order.BILLNO)
                .params("DC_VNAME", getIntent().getStringExtra("DC_VNAME"))
                .params("DC_PK_DRIVERS", getIntent().getStringExtra("DC_PK_DRIVERS"))
                .execute(new AppCallback(this, "正在绑定") {
                    @Override
                    public void onSuccessCallback(String s) {
                        T.show("绑定成功");
                        finish();
                    }
                });
    }
}
