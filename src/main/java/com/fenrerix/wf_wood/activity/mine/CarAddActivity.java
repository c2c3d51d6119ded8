/*
 * Lets a user register a new vehicle, or edit an existing one, by filling in a form and posting
 * it, with optional photos, to the server's car save endpoint. Coded choice fields keep the
 * display name as the view's text and the code as the view's tag. Pickers fill both, using a
 * server dictionary lookup, a fixed local list, or a result activity handled in onActivityResult.
 * Each photo field goes through a permission check and then the Matisse picker; the picked image
 * is previewed and compressed into a File that is kept until save. When launched with the edit
 * extra, the passed car record prefills the form, and save sends that record's key; a new record
 * sends an empty key.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.fenrerix.vehiclekeyboard.VehicleKeyboardHelper;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.app.App;
import com.fenrerix.wf_wood.bean.BaseDataBean;
import com.fenrerix.wf_wood.bean.CarBean;
import com.fenrerix.wf_wood.bean.CarTypeBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.util.DoubleUtils;
import com.fenrerix.wf_wood.util.ImageUtlis;
import com.fenrerix.wf_wood.util.T;
import com.fenrerix.wf_wood.util.UiUtils;
import com.fenrerix.wf_wood.util.YWUtil;
import com.fenrerix.wf_wood.view.AllCapTransformationMethod;
import com.fenrerix.wf_wood.view.NumberDecimalEditText;
import com.fenrerix.wf_wood.widget.NotificationMsgPopup;
import com.fenrerix.wf_wood.widget.RegexEditText;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * Form screen for one vehicle record. The views are bound by ButterKnife in onCreate, so no field
 * below may be touched before that bind call.
 */
public class CarAddActivity extends BaseActivity {
    @BindView(R.id.mCarAddORG)
    TextView mORG;
    @BindView(R.id.mCarAddCarsName)
    EditText mCarsName;
    @BindView(R.id.mCarAddCarColor)
    TextView mCarColor;
    @BindView(R.id.mCarAddCarType)
    TextView mCarType;
    @BindView(R.id.mCarAddZhouShu)
    TextView mZhouShu;
    @BindView(R.id.mCarAddTare)
    NumberDecimalEditText mTare;
    @BindView(R.id.mCarAddTotalWeight)
    NumberDecimalEditText mTotalWeight;
    @BindView(R.id.mCarAddSuttle)
    NumberDecimalEditText mSuttle;
    @BindView(R.id.mCarAddDLLX)
    TextView mDLLX;
    @BindView(R.id.mCarAddUserName)
    EditText mUserName;
    @BindView(R.id.mCarAddPhone)
    EditText mPhone;
    @BindView(R.id.mCarAddShipper)
    TextView mShipper;
    @BindView(R.id.mCarAddBrand)
    TextView mBrand;
    @BindView(R.id.mCarAddEngineNumber)
    RegexEditText mEngineNumber;
    @BindView(R.id.mCarAddShiBieHao)
    RegexEditText mShiBieHao;
    @BindView(R.id.mCarAddPFBZ)
    TextView mPFBZ;
    @BindView(R.id.mCarAddProp)
    TextView mProp;
    /**
     * Choices for the vehicle property picker. showNormalListPop stores the picked index as the
     * tag, so picking the second entry leaves text "车头" and tag "1"; save sends that tag as
     * CRSCLASS.
     */
    private String[] mPropData = new String[]{"整车", "车头", "挂车"};
    /**
     * Axle count choices. Save sends the text, not the tag, so picking "3" sends NUMOFAXLES "3"
     * while the tag holds "2".
     */
    private String[] mZhouShuData = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    @BindView(R.id.mCarAddRBODBTrue)
    RadioButton mODBTrue;
    @BindView(R.id.mCarAddRBODBFalse)
    RadioButton mODBFalse;
    @BindView(R.id.mCarAddRBWHPTrue)
    RadioButton mWHPTrue;
    @BindView(R.id.mCarAddRBWHPFalse)
    RadioButton mWHPFalse;
    @BindView(R.id.mCarAddRGODB)
    RadioGroup mODBRG;
    @BindView(R.id.mCarAddRGWHP)
    RadioGroup mWHPRG;
    @BindView(R.id.mCarAddYWType)
    TextView mYWType;
    @BindView(R.id.mCarAddImgXSZ)
    RoundedImageView mImgXSZ;
    @BindView(R.id.mCarAddImgDLYS)
    RoundedImageView mImgDLYS;
    @BindView(R.id.mCarAddImgHBXX)
    RoundedImageView mImgHBXX;
    @BindView(R.id.mCarAddImgCheTou)
    RoundedImageView mImgCheTou;
    @BindView(R.id.mCarAddImgCheShen)
    RoundedImageView mImgCheShen;
    @BindView(R.id.mCarAddImgCheWei)
    RoundedImageView mImgCheWei;
    @BindView(R.id.mCarAddUnloadType)
    TextView mUnloadType;
    @BindView(R.id.mCarAddRegisteTime)
    TextView mRegisteTime;
    @BindView(R.id.mCarAddRTCNO)
    EditText mRTCNO;
    @BindView(R.id.mCarAddPolicyeDate)
    TextView mPolicyeDate;
    public static final String input_regex = "[\\w]*";

