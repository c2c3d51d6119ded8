/*
 * Stand-in for the maker's own plate-keyboard library (com.fenrerix.vehiclekeyboard), which
 * cannot be had: bind() turns the field into plate input (capitals, at most 8 characters) on the
 * system keyboard, hideCustomInput() hides the keyboard.
 */
package com.fenrerix.vehiclekeyboard;

import android.content.Context;
import android.text.InputFilter;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class VehicleKeyboardHelper {
    public static void bind(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(8)});
    }

    public static void hideCustomInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
