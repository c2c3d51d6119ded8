/*
 * Shows the details of one order, fetched with the code passed in the launching intent, and an
 * on-demand transport timeline. onCreate sets up the image grid and then requests the order. The
 * response fills the text fields and the shared mImgs list that the photo adapter reads. Tapping
 * the map button loads follow-up points for the displayed transport code into datas once, then
 * shows them in a bottom sheet whose TimeLineAdapter reads the same list. Photos in either list
 * open a full-screen viewer whose URLs are the server image prefix plus each stored path.
 */
package com.fenrerix.wf_wood.activity.inorder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.adapter.PhotoAdapter;
import com.fenrerix.wf_wood.bean.InOrderDetailBean;
import com.fenrerix.wf_wood.bean.TranStatusBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.global.XPopImageLoader;
import com.fenrerix.wf_wood.util.L;
import com.fenrerix.wf_wood.util.T;
import com.fenrerix.wf_wood.util.UiUtils;
import com.github.vipulasri.timelineview.TimelineView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 进仓单详情
 */
public class InOrderDetailActivity extends BaseActivity {

    /**
     * Created on the first showBottomDialog call that has timeline data and reused after that; the
     * close button in its content dismisses it.
     */
    private BottomSheetDialog mBottomDialog;
    /**
     * formatTime and formatDate split one parsed timestamp into the hour:minute text and the
     * year/month/day text of a timeline row.
     */
    private SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat formatDate= new SimpleDateFormat("yyyy/MM/dd");
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Built by inflateBottomView, so it exists only after the bottom sheet has been created once.
     */
    private TimeLineAdapter timeLineAdapter;
    /**
     * Timeline points, filled by getTransInfoFromServer and read by TimeLineAdapter by position.
     * Whether this list is empty decides if tapping the map fetches data or shows the sheet.
     */
    private List<TranStatusBean.OrderPoint> datas = new ArrayList<>();

    @BindView(R.id.mOrderDetailStartAddress)
    TextView mStartAddress;
    @BindView(R.id.mOrderDetailEndAddress)
    TextView mEndAddress;
    @BindView(R.id.mOrderDetailSuttle)
    TextView mSuttle;
    @BindView(R.id.mOrderDetailTranCode)
    TextView mTranCode;
    @BindView(R.id.mOrderDetailPlanCode)
    TextView mPlanCode;
    @BindView(R.id.mOrderDetailDriver)
    TextView mDriver;
    @BindView(R.id.mOrderDetailCar)
    TextView mCar;
    @BindView(R.id.mOrderDetailMaterial)
    TextView mMaterialInfo;

    @BindView(R.id.mOrderDetailImgRcy)
    RecyclerView rcyImg;
    @BindView(R.id.mOrderDetailImgLayout)
    LinearLayout mImgLayout;

    @BindView(R.id.mOrderDetailGross)
    TextView mGrossTotal;
    @BindView(R.id.mOrderDetailTare)
    TextView mTareTotal;
    @BindView(R.id.mOrderDetailMaterialSpec)
    TextView mMaterialSpec;
    @BindView(R.id.mOrderDetailPrice)
    TextView mPrice;

