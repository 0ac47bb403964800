/*
 * Puts a RecyclerView inside a StatusLayout that fills this frame, using the shared loading, empty
 * and error layouts. Nothing here sets an adapter or switches state, so callers work through
 * recyclerView and statusLayout directly.
 */
package com.midevan.modcommon.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.lishang.library.statuslayout.StatusLayout
import com.midevan.modcommon.R

/** A list with its empty and error states. */
class StatusRV @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val statusLayout = StatusLayout(context)
    val recyclerView = RecyclerView(context)

    init {
        statusLayout.setEmptyView(R.layout.layout_load_data_empty)
        statusLayout.setErrorView(R.layout.layout_load_data_error)
        statusLayout.setLoadingView(R.layout.layout_load_data_loading)
        statusLayout.bindDataView(recyclerView)
        addView(statusLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
