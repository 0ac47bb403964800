// Stand-in for XPopup's PositionPopupView (com.lxj.xpopup): a popup whose content, its last child, sits at the top left.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected void addImplView(View implView) {
        // Always top-left in this stub; XPopup shifts the content by popupInfo.offsetX and
        // offsetY.
        addView(implView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }
}
