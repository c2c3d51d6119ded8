/*
 * Text-only tab for the tab layout library: returns the given title and 0, the null resource ID,
 * for both icons.
 */
package com.fenrerix.wf_wood.widget;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 文字标签
 */
public class AppEntity implements CustomTabEntity {
    private final String title;

    public AppEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
