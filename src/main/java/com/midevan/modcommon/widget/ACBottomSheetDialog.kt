/*
 * A bottom popup that shows a title, a close button and a view supplied by the caller. The
 * constructor stores these values, `onCreate` binds them into the layout, and `onDismiss` detaches
 * the view again. The height stays between 30% and 60% of the app height.
 */
package com.midevan.modcommon.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.midevan.modcommon.R
import com.midevan.modcommon.base.BaseBottomPopupDialog
import com.lxj.xpopup.util.XPopupUtils

class ACBottomSheetDialog : BaseBottomPopupDialog {

    interface Listener {
        fun onDismiss()

    }

    private lateinit var llContentView: LinearLayout

    private var title: String? = null

    private var acContent: View? = null

    private var listener: Listener? = null

    constructor(context: Context) : super(context)

    /**
     * The listener is notified only by the close button, not by other ways of dismissing.
     */
    constructor(context: Context, title: String, contentView: View?, listener: Listener) : this(context) {
        this.title = title
        this.acContent = contentView
        this.listener = listener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ac_bottomsheet
    }

    override fun onCreate() {
        super.onCreate()
        llContentView = findViewById<LinearLayout>(R.id.content)!!
        findViewById<TextView>(R.id.tv_ac_bottomSheet_title)!!.text = title
        findViewById<FrameLayout>(R.id.fl_ac_bottomSheet_close)!!.setOnClickListener {
            listener?.onDismiss()

            dismiss()
        }
        addContent()
    }

    private fun addContent() {
        // Adds the view only if it isn't already a child, so repeated creation doesn't add it
        // twice.
        if (llContentView.indexOfChild(acContent) == -1) {
            acContent?.let {
                llContentView.addView(it)
            }
        }
    }

    override fun onDismiss() {
        // Detaches the caller's view, so it has no parent left from this layout.
        llContentView.removeAllViews()
        super.onDismiss()
    }

    /**
     * For example, an app height of 2000 px gives a range of 600 to 1200 px.
     */
    override fun getMinimumHeight(): Int {
        return (XPopupUtils.getAppHeight(context) * 0.3f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getAppHeight(context) * 0.6f).toInt()
    }
}
