/*
 * Shows one vehicle passed in the "data" extra as a block of labeled lines and offers an edit
 * action. Back and edit both close this screen; edit first opens CarAddActivity in edit mode with
 * the same vehicle.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.bean.CarBean;
import com.fenrerix.wf_wood.util.UiUtils;
import com.fenrerix.wf_wood.util.YWUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 车辆详情（"data"），可进入编辑
 */
public class CarDetailActivity extends BaseActivity {
    @BindView(R.id.mCarDetailInfo)
    TextView mInfo;
    /**
     * Kept from onCreate so the edit click can hand on the same object.
     */
    private CarBean.Car car;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_detail);
        ButterKnife.bind(this);
        // The extra must be a CarBean.Car; if it is absent, car is null and the next line throws.
        car = (CarBean.Car) getIntent().getSerializableExtra("data");
        // Only the number goes in unformatted. ENABLESTATE "1" shows 启用, and anything else,
        // including null, shows 未启用, because "1".equals tolerates null.
        mInfo.setText("车号：" + car.VNAME
                + "\n车型：" + UiUtils.formatText(car.CRSTYPE)
                + "\n属性：" + YWUtil.getCarPropName(car.CRSCLASS)
                + "\n核载重量：" + UiUtils.formatText(car.LOADWEIGHT) + " 吨"
                + "\n总重：" + UiUtils.formatText(car.CARSGSW) + " 吨"
                + "\n皮重：" + UiUtils.formatText(car.TARE) + " 吨"
                + "\n车主：" + UiUtils.formatText(car.OWNERSHIPNAME)
                + "\n承运商：" + UiUtils.formatText(car.CARRIERNAME)
                + "\n状态：" + ("1".equals(car.ENABLESTATE) ? "启用" : "未启用"));
    }

    @OnClick({R.id.mCarDetailBack, R.id.mCarDetailEdit})
    public void onClick(View view) {
        if (view.getId() == R.id.mCarDetailEdit) {
            startActivity(new Intent(this, CarAddActivity.class).putExtra("edit", true).putExtra("data", car));
        }
        // finish runs for both buttons, so leaving the editor does not come back to this screen.
        finish();
    }
}
