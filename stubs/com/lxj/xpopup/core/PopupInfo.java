// Stand-in for XPopup's PopupInfo (com.lxj.xpopup): the options an XPopup.Builder gives a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean isViewMode;
    public View atView;
    public PopupPosition popupPosition;
}