    /**
     * Order matters here: the layout must be set and bound before initView touches any bound view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_add);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Attaches the custom plate keyboard to the plate field; several handlers below hide it
        // again before doing their own work.
        VehicleKeyboardHelper.bind(mCarsName);
        // Engine number and VIN accept only ASCII letters and digits while typing.
        mEngineNumber.setInputRegex("[a-zA-Z0-9]*");
        mShiBieHao.setInputRegex("[a-zA-Z0-9]*");
        // The all-caps transformation only changes how the text is displayed, which is why save
        // still uppercases ENGINENO and vin before sending.
        mEngineNumber.setTransformationMethod(new AllCapTransformationMethod(true));
        mShiBieHao.setTransformationMethod(new AllCapTransformationMethod(true));
        // Default carrier shown for a new record; the tag is the code sent as PK_CARRIER unless
        // the user picks another carrier or edit data overwrites it.
        mShipper.setText("无");
        mShipper.setTag("CY6767");
        // The edit flag is read once here and also drives the emission lock in onViewClicked and
        // the keyValue sent by save.
        this.launcherEdit = getIntent().getBooleanExtra("edit", false);
        if (launcherEdit) {
            displayOldData();
        }

        // The notice popup is shown on every open, in both add and edit mode, after any prefill
        // has run.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(new NotificationMsgPopup(this, "请如实填写信息，如不符将严格处罚。"))
                .show();
    }

    /**
     * True when this screen was opened to edit an existing record; data is only assigned in that
     * case.
     */
    private boolean launcherEdit;
    /**
     * Record being edited. It is read by the emission lock and by save for BILLNO, both of which
     * check launcherEdit first.
     */
    private CarBean.Car data;

    /**
     * Copies every field of the passed record into the form, putting the name in the text and the
     * code in the tag, so that save reads edited and unedited values the same way.
     */
    private void displayOldData() {
        data = (CarBean.Car) getIntent().getSerializableExtra("data");
        // Existing photos are only previewed from the server's image base plus their stored paths;
        // they are not re-uploaded unless the user picks a replacement, which sets the matching
        // mUpload file.
        ImageUtlis.loadImgRectangle(Api.SERVER_IMG_IP + data.RTCPICURL, mImgDLYS);
        ImageUtlis.loadImgRectangle(Api.SERVER_IMG_IP + data.DLPICURL, mImgXSZ);
        ImageUtlis.loadImgRectangle(Api.SERVER_IMG_IP + data.VDEF1, mImgHBXX);
        ImageUtlis.loadImgRectangle(Api.SERVER_IMG_IP + data.VDEF5, mImgCheTou);
        ImageUtlis.loadImgRectangle(Api.SERVER_IMG_IP + data.VDEF7, mImgCheShen);
        ImageUtlis.loadImgRectangle(Api.SERVER_IMG_IP + data.VDEF9, mImgCheWei);

        mORG.setText(data.ORGNAME);
        mORG.setTag(data.PK_ORG);
        mCarsName.setText(data.VNAME);
        mCarColor.setText(data.CAR_COLOR_NAME);
        mCarColor.setTag(data.CAR_COLOR);
        mCarType.setText(data.CRSTYPE);
        mZhouShu.setText(data.NUMOFAXLES);
        // TARE and LOADWEIGHT are concatenated with an empty string, so a non-string value becomes
        // text here.
        mTare.setText(data.TARE + "");
        mTotalWeight.setText(data.CARSGSW);
        mSuttle.setText(data.LOADWEIGHT + "");
        mDLLX.setText(data.POWERTYPENAME);
        mDLLX.setTag(data.POWERTYPE);
        mPFBZ.setText(data.EMISSIONNAME);
        mPFBZ.setTag(data.EMISSION);
        mYWType.setText(data.CRSPROPNAME);
        mYWType.setTag(data.CRSPROP);
        // The stored property code is turned back into its label for display, while the raw code
        // stays in the tag for save.
        mProp.setText(YWUtil.getCarPropName(data.CRSCLASS));
        mProp.setTag(data.CRSCLASS);
        mUserName.setText(data.OWNERSHIPNAME);
        mUserName.setTag(data.OWNERSHIP);
        mPhone.setText(data.OWNERSHIPTEL);
        mShipper.setText(data.CARRIERNAME);
        mShipper.setTag(data.PK_CARRIER);
        mBrand.setText(data.BRANDMODEL);
        mEngineNumber.setText(data.ENGINENO);
        mShiBieHao.setText(data.VIN);
        mUnloadType.setText(data.UNLOADTYPENAME);
        mUnloadType.setTag(data.UNLOADTYPE);
        mRegisteTime.setText(data.VDEF16);
        mRTCNO.setText(data.RTCNO);
        mPolicyeDate.setText(data.POLICYEDATE);


        // Maps the stored exhaust check flag onto the radio group: "0" selects No, "1" selects
        // Yes, and any other value leaves both unchecked, which makes save reject the form until
        // one is chosen.
        switch (data.VDEF22) {
            case "0":
                mODBRG.check(R.id.mCarAddRBODBFalse);
                break;
            case "1":
                mODBRG.check(R.id.mCarAddRBODBTrue);
                break;
            default:
                mODBTrue.setChecked(false);
                mODBFalse.setChecked(false);
        }

        // Same mapping for the hazardous goods flag. If neither button is checked, save does not
        // reject the form; it just sends an empty ISDANGER.
        switch (data.ISDANGER) {
            case "0":
                mWHPRG.check(R.id.mCarAddRBWHPFalse);
                break;
            case "1":
                mWHPRG.check(R.id.mCarAddRBWHPTrue);
                break;
            default:
                mWHPTrue.setChecked(false);
                mWHPFalse.setChecked(false);
        }
    }

