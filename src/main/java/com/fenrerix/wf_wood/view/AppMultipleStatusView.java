/*
 * Subclasses the library's multiple-status view without adding behaviour, passing the code-built
 * and the XML-inflated constructors straight through.
 */
package com.fenrerix.wf_wood.view;

import android.content.Context;
import android.util.AttributeSet;

import com.classic.common.MultipleStatusView;

public class AppMultipleStatusView extends MultipleStatusView {
    public AppMultipleStatusView(Context context) {
        super(context);
    }

    public AppMultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