    /**
     * Relative image paths of the order; mImgsAdapter is built on this list and is notified after
     * displayData adds to it.
     */
    private List<String> mImgs = new ArrayList<>();
    private PhotoAdapter mImgsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_in);
        ButterKnife.bind(this);

        // The order key sent as keyValue; a missing extra gives null here, and that null is passed
        // on to the request unchanged.
        String abcode = getIntent().getStringExtra("code");

        // initView must run before the request so that mImgsAdapter exists when the response
        // reaches displayData.
        initView();
        getDataFromServer(abcode);

    }

    private void getDataFromServer(String abcode) {

        // Without a connection only a toast appears, and the screen stays unfilled.
        if(!NetworkUtils.isConnected()){
            T.show(R.string.no_network);
            return;
        }

        GetRequest<String> request = OkGo.<String>get(Api.SERVER_IP + Api.getInOrderDetail)
                .params("keyValue", abcode);

        request.execute(new AppCallback(this,"正在查询") {
            @Override
            public void onSuccessCallback(String body) {

                // A missing Result shows the empty-data toast and leaves all views as they are.
                InOrderDetailBean bean = GsonUtils.fromJson(body, InOrderDetailBean.class);
                if (bean.Result == null){
                    T.show(R.string.empty_data);
                }else {
                    InOrderDetailBean.ResultBean resultBean = bean.Result;
                    if (resultBean == null){
                        T.show(R.string.empty_data);
                    }else{
                        displayData(resultBean);
                    }
                }
            }

        });

    }

    private void displayData(InOrderDetailBean.ResultBean resultBean) {

        //起、始点
        mStartAddress.setText(resultBean.SENDSTORENAME);
        mEndAddress.setText(resultBean.RECEIVESTORENAME);
        //单号
        mTranCode.setText(resultBean.BILLNO);
        mPlanCode.setText(resultBean.PK_PLAN);
        //司机、车辆
        mDriver.setText(resultBean.DRIVERSNAME);
        // The trailer text is added only when HANDCAR has non-whitespace content: CARSNAME "A1"
        // with HANDCAR "B2" gives "A1  |  挂车：B2", while a blank HANDCAR gives just "A1".
        mCar.setText(StringUtils.isTrimEmpty(resultBean.HANDCAR) ? resultBean.CARSNAME : resultBean.CARSNAME + "  |  挂车：" + resultBean.HANDCAR);
        //物资描述
        mMaterialInfo.setText(resultBean.MATERIALNAME);
        mMaterialSpec.setText(resultBean.MATSPEC);
        mGrossTotal.setText(resultBean.GROSS);
        mTareTotal.setText(resultBean.TARE);
        mSuttle.setText(resultBean.SUTTLE);
        // A blank price leaves the field empty rather than showing the unit alone; "12.5" becomes
        // "12.5 元/吨".
        mPrice.setText(StringUtils.isTrimEmpty(resultBean.TRAFFICPRICE) ? "" :  resultBean.TRAFFICPRICE + " 元/吨");

        // XJ_URL holds one path or several joined by "|"; a blank value adds nothing to mImgs.
        if (!StringUtils.isTrimEmpty(resultBean.XJ_URL)) {
            if (resultBean.XJ_URL.contains("|")){
                // The pipe is escaped because split takes a regex; "a.jpg|b.jpg" yields two paths.
                List<String> imgUrls = ArrayUtils.asList(resultBean.XJ_URL.split("\\|"));
                mImgs.addAll(imgUrls);
            } else {
                mImgs.add(resultBean.XJ_URL);
            }
        }

        // With no paths the whole image section is hidden; otherwise the grid adapter is told that
        // its list changed.
        if (mImgs.size() == 0){
            mImgLayout.setVisibility(View.GONE);
        } else {
            mImgsAdapter.notifyDataSetChanged();
        }

    }

    private void initView() {
        // The grid shows four thumbnails per row.
        rcyImg.setLayoutManager(new GridLayoutManager(this,4));
        rcyImg.setHasFixedSize(true);
        mImgsAdapter = new PhotoAdapter(R.layout.item_photo_in, mImgs);
        rcyImg.setAdapter(mImgsAdapter);

        //图片大图查看
        mImgsAdapter.setOnItemClickListener((adapter, view, position) -> handleItemChildClick(adapter, view, position));
    }

    /**
     * Opens the viewer at the tapped index over all of the order's images. Each path becomes a
     * full URL by adding the image server prefix, and the order stays that of mImgs, so positions
     * line up.
     */
    private void handleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        List<String> imgUrls = new ArrayList<>();
        for (String url : mImgs) {
            imgUrls.add(Api.SERVER_IMG_IP + url);
        }
        new XPopup.Builder(this).asImageViewer((ImageView) view, position, imgUrls,
                new OnSrcViewUpdateListener() {
                    @Override
                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int index) {
                        // Points the viewer back to the grid cell at the index now shown, so that
                        // closing the viewer returns to that thumbnail.
                        popupView.updateSrcView((ImageView) rcyImg.getChildAt(index).findViewById(R.id.mItemPhoto));
                    }
                }, new XPopImageLoader()).isShowSaveButton(false)
                .show();
    }

    @OnClick({R.id.mOrderDetailBack, R.id.mOrderDetailMap})
    public void onClick(View view) {
        // The two bound buttons are told apart by view id: back leaves the screen and map opens
        // the timeline sheet.
        switch (view.getId()) {
            case R.id.mOrderDetailBack:
                onBackPressed();
                break;
            case R.id.mOrderDetailMap:
                showBottomDialog();
                break;
        }
    }

    private void showBottomDialog() {

        // The first tap with no points fetches them. On success the fetch calls this method again,
        // and because datas is then non-empty, that second call shows the sheet instead of
        // fetching again.
        if (CollectionUtils.isEmpty(datas)) {
            getTransInfoFromServer();
            return;
        }

        // The view and the dialog are built once and reused on later taps; datas is not reloaded.
        if (mBottomDialog == null) {
            View view = inflateBottomView();
            mBottomDialog = new BottomSheetDialog(this);
            mBottomDialog.setContentView(view);
            //设置默认高度
            BottomSheetBehavior.from(((View) view.getParent())).setPeekHeight(getBottomDialogHeight());
        }
        mBottomDialog.show();
        // Height and gravity are set on the window after show(), which pins the sheet to the
        // bottom at two thirds of the screen, the same as its peek height.
        WindowManager.LayoutParams params = mBottomDialog.getWindow().getAttributes();
        params.height = getBottomDialogHeight();
        params.gravity = Gravity.BOTTOM;
        mBottomDialog.getWindow().setAttributes(params);
    }

    private int getBottomDialogHeight() {

        // The division runs before the multiply and truncates: a 1920-pixel screen gives 640 * 2 =
        // 1280, and a 1000-pixel screen gives 333 * 2 = 666.
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        return screenHeight / 3 * 2;
    }

    private View inflateBottomView() {
        // Inflated without a parent because setContentView later gives it the dialog as parent.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_transport_infomation, null, false);

        ImageView close = view.findViewById(R.id.mBottomTransInfomationClose);
        RecyclerView rcy = view.findViewById(R.id.mBottomTransInfomationRcy);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mBottomDialog != null)
                    mBottomDialog.dismiss();
            }
        });

        rcy.setLayoutManager(new LinearLayoutManager(UiUtils.getContext()));
        // The only place the timeline adapter is created, when the sheet view is inflated; it
        // reads datas directly.
        timeLineAdapter = new TimeLineAdapter();
        rcy.setAdapter(timeLineAdapter);
        rcy.setNestedScrollingEnabled(false);

        return view;
    }

    //从服务器拉取物流信息
    private void getTransInfoFromServer() {

        if (!NetworkUtils.isConnected()) {
            T.show(R.string.no_network);
            return;
        }

        // The follow-up query uses the transport code shown on screen, so it depends on
        // displayData having filled mTranCode. If that text is empty, a toast appears and the
        // screen is closed.
        if (TextUtils.isEmpty(UiUtils.getText(mTranCode))) {
            T.show("未获取到派车单号");
            onBackPressed();
            return;
        }

        // GET to the follow-up endpoint, with the transport code as keyValue.
        GetRequest<String> request = OkGo.<String>get(Api.SERVER_IP + "/common/assignplan_car_follow/getFollowInfo")
                .params("keyValue", UiUtils.getText(mTranCode));

        request.execute(new AppCallback(this, "正在查询") {
            @Override
            public void onSuccessCallback(String body) {
                TranStatusBean tranStatusBean = new Gson().fromJson(body, TranStatusBean.class);
                List<TranStatusBean.OrderPoint> resultData = tranStatusBean.Result;

                // An empty or missing list shows a toast and opens no sheet. Otherwise the points
                // are appended and showBottomDialog runs again, this time opening the sheet.
                if (CollectionUtils.isEmpty(resultData)) {
                    T.show("暂无物流信息");

                } else {

                    datas.addAll(resultData);
                    showBottomDialog();
                }
            }
        });

    }

    /**
     * Holds one timeline row: its marker, state, time, date and a nested image grid.
     */
    public class TimeLineViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time_marker)
        TimelineView mTimelineView;
        @BindView(R.id.tv_state)
        TextView mState;
        @BindView(R.id.tv_time)
        TextView mTime;
        @BindView(R.id.tv_date)
        TextView mDate;
        @BindView(R.id.mStatusItemRcy)
        RecyclerView rcy;

        public TimeLineViewHolder(View itemView, int timelineType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The line type chosen by getItemViewType decides how this row's marker lines are
            // drawn.
            mTimelineView.initLine(timelineType);
        }
    }

    class TimeLineAdapter extends RecyclerView.Adapter<TimeLineViewHolder> {

        @Override
        public TimeLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row inflates the same layout; viewType carries only the timeline line type.
            View view = LayoutInflater.from(UiUtils.getContext())
                    .inflate(R.layout.item_current_order_in, parent, false);
            return new TimeLineViewHolder(view, viewType);
        }

        @Override
        public int getItemViewType(int position) {
            // The line type depends on where the row sits relative to the item count. Rows at
            // different positions can therefore get different view types, and holders are reused
            // only among rows of the same type.
            return TimelineView.getTimeLineViewType(position, getItemCount());
        }

        @Override
        public void onBindViewHolder(TimeLineViewHolder holder, int position) {

            TranStatusBean.OrderPoint point = datas.get(position);

            holder.mState.setText(point.REALNAME);
            // Date and time both come from the same DLTIME text, so an unparseable value leaves
            // both fields empty.
            holder.mDate.setText(getDate(point.DLTIME));
            holder.mTime.setText(getTime(point.DLTIME));
            // The first row gets the green marker, the last row the blue one, and the rest the
            // default. A single row counts as the first, because that branch is tested first.
            if (position == 0) {

                holder.mTimelineView.setMarker(getResources().getDrawable(R.mipmap.ic_order_green));
            } else if (position == datas.size() - 1) {

                holder.mTimelineView.setMarker(getResources().getDrawable(R.mipmap.ic_order_blue));
            } else {

                holder.mTimelineView.setMarker(getResources().getDrawable(R.mipmap.ic_order_defut));
            }
            // IMG holds relative paths joined by "|"; an empty value hides the nested grid.
            String imgUrls = point.IMG;
            if (TextUtils.isEmpty(imgUrls)) {
                holder.rcy.setVisibility(View.GONE);
            } else {
                holder.rcy.setVisibility(View.VISIBLE);
                // A new four-column layout manager and a new adapter are set on every bind, so a
                // recycled row does not keep the images of its previous point.
                List<String> imgList = Arrays.asList(imgUrls.split("\\|"));
                holder.rcy.setHasFixedSize(true);
                holder.rcy.setLayoutManager(new GridLayoutManager(InOrderDetailActivity.this, 4));
                holder.rcy.setAdapter(new ImgItemAdapter(R.layout.item_img_item_photo_in, imgList));
            }
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        class ImgItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

            /**
             * The same list that is passed to the base adapter, kept so that viewer URLs can be
             * built for every image of this point.
             */
            private List<String> urls;

            public ImgItemAdapter(int layoutResId, List<String> data) {
                super(layoutResId, data);
                urls = data;
            }

            @Override
            protected void convert(BaseViewHolder helper, String path) {
                L.show("path==" + path);
                ImageView photo = helper.getView(R.id.mItemImgItemPhoto);
                // The image URL is the image server prefix plus the stored path.
                loadImage(photo, Api.SERVER_IMG_IP + path);

                // Captured for the viewer callback, which finds the thumbnail at the shown index
                // in this grid.
                RecyclerView rcy = getRecyclerView();
                photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The split can give empty entries ("a||b" has an empty middle one);
                        // tapping such a cell shows a toast instead of opening the viewer.
                        if (TextUtils.isEmpty(path)) {
                            T.show("该地点未拍照");
                        } else {
                            List<String> imgUrls = new ArrayList<>();
                            for (String url : urls) {
                                imgUrls.add(Api.SERVER_IMG_IP + url);
                            }
                            // The viewer starts at this cell's adapter position among all of this
                            // point's images.
                            new XPopup.Builder(InOrderDetailActivity.this).asImageViewer((ImageView) view, helper.getAdapterPosition(), imgUrls,
                                    new OnSrcViewUpdateListener() {
                                        @Override
                                        public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                            popupView.updateSrcView((ImageView) rcy.getChildAt(position).findViewById(R.id.mItemImgItemPhoto));
                                        }
                                    }, new XPopImageLoader()).isShowSaveButton(false)
                                    .show();
                        }
                    }
                });

            }
        }
    }

    /**
     * Returns the HH:mm part of dateTime. A -1 from string2Millis and any thrown exception both
     * give an empty string, so a bad timestamp blanks the field instead of failing the bind.
     */
    public String getTime(String dateTime){

        try {
            long millis = TimeUtils.string2Millis(dateTime);
            return millis == -1 ? "" : formatTime.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Works like getTime but returns the yyyy/MM/dd part, with the same empty result for bad
     * input.
     */
    public String getDate(String dateTime){

        try {
            long millis = TimeUtils.string2Millis(dateTime);
            return millis == -1 ? "" : formatDate.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    private void loadImage(ImageView mImageVie, String path) {

        // Shows the loading image until the request finishes and the error image if it fails.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_img_loadding)
                .error(R.mipmap.ic_img_error);

        // thumbnail(0.1f) first shows a version at one tenth of the size while the full image
        // loads; dontAnimate turns off the fade-in.
        Glide.with(UiUtils.getContext()).load(path)
                .apply(requestOptions)
                .thumbnail(0.1f)
                .dontAnimate()
                .into(mImageVie);
    }
}
