/*
 * Dialog built in code: an ad image 280 by 360 dp centred in a frame, with a white close glyph in
 * the top end corner. Tapping the image runs operateRoute for the model and then dismisses.
 * cancelable decides whether Back can close it. showAD builds and shows a new dialog on each call.
 */
package com.midevan.modcommon.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.midevan.modcommon.entry.home.HomeOperateModel
import com.midevan.modcommon.route.operateRoute

/** The pop-up ad: its image (tap routes the ad) and a close mark. */
class LottieADDialog(context: Context, private val model: HomeOperateModel, cancelable: Boolean) : Dialog(context) {
    init {
        setCancelable(cancelable)
        val density = context.resources.displayMetrics.density
        val image = ImageView(context).apply {
            adjustViewBounds = true
            Glide.with(context).load(model.imageUrl).into(this)
            setOnClickListener {
                context.operateRoute(model)
                dismiss()
            }
        }
        val close = TextView(context).apply {
            text = "✕"
            textSize = 20f
            setTextColor(Color.WHITE)
            setOnClickListener { dismiss() }
        }
        setContentView(FrameLayout(context).apply {
            // Sizes are dp scaled by density, for example 840 by 1080 px at density 3.
            addView(image, FrameLayout.LayoutParams((280 * density).toInt(), (360 * density).toInt(), Gravity.CENTER))
            addView(close, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        })
        // A transparent window background means only the image and the close mark show.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        fun showAD(context: Context, model: HomeOperateModel, cancelable: Boolean) {
            LottieADDialog(context, model, cancelable).show()
        }
    }
}
