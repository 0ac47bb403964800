// Stand-in for BackgroundLibrary's BLFrameLayout (com.noober.background.view): a FrameLayout whose background is built from its bl_ attributes.
package com.noober.background.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.midevan.wsnb.R;

public class BLFrameLayout extends FrameLayout {
    public BLFrameLayout(Context context) {
        this(context, null);
    }

    public BLFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BLFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the solid color, the corner radii and the stroke width and color are read. Other
        // bl_ attributes that BackgroundLibrary builds into a background, such as gradients or
        // pressed-state colors, have no effect here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BLFrameLayout, defStyleAttr, 0);
        if (a.getIndexCount() > 0) {
            GradientDrawable drawable = new GradientDrawable();
            if (a.hasValue(R.styleable.BLFrameLayout_bl_solid_color)) {
                drawable.setColor(a.getColor(R.styleable.BLFrameLayout_bl_solid_color, 0));
            }
            float radius = a.getDimension(R.styleable.BLFrameLayout_bl_corners_radius, 0f);
            float tl = a.getDimension(R.styleable.BLFrameLayout_bl_corners_topLeftRadius, radius);
            float tr = a.getDimension(R.styleable.BLFrameLayout_bl_corners_topRightRadius, radius);
            float br = a.getDimension(R.styleable.BLFrameLayout_bl_corners_bottomRightRadius, radius);
            float bl = a.getDimension(R.styleable.BLFrameLayout_bl_corners_bottomLeftRadius, radius);
            drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
            int strokeWidth = a.getDimensionPixelSize(R.styleable.BLFrameLayout_bl_stroke_width, 0);
            if (strokeWidth > 0) drawable.setStroke(strokeWidth, a.getColor(R.styleable.BLFrameLayout_bl_stroke_color, 0));
            setBackground(drawable);
        }
        a.recycle();
    }
}
