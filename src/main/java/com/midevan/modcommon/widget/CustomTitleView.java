/*
 * Tab title for MagicIndicator's common navigator. It keeps a normal and a selected colour and
 * text size, and the navigator's onSelected and onDeselected swap between them, also switching
 * bold and the view's selected flag. The setters for normal values apply at once, while selected
 * values wait until the next onSelected.
 */
package com.midevan.modcommon.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Tab title for the MagicIndicator strip: colour and size follow the selected state.
 */
public class CustomTitleView extends AppCompatTextView implements IPagerTitleView {
    private int mNormalColor;
    private int mSelectedColor;
    /**
     * Both sizes start at 14 sp, so selection changes only colour and weight until a size setter
     * runs.
     */
    private float mNormalSize = 14f;
    private float mSelectedSize = 14f;

    public CustomTitleView(Context context) {
        super(context);
        // 10 dp of horizontal padding converted to pixels, for example 30 px at density 3.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public int getMNormalColor() { return mNormalColor; }

    public void setMNormalColor(int color) { mNormalColor = color; setTextColor(color); }

    public int getMSelectedColor() { return mSelectedColor; }

    public void setMSelectedColor(int color) { mSelectedColor = color; }

    public float getMNormalSize() { return mNormalSize; }

    public void setMNormalSize(float size) { mNormalSize = size; setTextSize(TypedValue.COMPLEX_UNIT_SP, size); }

    public float getMSelectedSize() { return mSelectedSize; }

    public void setMSelectedSize(float size) { mSelectedSize = size; }

    public void setPaintColor(int normalColor, int selectedColor) {
        mNormalColor = normalColor;
        mSelectedColor = selectedColor;
        // Repaints with the colour that matches the current selected flag, so a colour change on
        // the selected tab shows at once.
        setTextColor(isSelected() ? selectedColor : normalColor);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setSelected(true);
        setTextColor(mSelectedColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, mSelectedSize);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setSelected(false);
        setTextColor(mNormalColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, mNormalSize);
        setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
