/*
 * Shows one blog item: go launches it with a content id and code, and initView reads both back to
 * place a video or image-text detail fragment in the container.
 */
package com.midevan.wsnb.modblog.activity.detail

import android.content.Context
import android.content.Intent

import com.midevan.modcommon.base.BaseActivity
import com.midevan.wsnb.modblog.R

class BlogDetailActivity : BaseActivity() {

    companion object {
        fun go(context: Context, contentId: String, contentCode: Int) {
            // Other codes return silently, so no screen opens for them.
            if (contentCode !in listOf(2, 3, 7, 8, 16)) {
                return
            }
            val intent = Intent(context, BlogDetailActivity::class.java)
            intent.putExtra("contentId", contentId)
            intent.putExtra("contentCode", contentCode)
            context.startActivity(intent)
        }
    }

    /**
     * These keys must match the extras written in go.
     */
    private val contentId: String by ArgumentStringLazy(this, "contentId", null)
    private val contentCode: Int by ArgumentIntLazy(this, "contentCode", null)

    override fun getLayoutId(): Int = R.layout.activity_blog_detail

    override fun initView() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.fragment_container,
            if (contentCode in listOf(2, 3, 16)) {
                VideoBlogDetailFragment.newInstance(contentId, contentCode)
            } else {
                ImageTextBlogDetailFragment.newInstance(contentId, contentCode)
            }
        )
        transaction.commit()
    }

    override fun initData() {
    }

    override fun isShowTitleBar(): Boolean {
        return false
    }

}
