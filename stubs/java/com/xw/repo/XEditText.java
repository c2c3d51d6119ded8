/* Stand-in for the XEditText library (com.xw.repo), not served here: an EditText with setTextEx. */
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class XEditText extends EditText {
    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextEx(String text) {
        setText(text);
        setSelection(length());
    }
}
