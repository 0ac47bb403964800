/*
 * Shows two store lists fetched in one request and lets the user open or follow a store from
 * either. Both lists are filled by initData, which pull-to-refresh runs again. A follow or
 * unfollow goes through the view model shared with the parent fragment. Once it succeeds, the view
 * model asks again whether any store is followed and tags that check with "noData".
 */
package com.midevan.wsnb.modblog.fragment

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.midevan.libroute.RouteHelper
import com.midevan.modcommon.base.BaseFragment
import com.midevan.modcommon.net.scopeLaunch
import com.midevan.modcommon.utils.LoginHelper
import com.midevan.wsnb.modblog.R
import com.midevan.wsnb.modblog.adapter.AMAHotShopAdapter
import com.midevan.wsnb.modblog.adapter.AMAOftenVisitShopAdapter
import com.midevan.wsnb.modblog.databinding.ViewAgraMeNoAttentionBinding
import com.midevan.wsnb.modblog.mvvm.AgraMEViewModel

/** The follow tab with no followed store: the often-visited and the hot stores; following one shows the followed feed. */
class AMANoDataFrag : BaseFragment() {
    private val bind by lazy { ViewAgraMeNoAttentionBinding.bind(contentView) }
    /**
     * Scoped to the parent fragment, so this fragment and its parent read and write the same
     * view-model state.
     */
    private val vm by viewModels<AgraMEViewModel>({ requireParentFragment() })
    private val oftenAdapter = AMAOftenVisitShopAdapter()
    private val hotAdapter = AMAHotShopAdapter()

    override fun getLayoutId(): Int = R.layout.view_agra_me_no_attention

    override fun initView() {
        bind.rvShops1.layoutManager = LinearLayoutManager(context)
        bind.rvShops1.adapter = oftenAdapter
        bind.rvShops2.layoutManager = LinearLayoutManager(context)
        bind.rvShops2.adapter = hotAdapter
        // Only pull-to-refresh is used, because both lists arrive whole from one request with no
        // paging.
        bind.refresh.setEnableLoadMore(false)
        bind.refresh.setOnRefreshListener { initData() }
        oftenAdapter.setOnItemClickListener { _, _, position -> RouteHelper.toStoreMainActivity(oftenAdapter.data[position].storeId, true) }
        oftenAdapter.setOnItemChildClickListener { _, _, position ->
            val store = oftenAdapter.data[position]
            // A store whose isAttente() is 1 gets unfollowed; any other value, 0 included, gets
            // followed.
            follow(store.storeId, store.isAttente() != 1)
        }
        hotAdapter.setOnItemChildClickListener { _, view, position ->
            val store = hotAdapter.data[position]
            // In a hot-store row only the shop icon opens the store; every other clickable child
            // toggles the follow.
            if (view.id == R.id.img_shopIcon) RouteHelper.toStoreMainActivity(store.storeId, true)
            else follow(store.storeId, store.isAttente() != 1)
        }
    }

    private fun follow(storeId: String?, isAttention: Boolean) {
        // A store with no id is ignored, and no request is made.
        storeId ?: return
        LoginHelper.checkLogin {
            vm.attention(storeId, isAttention) { vm.checkHaveAttentionStore("noData") }
        }
    }

    override fun initData() {
        // On failure the error lambda ends the refresh as failed and leaves both lists as they
        // were.
        lifecycleScope.scopeLaunch({
            val data = vm.getNoAttentionData()
            oftenAdapter.setList(data.oftenVisitStores)
            hotAdapter.setList(data.hotStores)
            // A section whose list is null or empty is hidden rather than shown empty.
            bind.llShops1.isVisible = !data.oftenVisitStores.isNullOrEmpty()
            bind.llShops2.isVisible = !data.hotStores.isNullOrEmpty()
            bind.refresh.finishRefresh()
        }, { bind.refresh.finishRefresh(false) })
    }
}
