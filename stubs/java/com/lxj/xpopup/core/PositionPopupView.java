/* Stand-in for XPopup's positioned popup (see com.lxj.xpopup.XPopup). */
package com.lxj.xpopup.core;

import android.content.Context;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }
}
