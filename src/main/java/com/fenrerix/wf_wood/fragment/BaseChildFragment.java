/*
 * Gives child pages a search hook that does nothing by default; DiaoBoContainerFragment calls it
 * on whichever child is visible.
 */
package com.fenrerix.wf_wood.fragment;

/**
 * 调拨页的子页面：父页面的搜索按钮交给当前子页面处理
 */
public abstract class BaseChildFragment extends BaseFragment {
    protected void onParentSearchBtnClick() {
    }
}
