/* Stand-in for XPopup's animation names (see com.lxj.xpopup.XPopup). */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter, TranslateFromTop, TranslateFromBottom
}
