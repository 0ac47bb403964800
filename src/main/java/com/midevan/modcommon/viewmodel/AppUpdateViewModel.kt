/*
 * Checks the server for a newer app version, shows the update dialog, then downloads the APK and
 * hands it to the system installer. A check method calls the `api.appUpdate` endpoint inside
 * `scopeLaunch` and reports through a callback. If the callback says an update exists,
 * `showUpdateDialog` leads to `startUpdateApp`, which downloads the file and shows progress. On
 * success it stores `installPath` and calls `installApk`, which starts the installer and then
 * exits the app through `appManager`, so `appManager` must be set before any download finishes.
 */
package com.midevan.modcommon.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.download.library.DownloadImpl
import com.download.library.DownloadListenerAdapter
import com.download.library.Extra
import com.midevan.modcommon.base.BaseActivity
import com.midevan.modcommon.base.BaseViewModel
import com.midevan.modcommon.dialog.VersionDialog
import com.midevan.modcommon.entry.main.AppVersionModel
import com.midevan.modcommon.net.transformHttpResponseNotNull
import com.midevan.modcommon.routerBridge.AppManagerProvider
import com.midevan.modmine.BuildConfig

/**
 * 描述：APP更新View
 */
class AppUpdateViewModel(application: Application) : BaseViewModel(application) {

    //AppManager
    lateinit var appManager: AppManagerProvider
    //栈启动
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    //apk路径
    private var installPath: Uri? = null


    /**
     * Compares dotted version names using `versionLess`, so 1.2 installed against 1.10 on the
     * server counts as an update. The callback gets the model only when an update is needed and
     * null otherwise.
     */
    fun checkNewVersion(result: (Boolean, AppVersionModel?) -> Unit) {
        scopeLaunch {
            val data = transformHttpResponseNotNull(api.appUpdate())
            if (versionLess(BuildConfig.VERSION_NAME, data.runningVersion)) {
                result.invoke(true, data)
            } else {
                result.invoke(false, null)
            }
        }
    }

    /**
     * Compares the integer build code with the server's `versionCode`, so version-name formatting
     * has no effect here.
     */
    fun checkAppUpdate(result: (Boolean, AppVersionModel?) -> Unit) {
        scopeLaunch {
            val data = transformHttpResponseNotNull(api.appUpdate())
            if (BuildConfig.VERSION_CODE < data.versionCode) {
                result.invoke(true, data)
            } else {
                result.invoke(false, null)
            }
        }
    }

    /**
     * 显示更新窗口
     * @param activity BaseActivity
     * @param data AppVersionModel
     */
    fun showUpdateDialog(activity: BaseActivity, data: AppVersionModel) {
        VersionDialog.showVersionDialog(activity, data, object : VersionDialog.OnVersionListener {
            override fun onVersionUpdate() {
                startUpdateApp(activity, data)
            }
        })
    }

    /**
     * 启动栈
     * @param activity AppCompatActivity
     */
    fun registerForActivityResult(activity: AppCompatActivity) {
        // Must be called while the activity can still register for results. On RESULT_OK it
        // installs again from the last stored `installPath`, if there is one.
        activityResultLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    installPath?.let { installApk(activity, it) }
                }
            }
        }
    }

    /**
     * 更新App
     * @param activity AppCompatActivity
     * @param data AppVersionModel
     */
    private fun startUpdateApp(activity: AppCompatActivity, data: AppVersionModel) {
        // A value of 1 makes the progress dialog non-cancelable, so the user can't dismiss a
        // forced update.
        var forceUpdate = data.forceUpdate == 1
        var url = data.downloadUrl ?: ""

        // 下载进度窗口
        var progressDialog: AlertDialog? = null
        val listener = object : DownloadListenerAdapter() {
            override fun onStart(
                url: String?,
                userAgent: String?,
                contentDisposition: String?,
                mimetype: String?,
                contentLength: Long,
                extra: Extra?
            ) {
                super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra)
                // The dialog exists only after the download starts, so progress and result
                // callbacks use safe calls.
                progressDialog = AlertDialog.Builder(activity)
                    .setTitle(data.runningVersion)
                    .setMessage("0%")
                    .setCancelable(!forceUpdate)
                    .show()
            }

            override fun onProgress(url: String?, downloaded: Long, length: Long, usedTime: Long) {
                super.onProgress(url, downloaded, length, usedTime)
                // Skips the update when the total length is unknown or zero, which avoids dividing
                // by zero. For example, 512 of 2048 bytes shows 25%.
                if (length > 0) {
                    progressDialog?.setMessage("${downloaded * 100 / length}%")
                }
            }

            // Closes the dialog in every case but installs only on success with a file Uri. It
            // always returns true.
            override fun onResult(throwable: Throwable?, path: Uri?, url: String?, extra: Extra?): Boolean {
                progressDialog?.dismiss()
                if (throwable == null && path != null) {
                    installPath = path
                    installApk(activity, path)
                }
                return true
            }
        }

        DownloadImpl.with(getApplication<Application>())
            .url(url)
            .setEnableIndicator(false)
            .autoOpenIgnoreMD5()
            .enqueue(listener)
    }

    private fun installApk(activity: FragmentActivity, apkFile: Uri) {
        val intent = Intent()
        // Starts the installer in a new task and grants it read access to the Uri so it can open
        // the downloaded file.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.action = Intent.ACTION_VIEW
        intent.setDataAndType(
            apkFile, "application/vnd.android.package-archive"
        )
        activity.startActivity(intent)

        // Exits only after the installer activity has been started.
        appManager.appExit(activity)
    }

    /**
     * Compares the two versions segment by segment as integers, and a missing segment counts as 0.
     * For example, 1.2 against 1.2.0 gives no difference, so the result is false. A non-numeric
     * segment makes `toInt` throw.
     */
    private fun versionLess(version: String, other: String): Boolean {
        val parts = version.split(".")
        val otherParts = other.split(".")
        for (i in 0 until maxOf(parts.size, otherParts.size)) {
            val diff = (parts.getOrNull(i)?.toInt() ?: 0) - (otherParts.getOrNull(i)?.toInt() ?: 0)
            if (diff != 0) return diff < 0
        }
        return false
    }


}
