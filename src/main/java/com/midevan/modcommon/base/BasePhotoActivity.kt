package com.midevan.modcommon.base

import android.Manifest
import android.app.Dialog
import android.net.Uri
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import com.ixnelio.android.utils.PermissionDescBean
import com.luck.picture.lib.entity.LocalMedia
import com.midevan.modcommon.utils.ToastUtils
import com.midevan.modcommon.utils.requestPermission
import java.io.File

/**
 * An activity that takes photos: [ocr] asks for one photo, which arrives in [openPhotoResult] as
 * PictureSelector's LocalMedia. The camera is a device; as its stand-in the system picker hands
 * back an image, copied to a cache file whose path is the media's realPath.
 */
abstract class BasePhotoActivity : BaseActivity() {

    private val takePhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        openPhotoResult(uri?.let { listOf(toLocalMedia(it)) } ?: emptyList())
    }

    private var loading: Dialog? = null

    /** Asks for one photo whose text is to be read. */
    fun ocr() {
        requestPermission(this, arrayOf(PermissionDescBean(Manifest.permission.CAMERA, setPermissionCamera()))) {
            takePhoto.launch("image/*")
        }
    }

    open fun openPhotoResult(selectList: List<LocalMedia>) {}

    open fun setPermissionCamera(): String = "相机权限使用说明:\n用于拍照等场景"

    open fun setPermissionStorage(): String = "存储权限使用说明:\n用于选择图片等场景"

    fun showLoading() {
        if (loading == null) loading = Dialog(this).apply { setContentView(ProgressBar(context)); setCancelable(false) }
        loading?.show()
    }

    fun dismissLoading() {
        loading?.dismiss()
    }

    fun showToast(msg: String) = ToastUtils.showShort(msg)

    private fun toLocalMedia(uri: Uri): LocalMedia {
        val file = File(cacheDir, "photo_${System.currentTimeMillis()}.jpg")
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        return LocalMedia().apply {
            realPath = file.absolutePath
            mimeType = "image/jpeg"
        }
    }
}
