/*
 * Number field that keeps at most two digits after the decimal point: the constructor sets a
 * decimal numeric keyboard and attaches NumberDecimalWatcher, whose afterTextChanged trims the
 * text in place after each edit.
 */
package com.fenrerix.wf_wood.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 数字输入框：最多两位小数
 */
public class NumberDecimalEditText extends AppCompatEditText {
    public NumberDecimalEditText(Context context) {
        this(context, null);
    }

    public NumberDecimalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        addTextChangedListener(new NumberDecimalWatcher());
    }

    public static class NumberDecimalWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // 小数点后超过两位的部分删掉，开头的小数点补 0
        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            int dot = text.indexOf('.');
            if (dot == 0) {
                // Editing s here calls afterTextChanged again; that second pass finds the dot at
                // index 1 and changes nothing, so ".5" becomes "0.5".
                s.insert(0, "0");
            } else if (dot > 0 && text.length() - dot - 1 > 2) {
                // Keeps up to dot + 3: for "3.14159" the dot is at 1 and five digits follow, so
                // delete(4, 7) leaves "3.14"; the re-entered pass then sees two digits and stops.
                s.delete(dot + 3, text.length());
            }
        }
    }
}
