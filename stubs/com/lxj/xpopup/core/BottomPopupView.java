// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup): a popup whose content, its last child, sits at the bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void addImplView(View implView) {
        // Fixed at the bottom in this stub; XPopup's bottom popup slides in and can be dragged
        // down to close.
        addView(implView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
