// Stand-in for XPopup's BasePopupView (com.lxj.xpopup): a popup added over the activity's decor view, its content view inflated from getImplLayoutId().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    protected View popupImplView;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** The parent the content view goes into; the popup itself unless a subclass has a container. */
    protected ViewGroup getImplParent() {
        return this;
    }

    /** Adds the content view to getImplParent() where this kind of popup places it. */
    protected abstract void addImplView(View implView);

    /** Places the content view before each showing (e.g. at the anchor). */
    protected void placeImplView() {
    }

    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), getImplParent(), false);
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    public boolean isShow() {
        return showing;
    }

    /**
     * Shows at once, with no animation, and calls onShow right away; XPopup animates the popup in
     * and calls onShow only after that animation ends.
     */
    public BasePopupView show() {
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null) throw new IllegalStateException("XPopup needs an Activity context");
        if (popupImplView == null) {
            popupImplView = createImplView();
            addImplView(popupImplView);
        }
        setBackgroundColor(popupInfo.hasShadowBg && shadowOnWholeScreen() ? Color.parseColor("#7F000000") : Color.TRANSPARENT);
        placeImplView();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        if (!created) {
            created = true;
            onCreate();
        }
        onShow();
        return this;
    }

    /**
     * The popup is removed at once and onDismiss runs right after; XPopup first plays the dismiss
     * animation and calls onDismiss when it ends.
     */
    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    protected boolean shadowOnWholeScreen() {
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (popupImplView == null || !(popupImplView.getParent() instanceof View)) return;
        View parent = (View) popupImplView.getParent();
        MarginLayoutParams lp = (MarginLayoutParams) popupImplView.getLayoutParams();
        int availW = parent.getMeasuredWidth() - lp.leftMargin - lp.rightMargin;
        int availH = parent.getMeasuredHeight() - lp.topMargin - lp.bottomMargin;
        if (getMaxWidth() > 0) availW = Math.min(availW, getMaxWidth());
        if (getMaxHeight() > 0) availH = Math.min(availH, getMaxHeight());
        int wSpec = getPopupWidth() > 0 ? MeasureSpec.makeMeasureSpec(Math.min(getPopupWidth(), availW), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(availW, lp.width == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        int hSpec = getPopupHeight() > 0 ? MeasureSpec.makeMeasureSpec(Math.min(getPopupHeight(), availH), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(availH, lp.height == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        popupImplView.measure(wSpec, hSpec);
    }

    /**
     * In this stub a tap outside the content always dismisses; XPopup does so only when
     * popupInfo.isDismissOnTouchOutside is true, which is its default.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupImplView != null) {
            Rect rect = new Rect();
            popupImplView.getDrawingRect(rect);
            offsetDescendantRectToMyCoords(popupImplView, rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }

    /**
     * In this stub the back key always dismisses; XPopup first checks
     * popupInfo.isDismissOnBackPressed, which defaults to true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
