/*
 * Provides a form screen for creating one dispatch record: most fields are filled by launching
 * picker screens for a result, by server dictionary lists or by a fixed local list, and a few are
 * typed directly. onCreate prefills fields from stored login values according to the user's role,
 * and onClick routes each tapped field to its picker or dialog. onActivityResult copies returned
 * values into the views and into the car and driver fields. confirm then reads every view, checks
 * order, driver and car, and posts a header plus a one-entry detail list to one of two endpoints
 * chosen by the business type.
 */
package com.fenrerix.wf_wood.activity.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.activity.mine.CarActivity;
import com.fenrerix.wf_wood.activity.mine.DriverActivity;
import com.fenrerix.wf_wood.activity.mine.SelectShipperActivity;
import com.fenrerix.wf_wood.bean.BaseDataBean;
import com.fenrerix.wf_wood.bean.HomePlanBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.util.T;
import com.fenrerix.wf_wood.util.UiUtils;
import com.fenrerix.wf_wood.util.YWUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every selectable field follows one convention: the view's text holds the display name and its
 * tag holds the matching id or code. confirm reads both, so any code that fills a field must set
 * the tag as well, or the id sent to the server will be missing.
 */
public class DispatchActivity extends BaseActivity {

    @BindView(R.id.mDispatchTitle)
    TextView mTitle;
    @BindView(R.id.mDispatchBillNo)
    TextView mBillNo;
    @BindView(R.id.mDispatchYWType)
    TextView mYWType;
    @BindView(R.id.mDispatchOrgName)
    TextView mOrgName;
    @BindView(R.id.mDispatchReceivedCustomer)
    TextView mReceivedCustomer;
    @BindView(R.id.mDispatchSendCustomer)
    TextView mSendCustomer;
    @BindView(R.id.mDispatchStore)
    TextView mStore;
    @BindView(R.id.mDispatchDriverName)
    TextView mDriverName;
    @BindView(R.id.mDispatchCarsName)
    TextView mCarsName;
    @BindView(R.id.mDispatchCYS)
    TextView mCYS;
    @BindView(R.id.mDispatchMaterialClass)
    TextView mMaterialClass;
    @BindView(R.id.mDispatchMaterial)
    EditText mMaterialName;
    @BindView(R.id.mDispatchShipName)
    TextView mShipName;
    /**
     * The tag holds the weighing-count code, "0", "1" or "2", from the local dialog or from the
     * selected order's WEIGHT_COUNT; confirm sends it as WEIGHT_COUNT.
     */
    @BindView(R.id.mDispatchCalcCount)
    TextView mWeightCount;
    /**
     * Only a car selection sets this text, to the car's load weight, and confirm sends it as
     * PDTLNUM in the detail entry.
     */
    @BindView(R.id.mDispatchSuttle)
    TextView mSuttle;
    /**
     * Free-typed text sent unchanged as SETTLEMENTIDENT in the header.
     */
    @BindView(R.id.mDispatchDispatchCount)
    EditText mDispatchCount;
    @BindView(R.id.mDispatchMemo)
    EditText mMemo;

    /**
     * 选择车号
     */
    public static final int request_select_car = 1004;
    /**
     * 选择司机
     */
    public static final int request_select_driver = 1005;
    /**
     * 选择物料类型
     */
    public static final int request_select_material = 1006;
    /**
     * 选择发货客户
     */
    public static final int request_select_send_customer = 1007;
    /**
     * 选择收货客户
     */
    public static final int request_select_received_customer = 1008;
    /**
     * 选择承运商
     */
    public static final int request_select_shipper = 1013;
    /**
     * 选择库存点
     */
    public static final int request_select_store = 1015;
    /**
     * 选择订单
     */
    public static final int request_select_order = 1016;

    //选择司机信息
    private String driverIdCardNo;
    /**
     * Set either from stored login values in onCreate when the user is a driver, or from the
     * driver picker; confirm sends it as DRIVERSMOB.
     */
    private String driverPhone;

