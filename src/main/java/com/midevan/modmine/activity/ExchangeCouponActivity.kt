/*
 * Lets the user redeem a coupon by typing a code or by photographing one, then submits the code
 * through the coupon view model. Typing turns the redeem button on or off. The scan icon asks for
 * camera access, sets isOcr and starts ocr(); the base photo class then hands the picked image to
 * openPhotoResult, which uploads it for text recognition. The first recognised text that passes
 * the member-secret check is cleaned up and written into the code field, and the text watcher then
 * enables the button.
 */
package com.midevan.modmine.activity

import android.Manifest
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixnelio.android.utils.PermissionDescBean
import com.midevan.modcommon.base.BasePhotoActivity
import com.midevan.modcommon.net.RetrofitUtils
import com.midevan.modcommon.net.scopeLaunch
import com.midevan.modcommon.utils.CertificateVerifyUtils
import com.midevan.modcommon.utils.ToastUtils
import com.midevan.modcommon.utils.requestPermission
import com.midevan.modcommon.utils.ext.clickNoRepeat
import com.midevan.modmine.R
import com.midevan.modmine.databinding.ActivityExchangeCouponBinding
import com.midevan.modmine.viewmodel.MineCouponViewModel
import com.luck.picture.lib.entity.LocalMedia
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class ExchangeCouponActivity: BasePhotoActivity() {

    private val mineCouponViewModel by viewModels<MineCouponViewModel>()

    private val bind by lazy { ActivityExchangeCouponBinding.bind(contentView) }

    private val api by lazy { RetrofitUtils.serviceApi }

    override fun getLayoutId(): Int = R.layout.activity_exchange_coupon

    override fun initData() {
    }

    override fun initView() {
        mTitleBar.setTitle("兑换券")
        bind.couponCodeEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // This runs after every edit, so clearing the field disables the button again.
                bind.btnGetCoupon.isEnabled = bind.couponCodeEt.text.toString().isNotEmpty()
            }
        })
        bind.btnGetCoupon.clickNoRepeat {
            val couponCode = bind.couponCodeEt.text.toString()
            // Empty input is rejected with a prompt and never reaches the view model.
            if (couponCode.isEmpty()) {
                ToastUtils.showShort("请输入兑换码")
                return@clickNoRepeat
            }
            // The callback passed here closes the activity when the view model invokes it.
            mineCouponViewModel.exchangeCoupon(couponCode) {
                finish()
            }
        }

        bind.ivScan.clickNoRepeat {
            requestPermission(this, arrayOf(
                PermissionDescBean(Manifest.permission.CAMERA, "相机权限使用说明:\n用于扫一扫等场景")
            ), {

            }) {
                isOcr = true
                ocr()
            }

        }
    }

    /**
     * Marks the next photo result as belonging to the scan flow; openPhotoResult reads the flag
     * and resets it, and ignores results while it is false.
     */
    private var isOcr: Boolean = false

    override fun setPermissionCamera(): String = "相机权限使用说明:\n用于拍照上传信息等场景"

    override fun setPermissionStorage(): String = "存储权限使用说明:\n用于选则图片上传信息等场景"

    override fun openPhotoResult(selectList: List<LocalMedia>) {
        if (isOcr) {
            // An empty selection uploads nothing, but the flag is still cleared below.
            if (selectList.size > 0) {
                val file = File(selectList[0].realPath)
                uploadFile(file)
            }
            isOcr = false
        }
    }

    //上传单个文件
    private fun uploadFile(file: File) {
        showLoading()
        lifecycleScope.scopeLaunch({
            val body  = file.asRequestBody("image/*".toMediaTypeOrNull())
            // The image is sent as a multipart form field named image, carrying the file's own
            // name.
            val part = MultipartBody.Part.createFormData("image", file.name, body)
            val baseResponse = api.ocrFile(part)
            dismissLoading()
            // 只取第一个识别为会员卡密码的文本
            baseResponse.data?.items?.forEach {
                val isSecret = CertificateVerifyUtils.isMemberSecret(it.text)
                if (isSecret) {
                    showToast("识别成功")
                    val password = it.text.replace("I","1").replace("O", "0")
                    bind.couponCodeEt.setText(password)
                    return@scopeLaunch
                }
            }
        }, {
            // This is the error branch: the loading dialog is closed and the error's message is
            // shown as a toast.
            dismissLoading()
            ToastUtils.showShort(it.message)
        })
    }


}
