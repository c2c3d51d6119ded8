/*
 * Edit text whose input can be limited by a regular expression: setInputRegex installs one filter
 * that accepts an edit only when the whole resulting text matches.
 */
package com.fenrerix.wf_wood.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Pattern;

/**
 * 按正则过滤输入的输入框
 */
public class RegexEditText extends AppCompatEditText {
    public RegexEditText(Context context) {
        super(context);
    }

    public RegexEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 输入后的全文不匹配时拒绝这次输入
    public void setInputRegex(String regex) {
        final Pattern pattern = Pattern.compile(regex);
        // setFilters replaces every filter set before, including a maxLength from XML.
        setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            // Builds the text as it would be after the edit: for dest "12" with the cursor at 2
            // and source "a", the candidate is "12a".
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
            // Returning null keeps the edit as typed and "" drops it; since the whole text must
            // match, with \d+ deleting the last digit is refused because "" does not match.
            return pattern.matcher(result).matches() ? null : "";
        }});
    }
}
