/*
 * Dialog shortcuts. One shows a two-button AlertDialog at once and returns it, so callers can
 * dismiss it. The other opens an XPopup image viewer over a list of URLs, with
 * SmartGlideImageLoader loading the images.
 */
package com.midevan.modcommon.utils.ext

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader

/** A confirm dialog: [onConfirm] runs on the confirm button only. */
fun Context.showTipDialog(
    content: String,
    title: String = "提示",
    cancelText: String = "取消",
    confirmText: String = "确定",
    onConfirm: () -> Unit,
): AlertDialog = AlertDialog.Builder(this)
    .setTitle(title)
    .setMessage(content)
    .setNegativeButton(cancelText, null)
    .setPositiveButton(confirmText) { _, _ -> onConfirm() }
    .show()

/** Full-screen viewer of [urls], opened at [position], growing out of [srcView] when given. */
fun Context.previewImage(srcView: ImageView?, urls: MutableList<String>, position: Int = 0) {
    // urls is copied into a new list before it reaches the viewer, so later edits to the caller's
    // list do not reach it.
    XPopup.Builder(this).asImageViewer(srcView, position, urls.toList<Any>(), { _, _ -> }, SmartGlideImageLoader()).show()
}
