/*
 * Shows a loading state, asks the fragment-scoped view model whether the user has attention
 * stores, and swaps in a child page to match. The loading request goes out in initData, and the
 * observer registered in registerObserver handles the answer. When the answer arrives, the loading
 * status is hidden and fragContainer gets either the no-data or the has-data child. A has-data
 * answer whose from is "haveData" leaves the current child in place.
 */
package com.midevan.wsnb.modblog.fragment

import androidx.fragment.app.viewModels
import com.midevan.modcommon.base.BaseFragment
import com.midevan.wsnb.modblog.R
import com.midevan.wsnb.modblog.databinding.FragmentAgraMeAttentionBinding
import com.midevan.wsnb.modblog.mvvm.AgraMEViewModel
import com.lishang.library.statuslayout.StatusLayout

class AgraMEAttentionFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_agra_me_attention
    }

    private val bind by lazy {
        FragmentAgraMeAttentionBinding.bind(contentView)
    }
    /**
     * Scoped to this fragment, not the activity, so this instance is separate from the one the
     * live fragment uses.
     */
    private val vm by viewModels<AgraMEViewModel>()

    override fun initView() {

    }

    override fun initData() {
        bind.statusLayout.showStatus(StatusLayout.Status.LOADING)
        vm.checkHaveAttentionStore()
    }

    override fun registerObserver() {
        super.registerObserver()
        vm.isHaveAttentionStore().observe(this) {
            bind.statusLayout.hidStatus(StatusLayout.Status.LOADING)
            if (!it.isHaveAttentionStore) notifyFrag(false)
            else {
                // A has-data answer whose from is "haveData" causes no replace, so the current
                // has-data child and its state stay.
                if (it.from.isNullOrEmpty() || it.from != "haveData") notifyFrag(true)
            }
        }
    }

    private fun notifyFrag(isHaveAttentionStores: Boolean) {
        // commitNow applies the swap at once, and each call creates a new child instance.
        childFragmentManager.beginTransaction().replace(
            R.id.fragContainer,
            if (isHaveAttentionStores) AMAHaveDataFrag() else AMANoDataFrag(),
            if (!isHaveAttentionStores) "noData" else "haveData"
        ).commitNow()

    }
}
