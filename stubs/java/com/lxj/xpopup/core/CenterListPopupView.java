/* Stand-in for XPopup's list popup (see com.lxj.xpopup.XPopup): a title over a list of choices. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class CenterListPopupView extends BasePopupView {
    public CenterListPopupView(Context context, CharSequence title, String[] data, OnSelectListener listener) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setPadding(32, 32, 32, 16);
        ListView list = new ListView(context);
        list.setId(android.R.id.list);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, data));
        list.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (listener != null) {
                listener.onSelect(position, data[position]);
            }
        });
        box.addView(titleView);
        box.addView(list);
        addView(box);
    }
}
