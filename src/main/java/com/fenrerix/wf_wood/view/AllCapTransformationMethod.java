/*
 * Shows a text view's Latin letters as capitals while the stored text keeps its case: the
 * framework maps each character of getOriginal to the one at the same index of getReplacement, so
 * 'b' shows as 'B'.
 */
package com.fenrerix.wf_wood.view;

import android.text.method.ReplacementTransformationMethod;

/**
 * 显示为大写（保存的文本不变）
 */
public class AllCapTransformationMethod extends ReplacementTransformationMethod {
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    private final boolean allCaps;

    public AllCapTransformationMethod(boolean allCaps) {
        this.allCaps = allCaps;
    }

    @Override
    protected char[] getOriginal() {
        // Empty arrays map nothing, so with allCaps false every character shows as typed.
        return allCaps ? LOWER : new char[0];
    }

    @Override
    protected char[] getReplacement() {
        return allCaps ? UPPER : new char[0];
    }
}
