/*
 * Lists transfer plans page by page, filtered by a tab and a side drawer, and lets the user take
 * one. Every reload goes through the refresh layout: onRefresh or onLoadMore calls
 * getDataFromServer. That method reads the current tab and the drawer fields, asks for page
 * pageIndex, and appends the rows to data, the list the adapter shows. Tapping a row first queries
 * the user's bound car: without one, a location permission request leads to the bind-car screen;
 * with one, a confirm dialog leads to grapOrder. Tab changes, resume, search, a successful take
 * and a RefreshHomePlanData event all reload through autoRefresh.
 */
package com.fenrerix.wf_wood.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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
import com.fenrerix.wf_wood.activity.mine.DYBindCarActivity;
import com.fenrerix.wf_wood.adapter.WeighDrawerAdapter;
import com.fenrerix.wf_wood.adapter.InHomePlanAdapter;
import com.fenrerix.wf_wood.bean.AppCommonEntity;
import com.fenrerix.wf_wood.bean.ReceivedTranBean;
import com.fenrerix.wf_wood.bean.TranTaskBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.util.EventEntity.AddDiaoBoEvent;
import com.fenrerix.wf_wood.util.EventEntity.RefreshHomePlanData;
import com.fenrerix.wf_wood.util.L;
import com.fenrerix.wf_wood.util.T;
import com.fenrerix.wf_wood.util.UiUtils;
import com.fenrerix.wf_wood.view.AppMultipleStatusView;
import com.fenrerix.wf_wood.widget.AppEntity;
import com.fenrerix.wf_wood.widget.HorizontalDividerItemDecoration;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//接单大厅页面
public class JieDanFragment extends BaseChildFragment
		implements OnItemClickListener, OnRefreshLoadMoreListener, OnTabSelectListener {

	/**
	 * Kept from onCreateView so onDestroyView can unbind. ButterKnife then sets the bound views to
	 * null, which the network callbacks test through mRefresh.
	 */
	private Unbinder unbinder;
	@BindView(R.id.mHomeFragmentTabLayout)
	CommonTabLayout mTabLayout;
	@BindView(R.id.mHomeFragmentRefreshLayout)
	SmartRefreshLayout mRefresh;
	@BindView(R.id.mHomeFragmentRcy)
	RecyclerView rcy;
	@BindView(R.id.mHomeFragmentStatusView)
	AppMultipleStatusView mStatusView;
	@BindView(R.id.mHomeDrawerSendUnit)
	EditText mDrawerSendUnit;//发货单位
	@BindView(R.id.mHomeDrawerReceivedUnit)
	EditText mDrawerReceivedUnit;//收货单位
	@BindView(R.id.mHomeDrawerSendStore)
	EditText mDrawerSendStore;//发货仓库
	@BindView(R.id.mHomeDrawerReceivedStore)
	EditText mDrawerReceivedStore;//收货仓库
	@BindView(R.id.mHomeDrawerMaterialName)
	EditText mDrawerMaterialName;//货物名称
	@BindView(R.id.mHomeDrawerPlanNumber)
	EditText mDrawerPlanNumber;//调拨单编号
	@BindView(R.id.mHomeFragmentDrawerRootLayout)
	SmartRefreshLayout mDrawerRootLayout;//搜索栏布局
	@BindView(R.id.mHomeDrawerLayout)
	DrawerLayout mDrawerLayout;//侧滑布局
	@BindView(R.id.mHomeDrawerRcy)
	RecyclerView mDrawerTypeRcy;//类型筛选
	@BindView(R.id.mHomeTotalLayout)
	LinearLayout mTotalLayout;//总条数布局
	@BindView(R.id.mHomeTotalInfo)
	TextView mTotalInfo;//总条数
	/**
	 * Its checked entry's id is sent as BILLTYPE on every list request.
	 */
	private WeighDrawerAdapter mDrawerTypeAdapter;
	/**
	 * The same list object is handed to mAdapter, so it must be changed in place (clear, addAll)
	 * and followed by notifyDataSetChanged rather than replaced.
	 */
	private List<ReceivedTranBean.ReceivedTran> data = new ArrayList<>();
	private InHomePlanAdapter mAdapter;
	/**
	 * Next page to request; reset to 1 on refresh and raised only after a page that is not the
	 * last.
	 */
	private int pageIndex = 1;
	/**
	 * Tab whose reload last started, so onTabSelect can switch back when a reload cannot begin.
	 */
	private int indicatorIndex = 0;
	private String[] mSearchNames = {"发货仓库", "收货仓库"};
	private AlertDialog mGrapDialog;//抢单弹窗
	private BasePopupView mSearchDialog;

	public static JieDanFragment newInstance() {
		return new JieDanFragment();
	}

	public JieDanFragment() {
		L.show("home constructor-------");
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_jie_dan, container, false);
		unbinder = ButterKnife.bind(this, root);
		L.show("home onCreateView-------");
		return root;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		// The search panel opens from the end edge and covers three quarters of the screen, e.g. a
		// 1080 px wide screen gives an 810 px panel.
		DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) mDrawerRootLayout.getLayoutParams();
		lp.gravity = Gravity.END;
		lp.width = (ScreenUtils.getScreenWidth() * 3) / 4;
		// Closing the drawer also hides the keyboard that its text fields may have left open.
		mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
			@Override
			public void onDrawerClosed(@NonNull View drawerView) {
				super.onDrawerClosed(drawerView);
				if (KeyboardUtils.isSoftInputVisible(getActivity())) {
					KeyboardUtils.hideSoftInput(getActivity());
				}
			}
		});
		// Tab index 0 or 1 is later sent as my_his, so the order of these two tabs matters to the
		// server query.
		ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
		tabEntities.add(new AppEntity("全部"));
		tabEntities.add(new AppEntity("常用"));
		mTabLayout.setTabData(tabEntities);
		mTabLayout.setOnTabSelectListener(this);
		rcy.setLayoutManager(new LinearLayoutManager(getActivity()));
		rcy.setHasFixedSize(true);
		// The adapter shares data, and item clicks come back to onItemClick in this class.
		mAdapter = new InHomePlanAdapter(R.layout.item_home_plan_in, data);
		mAdapter.setOnItemClickListener(this);
		mAdapter.setAnimationEnable(true);
		mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
		rcy.setAdapter(mAdapter);
		rcy.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).build());
		// Pull-to-refresh and pull-to-load-more both call back into onRefresh and onLoadMore
		// below.
		mRefresh.setOnRefreshLoadMoreListener(this);

		//侧滑栏类型筛选列表
		FlexboxLayoutManager flexboxManager = new FlexboxLayoutManager(getActivity());
		flexboxManager.setFlexWrap(FlexWrap.WRAP);
		flexboxManager.setFlexDirection(FlexDirection.ROW);
		//次轴对齐方式
		flexboxManager.setAlignItems(AlignItems.STRETCH);
		//主轴对齐方式
		flexboxManager.setJustifyContent(JustifyContent.FLEX_START);
		mDrawerTypeRcy.setLayoutManager(flexboxManager);
		mDrawerTypeAdapter = new WeighDrawerAdapter(R.layout.item_weigh_drawer_type, getDrawerTypeData());
		// Tapping a chip only changes the selection; the filter takes effect on the next reload.
		mDrawerTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				mDrawerTypeAdapter.setCheck(position);
			}
		});
		mDrawerTypeRcy.setAdapter(mDrawerTypeAdapter);
	}

	/**
	 * Each entry pairs a label with the id sent as BILLTYPE, in-plant transfer with "0" and
	 * inter-plant transfer with "1".
	 */
	private List<AppCommonEntity> getDrawerTypeData() {
		List<AppCommonEntity> data = new ArrayList<>();
		data.add(new AppCommonEntity("全部", ""));
		data.add(new AppCommonEntity("厂内倒运", "0"));
		data.add(new AppCommonEntity("厂际倒运", "1"));
		return data;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered for the whole fragment lifetime, not just the view's, and the check avoids a
		// double registration, which EventBus rejects.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * autoRefresh returns false when the layout will not start a refresh, for example while one is
	 * already running; the tab then snaps back to indicatorIndex, so the shown tab always matches
	 * the loaded list.
	 */
	@Override
	public void onTabSelect(int position) {
		//刷新未能开始时恢复原来选中的tab
		if (mRefresh.autoRefresh()) {
			indicatorIndex = position;
			L.show("刷新成功--------------");
		} else {
			mTabLayout.setCurrentTab(indicatorIndex);
			L.show("刷新未成功--------------");
		}
	}

	@Override
	public void onTabReselect(int position) {

	}

	@Override
	public void onResume() {
		super.onResume();
		// The list is reloaded each time the screen comes back, so plans taken meanwhile drop out.
		mRefresh.autoRefresh();
	}

	/**
	 * Delivered on the main thread, since it touches the refresh layout.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void releasePlan(RefreshHomePlanData bean) {
		mRefresh.autoRefresh();
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		// The old rows are dropped before the request, so the first page starts an empty list and
		// old and new rows do not mix.
		data.clear();
		mAdapter.notifyDataSetChanged();
		// Clears a no-more-data state left by the last query, so load-more works again for the new
		// one.
		mRefresh.resetNoMoreData();
		pageIndex = 1;
		if (!NetworkUtils.isConnected()) {
			mStatusView.showNoNetwork();
			mRefresh.finishRefresh();
			return;
		}
		mStatusView.showLoading();
		// Flag 0 marks a refresh; onLoadMore passes 1, and the callbacks use it to finish the
		// right gesture.
		getDataFromServer(0);
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		// On a failed load-more the rows already shown stay in place.
		if (!NetworkUtils.isConnected()) {
			mStatusView.showNoNetwork();
			mRefresh.finishLoadMore(false);
			return;
		}
		getDataFromServer(1);
	}

	/**
	 * The filter map is rebuilt from the drawer fields on every call, so load-more pages use the
	 * same filters as the first page as long as the fields are unchanged.
	 */
	private void getDataFromServer(int flag) {
		if (KeyboardUtils.isSoftInputVisible(getActivity())) {
			KeyboardUtils.hideSoftInput(getActivity());
		}
		Map<String, String> map = new HashMap<>();
		map.put("BILLTYPE", mDrawerTypeAdapter.getCheck().id);
		map.put("SENDORGNAME", UiUtils.getText(mDrawerSendUnit));
		map.put("RECEIVENAME", UiUtils.getText(mDrawerReceivedUnit));
		map.put("SENDSTORENAME", UiUtils.getText(mDrawerSendStore));
		map.put("RECEIVESTORENAME", UiUtils.getText(mDrawerReceivedStore));
		map.put("MATERIALNAME", UiUtils.getText(mDrawerMaterialName));
		map.put("BILLNO", UiUtils.getText(mDrawerPlanNumber));
		L.show("queryJson===" + GsonUtils.toJson(map));
		// Each request asks for 30 rows sorted newest first; my_his is the selected tab index.
		OkGo.<String>get(Api.SERVER_IP + Api.getPlanList)
				.params("queryJson", GsonUtils.toJson(map))
				.params("my_his", mTabLayout.getCurrentTab())
				.params("page", pageIndex)
				.params("rows", 30)
				.params("sidx", "CREATIONTIME DESC")
				.execute(new AppCallback(getActivity(), null) {
					@Override
					public void onSuccessCallback(String body) {
						// The view is gone when the screen was left before the answer came.
						if (mRefresh == null) {
							return;
						}
						ReceivedTranBean resp = GsonUtils.fromJson(body, ReceivedTranBean.class);
						List<ReceivedTranBean.ReceivedTran> result = resp.rows;
						// The total bar is shown only when the server reports at least one record.
						mTotalLayout.setVisibility(resp.records > 0 ? View.VISIBLE : View.GONE);
						mTotalInfo.setText("总条数：" + resp.records);
						// An empty first page shows the empty view; an empty later page only ends
						// loading with no more data.
						if (CollectionUtils.isEmpty(result)) {
							if (flag == 0) {
								mRefresh.finishRefreshWithNoMoreData();
								mStatusView.showEmpty();
							} else {
								mRefresh.finishLoadMoreWithNoMoreData();
							}
						} else {
							mStatusView.showContent();
							data.addAll(result);
							mAdapter.notifyDataSetChanged();
							if (flag == 0) {
								// After a refresh the list jumps back to the top, since the new
								// rows replace the old.
								rcy.scrollToPosition(0);
								mRefresh.finishRefresh();
							} else {
								mRefresh.finishLoadMore();
							}
						}
						// Example: with total 3 pages, page 1 raises pageIndex to 2 and page 2
						// raises it to 3. Page 3 is the last, so loading more is turned off and
						// pageIndex stays at 3.
						if (resp.page >= resp.total) {
							mRefresh.setNoMoreData(true);
						} else {
							pageIndex++;
						}
					}

					@Override
					public void onSuccessErrCallback(String body) {
						super.onSuccessErrCallback(body);
						if (mRefresh == null) {
							return;
						}
						// A failed refresh shows the error view over the emptied list, while a
						// failed load-more keeps the current rows.
						if (flag == 0) {
							mRefresh.finishRefresh(false);
							mStatusView.showError();
						} else {
							mRefresh.finishLoadMore(false);
						}
						mTotalLayout.setVisibility(View.GONE);
					}

					// Transport failures get the same handling as an error answer from the server.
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
						mTotalLayout.setVisibility(View.GONE);
					}
				});
	}

	@Override
	public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
		checkTaskStatus(position);
	}

	//检查当前任务倒运状态
	private void checkTaskStatus(int position) {
		if (!NetworkUtils.isConnected()) {
			T.showLong(R.string.no_network);
			return;
		}
		// The tapped plan is kept, as the list may reload before the answer or the confirm.
		final ReceivedTranBean.ReceivedTran bean = data.get(position);
		// carName and memo are filled only when the answer has a Result. onFinish runs after the
		// request ends, so a missing Result or a failed request leaves carName empty and sends the
		// user to bind a car.
		OkGo.<String>get(Api.SERVER_IP + "/zc/dy_assignplan_dtl/queryIsGroup")
				.execute(new AppCallback(getActivity(), "正在查询") {
					private String carName;
					private String memo;

					@Override
					public void onSuccessCallback(String body) {
						TranTaskBean resp = GsonUtils.fromJson(body, TranTaskBean.class);
						if (resp.Result != null) {
							carName = resp.Result.CARSNAME;
							memo = resp.Result.resultMes;
						}
					}

					@Override
					public void onFinish() {
						super.onFinish();
						// A blank or whitespace-only car name counts as no car.
						if (StringUtils.isTrimEmpty(carName)) {
							//没有获取到车辆信息
							T.showLong("未获取到倒运绑车信息，请先绑车");
							startPunchIn();
						} else {
							showGrapDialog(memo, carName, bean);
						}
					}
				});
	}

	/**
	 * The bind-car screen opens only once the location permissions are granted.
	 */
	private void startPunchIn() {
		String[] permissions = new String[]{Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
		performRequestPermissions(R.string.permission_location_tips, permissions, 4000, new SimplePermissionsResultListener() {
			@Override
			public void onPermissionGranted() {
				ActivityUtils.startActivity(DYBindCarActivity.class);
			}
		});
	}

	/**
	 * Shows the plan's stores, material and the bound car; the memo line appears only when the
	 * memo is not blank.
	 */
	private void showGrapDialog(String memo, String carName, final ReceivedTranBean.ReceivedTran bean) {
		boolean hasMemo = !StringUtils.isTrimEmpty(memo);
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_grap_order, null);
		TextView sendStore = view.findViewById(R.id.mGrapOrderDialogSendStore);
		TextView receivedStore = view.findViewById(R.id.mGrapOrderDialogReceivedStore);
		TextView material = view.findViewById(R.id.mGrapOrderDialogMaterial);
		TextView car = view.findViewById(R.id.mGrapOrderDialogCarName);
		TextView memoView = view.findViewById(R.id.mGrapOrderDialogMemo);
		sendStore.setText("发货仓库：" + bean.SENDSTORENAME);
		receivedStore.setText("收货仓库：" + bean.RECEIVESTORENAME);
		material.setText("货种名称：" + bean.MATERIALNAME);
		car.setText("当前车辆：" + carName);
		memoView.setText(memo);
		// For bills of type "6" the material line is hidden.
		if ("6".equals(bean.BILLTYPE)) {
			material.setVisibility(View.GONE);
		}
		memoView.setVisibility(hasMemo ? View.VISIBLE : View.GONE);
		mGrapDialog = new AlertDialog.Builder(getActivity())
				.setView(view)
				.setTitle("接单确认")
				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The confirmed plan is the one tapped, not whatever now sits at that list
						// position.
						grapOrder(bean);
					}
				}).show();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Open dialogs are closed when the screen pauses, so a confirm dialog is not left over a
		// list that onResume reloads.
		if (mGrapDialog != null) {
			mGrapDialog.dismiss();
		}
		if (mSearchDialog != null) {
			mSearchDialog.dismiss();
		}
	}

	private void grapOrder(ReceivedTranBean.ReceivedTran bean) {
		if (!NetworkUtils.isConnected()) {
			T.showLong(R.string.no_network);
			return;
		}
		// The plan is identified to the server only by its BILLNO, sent as keyValue.
		OkGo.<String>post(Api.SERVER_IP + Api.grapOrder)
				.params("keyValue", bean.BILLNO)
				.execute(new AppCallback(getActivity(), "正在提交") {
					@Override
					public void onSuccessCallback(String body) {
						mRefresh.autoRefresh();
						// After the list reload starts, AddDiaoBoEvent is posted on the main
						// thread one second later.
						ThreadUtils.runOnUiThreadDelayed(() -> EventBus.getDefault().post(new AddDiaoBoEvent()), 1000);
					}
				});
	}

	@Override
	protected void onParentSearchBtnClick() {
		// Opens the drawer from the same end edge set in initView, and does nothing if it is
		// already open.
		if (!mDrawerLayout.isDrawerOpen(Gravity.END)) {
			mDrawerLayout.openDrawer(Gravity.END);
		}
	}

	@OnClick({R.id.mHomeDrawerClear, R.id.mHomeDrawerConfrim})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.mHomeDrawerConfrim:
				search();
				break;
			case R.id.mHomeDrawerClear:
				clear();
				break;
		}
	}

	/**
	 * Closing the drawer and starting a refresh makes onRefresh call getDataFromServer, which
	 * picks up the drawer's current fields.
	 */
	private void search() {
		if (KeyboardUtils.isSoftInputVisible(getActivity())) {
			KeyboardUtils.hideSoftInput(getActivity());
		}
		mDrawerLayout.closeDrawer(Gravity.END);
		mRefresh.autoRefresh();
	}

	/**
	 * Empties the material, plan number and both store fields but keeps the type selection. The
	 * list does not reload until the user confirms.
	 */
	private void clear() {
		mDrawerMaterialName.setText("");
		mDrawerPlanNumber.setText("");
		mDrawerSendStore.setText("");
		mDrawerReceivedStore.setText("");
	}

}
