/*
 * Creates transport orders for one or more plans passed in as the data extra. TranAddAdapter lists
 * the plans. The user picks a driver, vehicle, carrier and sending unit on screens started for
 * result; each answer puts the name in a TextView's text and the key in its tag. The scheduled
 * date comes from the base class date picker. save checks the driver, the vehicle and every plan's
 * quantity, then posts the header fields with a JSON list of plan numbers and quantities. On
 * success it returns RESULT_OK and closes.
 */
package com.fenrerix.wf_wood.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenrerix.wf_wood.view.NumberDecimalEditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.mine.CarActivity;
import com.fenrerix.wf_wood.activity.mine.DriverActivity;
import com.fenrerix.wf_wood.activity.mine.SelectShipperActivity;
import com.fenrerix.wf_wood.adapter.TranAddAdapter;
import com.fenrerix.wf_wood.bean.HomePlanBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.util.DoubleUtils;
import com.fenrerix.wf_wood.util.T;
import com.fenrerix.wf_wood.util.UiUtils;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.fenrerix.wf_wood.activity.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 由选中的计划添加运单：司机、车辆、承运商、发货单位、计划量
 */
public class PlanAddActivity extends BaseActivity {
    @BindView(R.id.mTranAddTitle)
    TextView mTitle;
    @BindView(R.id.mTranAddRcy)
    RecyclerView rcy;
    @BindView(R.id.mTranAddImgRcy)
    RecyclerView rcyImg;
    /**
     * The text holds the driver's name; the tag holds the key returned as pk, which save sends as
     * PK_DRIVERS.
     */
    @BindView(R.id.mTranAddDriverName)
    TextView mDriverName;
    /**
     * The text holds the vehicle's name; the tag holds the key returned as id, sent as PK_CARS.
     */
    @BindView(R.id.mTranAddCarsName)
    TextView mCarsName;
    /**
     * The text holds the carrier's name; the tag holds the key returned as pk, sent as
     * PK_TRAFFICCOMPANY.
     */
    @BindView(R.id.mTranAddShipper)
    TextView mShipper;
    @BindView(R.id.mTranAddGuaCarsNameLayout)
    RelativeLayout mGuaLayout;
    /**
     * Typed trailer number, sent as HANDCAR.
     */
    @BindView(R.id.mTranAddGuaCarsName)
    EditText mGuaCarsName;
    @BindView(R.id.mTranAddBoxNum)
    EditText mBoxNum;
    /**
     * Filled by selectTimeShort in yyyy-MM-dd form and sent as PREDICTTIME.
     */
    @BindView(R.id.mTranAddSchendledDate)
    TextView mScheduledDate;
    /**
     * save never reads this view; only the date is sent.
     */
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
    /**
     * Only the tag, holding the key returned as id, is sent, as PK_SENDUNIT; the displayed name is
     * not.
     */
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
    /**
     * Sent as SETTLEMENTIDENT.
     */
    @BindView(R.id.mTranAddDispatchCount)
    EditText mDispatchCount;
    @BindView(R.id.mTranAddDispatchCountLayout)
    RelativeLayout mDispatchCountLayout;
    /**
     * Sent as VMEMO.
     */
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