    //选择车号信息
    private String carSuttle;
    /**
     * carTare and carTotalWeight are set together with carSuttle by a car selection; confirm sends
     * them as TARE and CARSGSW, and carSuttle as LOADWEIGHT.
     */
    private String carTare;
    private String carTotalWeight;

    //选择物料信息
    private String materialSpec;

    //计量类型
    private String[] mWeightCountName = new String[]{"不计量", "一次计量(毛)", "二次计量(毛+皮)"};
    /**
     * Parallel to mWeightCountName by index, so picking entry 1, "一次计量(毛)", sets the view's tag to
     * "1".
     */
    private String[] mWeightCountId = new String[]{"0", "1", "2"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatch);
        ButterKnife.bind(this);
        initView();

        // The prefill below runs after binding, so the views exist; several role checks can match,
        // and each fills only its own field.
        SPUtils spUtils = SPUtils.getInstance();
        String userName = spUtils.getString("zsname");
        String userId = spUtils.getString("userId");
        // For a driver, the driver field is filled with the logged-in user, and onClick then
        // refuses to open the driver picker, so this value cannot be replaced.
        if(YWUtil.isDriver()) {
            driverIdCardNo = spUtils.getString("ENCODE");
            driverPhone    = spUtils.getString("MOBILE");
            mDriverName.setText(userName);
            mDriverName.setTag(userId);
        }

