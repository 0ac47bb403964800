// Stand-in for XPopup's PartShadowPopupView (com.lxj.xpopup): a popup opening below (or above) its anchor view, shading only that part of the screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class PartShadowPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public PartShadowPopupView(Context context) {
        super(context);
        attachPopupContainer = new FrameLayout(context);
        addView(attachPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected ViewGroup getImplParent() {
        return attachPopupContainer;
    }

    @Override
    protected void addImplView(View implView) {
        attachPopupContainer.addView(implView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected boolean shadowOnWholeScreen() {
        return false;
    }

    @Override
    protected void placeImplView() {
        attachPopupContainer.setBackgroundColor(popupInfo.hasShadowBg ? Color.parseColor("#7F000000") : Color.TRANSPARENT);
        LayoutParams containerLp = (LayoutParams) attachPopupContainer.getLayoutParams();
        LayoutParams implLp = (LayoutParams) popupImplView.getLayoutParams();
        containerLp.topMargin = 0;
        containerLp.height = LayoutParams.MATCH_PARENT;
        implLp.gravity = Gravity.TOP;
        View anchor = popupInfo.atView;
        // In this stub a null anchor shades the whole screen; XPopup throws
        // IllegalArgumentException when atView is not set.
        if (anchor != null) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            if (popupInfo.popupPosition == PopupPosition.Top) {
                containerLp.height = location[1];
                implLp.gravity = Gravity.BOTTOM;
            } else {
                containerLp.topMargin = location[1] + anchor.getHeight();
            }
        }
        attachPopupContainer.setLayoutParams(containerLp);
        popupImplView.setLayoutParams(implLp);
    }
}
