/*
 * Shows the app's legal registration details as styled text rows and lets the user open the
 * official record lookup site or a business licence image. initView first picks the app record
 * number from Constants.APP_TYPE. It then builds each TextView with SpannableHelper: a bold label
 * is followed by the value, and the linked values are underlined, tinted with the accent colour
 * and given a click action. initData loads nothing, so all content is fixed in code.
 */
package com.midevan.modmine.activity

import android.content.Intent
import android.net.Uri
import com.midevan.modcommon.base.BaseActivity
import com.midevan.modcommon.constants.Constants
import com.midevan.modcommon.constants.Constants.AppType
import com.midevan.modcommon.utils.SpannableHelper
import com.midevan.modcommon.utils.ext.color
import com.midevan.modcommon.utils.ext.previewImage
import com.midevan.modcommon.widget.bar.TitleBar
import com.midevan.modmine.R
import com.midevan.modmine.databinding.ActivityIcpInfoBinding

class ICPInfoActivity : BaseActivity() {

    private val binding by lazy { ActivityIcpInfoBinding.bind(contentView) }

    override fun getLayoutId(): Int {
        return R.layout.activity_icp_info
    }

    override fun initTitleBar(titleBar: TitleBar) {
        super.initTitleBar(titleBar)
        titleBar.setTitle("证照信息")
    }

    override fun initView() {

        // Three known app types each map to their own record number; any other type falls back to
        // the value in the else branch.
        val icp = when(Constants.APP_TYPE){
            AppType.CFNB -> {
                "浙ICP备2022024711号-9A"
            }
            AppType.YMZX -> {
                "浙ICP备2022024711号-7A"
            }
            AppType.ZLTY -> {
                "浙ICP备2022024711号-8A"
            }
            else -> {
                "浙ICP备2022024711号-5A"
            }
        }

        // Each row is assembled from label and value segments, and show() is called on the
        // finished builder.
        SpannableHelper.bind(binding.tvCompanyCode).apply {
            add("统一社会信用代码：").enabledTextBold()
            add("91330122MA2KJF2146")
        }.show()

        SpannableHelper.bind(binding.tvEDI).apply {
            add("增值电信业务许可证：").enabledTextBold()
            add("浙B2-20221134")
        }.show()

        SpannableHelper.bind(binding.tvICP).apply {
            add("ICP备案号：").enabledTextBold()
            add("浙ICP备2022024711号").enabledUnderline()
                .setTextColor(R.color.colorAccent.color())
                .setClick {
                    // Opens the record lookup page through an ACTION_VIEW intent, so whichever
                    // installed app handles web links shows it.
                    val uri = Uri.parse("https://beian.miit.gov.cn")
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
        }.show()

        SpannableHelper.bind(binding.tvICPAPP).apply {
            add("APP备案号：").enabledTextBold()
            // This row has the same click target as the site record row above, but its text
            // depends on the app type chosen at the start.
            add(icp).enabledUnderline()
                .setTextColor(R.color.colorAccent.color())
                .setClick {
                    val uri = Uri.parse("https://beian.miit.gov.cn")
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
        }.show()

        SpannableHelper.bind(binding.tvICPIMG).apply {
            add("营业执照：").enabledTextBold()
            add("点击查看").enabledUnderline()
                .setTextColor(R.color.colorAccent.color())
                .setClick {
                    // Opens a preview of a list that holds a single remote licence image, passing
                    // null as the first argument.
                    this@ICPInfoActivity.previewImage(null, mutableListOf("https://images.example/default/730807374746345472.jpg"))
                }
        }.show()
    }

    override fun initData() {
    }

}
