/* Stand-in for an XPopup listener (see com.lxj.xpopup.XPopup). */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
