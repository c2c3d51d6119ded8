/*
 * Lets a user issue a fine against the waybill passed in the "data" extra. The screen shows that
 * waybill's number, driver, vehicle, carrier and receiving company. Tapping the type field fetches
 * the fine-type dictionary and opens a chooser, and the choice fills both the type name and the
 * amount. Save checks that a type was chosen and a reason entered, posts the fine, and closes the
 * screen on success.
 */
package com.fenrerix.wf_wood.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.bean.BaseDataBean;
import com.fenrerix.wf_wood.bean.OrderBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.util.T;
import com.fenrerix.wf_wood.util.UiUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 罚款：调度按罚款类型（字典 FKLX，金额在 ItemValue）对运单开罚单，司机在运单的缴费列表中缴纳
 */
public class FakuanActivity extends BaseActivity {
    /**
     * Not typed into by the user; it is filled only from the chosen fine type's ItemValue, which
     * save then sends as the price.
     */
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
    /**
     * Read once in onCreate and used again by save for the waybill number.
     */
    private OrderBean.Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fakuan);
        ButterKnife.bind(this);
        // Every header line and the later submit depend on this extra being a serialized order.
        order = (OrderBean.Order) getIntent().getSerializableExtra("data");
        mTranCode.setText("运单号：" + order.BILLNO);
        mCar.setText("车辆：" + order.DRIVERSNAME + "  |  " + order.CARSNAME);
        mCarrierName.setText("承运商：" + order.TRAFFICCOMPANYNAME);
        mCustomerName.setText("收货单位：" + order.SUPPLIERNAME);
        mType.setHint("请选择罚款类型");
        mReason.setHint("罚款原因");
    }

    @OnClick({R.id.mOrderFakuanType, R.id.mOrderFakuanBtn, R.id.mOrderFakuanBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mOrderFakuanType:
                selectType();
                break;
            case R.id.mOrderFakuanBtn:
                save();
                break;
            // Any other bound id, which here is only the back button, closes the screen.
            default:
                finish();
                break;
        }
    }

    private void selectType() {
        // The dictionary is fetched again on every tap of the type field, so server-side changes
        // show up without reopening the screen.
        OkGo.<String>get(Api.SERVER_IP + "/ba/baseDataItemDetail/GetDictionaryByType")
                .params("typeName", "FKLX")
                .execute(new AppCallback(this, "正在查询") {
                    @Override
                    public void onSuccessCallback(String s) {
                        List<BaseDataBean.Info> types = GsonUtils.fromJson(s, BaseDataBean.class).Result;
                        // The names array is kept in the same order as types, so the index the
                        // chooser returns also selects the matching amount.
                        String[] names = new String[types.size()];
                        for (int i = 0; i < names.length; i++) {
                            names[i] = types.get(i).ItemName;
                        }
                        // Choosing sets the type name and its amount together; for example,
                        // picking index 1 copies types[1].ItemName and types[1].ItemValue.
                        new XPopup.Builder(FakuanActivity.this).asCenterList("罚款类型", names, (i, text) -> {
                            mType.setText(text);
                            mMoney.setText(types.get(i).ItemValue);
                        }).show();
                    }
                });
    }

    private void save() {
        String money = UiUtils.getText(mMoney);
        // An empty amount means no type has been chosen yet; a reason made only of spaces is
        // treated as missing.
        if (StringUtils.isEmpty(money) || StringUtils.isTrimEmpty(UiUtils.getText(mReason))) {
            T.show("请选择罚款类型并填写原因");
            return;
        }
        OkGo.<String>post(Api.SERVER_IP + "/wxPay/fee_detail/AddFine")
                .params("keyValue", order.BILLNO)
                .params("FEENAME", UiUtils.getText(mType))
                .params("PRICE", money)
                .params("REASON", UiUtils.getText(mReason))
                .execute(new AppCallback(this, "正在提交") {
                    @Override
                    public void onSuccessCallback(String s) {
                        T.show("罚款已提交");
                        // The screen closes only in the success callback, so a failed submit
                        // leaves the form filled in.
                        finish();
                    }
                });
    }
}