    /**
     * Request codes for the four pickers. onActivityResult tells the answers apart by these codes,
     * so they must stay distinct.
     */
    private static final int request_select_car = 1004;
    private static final int request_select_driver = 1005;
    private static final int request_select_shipper = 1013;
    private static final int request_select_send_unit = 1014;
    /**
     * save reads PDTLNUM from these same objects that were given to TranAddAdapter.
     */
    private List<HomePlanBean.Plan> plans;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_add);
        ButterKnife.bind(this);
        mTitle.setText("添加运单");
        // The caller must supply a non-empty list of Plan: the sending-unit click reads
        // plans.get(0), and save iterates the list.
        plans = (List<HomePlanBean.Plan>) getIntent().getSerializableExtra("data");
        rcy.setLayoutManager(new LinearLayoutManager(this));
        rcy.setAdapter(new TranAddAdapter(R.layout.item_tran_add, plans));
    }

    @OnClick({R.id.mTranAddDriverName, R.id.mTranAddCarsName, R.id.mTranAddShipper, R.id.mTranAddSendUnit, R.id.mTranAddYWContact, R.id.mTranAddBack, R.id.mTranAddConfrim, R.id.mTranAddSchendledDateLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mTranAddBack:
                finish();
                break;
            case R.id.mTranAddDriverName:
                startActivityForResult(new Intent(this, DriverActivity.class).putExtra("select", true), request_select_driver);
                break;
            case R.id.mTranAddCarsName:
                startActivityForResult(new Intent(this, CarActivity.class).putExtra("select", true), request_select_car);
                break;
            case R.id.mTranAddShipper:
                startActivityForResult(new Intent(this, SelectShipperActivity.class), request_select_shipper);
                break;
            case R.id.mTranAddSendUnit:
                // Sending units are filtered by the first plan's PK_SUPPLIER only; the other
                // plans' suppliers are not consulted.
                startActivityForResult(new Intent(this, SendUnitActivity.class).putExtra("PK_SUPPLIER", plans.get(0).PK_SUPPLIER), request_select_send_unit);
                break;
            case R.id.mTranAddSchendledDateLayout:
                selectTimeShort(mScheduledDate);
                break;
            case R.id.mTranAddConfrim:
                save();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous choice untouched; data is read only on RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Driver and carrier screens return their key as pk, while vehicle and sending-unit
        // screens return it as id; each key goes into the view's tag for save to send.
        if (requestCode == request_select_driver) {
            mDriverName.setText(data.getStringExtra("name"));
            mDriverName.setTag(data.getStringExtra("pk"));
        } else if (requestCode == request_select_car) {
            mCarsName.setText(data.getStringExtra("name"));
            mCarsName.setTag(data.getStringExtra("id"));
        } else if (requestCode == request_select_shipper) {
            mShipper.setText(data.getStringExtra("name"));
            mShipper.setTag(data.getStringExtra("pk"));
        } else if (requestCode == request_select_send_unit) {
            mSendUnit.setText(data.getStringExtra("name"));
            mSendUnit.setTag(data.getStringExtra("id"));
        }
    }

    private void save() {
        // Only the driver and vehicle are required. Carrier, sending unit, date, trailer, count
        // and memo are sent with whatever the views hold.
        if (StringUtils.isTrimEmpty(UiUtils.getText(mDriverName))) {
            T.showLong("请选择司机");
            return;
        }
        if (StringUtils.isTrimEmpty(UiUtils.getText(mCarsName))) {
            T.showLong("请选择车号");
            return;
        }
        List<Map<String, String>> details = new ArrayList<>();
        for (HomePlanBean.Plan plan : plans) {
            // Every plan needs a positive dispatch quantity. The first plan that fails is named by
            // its BILLNO and nothing is sent; for example, quantities 12.5 and 0 stop at the
            // second plan.
            if (DoubleUtils.str2Double(plan.PDTLNUM) <= 0) {
                T.showLong("请输入计划" + plan.BILLNO + "的派车量");
                return;
            }
            Map<String, String> detail = new HashMap<>();
            detail.put("BILLNO", plan.BILLNO);
            // The quantity is sent as the original string, not the parsed number, so 12.50 stays
            // 12.50.
            detail.put("PDTLNUM", plan.PDTLNUM);
            details.add(detail);
        }
        // Names are sent as text, and keys come from the tags set in onActivityResult. DETAILS is
        // a JSON array of BILLNO and PDTLNUM maps, for example [{"BILLNO":"P1","PDTLNUM":"3"}].
        OkGo.<String>post(Api.SERVER_IP + "/common/assignplan/SaveTranOrders")
                .params("DRIVERSNAME", UiUtils.getText(mDriverName))
                .params("PK_DRIVERS", UiUtils.getTag(mDriverName))
                .params("CARSNAME", UiUtils.getText(mCarsName))
                .params("PK_CARS", UiUtils.getTag(mCarsName))
                .params("HANDCAR", UiUtils.getText(mGuaCarsName))
                .params("TRAFFICCOMPANYNAME", UiUtils.getText(mShipper))
                .params("PK_TRAFFICCOMPANY", UiUtils.getTag(mShipper))
                .params("PK_SENDUNIT", UiUtils.getTag(mSendUnit))
                .params("PREDICTTIME", UiUtils.getText(mScheduledDate))
                .params("SETTLEMENTIDENT", UiUtils.getText(mDispatchCount))
                .params("VMEMO", UiUtils.getText(mMemo))
                .params("DETAILS", GsonUtils.toJson(details))
                .execute(new AppCallback(this, "正在保存") {
                    @Override
                    public void onSuccessCallback(String body) {
                        T.show("新增成功");
                        // The caller receives only RESULT_OK, with no data.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
