/*
 * Shows a full-width positioned popup that lists permission descriptions. In onCreate the inflated
 * layout's root gets a white background with 12f rounded corners, then one inflated row per
 * distinct description is appended to it. Dismissing runs the popup's own dismissal first and then
 * the callback passed in by the caller.
 */
package com.ixnelio.android.utils.permission

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.ixnelio.android.R
import com.ixnelio.android.databinding.FragPermissionBinding
import com.ixnelio.android.databinding.LayoutPermissionViewBinding
import com.ixnelio.android.utils.PermissionDescBean
import com.ixnelio.android.utils.ShapeCreator
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.util.XPopupUtils

@SuppressLint("ViewConstructor")
class PermissionDescDialog(
    context: Context,
    private val permissions: List<PermissionDescBean>,
    val dismiss: () -> Unit
) : PositionPopupView(context) {

    private val bind: FragPermissionBinding by lazy {
        // Binds to the popup's last child view, which is expected to hold the frag_permission
        // layout; being lazy, it is first resolved in onCreate.
        FragPermissionBinding.bind(getChildAt(childCount - 1))
    }

    override fun getImplLayoutId() = R.layout.frag_permission

    override fun onCreate() {
        super.onCreate()
        ShapeCreator.create()
            .setCornerRadius(12f)
            .setSolidColor(Color.parseColor("#FFFFFF"))
            .into(bind.root)
        // Show each description only once
        val shownDescs = HashSet<String>()
        // HashSet.add returns true only for a new value, so for descs [A, B, A] the rows are A and
        // B, in first-seen order.
        permissions.filter {
            shownDescs.add(it.desc)
        }.forEach {
            bind.root.addView(itemView(it.desc))
        }

    }

    @SuppressLint("InflateParams")
    private fun itemView(desc: String): View {
        // Inflated without a parent, so the row is only attached by the addView call in onCreate.
        val binding =
            LayoutPermissionViewBinding.inflate(LayoutInflater.from(context))
        binding.tvTitle.text = desc
        return binding.root
    }

    override fun getPopupWidth(): Int {
        return XPopupUtils.getAppWidth(context)
    }

    override fun dismiss() {
        // The caller's callback runs after the popup's own dismissal.
        super.dismiss()
        dismiss.invoke()
    }
}