    /**
     * A touch that starts outside the focused text field clears its focus. For example, a field
     * whose visible rect spans y 100 to 200 loses focus on a press at y 500. The event is still
     * passed on, so the tapped view also gets it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View
            View v = getCurrentFocus();
            if (v != null && (v instanceof EditText)) {
                Rect r = new Rect();
                // Raw coordinates are screen based, so the field's rect must be global too; a
                // local rect would make the containment check wrong.
                v.getGlobalVisibleRect(r);
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                if (!r.contains(rawX, rawY)) {
                    v.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Besides the normal back handling, this hides the plate keyboard, which is a custom input the
     * system back handling does not manage.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        VehicleKeyboardHelper.hideCustomInput(mCarsName);
    }

    /**
     * One handler for every clickable control on the form. It hides the plate keyboard first, so
     * that no picker or dialog opens underneath it.
     */
    @OnClick({R.id.mCarAddPolicyeDate, R.id.mCarAddDLLX, R.id.mCarAddBrand, R.id.mCarAddPFBZ, R.id.mCarAddCarColor, R.id.mCarAddZhouShu, R.id.mCarAddCarType, R.id.mCarAddProp,
            R.id.mCarAddImgDLYS, R.id.mCarAddImgXSZ, R.id.mCarAddImgSave, R.id.mCarAddImgCheTou, R.id.mCarAddShipper, R.id.mCarAddImgHBXX,
            R.id.mCarAddRegisteTime, R.id.mCarAddUnloadType, R.id.mCarAddImgCheShen, R.id.mCarAddImgCheWei, R.id.root, R.id.mCarAddORG, R.id.mCarAddYWType, R.id.mCarAddImgBack})
    public void onViewClicked(View view) {
        VehicleKeyboardHelper.hideCustomInput(mCarsName);
        switch (view.getId()) {
            // Server-backed dictionary fields pass a type name to getBaseDataFromServer, and that
            // name also decides which view receives the picked name and code.
            case R.id.mCarAddORG:
                getBaseDataFromServer("orgMatch");
                break;
            case R.id.mCarAddImgBack:
                onBackPressed();
                break;
            case R.id.mCarAddCarColor:
                getBaseDataFromServer("ys");
                break;
            // The car type comes back through onActivityResult under request_select_car_type,
            // which fills both the text and the tag of mCarType.
            case R.id.mCarAddCarType:
                // 车辆类型
                ActivityUtils.startActivityForResult(this, SelectCarTypeActivity.class, request_select_car_type);
                break;
            case R.id.mCarAddZhouShu:
                showNormalListPop("请选择轴数", mZhouShuData, mZhouShu);
                break;
            case R.id.mCarAddProp:
                showNormalListPop("请选择属性", mPropData, mProp);
                break;

            case R.id.mCarAddDLLX:
                getBaseDataFromServer("POWERTYPE");
                break;
            case R.id.mCarAddShipper:
                ActivityUtils.startActivityForResult(this, SelectShipperActivity.class, request_select_shipper);
                break;
            case R.id.mCarAddBrand:
                getBaseDataFromServer("clpp");
                break;
            // In edit mode, an emission standard that already has both a code and a name cannot be
            // changed here; only an empty one can be picked. In add mode it is always pickable.
            case R.id.mCarAddPFBZ:
                // 编辑时已有排放标准则不允许修改
                if (launcherEdit && !StringUtils.isTrimEmpty(data.EMISSION) && !StringUtils.isTrimEmpty(data.EMISSIONNAME)) {
                    T.showLong("排放标准请联系管理员修改");
                } else {
                    getBaseDataFromServer("EMISSION");
                }
                break;
            case R.id.mCarAddYWType:
                getBaseDataFromServer("CRSPROP");
                break;
            case R.id.mCarAddUnloadType:
                getBaseDataFromServer("xzfs");
                break;
            // The date pickers write their text into the target view; save reads the policy date
            // and registration time from that text.
            case R.id.mCarAddPolicyeDate:
                selectTimeShort(mPolicyeDate);
                break;
            case R.id.mCarAddRegisteTime:
                // After a registration date is picked, the field takes focus.
                selectTimeShort(mRegisteTime, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mRegisteTime.requestFocus();
                    }
                });
                break;
            // Each photo field passes its own constant, which serves both as the permission
            // request code and as the Matisse result code, so onActivityResult can tell the six
            // photos apart.
            case R.id.mCarAddImgXSZ:
                checkPermissions(permission_select_photo_xsz);
                break;
            case R.id.mCarAddImgDLYS:
                checkPermissions(permission_select_photo_dlysz);
                break;
            case R.id.mCarAddImgHBXX:
                checkPermissions(permission_select_photo_hbxx);
                break;
            case R.id.mCarAddImgCheTou:
                checkPermissions(permission_select_photo_chetou);
                break;
            case R.id.mCarAddImgCheShen:
                checkPermissions(permission_select_photo_cheshen);
                break;
            case R.id.mCarAddImgCheWei:
                checkPermissions(permission_select_photo_chewei);
                break;
            // Saving validates and posts from this screen; it does not return a result to the
            // caller.
            case R.id.mCarAddImgSave:
                save();
                break;
            case R.id.root: {
                T.show("a");
            }
        }
    }

    private void selectOrg() {
        showBaseDataDialog("请选择",
                new String[]{"样例组织甲", "样例组织乙"},
                new String[]{"0001A610000000001QK3", "0001A61000000003TTXK"},
                mORG);
    }

    /**
     * Fetches one dictionary list by type name and shows it as a picker. The list is only parsed
     * in onSuccessCallback, and the dialog is opened later in onFinish, using the arrays filled
     * there.
     */
    private void getBaseDataFromServer(final String type) {
        // Without a network, the user gets a toast and no request is made.
        if (!NetworkUtils.isConnected()) {
            T.show(R.string.no_network);
            return;
        }
        OkGo.<String>get(Api.SERVER_IP + "/ba/baseDataItemDetail/GetDictionaryByType")
                .params("typeName", type)
                .execute(new AppCallback(this, "正在查询") {
                    @Override
                    public void onSuccessCallback(String s) {
                        BaseDataBean baseData = GsonUtils.fromJson(s, BaseDataBean.class);
                        // Splits the result into parallel arrays, so names[i] is shown and ids[i]
                        // becomes the tag of the same entry.
                        List<BaseDataBean.Info> dataList = baseData.Result;
                        if (CollectionUtils.isNotEmpty(dataList)) {
                            names = new String[dataList.size()];
                            ids = new String[dataList.size()];
                            for (int i = 0; i < dataList.size(); i++) {
                                names[i] = dataList.get(i).ItemName;
                                ids[i] = dataList.get(i).ItemValue;
                            }
                        } else {
                            // On an empty result, names stays null, so onFinish skips the dialog
                            // and only this toast is shown.
                            T.show(R.string.empty_data);
                        }
                    }

                    // These arrays belong to this callback instance, so each request starts with
                    // both of them null.
                    private String[] names;
                    private String[] ids;

                    // OkGo calls onFinish after success and also after failure; the null or empty
                    // check keeps a failed or empty lookup from opening a dialog.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (!ArrayUtils.isEmpty(names)) {
                            // The type name picks the title and the target view. A type with no
                            // case here fetches data but shows nothing.
                            switch (type) {
                                case "clpp": {
                                    showBaseDataDialog("请选择品牌：", names, ids, mBrand);
                                    break;
                                }
                                case "ys": {
                                    showBaseDataDialog("请选择颜色", names, ids, mCarColor);
                                    break;
                                }
                                case "POWERTYPE": {
                                    showBaseDataDialog("请选择动力类型", names, ids, mDLLX);
                                    break;
                                }
                                case "EMISSION": {
                                    showBaseDataDialog("请选择排放标准", names, ids, mPFBZ);
                                    break;
                                }
                                case "CRSPROP": {
                                    showBaseDataDialog("请选择车辆类型", names, ids, mYWType);
                                    break;
                                }
                                case "xzfs": {
                                    showBaseDataDialog("请选择卸车方式", names, ids, mUnloadType);
                                    break;
                                }
                                case "orgMatch": {
                                    showBaseDataDialog("请选择组织", names, ids, mORG);
                                    break;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Shows a centered list limited to 80% of the screen width and 75% of its height. Picking
     * entry i writes names[i] as the text and ids[i] as the tag of the target view, so both arrays
     * must have the same length.
     */
    private void showBaseDataDialog(String title, String[] names, String[] ids, TextView textView) {
        new XPopup.Builder(this)
                .maxWidth((int) (ScreenUtils.getScreenWidth() * 0.8))
                .maxHeight((int) (ScreenUtils.getScreenHeight() * 0.75))
                .asCenterList(title, names, new OnSelectListener() {
                    @Override
                    public void onSelect(int i, String s) {
                        textView.setText(names[i]);
                        textView.setTag(ids[i]);
                    }
                })
                .show();
    }

    /**
     * Request codes for the six photo fields. They must be distinct from each other and from the
     * activity request codes below, because onActivityResult matches on the number alone.
     */
    public static final int permission_select_photo_xsz = 1008;
    public static final int permission_select_photo_dlysz = 1007;
    public static final int permission_select_photo_hbxx = 1021;

    public static final int permission_select_photo_chetou = 1022;
    public static final int permission_select_photo_cheshen = 1023;
    public static final int permission_select_photo_chewei = 1024;

    /**
     * 请求获取车主信息
     */
    public static final int request_select_car_owner = 1009;
    /**
     * 请求选择承运方
     */
    public static final int request_select_shipper = 1010;
    /**
     * 请求选择车辆类型
     */
    public static final int request_select_car_type = 1020;

    /**
     * Asks for storage and camera permissions through the base activity and only opens the picker
     * once they are granted; the request code is passed through unchanged for use in
     * onActivityResult.
     */
    private void checkPermissions(final int requestCode) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        performRequestPermissions(R.string.permission_select_img_tips, perms, requestCode, new BaseActivity.SimplePermissionsResultListener() {
            @Override
            public void onPermissionGranted() {
                addPhoto(requestCode);
            }
        });
    }

    /**
     * Opens the Matisse picker for one image, with camera capture enabled and the file provider
     * authority from App for captured photos; the result arrives in onActivityResult under
     * requestCode.
     */
    private void addPhoto(int requestCode) {
        Matisse.from(this)
                .choose(MimeType.ofImage()) // 选择 mimeType 的类型
                .countable(false) // true:选中后显示数字;false:选中后显示对号
                .maxSelectable(1) // 可选的最大数
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.9f) // 缩略图的比例
                .capture(true) //是否调用相机
                .captureStrategy(new CaptureStrategy(true, App.getAuthority())) //存储到哪里
                .imageEngine(new GlideEngine()) // 使用的图片加载引擎
                .theme(R.style.AppAlbum)
                .forResult(requestCode); // 设置作为标记的请求码
    }

    /**
     * Compressed files picked in this session, one per photo field. They stay null until a photo
     * is picked, and save attaches only those that are non-null and non-empty.
     */
    private File mUploadImgXSZ;
    private File mUploadImgDLYS;
    private File mUploadImgHBXX;

    private File mUploadImgCheTou;
    private File mUploadImgCheShen;
    private File mUploadImgCheWei;

    /**
     * Routes each result by request code. Cancelled results (resultCode not RESULT_OK) change
     * nothing, so an earlier pick or the prefilled preview stays as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == permission_select_photo_xsz && resultCode == RESULT_OK) {
            Log.e("Matisse", "Uris: " + Matisse.obtainResult(data));
            Log.e("Matisse", "Paths: " + Matisse.obtainPathResult(data));
            // Only one image can be selected, so index 0 is the whole selection.
            String imgPath = Matisse.obtainPathResult(data).get(0);
            Log.e("Matisse", "Use the selected photos with original: " + Matisse.obtainOriginalState(data));
            ImageUtlis.loadImgRectangle(imgPath, mImgXSZ);
            // The preview uses the original path, but the compressed copy is what save uploads.
            mUploadImgXSZ = ImageUtlis.compressImage(new File(imgPath));
        }

        if (requestCode == permission_select_photo_dlysz && resultCode == RESULT_OK) {
            Log.e("Matisse", "Uris: " + Matisse.obtainResult(data));
            Log.e("Matisse", "Paths: " + Matisse.obtainPathResult(data));
            String imgPath = Matisse.obtainPathResult(data).get(0);
            ImageUtlis.loadImgRectangle(imgPath, mImgDLYS);
            Log.e("Matisse", "Use the selected photos with original: " + Matisse.obtainOriginalState(data));
            mUploadImgDLYS = ImageUtlis.compressImage(new File(imgPath));
        }

        if (requestCode == permission_select_photo_hbxx && resultCode == RESULT_OK) {
            Log.e("Matisse", "Uris: " + Matisse.obtainResult(data));
            Log.e("Matisse", "Paths: " + Matisse.obtainPathResult(data));
            String imgPath = Matisse.obtainPathResult(data).get(0);
            ImageUtlis.loadImgRectangle(imgPath, mImgHBXX);
            Log.e("Matisse", "Use the selected photos with original: " + Matisse.obtainOriginalState(data));
            mUploadImgHBXX = ImageUtlis.compressImage(new File(imgPath));
        }

        if (requestCode == permission_select_photo_chetou && resultCode == RESULT_OK) {
            String imgPath = Matisse.obtainPathResult(data).get(0);
            ImageUtlis.loadImgRectangle(imgPath, mImgCheTou);
            mUploadImgCheTou = ImageUtlis.compressImage(new File(imgPath));
        }
        if (requestCode == permission_select_photo_cheshen && resultCode == RESULT_OK) {
            String imgPath = Matisse.obtainPathResult(data).get(0);
            ImageUtlis.loadImgRectangle(imgPath, mImgCheShen);
            mUploadImgCheShen = ImageUtlis.compressImage(new File(imgPath));
        }
        if (requestCode == permission_select_photo_chewei && resultCode == RESULT_OK) {
            String imgPath = Matisse.obtainPathResult(data).get(0);
            ImageUtlis.loadImgRectangle(imgPath, mImgCheWei);
            mUploadImgCheWei = ImageUtlis.compressImage(new File(imgPath));
        }

        // Car owner result: fills the owner name, puts the owner key in the tag, fills the phone
        // number, then moves focus to the phone field with the cursor at its end so the number can
        // be edited right away.
        if (requestCode == request_select_car_owner && resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");
            String pk = data.getStringExtra("pk");
            String phone = data.getStringExtra("phone");
            mUserName.setText(name);
            mUserName.setTag(pk);
            mPhone.setText(phone);
            mPhone.requestFocus();
            mPhone.setSelection(UiUtils.getText(mPhone).length());
        }

        // Carrier result: replaces the default carrier with the returned name and key.
        if (requestCode == request_select_shipper && resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");
            String pk = data.getStringExtra("pk");
            mShipper.setText(name);
            mShipper.setTag(pk);
        }

        if (requestCode == request_select_car_type && resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");
            String pk = data.getStringExtra("pk");
            mCarType.setText(name);
            mCarType.setTag(pk);
        }

    }

    /**
     * List picker for fixed local arrays. Unlike showBaseDataDialog, it stores the picked position
     * as the tag, e.g. picking the first entry gives tag "0".
     */
    private void showNormalListPop(String title, final String[] names, final TextView textView) {
        new XPopup.Builder(this)
                .maxWidth((int) (ScreenUtils.getScreenWidth() * 0.8))
                .maxHeight((int) (ScreenUtils.getScreenHeight() * 0.75))
                .asCenterList(title, names, new OnSelectListener() {
                    @Override
                    public void onSelect(int i, String s) {
                        textView.setText(s);
                        textView.setTag(String.valueOf(i));
                    }
                })
                .show();
    }

    /**
     * Loads up to 999 car types from one page and opens a picker only when the list is non-empty.
     */
    private void getCarTypeList() {
        if (!NetworkUtils.isConnected()) {
            T.show(R.string.no_network);
            return;
        }
        OkGo.<String>get(Api.SERVER_IP + "/bd/bd_crstype/CommonGet")
                .params("rows", 999)
                .params("page", 1)
                .execute(new AppCallback(this, "正在查询") {
                    @Override
                    public void onSuccessCallback(String s) {
                        // The full records are kept next to the name array, so a picked index can
                        // give back both VNAME and BILLNO from the same entry.
                        List<CarTypeBean.CarType> carTypes = GsonUtils.fromJson(s, CarTypeBean.class).rows;
                        if (CollectionUtils.isNotEmpty(carTypes)) {
                            mCarTypeData = carTypes;
                            mCarTypeNames = new String[carTypes.size()];
                            for (int i = 0; i < carTypes.size(); i++) {
                                mCarTypeNames[i] = carTypes.get(i).VNAME;
                            }

                            showCarTypeDialog();
                        } else {
                            T.show(R.string.empty_data);
                        }
                    }
                });
    }

    private List<CarTypeBean.CarType> mCarTypeData;
    String[] mCarTypeNames;

    /**
     * Uses the arrays filled by getCarTypeList; picking entry i writes that type's name as the
     * text and its BILLNO as the tag of mCarType.
     */
    private void showCarTypeDialog() {
        new XPopup.Builder(this)
                .maxWidth((int) (ScreenUtils.getScreenWidth() * 0.8))
                .maxHeight((int) (ScreenUtils.getScreenHeight() * 0.75))
                .asCenterList("请选择车型：", mCarTypeNames, new OnSelectListener() {
                    @Override
                    public void onSelect(int i, String s) {
                        mCarType.setText(mCarTypeData.get(i).VNAME);
                        mCarType.setTag(mCarTypeData.get(i).BILLNO);
                    }
                })
                .show();
    }

    /**
     * Reads every field, checks the required ones in a fixed order, and stops at the first failure
     * with a toast. Only then does it build one multipart POST with all values and any picked
     * photos, and close the screen on success.
     */
    private void save() {
        if (!NetworkUtils.isConnected()) {
            T.show(R.string.no_network);
            return;
        }
        // 组织
        String ORG_NAME = UiUtils.getText(mORG);
        String PK_ORG = UiUtils.getTag(mORG);
        // 车牌号
        String VNAME = UiUtils.getText(mCarsName);
        // 车型
        String CRSTYPE = UiUtils.getText(mCarType);
        // 轴数
        String NUMOFAXLES = UiUtils.getText(mZhouShu);
        // 皮重
        String TARE = UiUtils.getText(mTare);
        // 总重
        String CARSGSW = UiUtils.getText(mTotalWeight);
        // 核载重量
        String LOADWEIGHT = UiUtils.getText(mSuttle);

        double tareD = DoubleUtils.str2Double(TARE);
        double totalD = DoubleUtils.str2Double(CARSGSW);
        double loadD = DoubleUtils.str2Double(LOADWEIGHT);
        // 动力类型
        String POWERTYPE_NAME = UiUtils.getText(mDLLX);
        String POWERTYPE = UiUtils.getTag(mDLLX);
        // 排放标准
        String EMISSION_NAME = UiUtils.getText(mPFBZ);
        String EMISSION = UiUtils.getTag(mPFBZ);
        UiUtils.getText(mPhone);
        // Fields with a code read the tag for the code and the text for the name; an unpicked
        // field yields an empty or default tag.
        String ENGINENO = UiUtils.getText(mEngineNumber);
        String vin = UiUtils.getText(mShiBieHao);
        String COLOR = UiUtils.getTag(mCarColor);
        String COLORName = UiUtils.getText(mCarColor);
        String XZType = UiUtils.getTag(mUnloadType);

        //车辆类型
        String YSTYPE_NAME = UiUtils.getText(mYWType);
        String YSTYPE = UiUtils.getTag(mYWType);

        //尾气超标检测
        int odbId = mODBRG.getCheckedRadioButtonId();
        //车辆是否危化品
        int whpId = mWHPRG.getCheckedRadioButtonId();


        if (StringUtils.isEmpty(VNAME)) {
            T.showLong("请输入车号");
            return;
        }
        // A plate must be one CJK character, one uppercase letter, four or five uppercase letters
        // or digits, and one final uppercase letter, digit or one of the listed suffix characters,
        // so 7 or 8 characters in total. For example, 京A12345 passes, while a lowercase letter or
        // 6 characters fails.
        if (!VNAME.matches("^[\u4e00-\u9fa5]{1}[A-Z]{1}[A-Z0-9]{4,5}[A-Z0-9挂学警港澳]{1}$")) {
            T.showLong("请输入正确的车牌号");
            return;
        }
        if (StringUtils.isEmpty(CRSTYPE)) {
            T.showLong("请选择车型");
            return;
        }
        if (StringUtils.isEmpty(NUMOFAXLES)) {
            T.showLong("请选择轴数");
            return;
        }
        if (StringUtils.isEmpty(LOADWEIGHT)) {
            T.showLong("请输入核载重量");
            return;
        }
        // The capacity must parse to a positive number: "12.5" passes, "0" is rejected.
        if (DoubleUtils.str2Double(LOADWEIGHT) <= 0) {
            T.showLong("请输入正确的核载重量");
            return;
        }
        if (odbId == -1) {
            T.showLong("请选择尾气超标检测有无");
            return;
        }
        if (StringUtils.isEmpty(ENGINENO)) {
            T.showLong("请输入发动机号");
            return;
        }

        // Uppercased here because the field only displays in capitals, so what is sent matches
        // what was shown.
        ENGINENO = ENGINENO.toUpperCase();

        if (StringUtils.isEmpty(vin)) {
            T.showLong("请输入车辆识别代号VIN");
            return;
        }

        vin = vin.toUpperCase();

        if (StringUtils.isEmpty(POWERTYPE_NAME)) {
            T.showLong("请选择动力类型");
            return;
        }

        // A name can be present without a code, for example when a prefilled record had no code,
        // so the tag is checked separately and the user is asked to pick again.
        if (StringUtils.isEmpty(POWERTYPE)) {
            T.showLong("未获取到动力类型编码，请重新选择");
            return;
        }

        if (StringUtils.isEmpty(EMISSION_NAME)) {
            T.showLong("请选择排放标准");
            return;
        }
        if (StringUtils.isEmpty(EMISSION)) {
            T.showLong("未获取到排放标准编码，请重新选择");
            return;
        }

        // Turns the checked radio id into the flag sent as VDEF22. Validation above already
        // ensured a button is checked, so this is "0" or "1".
        String VDEF22 = "";
        switch (odbId) {
            case R.id.mCarAddRBODBFalse:
                VDEF22 = "0";
                break;
            case R.id.mCarAddRBODBTrue:
                VDEF22 = "1";
                break;
        }

        // 车辆是否危化品 ISDANGER
        String ISDANGER = "";
        switch (whpId) {
            case R.id.mCarAddRBWHPFalse: {
                ISDANGER = "0";
                break;
            }
            case R.id.mCarAddRBWHPTrue: {
                ISDANGER = "1";
                break;
            }
        }

        // The business vehicle type needs both its name and its code, checked after trimming, so
        // whitespace alone counts as empty.
        if (StringUtils.isTrimEmpty(YSTYPE) || StringUtils.isTrimEmpty(YSTYPE_NAME)) {
            T.showLong("请选择车辆类型");
            return;
        }

        String tY_ACCOUNT_NAME = UiUtils.getText(mShipper);
        String tY_ACCOUNT_PK = UiUtils.getTag(mShipper);

        String policyDate = UiUtils.getText(mPolicyeDate);
        // The inspection date and the road transport certificate number are required, and are
        // checked last before the request is built.
        if (StringUtils.isTrimEmpty(policyDate)) {
            T.showLong("请选择年检日期");
            return;
        }
        String roadNumber = UiUtils.getText(mRTCNO);
        if (StringUtils.isTrimEmpty(roadNumber)) {
            T.showLong("请输入道路运输证号");
            return;
        }

        // keyValue carries the edited record's BILLNO in edit mode and an empty string for a new
        // record. The BILLFROM, ENABLESTATE and DR values are fixed for every save.
        PostRequest postRequest = OkGo.<String>post(Api.SERVER_IP + "/bd/bd_Car/Save")
                .params("keyValue", launcherEdit ? data.BILLNO : "")
                .params("ORG_NAME", ORG_NAME)
                .params("PK_ORG", PK_ORG)
                .params("VNAME", VNAME)
                .params("CAR_COLOR", COLOR)
                .params("CAR_COLOR_NAME", COLORName)
                .params("BILLFROM", 1)
                .params("ENABLESTATE", 1)
                .params("DR", 0)
                .params("CRSTYPE", CRSTYPE)
                .params("UNLOADTYPE", XZType)
                .params("NUMOFAXLES", NUMOFAXLES)
                .params("TARE", TARE)
                .params("CARSGSW", CARSGSW)
                .params("LOADWEIGHT", LOADWEIGHT)
                .params("POWERTYPE", POWERTYPE)
                .params("EMISSION", EMISSION)
                .params("CRSPROP", YSTYPE)
                .params("CRSCLASS", UiUtils.getTag(mProp))
                .params("OWNERSHIP", UiUtils.getTag(mUserName))
                .params("OWNERSHIPNAME", UiUtils.getText(mUserName))
                .params("OWNERSHIPTEL", UiUtils.getText(mPhone))
                .params("CARRIERNAME", tY_ACCOUNT_NAME)
                .params("PK_CARRIER", tY_ACCOUNT_PK)
                .params("BRANDMODEL", UiUtils.getText(mBrand))
                .params("VIN", vin)
                .params("ENGINENO", ENGINENO)
                .params("VDEF16", UiUtils.getText(mRegisteTime))
                .params("RTCNO", roadNumber)
                .params("VDEF22", VDEF22)
                .params("POLICYEDATE", policyDate)
                .params("ISDANGER", ISDANGER)
        ;

        // A photo is attached only when a new one was picked in this session and its compressed
        // file is non-empty; otherwise that field is left out of the request.
        if (mUploadImgXSZ != null && mUploadImgXSZ.length() != 0) {
            postRequest.params("DLPICURLIMG", mUploadImgXSZ);
        }

        if (mUploadImgDLYS != null && mUploadImgDLYS.length() != 0) {
            postRequest.params("RTCPICURLIMG", mUploadImgDLYS);
        }

        if (mUploadImgHBXX != null && mUploadImgHBXX.length() != 0) {
            postRequest.params("HBINFOIMG", mUploadImgHBXX);
        }

        if (mUploadImgCheTou != null && mUploadImgCheTou.length() != 0) {
            postRequest.params("VDEF5IMG", mUploadImgCheTou);
        }

        if (mUploadImgCheShen != null && mUploadImgCheShen.length() != 0) {
            postRequest.params("VDEF7IMG", mUploadImgCheShen);
        }

        if (mUploadImgCheWei != null && mUploadImgCheWei.length() != 0) {
            postRequest.params("VDEF9IMG", mUploadImgCheWei);
        }

        // On success the screen closes itself after a toast; failures are left to AppCallback.
        postRequest.execute(new AppCallback(this, "正在保存") {
            @Override
            public void onSuccessCallback(String s) {
                T.show("保存成功");
                ActivityUtils.finishActivity(CarAddActivity.this);
            }
        });
    }

    /**
     * Text watcher that derives tare as total weight minus capacity whenever the edited field
     * changes. With total 30 and capacity 10, tare becomes "20.0". With total 30 and capacity 35,
     * a toast appears and the last character of the edited text is removed. An empty total clears
     * tare.
     */
    class CalcWathcer extends NumberDecimalEditText.NumberDecimalWatcher {
        // 皮重 = 总重 - 最大净重
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            String suttle = UiUtils.getText(mSuttle);
            String total = UiUtils.getText(mTotalWeight);
            if (StringUtils.isEmpty(total)) {
                mTare.setText("");
            } else {
                Double totalD = DoubleUtils.str2Double(total);
                Double suttleD = DoubleUtils.str2Double(suttle);

                // The comparison uses the parsed values, so the subtraction below never gives a
                // negative tare.
                if (suttleD > totalD) {
                    T.show("最大净重不能大于车货总重");
                    // Deleting from the Editable being watched triggers this watcher again, which
                    // recomputes using the shortened text.
                    s.delete(s.length() - 1, s.length());
                } else {
                    mTare.setText((totalD - suttleD) + "");
                }
            }
        }
    }
}