        if (YWUtil.isCYS()) {
            mCYS.setText(userName);
            mCYS.setTag(userId);
        }
        // For these roles the received-customer field holds the user; onActivityResult skips
        // overwriting it when an order is chosen.
        if (YWUtil.isHZ() || YWUtil.isPC()) {
            mReceivedCustomer.setText(userName);
            mReceivedCustomer.setTag(userId);
        }
    }

    @OnClick({R.id.mDispatchBack, R.id.mDispatchConfrim, R.id.mDispatchBillNo, R.id.mDispatchYWType, R.id.mDispatchReceivedCustomer, R.id.mDispatchStore,
            R.id.mDispatchOrgName, R.id.mDispatchDriverName, R.id.mDispatchCarsName, R.id.mDispatchCYS,
            R.id.mDispatchMaterialClass, R.id.mDispatchSendCustomer, R.id.mDispatchCalcCount})
    public void onClick(View view) {
        // Each picker is started with its own request code, which onActivityResult uses to route
        // the returned data to the right view.
        switch (view.getId()) {
            case R.id.mDispatchBack:
                ActivityUtils.finishActivity(this, true);
                break;
            case R.id.mDispatchBillNo:
                selectOrder();
                break;
            case R.id.mDispatchDriverName:
                // Drivers keep the driver value set in onCreate, so the tap does nothing for them.
                if(!YWUtil.isDriver()) {
                    selectDriver();
                }
                break;
            case R.id.mDispatchCarsName:
                selectCar();
                break;
            case R.id.mDispatchYWType:
                getBaseDataFromServer("sd_bdatafrom");
                break;
            case R.id.mDispatchOrgName:
                getBaseDataFromServer("orgMatch");
                break;
            case R.id.mDispatchReceivedCustomer:
                selectCustomer(request_select_received_customer);
                break;
            case R.id.mDispatchSendCustomer:
                selectCustomer(request_select_send_customer);
                break;
            case R.id.mDispatchStore:
                selectStore();
                break;
            case R.id.mDispatchCYS:
                ActivityUtils.startActivityForResult(this, SelectShipperActivity.class, request_select_shipper);
                break;
            case R.id.mDispatchMaterialClass:
                selectMaterialClass();
                break;
            case R.id.mDispatchCalcCount:
                // Uses the local arrays and makes no server call; the selection sets the text to
                // the name and the tag to the id at the same index.
                showBaseDataDialog("计量次数", mWeightCountName, mWeightCountId, mWeightCount);
                break;
            case R.id.mDispatchConfrim:
                confirm();
                break;
            default:
                break;
        }
    }

    private void selectOrder() {
        ActivityUtils.startActivityForResult(this, SelectOrderActivity.class, request_select_order);
    }

    private void confirm() {
        // The bill number can only be set by an order selection, which also sets the business type
        // tag, so an order that passes the check below always carries a type.
        String billNo = UiUtils.getText(mBillNo);
        UiUtils.getText(mYWType);
        String ywType = UiUtils.getTag(mYWType);

        String orgName = UiUtils.getText(mOrgName);
        String orgId = UiUtils.getTag(mOrgName);
        String receivedCustomer = UiUtils.getText(mReceivedCustomer);
        String receivedCustomerId = UiUtils.getTag(mReceivedCustomer);
        String store = UiUtils.getText(mStore);
        String storeId = UiUtils.getTag(mStore);

        String driverName = UiUtils.getText(mDriverName);
        String driverId = UiUtils.getTag(mDriverName);
        String carsName = UiUtils.getText(mCarsName);
        String carsId = UiUtils.getTag(mCarsName);
        String cys = UiUtils.getText(mCYS);
        String cysId = UiUtils.getTag(mCYS);

        String materialClass = UiUtils.getText(mMaterialClass);
        String materialClassId = UiUtils.getTag(mMaterialClass);
        String materialName = UiUtils.getText(mMaterialName);
        String shipName = UiUtils.getText(mShipName);
        UiUtils.getText(mWeightCount);
        String weightCountId = UiUtils.getTag(mWeightCount);
        String suttle = UiUtils.getText(mSuttle);
        String dispatchCount = UiUtils.getText(mDispatchCount);
        String memo = UiUtils.getText(mMemo);

        // Only order, driver and car are required. Every other field may be empty and is sent as
        // it is. Since the car field is filled only by the car picker, passing the car check means
        // the three car weight fields were set.
        if(StringUtils.isTrimEmpty(billNo)) {
            T.showLong("请选择订单");
            return;
        }
        if(StringUtils.isTrimEmpty(driverName)) {
            T.showLong("请选择司机");
            return;
        }
        if(StringUtils.isTrimEmpty(carsName)) {
            T.showLong("请选择车号");
            return;
        }

        // The server receives a JSON list holding exactly one detail map.
        List<Map<String, Object>> details = new ArrayList<>();
        Map<String, Object> firstDetail = new HashMap<>();
        firstDetail.put("ORDER_NO", billNo);
        firstDetail.put("BDATAFROM", ywType);
        firstDetail.put("MATERIALNAME", materialName);
        firstDetail.put("MATERIAL_CLASS", materialClass);
        firstDetail.put("PK_MATERIAL", materialClassId);
        firstDetail.put("PK_PLAN", 0);
        firstDetail.put("PDTLNUM", suttle);
        firstDetail.put("JLNUM", "");
        firstDetail.put("YLNUM", "");
        firstDetail.put("TRAFFICCOMPANYNAME", cys);
        firstDetail.put("PK_TRAFFICCOMPANY", cysId);
        firstDetail.put("ORGNAME", orgName);
        firstDetail.put("PK_ORG", orgId);
        firstDetail.put("ESTNAME", shipName);
        firstDetail.put("WEIGHT_COUNT", weightCountId);
        // Type "1" stores the store and customer under stock and consignee keys. Any other value,
        // including a missing type, stores them under destination and supplier keys.
        if ("1".equals(ywType)) {
            firstDetail.put("IN_STOCK_NAME", store);
            firstDetail.put("IN_STOCK_NO", storeId);
            firstDetail.put("CONSIGNEE_CNAME", receivedCustomer);
            firstDetail.put("CONSIGNEE_CODE", receivedCustomerId);
        } else {
            firstDetail.put("DESTINATION", store);
            firstDetail.put("PK_DESTINATION", storeId);
            firstDetail.put("SUPPLIERNAME", receivedCustomer);
            firstDetail.put("PK_SUPPLIER", receivedCustomerId);
        }
        details.add(firstDetail);

        // The same type picks the endpoint: "1" posts to the assign-plan save path, and anything
        // else posts to Api.addReceivedTran. Both are appended to Api.SERVER_IP.
        String url = "1".equals(ywType) ? "/sd/sd_assignplan/Save" : Api.addReceivedTran;
        // The header parameters mix values read from the form with fixed ones. DETAILS carries the
        // single detail map serialized by GsonUtils.
        PostRequest post =
                OkGo.<String>post(Api.SERVER_IP + url)
                        .params("keyValue", "")
                        .params("BILLFROM", 1)
                        .params("ORDER_NO", billNo)
                        .params("BDATAFROM", ywType)
                        .params("CARSNAME", carsName)
                        .params("PK_CARS", carsId)
                        .params("CARSGSW", carTotalWeight)
                        .params("LOADWEIGHT", carSuttle)
                        .params("TARE", carTare)
                        .params("DRIVERSNAME", driverName)
                        .params("PK_DRIVERS", driverId)
                        .params("DRIVERSMOB", driverPhone)
                        .params("HANDCAR", "")
                        .params("PREDICTTIME", "")
                        .params("VDEF2", "")
                        .params("VDEF1", "")
                        .params("FKNO", "")
                        .params("YFGROSS", "")
                        .params("YFTARE", "")
                        .params("VDEF4", "")
                        .params("VDEF5", "")
                        .params("VDEF8", 1)
                        .params("VDEF9", "")
                        .params("VDEF10", "")
                        .params("PK_TRAFFICCOMPANY", cysId)
                        .params("TRAFFICCOMPANYNAME", cys)
                        .params("SETTLEMENTIDENT", dispatchCount)
                        .params("VMEMO", memo)
                        .params("DETAILS", GsonUtils.toJson(details));

        // ISWDD is added only for type "0", so a type other than "0" or "1" reaches
        // addReceivedTran without it.
        if ("0".equals(ywType)) {
            post.params("ISWDD", 1);
        }

        // On success the screen returns RESULT_OK to whatever launched it and closes; other
        // outcomes are left to AppCallback, and the form stays open.
        post.execute(new AppCallback(this, "正在保存") {
            @Override
            public void onSuccessCallback(String response) {
                T.show("新增成功");
                setResult(RESULT_OK);
                ActivityUtils.finishActivity(DispatchActivity.this);
            }
        });
    }

    /**
     * 请求基础数据
     */
    private void getBaseDataFromServer(final String type) {
        // Without a connection nothing is requested and no dialog opens.
        if (!NetworkUtils.isConnected()) {
            T.show(R.string.no_network);
            return;
        }

        // The same dictionary endpoint serves both the "sd_bdatafrom" and "orgMatch" lists; the
        // requested type also decides which dialog onFinish opens.
        OkGo.<String>get(Api.SERVER_IP + "/ba/baseDataItemDetail/GetDictionaryByType")
                .params("typeName", type)
                .execute(new AppCallback(this, "正在查询") {
                    // These arrays belong to this one request, so separate taps never share
                    // results. They stay null unless a non-empty list was parsed.
                    private String[] names;
                    private String[] ids;

                    @Override
                    public void onSuccessCallback(String response) {
                        BaseDataBean baseDataBean = GsonUtils.fromJson(response, BaseDataBean.class);
                        List<BaseDataBean.Info> infos = baseDataBean.Result;
                        // The names and ids arrays are built in the same order, so index i of one
                        // matches index i of the other in the dialogs.
                        if (CollectionUtils.isNotEmpty(infos)) {
                            names = new String[infos.size()];
                            ids = new String[infos.size()];

                            for (int i = 0; i < infos.size(); i++) {
                                names[i] = infos.get(i).ItemName;
                                ids[i] = infos.get(i).ItemValue;
                            }
                        } else {
                            T.show(R.string.empty_data);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                        // The dialog is opened from onFinish rather than from the success handler.
                        // When the result was empty or was never parsed, names is still null and
                        // no dialog appears.
                        if (!ArrayUtils.isEmpty(names)) {
                            if ("sd_bdatafrom".equals(type)) {
                                showYWTypeDialog(names, ids, mYWType);
                            } else if ("orgMatch".equals(type)) {
                                showBaseDataDialog("请选择：", names, ids, mOrgName);
                            }
                        }

                    }
                });
    }

    private void showYWTypeDialog(final String[] names, final String[] ids, final TextView textView) {
        View titleView = LayoutInflater.from(this).inflate(R.layout.dialog_app_title, null);
        TextView titleTextView = titleView.findViewById(R.id.mDialogTitleText);
        titleTextView.setText("请选择");
        // Each row shows one name; the click handler maps the row position back to the id array.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.dialog_item_ywtype, names);
        AlertDialog ad = new AlertDialog.Builder(this)
                .setCustomTitle(titleView)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The business type tag chosen here is what confirm uses to pick the
                        // endpoint and the detail keys.
                        textView.setText(names[which]);
                        textView.setTag(ids[which]);
                    }
                })
                .show();
        // The list is styled after show(), once the dialog has built its ListView.
        ListView listView = ad.getListView();
        listView.setDivider(ContextCompat.getDrawable(DispatchActivity.this, R.drawable.dialog_item_divider));
        listView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.divider_height));
        listView.setOverscrollFooter(getResources().getDrawable(R.color.transparent));
        listView.setHeaderDividersEnabled(true);
        listView.setFooterDividersEnabled(false);
    }

    private void showBaseDataDialog(String title, final String[] names, final String[] ids, final TextView textView) {
        // The popup is capped at 80% of screen width and 75% of screen height; for example, a 1080
        // by 1920 screen gives at most 864 by 1440 pixels.
        new XPopup.Builder(this)
                .maxWidth((int) (ScreenUtils.getScreenWidth() * 0.8))
                .maxHeight((int) (ScreenUtils.getScreenHeight() * 0.75))
                .asCenterList(title, names, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Overwrites both text and tag, so a choice fully replaces any earlier
                        // value, including one copied from an order.
                        textView.setText(names[position]);
                        textView.setTag(ids[position]);
                    }
                })
                .show();
    }

    /**
     * 选择库存点
     */
    private void selectStore() {
        Intent intent = new Intent(this, StoreActivity.class);
        // Each picker receives the "select" flag and, when it finishes with RESULT_OK, returns
        // name and id extras that onActivityResult reads.
        intent.putExtra("select", true);
        ActivityUtils.startActivityForResult(this, intent, request_select_store);
    }

    /**
     * 选择物料类型
     */
    private void selectMaterialClass() {
        ActivityUtils.startActivityForResult(this, new Intent(this, SelectMaterialTypeActivity.class), request_select_material);
    }

    /**
     * 选择客户
     */
    private void selectCustomer(int requestCode) {
        Intent intent = new Intent(this, CustomerActivity.class);
        intent.putExtra("select", true);
        ActivityUtils.startActivityForResult(this, intent, requestCode);
    }

    /**
     * 选择司机
     */
    private void selectDriver() {
        Intent intent = new Intent(this, DriverActivity.class);
        intent.putExtra("select", true);
        ActivityUtils.startActivityForResult(this, intent, request_select_driver);
    }

    /**
     * 选择车号
     */
    private void selectCar() {
        Intent intent = new Intent(this, CarActivity.class);
        intent.putExtra("select", true);
        ActivityUtils.startActivityForResult(this, intent, request_select_car);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch also requires RESULT_OK, so a cancelled picker leaves the current values
        // untouched. The request codes are distinct, so at most one branch runs.
        if (requestCode == request_select_car && resultCode == RESULT_OK) {
            //选择车号
            String carNumber = data.getStringExtra("name");
            String carNumberId = data.getStringExtra("id");
            // The car weights are kept in fields because confirm sends them without reading any
            // view, and the load weight is also shown in mSuttle.
            carSuttle = data.getStringExtra("suttle");
            carTare = data.getStringExtra("tare");
            carTotalWeight = data.getStringExtra("totalWeight");
            mCarsName.setText(carNumber);
            mCarsName.setTag(carNumberId);
            mSuttle.setText(carSuttle);
        }
        if (requestCode == request_select_driver && resultCode == RESULT_OK) {
            //选择司机
            String driverName = data.getStringExtra("name");
            // The driver picker uses different keys from the other pickers: "pk" is the id stored
            // as the tag, while "id" goes to driverIdCardNo.
            String driverId = data.getStringExtra("pk");
            driverIdCardNo = data.getStringExtra("id");
            driverPhone = data.getStringExtra("phone");
            mDriverName.setText(driverName);
            mDriverName.setTag(driverId);
        }
        // Like the driver picker, the carrier picker returns its id under "pk" rather than "id".
        if (requestCode == request_select_shipper && resultCode == RESULT_OK) {
            //选择承运商
            String customerName = data.getStringExtra("name");
            String customerId = data.getStringExtra("pk");
            mCYS.setText(customerName);
            mCYS.setTag(customerId);
        }
        if (requestCode == request_select_send_customer && resultCode == RESULT_OK) {
            //选择发货客户
            String customerName = data.getStringExtra("name");
            String customerId = data.getStringExtra("id");
            mSendCustomer.setText(customerName);
            mSendCustomer.setTag(customerId);
        }
        if (requestCode == request_select_received_customer && resultCode == RESULT_OK) {
            //选择收货客户
            String customerName = data.getStringExtra("name");
            String customerId = data.getStringExtra("id");
            mReceivedCustomer.setText(customerName);
            mReceivedCustomer.setTag(customerId);
        }
        if (requestCode == request_select_store && resultCode == RESULT_OK) {
            //选择库存点
            String name = data.getStringExtra("name");
            String pk = data.getStringExtra("id");
            mStore.setText(name);
            mStore.setTag(pk);
        }
        if (requestCode == request_select_material && resultCode == RESULT_OK) {
            //选择物料类型
            String name = data.getStringExtra("name");
            String id = data.getStringExtra("id");
            mMaterialClass.setText(name);
            mMaterialClass.setTag(id);
        }
        if (requestCode == request_select_order && resultCode == RESULT_OK) {
            // The selected order fills several fields at once and overwrites values chosen
            // earlier, except where the role checks below keep the user's own entries.
            HomePlanBean.Plan plan = (HomePlanBean.Plan) data.getSerializableExtra("order");
            mBillNo.setText(plan.VBILLCODE);
            final String ywType = plan.PCD_TYPE;
            // Type "1" gets the pickup label, and every other value gets the delivery label; the
            // raw type is kept in the tag for confirm.
            mYWType.setText("1".equals(ywType) ? "我来拉货(疏港)" : "我来送货(集港)");
            mYWType.setTag(ywType);
            // Users of the HZ or PC roles keep the received customer prefilled in onCreate;
            // everyone else gets the order's supplier.
            if (!YWUtil.isHZ() && !YWUtil.isPC()) {
                mReceivedCustomer.setText(plan.SUPPLIERNAME);
                mReceivedCustomer.setTag(plan.PK_SUPPLIER);
            }
            // A carrier user keeps itself as carrier. For other users, if the order lacks either
            // the carrier name or its id, a fixed default name and code are set so the carrier
            // field is never left empty after an order is chosen.
            if (!YWUtil.isCYS()) {
                if (!StringUtils.isTrimEmpty(plan.TRAFFICCOMPANYNAME)
                        && !StringUtils.isTrimEmpty(plan.PK_TRAFFICCOMPANY)) {
                    mCYS.setText(plan.TRAFFICCOMPANYNAME);
                    mCYS.setTag(plan.PK_TRAFFICCOMPANY);
                } else {
                    //订单无承运商时填默认值
                    mCYS.setText("无");
                    mCYS.setTag("CY6767");
                }
            }
            // The weighing count is copied from the order, replacing any earlier choice from the
            // local dialog.
            mWeightCount.setText(plan.WEIGHT_COUNT_NAME);
            mWeightCount.setTag(plan.WEIGHT_COUNT);

        }
    }

    private void initView() {

    }
}
