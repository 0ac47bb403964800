/*
 * Requests runtime permissions through the activity's ActivityResultRegistry instead of a launcher
 * registered at creation, so a request can start at any time. Each request registers a launcher
 * under a unique key and launches it, and the launcher unregisters itself in its own callback. A
 * description dialog stays up while the system prompt is shown. The Fragment form forwards to the
 * activity form.
 */
package com.midevan.modcommon.utils

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixnelio.android.utils.PermissionDescBean
import com.ixnelio.android.utils.permission.PermissionDescDialog
import com.lxj.xpopup.XPopup
import java.util.concurrent.atomic.AtomicInteger

/**
 * Numbers each registry key, so overlapping requests get separate launchers.
 */
private val requestKeys = AtomicInteger()

/**
 * Asks for [permissions] and runs [granted] when all are given, else [denied]. While the system
 * asks, PermissionDescDialog shows what each permission is for.
 */
fun requestPermission(
    activity: FragmentActivity,
    permissions: Array<PermissionDescBean>,
    denied: () -> Unit = {},
    granted: () -> Unit
) {
    // Duplicates among the beans are dropped, so each permission is asked for and checked once.
    val names = permissions.map { it.permission }.distinct().toTypedArray()
    // When everything is already granted, granted runs at once with no dialog and no prompt.
    if (names.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
        granted()
        return
    }
    val dialog = PermissionDescDialog(activity, permissions.toList()) {}
    // The description dialog opens before the system prompt and is dismissed when the result
    // arrives.
    XPopup.Builder(activity).asCustom(dialog).show()
    var launcher: ActivityResultLauncher<Array<String>>? = null
    // The callback reads launcher to unregister it, so the variable is declared first and assigned
    // here.
    launcher = activity.activityResultRegistry.register(
        "requestPermission#${requestKeys.incrementAndGet()}",
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        launcher?.unregister()
        dialog.dismiss()
        // A permission absent from the result counts as denied, because only an explicit true
        // passes.
        if (names.all { result[it] == true }) granted() else denied()
    }
    launcher.launch(names)
}

fun Fragment.requestPermission(
    permissions: Array<PermissionDescBean>,
    denied: () -> Unit = {},
    granted: () -> Unit
) = requestPermission(requireActivity(), permissions, denied, granted)
