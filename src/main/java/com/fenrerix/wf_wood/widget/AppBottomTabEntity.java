/*
 * Value holder for one bottom navigation tab, read by the tab layout library through
 * CustomTabEntity: a title and drawable resource IDs for the selected and unselected states.
 */
package com.fenrerix.wf_wood.widget;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 底部导航标签：图标与标题
 */
public class AppBottomTabEntity implements CustomTabEntity {
    private final int unselectedIcon;
    private final int selectedIcon;
    private final String title;

    /**
     * Takes the unselected icon before the selected one; swapping the two arguments shows each
     * icon in the wrong state.
     */
    public AppBottomTabEntity(int unselectedIcon, int selectedIcon, String title) {
        this.unselectedIcon = unselectedIcon;
        this.selectedIcon = selectedIcon;
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
