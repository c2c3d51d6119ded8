/* Stand-in for the FlycoLabelView library (com.flyco.labelview), not served here: a small coloured label. */
package com.flyco.labelview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class LabelView extends TextView {
    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFFFF8F00);
        setPadding(12, 4, 12, 4);
    }

    public void setText(String text) {
        super.setText(text);
    }
}
