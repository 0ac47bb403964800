/*
 * Shows the store page full screen with no title bar. It adds NBYXStoreFragment once and starts
 * the view model's loading in initData.
 */
package com.midevan.modstore.activity

import androidx.activity.viewModels
import com.midevan.modcommon.base.BaseActivity
import com.midevan.modstore.R
import com.midevan.modstore.fragment.NBYXStoreFragment
import com.midevan.modstore.mvvm.NBYXViewModel

/** Hosts the NBYX store page; its NBYXViewModel lives in this activity. */
class NBYXStoreActivity : BaseActivity() {

    private val vm by viewModels<NBYXViewModel>()

    override fun getLayoutId() = R.layout.activity_nbyx_store

    override fun isShowTitleBar() = false

    override fun initView() {
        // After recreation the fragment manager restores the earlier fragment, so adding only when
        // the container is empty avoids stacking a second copy.
        if (supportFragmentManager.findFragmentById(R.id.fl_nbyx_container) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_nbyx_container, NBYXStoreFragment.newInstance())
                .commitNow()
        }
    }

    override fun initData() {
        vm.load()
    }
}
