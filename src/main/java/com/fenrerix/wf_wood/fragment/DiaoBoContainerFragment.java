/*
 * Hosts two child pages in one frame, JieDanFragment in slot 0 and InOrderFragment in slot 1,
 * switching them with show and hide so both stay attached. Tab selection, the two EventBus events
 * and the first display all go through show, which records the visible index in current. The
 * search button forwards to the visible child's onParentSearchBtnClick. EventBus registration
 * starts in onStart and is undone in onDestroyView together with the ButterKnife unbind.
 */
package com.fenrerix.wf_wood.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.util.EventEntity.AddDiaoBoEvent;
import com.fenrerix.wf_wood.util.EventEntity.SelectInOrderTabEvent;
import com.fenrerix.wf_wood.widget.AppEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * 调拨：抢单与调拨单两个子页面
 */
public class DiaoBoContainerFragment extends BaseFragment implements OnTabSelectListener {
    @BindView(R.id.mDiaoBoTabLayout)
    CommonTabLayout mTabLayout;
    private Unbinder unbinder;
    /**
     * Slot 0 always holds JieDanFragment and slot 1 InOrderFragment; show needs exactly two slots
     * because it uses 1 - index.
     */
    private final BaseChildFragment[] children = new BaseChildFragment[2];
    /**
     * -1 means nothing has been shown yet, so the first show(0) is not skipped as a repeat;
     * onSearchClick needs a real index, which initView sets.
     */
    private int current = -1;

    public static DiaoBoContainerFragment newInstance() {
        return new DiaoBoContainerFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diao_bo, container, false);
        // Binding here fills mTabLayout before onViewCreated calls initView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new AppEntity("抢单"));
        tabs.add(new AppEntity("调拨单"));
        mTabLayout.setTabData(tabs);
        mTabLayout.setOnTabSelectListener(this);
        // When the child manager already holds the children, as after a restore, they go back into
        // their slots by type, with anything that is not JieDanFragment placed in slot 1.
        for (Fragment f : getChildFragmentManager().getFragments()) {
            children[f instanceof JieDanFragment ? 0 : 1] = (BaseChildFragment) f;
        }
        // Both children are created and added to the same frame only when none was found;
        // commitNow attaches them before show runs.
        if (children[0] == null) {
            children[0] = JieDanFragment.newInstance();
            children[1] = InOrderFragment.newInstance();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.mDiaoBoFrameLayout, children[0])
                    .add(R.id.mDiaoBoFrameLayout, children[1])
                    .commitNow();
        }
        // Starts on slot 0; for example, with current at -1, show(0) sets current to 0, selects
        // tab 0 and hides slot 1.
        show(0);
    }

    @Override
    protected void initData() {
    }

    private void show(int index) {
        // A request for the already visible index does nothing, so re-selecting a tab or a
        // repeated event causes no transaction.
        if (current == index) {
            return;
        }
        current = index;
        // Keeps the tab bar in step when the switch comes from an event rather than a tap.
        mTabLayout.setCurrentTab(index);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // With only two slots, 1 - index is the other one; for example, index 1 shows
        // InOrderFragment and hides JieDanFragment.
        transaction.show(children[index]).hide(children[1 - index]);
        // Applied synchronously, so the new visibility is in place when show returns.
        transaction.commitNow();
    }

    @Override
    public void onTabSelect(int position) {
        show(position);
    }

    @Override
    public void onTabReselect(int position) {
    }

    @OnClick(R.id.mDiaoBoSearch)
    public void onSearchClick() {
        // Only the visible child receives the search click.
        children[current].onParentSearchBtnClick();
    }

    // 抢单成功或切换调拨单标签时，先显示调拨单页
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onAddDiaoBo(AddDiaoBoEvent event) {
        show(1);
    }

    /**
     * Priority 100 makes EventBus deliver main-thread events here before subscribers of lower
     * priority, so the switch to slot 1 happens first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onSelectInOrderTab(SelectInOrderTabEvent event) {
        show(1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on each return to the foreground while unregistering waits for
        // onDestroyView, and EventBus throws on a second register, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind means no event reaches show after the bound views are
        // cleared.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
