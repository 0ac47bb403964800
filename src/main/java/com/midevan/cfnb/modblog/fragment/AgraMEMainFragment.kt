/*
 * Hosts a live-content child fragment under a title whose color follows the white-theme flag of an
 * activity-scoped view model. A live-status icon is shown only while haveLiving is true. Both are
 * applied once in initView and again whenever their LiveData emits.
 */
package com.midevan.cfnb.modblog.fragment

import android.graphics.Color
import android.view.View
import androidx.fragment.app.activityViewModels
import com.midevan.cfnb.modblog.R
import com.midevan.cfnb.modblog.databinding.FragmentAgraMeMainCfnbBinding
import com.midevan.modcommon.base.BaseFragment
import com.midevan.modcommon.utils.load
import com.midevan.modcommon.utils.ext.color
import com.midevan.wsnb.modblog.fragment.AgraMELiveFragment
import com.midevan.wsnb.modblog.mvvm.AgraMEViewModel

class AgraMEMainFragment : BaseFragment() {

    private val bind: FragmentAgraMeMainCfnbBinding by lazy {
        FragmentAgraMeMainCfnbBinding.bind(contentView)
    }

    /**
     * Scoped to the host activity, so this fragment shares the view model instance with the
     * activity's other fragments.
     */
    private val viewModel: AgraMEViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_agra_me_main_cfnb

    override fun initView() {
        notifyIndicator()
        // replace swaps out whatever sits in fragment_container, so each initView call installs a
        // fresh AgraMELiveFragment.
        childFragmentManager.beginTransaction().apply {
            this.replace(R.id.fragment_container, AgraMELiveFragment())
        }.commit()
    }

    override fun initData() {

    }

    override fun registerObserver() {
        super.registerObserver()
        viewModel.isWhiteThemeIndicator().observe(this) {
            // The emitted value is ignored. The default argument re-reads the current value
            // instead.
            notifyIndicator()
        }
        viewModel.haveLiving.observe(this) {
            // The drawable is loaded on every emission, even when the view is about to be hidden.
            bind.liveStatus.load(R.drawable.live_status_on)
            bind.liveStatus.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    /**
     * A null or false flag falls back to the primary text color.
     */
    private fun notifyIndicator(isWhiteTheme: Boolean = viewModel.isWhiteThemeIndicator().value == true) {
        if (isWhiteTheme) {
            bind.titleTv.setTextColor(Color.WHITE)
        } else {
            bind.titleTv.setTextColor(color(R.color.textPrimaryColor))
        }
    }
}
