// Stand-in for LiShang's StatusLayout (com.lishang.library.statuslayout): switches between loading, empty, error and data views.
package com.lishang.library.statuslayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.midevan.wsnb.R;

import java.util.EnumMap;
import java.util.Map;

public class StatusLayout extends FrameLayout {
    public enum Status {
        EMPTY, ERROR, LOADING, DATA
    }

    private final Map<Status, View> statusViews = new EnumMap<>(Status.class);
    private final Map<Status, SparseArray<CharSequence>> texts = new EnumMap<>(Status.class);
    private View dataView;
    private Status status = Status.DATA;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StatusLayout, defStyleAttr, 0);
        int data = a.getResourceId(R.styleable.StatusLayout_status_layout_data, 0);
        if (data != 0) bindDataView(LayoutInflater.from(context).inflate(data, this, false));
        setStatusView(Status.EMPTY, a.getResourceId(R.styleable.StatusLayout_status_layout_empty, 0));
        setStatusView(Status.ERROR, a.getResourceId(R.styleable.StatusLayout_status_layout_error, 0));
        setStatusView(Status.LOADING, a.getResourceId(R.styleable.StatusLayout_status_layout_loading, 0));
        status = Status.values()[a.getInt(R.styleable.StatusLayout_status_show, Status.DATA.ordinal())];
        a.recycle();
        refresh();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (dataView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!statusViews.containsValue(child)) {
                    dataView = child;
                    break;
                }
            }
        }
        refresh();
    }

    public void setEmptyView(int layoutId) {
        setStatusView(Status.EMPTY, layoutId);
    }

    public void setErrorView(int layoutId) {
        setStatusView(Status.ERROR, layoutId);
    }

    public void setLoadingView(int layoutId) {
        setStatusView(Status.LOADING, layoutId);
    }

    public View getErrorView() {
        return statusViews.get(Status.ERROR);
    }

    public void bindDataView(View view) {
        if (dataView != null && dataView != view) dataView.setVisibility(VISIBLE);
        dataView = view;
        if (view.getParent() == null) addView(view, 0);
        refresh();
    }

    public void showStatus(Status status) {
        this.status = status;
        refresh();
    }

    /** Hides the given status view; when it was the one shown, the data view shows again. */
    public void hidStatus(Status status) {
        if (this.status == status) this.status = Status.DATA;
        refresh();
    }

    public void setText(Status status, int id, CharSequence text) {
        SparseArray<CharSequence> forStatus = texts.get(status);
        if (forStatus == null) texts.put(status, forStatus = new SparseArray<>());
        forStatus.put(id, text);
        applyTexts(status);
    }

    private void setStatusView(Status status, int layoutId) {
        if (layoutId == 0) return;
        View old = statusViews.remove(status);
        if (old != null) removeView(old);
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        statusViews.put(status, view);
        addView(view);
        applyTexts(status);
        refresh();
    }

    private void applyTexts(Status status) {
        View view = statusViews.get(status);
        SparseArray<CharSequence> forStatus = texts.get(status);
        if (view == null || forStatus == null) return;
        for (int i = 0; i < forStatus.size(); i++) {
            View target = view.findViewById(forStatus.keyAt(i));
            if (target instanceof TextView) ((TextView) target).setText(forStatus.valueAt(i));
        }
    }

    private void refresh() {
        for (Map.Entry<Status, View> entry : statusViews.entrySet()) {
            entry.getValue().setVisibility(entry.getKey() == status ? VISIBLE : GONE);
        }
        if (dataView != null) dataView.setVisibility(status == Status.DATA ? VISIBLE : GONE);
    }
}
