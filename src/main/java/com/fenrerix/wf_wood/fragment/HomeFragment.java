/*
 * Lists plan rows fetched page by page from the server, lets the user pick several compatible rows
 * and sends them on to PlanAddActivity, and opens DispatchActivity once the server grants
 * permission. A refresh or load-more from mRefresh calls getDataFromServer, which builds a JSON
 * query from the six drawer text fields plus the type chosen in mDrawerTypeAdapter, appends the
 * returned rows to the shared data list and advances pageIndex. onItemClick checks each new pick
 * against the first picked row, and the selection observer shows or hides mFBA. initView must have
 * built both adapters and set the refresh listener before initData starts the first refresh, and
 * the network callbacks return early once unbind has set mRefresh to null.
 */
package com.fenrerix.wf_wood.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.home.DispatchActivity;
import com.fenrerix.wf_wood.activity.home.PlanAddActivity;
import com.fenrerix.wf_wood.adapter.WeighDrawerAdapter;
import com.fenrerix.wf_wood.adapter.HomeTranAdapter;
import com.fenrerix.wf_wood.bean.AppCommonEntity;
import com.fenrerix.wf_wood.bean.DispatchAuthBean;
import com.fenrerix.wf_wood.bean.HomePlanBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.global.RecyclerViewMultiSelectObserver;
import com.fenrerix.wf_wood.util.EventEntity.AddTranEvent;
import com.fenrerix.wf_wood.util.L;
import com.fenrerix.wf_wood.util.T;
import com.fenrerix.wf_wood.util.UiUtils;
import com.fenrerix.wf_wood.view.AppMultipleStatusView;
import com.fenrerix.wf_wood.widget.HorizontalDividerItemDecoration;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment implements OnItemClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.mHomeFragmentStatusView)
    AppMultipleStatusView mStatusView;
    @BindView(R.id.mHomeFragmentRcy)
    RecyclerView rcy;
    @BindView(R.id.mHomeFragmentDispatch)
    ImageView mDispatchBtn;

    @BindView(R.id.mHomeFragmentRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mHomeFragmentDrawerRootLayout)
    SmartRefreshLayout mDrawerRootLayout;
    @BindView(R.id.mHomeDrawerRcy)
    RecyclerView mDrawerRcy;
    @BindView(R.id.mHomeDrawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.mHomeDrawerMaterialName)
    EditText mDrawerMaterialName;
    @BindView(R.id.mHomeDrawerOrderNumber)
    EditText mDrawerOrderNumber;
    @BindView(R.id.mHomeDrawerPlanNumber)
    EditText mDrawerPlanNumber;
    @BindView(R.id.mHomeDrawerSendCustomer)
    EditText mDrawerSendCustomer;
    @BindView(R.id.mHomeDrawerReceivedCustomer)
    EditText mDrawerReceivedCustomer;
    @BindView(R.id.mHomeDrawerCYS)
    EditText mDrawerCYS;
    @BindView(R.id.mHomeFragmentFBA)
    CircleImageView mFBA;

    /**
     * Renders data and keeps the checked positions; onItemClick, fab and the observer in initView
     * read that selection as positions into data.
     */
    private HomeTranAdapter mAdapter;
    private WeighDrawerAdapter mDrawerTypeAdapter;

    /**
     * The same list instance is handed to mAdapter in initView, so rows are added or cleared here
     * and a notifyDataSetChanged call is what makes the change visible.
     */
    private List<HomePlanBean.Plan> data = new ArrayList<>();
    /**
     * Next page to request; onRefresh resets it to 1 and a successful response raises it by one
     * while the reported page is below total.
     */
    private int pageIndex = 1;

    /**
     * Loaded in initData and played by the selection observer when mFBA appears or disappears.
     */
    private Animation mFabShowAnimation;
    private Animation mFabHideAnimation;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView; unbinding sets the bound view
     * fields back to null.
     */
    private Unbinder unbinder;

    public HomeFragment() {
        L.show("HomeFragment constructor-------");
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding fills every @BindView field and wires the @OnClick method; the views are usable
        // only after this line.
        unbinder = ButterKnife.bind(this, view);
        L.show("received onCreateView-------");
        return view;
    }

    @Override
    protected void initData() {
        mFabShowAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_show);
        mFabHideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_hide);
        // Starting a refresh runs onRefresh through the listener set in initView and uses mAdapter
        // from there, so this needs initView to have run first.
        mRefresh.autoRefresh();
    }

    /**
     * Starts over from page 1. The list and checks are emptied before the network test, so when
     * offline the screen shows the no-network state with no stale rows left.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        data.clear();
        mAdapter.clearChecks();
        mAdapter.notifyDataSetChanged();
        // Clears a no-more-data mark from the last query so load-more works again for the new one.
        mRefresh.resetNoMoreData();
        pageIndex = 1;

        if (!NetworkUtils.isConnected()) {
            mStatusView.showNoNetwork();
            mRefresh.finishRefresh();
            return;
        }
        mStatusView.showLoading();
        // Flag 0 marks a first page; the callbacks use it to finish the refresh instead of a
        // load-more and to show the empty or error state.
        getDataFromServer(0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Offline leaves pageIndex and the rows as they are and ends the load-more as failed, so
        // the same page is asked for on the next try.
        if (!NetworkUtils.isConnected()) {
            mStatusView.showNoNetwork();
            mRefresh.finishLoadMore(false);
            return;
        }
        getDataFromServer(1);
    }

    /**
     * flag is 0 for a refresh and 1 for load-more; the request uses the current pageIndex with 30
     * rows per page.
     */
    private void getDataFromServer(int flag) {
        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
            KeyboardUtils.hideSoftInput(getActivity());
        }

        // All six text filters are always put in the map, while PCD_TYPE is added only when the
        // chosen drawer type has a non-blank id, so the first type entry, whose id is empty, sends
        // no type filter.
        Map<String, String> inMap = new HashMap<>();
        inMap.put("MATERIALNAME", UiUtils.getText(mDrawerMaterialName));
        inMap.put("VBILLCODE", UiUtils.getText(mDrawerOrderNumber));
        inMap.put("BILLNO", UiUtils.getText(mDrawerPlanNumber));
        inMap.put("SENDORGNAME", UiUtils.getText(mDrawerSendCustomer));
        inMap.put("SUPPLIERNAME", UiUtils.getText(mDrawerReceivedCustomer));
        inMap.put("TRAFFICCOMPANYNAME", UiUtils.getText(mDrawerCYS));

        String pcd = mDrawerTypeAdapter.getCheck().id;
        if (!StringUtils.isTrimEmpty(pcd)) {
            inMap.put("PCD_TYPE", pcd);
        }
        // queryJson carries the filter map as a JSON string; page and rows are sent as separate
        // parameters.
        OkGo.<String>get(Api.SERVER_IP + "/common/assignplan/selectAssignplan_plan_all_list")
                .params("queryJson", GsonUtils.toJson(inMap))
                .params("page", pageIndex)
                .params("rows", 30)
                .execute(new AppCallback(getActivity(), null) {
                    @Override
                    public void onSuccessCallback(String body) {
                        // The view is gone when the screen was left before the answer came.
                        if (mRefresh == null) {
                            return;
                        }
                        // A non-empty page is appended to data, so a refresh relies on onRefresh
                        // having cleared the list first.
                        HomePlanBean bean = new Gson().fromJson(body, HomePlanBean.class);
                        List<HomePlanBean.Plan> list = bean.rows;
                        // An empty first page shows the empty state; an empty later page only ends
                        // load-more and keeps what is already listed.
                        if (CollectionUtils.isEmpty(list)) {
                            if (flag == 0) {
                                mRefresh.finishRefreshWithNoMoreData();
                                mStatusView.showEmpty();
                            } else {
                                mRefresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            mStatusView.showContent();
                            data.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            if (flag == 0) {
                                // Jumps back to the top after a refresh so a new query is not seen
                                // from the old scroll position.
                                rcy.scrollToPosition(0);
                                mRefresh.finishRefresh();
                            } else {
                                mRefresh.finishLoadMore();
                            }

                        }
                        // Runs for empty and non-empty pages alike. Example: page 2 of total 3
                        // moves pageIndex to 3; page 3 of total 3 sets no-more-data and leaves
                        // pageIndex unchanged.
                        if (bean.page >= bean.total) {
                            mRefresh.setNoMoreData(true);
                        } else {
                            pageIndex++;
                        }
                    }

                    // Called when the server answers with an error body; the superclass handles
                    // the body first, then the refresh or load-more is ended as failed.
                    @Override
                    public void onSuccessErrCallback(String body) {
                        super.onSuccessErrCallback(body);
                        // Same guard as in onSuccessCallback, placed after the superclass call so
                        // that call still runs.
                        if (mRefresh == null) {
                            return;
                        }
                        if (flag == 0) {
                            mRefresh.finishRefresh(false);
                            // Only a failed first page swaps the list for the error view; a failed
                            // load-more keeps the rows already shown.
                            mStatusView.showError();
                        } else {
                            mRefresh.finishLoadMore(false);
                        }
                    }

                    // Transport failures end the same way as error bodies.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (mRefresh == null) {
                            return;
                        }
                        if (flag == 0) {
                            mRefresh.finishRefresh(false);
                            mStatusView.showError();
                        } else {
                            mRefresh.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Picks are checked against the first checked row, which is the main order; a row is passed to
     * setCheck only when it has the same BILLNO as that row or passes all three checks below.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        HomePlanBean.Plan plan = data.get(position);
        String pcd_type = plan.PCD_TYPE;
        String weight_count = plan.WEIGHT_COUNT;
        String currentSerialNum = plan.BILLNO;

        List<Integer> checkIds = mAdapter.getCheckIds();
        int size = checkIds.size();

        // With nothing checked any row may be picked; the toast text is chosen by whether PCD_TYPE
        // is "1", naming the business type the later picks must match.
        if (size == 0) {
            T.showLong("第一个选中的将做为主单，本次只可选择" + ("1".equals(pcd_type) ? "疏港业务" : "集港业务"));
            mAdapter.setCheck(position);
        } else {
            // The "" prefix turns a null field into the text "null", so these equals calls cannot
            // throw on a row with missing values.
            String firstSerialNum = "" + data.get(checkIds.get(0)).BILLNO;
            String firstPcd = "" + data.get(checkIds.get(0)).PCD_TYPE;
            String weightCount = "" + data.get(checkIds.get(0)).WEIGHT_COUNT;
            // A row with the same BILLNO as the first pick goes straight to setCheck and skips the
            // type and count checks; this is also how the first pick itself reaches setCheck
            // again.
            if (firstSerialNum.equals(currentSerialNum)) {
                mAdapter.setCheck(position);
                return;
            }

            // Example: if the first pick has PCD_TYPE "0" and this row "1", the row is not checked
            // and a toast is shown.
            if (!firstPcd.equals(pcd_type)) {
                T.showLong("业务类型不一致");
                return;
            }

            // WEIGHT_COUNT must match the first pick as text, so "1" and "01" count as different.
            if (!weightCount.equals(weight_count)) {
                T.showLong("计量次数不一致");
                return;
            }

            // Rows of PCD_TYPE "0" whose WEIGHT_COUNT is "1" can never be combined with another
            // plan number, even when type and count match.
            if ("0".equals(firstPcd) && "1".equals(weightCount)) {
                T.showLong("集港一次计量业务不允许拼单");
                return;
            }

            mAdapter.setCheck(position);
        }

    }

    /**
     * Sets up the side drawer, the plan list with its selection observer and the type filter grid;
     * the refresh listener is set here, so this must run before initData.
     */
    @Override
    protected void initView() {
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) mDrawerRootLayout.getLayoutParams();
        params.gravity = Gravity.END;
        // The drawer covers three quarters of the screen width, e.g. 810 px on a 1080 px wide
        // screen; gravity END must match the Gravity.END used to open and close it.
        params.width = ScreenUtils.getScreenWidth() * 3 / 4;
        // Hides the keyboard whenever the drawer closes, whether by search or by swipe.
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                super.onDrawerClosed(drawerView);
                if (KeyboardUtils.isSoftInputVisible(getActivity())) {
                    KeyboardUtils.hideSoftInput(getActivity());
                }
            }
        });


        rcy.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcy.setHasFixedSize(true);
        mAdapter = new HomeTranAdapter(R.layout.item_home_plan, data);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setAnimationEnable(true);
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        // The FAB is animated only on a real change: it appears when the first row is checked and
        // disappears when the last check goes, not on every change in between.
        mAdapter.addMultiSelectObserver(new RecyclerViewMultiSelectObserver<Integer>() {
            @Override
            public void onSelectChanged(List<Integer> check) {
                if (check.size() > 0) {
                    if (mFBA.getVisibility() == View.GONE) {
                        mFBA.setEnabled(true);
                        mFBA.startAnimation(mFabShowAnimation);
                        mFBA.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mFBA.getVisibility() == View.VISIBLE) {
                        mFBA.setEnabled(false);
                        mFBA.startAnimation(mFabHideAnimation);
                        mFBA.setVisibility(View.GONE);
                    }
                }
            }
        });
        rcy.setAdapter(mAdapter);
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(getActivity());
        rcy.addItemDecoration(builder.build());

        mRefresh.setOnRefreshLoadMoreListener(this);
        // Type chips wrap into rows from the start edge instead of one long line.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity());
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);

        mDrawerRcy.setLayoutManager(layoutManager);


        // The type adapter must exist before any query, because getDataFromServer reads its
        // checked entry.
        mDrawerTypeAdapter = new WeighDrawerAdapter(R.layout.item_weigh_drawer_type, getDrawerTypeData());
        mDrawerTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing a type only changes the filter; the list reloads after the drawer's
                // confirm button.
                mDrawerTypeAdapter.setCheck(position);
            }
        });
        mDrawerRcy.setAdapter(mDrawerTypeAdapter);
    }

    /**
     * Order matters: clear resets the choice to index 0, the entry with an empty id, and the other
     * ids are the PCD_TYPE values sent to the server.
     */
    private List<AppCommonEntity> getDrawerTypeData() {
        List<AppCommonEntity> list = new ArrayList<>();
        list.add(new AppCommonEntity("全部", ""));
        list.add(new AppCommonEntity("集港", "0"));
        list.add(new AppCommonEntity("疏港", "1"));
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which the network callbacks test through
        // mRefresh.
        unbinder.unbind();
    }


    /**
     * 1100 is the request code used by fab and 1200 the one used by showDispatchDialog; only
     * RESULT_OK is handled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1100 && resultCode == Activity.RESULT_OK) {
            // After plans are added the list reloads, and an AddTranEvent is posted one second
            // later on the UI thread.
            mRefresh.autoRefresh();
            ThreadUtils.runOnUiThreadDelayed(() -> EventBus.getDefault().post(new AddTranEvent()), 1000);
        }

        if (requestCode == 1200 && resultCode == Activity.RESULT_OK) {
            // After dispatch the list is not reloaded here; only the AddTranEvent is posted, after
            // half a second.
            ThreadUtils.runOnUiThreadDelayed(() -> EventBus.getDefault().post(new AddTranEvent()), 500);
        }
    }

    /**
     * One handler for five views; ids not listed in the switch are ignored.
     */
    @OnClick({R.id.mHomeFragmentFBA, R.id.mHomeFragmentSearch, R.id.mHomeDrawerConfrim, R.id.mHomeDrawerClear, R.id.mHomeFragmentDispatch})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.mHomeFragmentFBA:
                fab();
                break;
            case R.id.mHomeFragmentSearch:
                // The test keeps a second tap from re-opening an already open drawer.
                if (!mDrawerLayout.isDrawerOpen(Gravity.END)) {
                    mDrawerLayout.openDrawer(Gravity.END);
                }
                break;
            case R.id.mHomeDrawerConfrim:
                search();
                break;
            case R.id.mHomeDrawerClear:
                clear();
                break;
            case R.id.mHomeFragmentDispatch:
                checkAuthForServer();
                break;
        }
    }

    // 查询有无权限进行调度
    private void checkAuthForServer() {
        // Offline shows a toast and sends no request.
        if (!NetworkUtils.isConnected()) {
            T.show(R.string.no_network);
            return;
        }
        OkGo.<String>get(Api.SERVER_IP + "/common/assignplan/GetIsOperation")
                .execute(new AppCallback(getActivity(), "正在查询") {
                    @Override
                    public void onSuccessCallback(String s) {
                        if (mRefresh == null) {
                            return;
                        }
                        // The dispatch screen opens only when Result is present and operFlag is
                        // "1"; otherwise the server's message, or a fixed toast when Result is
                        // missing, is shown.
                        DispatchAuthBean.ResultBean result = GsonUtils.fromJson(s, DispatchAuthBean.class).Result;
                        if (result != null) {
                            if ("1".equals(result.operFlag)) {
                                showDispatchDialog();
                            } else {
                                T.showLong(result.msg);
                            }
                        } else {
                            T.showLong("未查询到相关信息");
                        }
                    }
                });
    }

    private void showDispatchDialog() {
        Intent intent = new Intent(getActivity(), DispatchActivity.class);
        // Started for result with code 1200 so onActivityResult can react when it returns.
        ActivityUtils.startActivityForResult(this, intent, 1200);
    }

    /**
     * Resets all filters, including the type back to index 0, without reloading; the list changes
     * only on the next search or refresh.
     */
    private void clear() {
        mDrawerMaterialName.setText(null);
        mDrawerOrderNumber.setText(null);
        mDrawerPlanNumber.setText(null);
        mDrawerSendCustomer.setText(null);
        mDrawerReceivedCustomer.setText(null);
        mDrawerCYS.setText(null);
        mDrawerTypeAdapter.setCheck(0);
    }

    /**
     * Closes the drawer and reloads from page 1 with the current filters, which getDataFromServer
     * reads when the request is built.
     */
    private void search() {
        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
            KeyboardUtils.hideSoftInput(getActivity());
        }
        mDrawerLayout.closeDrawer(Gravity.END);
        mRefresh.autoRefresh();
    }

    /**
     * Sends the checked rows, in the order given by getCheckIds, to PlanAddActivity as one
     * Serializable list; with nothing checked only a toast is shown.
     */
    private void fab() {
        List<Integer> checkIds = mAdapter.getCheckIds();
        List<HomePlanBean.Plan> checks = new ArrayList<>();
        for (Integer pos : checkIds) {
            // Checked ids are positions in data, so they hold only while data is unchanged;
            // onRefresh clears checks together with the list.
            checks.add(data.get(pos));
        }

        if (checks.size() > 0) {
            Intent intent = new Intent(getActivity(), PlanAddActivity.class);
            intent.putExtra("data", (Serializable) checks);
            ActivityUtils.startActivityForResult(this, intent, 1100);
        } else {
            T.show("请选择");
        }
    }


}
