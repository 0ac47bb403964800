/*
 * Shows a bottom popup listing sites, marks the row the user taps, and on confirm passes that
 * site's id and name to the listener from setOnCheckedListener. The tapped id lives in the dialog,
 * and the inner adapter's convert reads it to draw the check mark. Rows come from the constructor
 * list in onCreate, and loadAdapterData can swap them later.
 */
package com.midevan.modcommon.dialog

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.modcommon.R
import com.midevan.modcommon.base.BaseBottomPopupDialog
import com.midevan.modcommon.databinding.DialogCitySelectBinding
import com.midevan.modcommon.entry.common.ChildSiteModel
import com.midevan.modcommon.utils.ext.bottomDialogFixHeight
import com.midevan.modcommon.utils.ext.clickNoRepeat

/**
 *display:选择站点弹窗
 */
class SiteSelectDialog(context: Context, val  list: MutableList<ChildSiteModel>) :
    BaseBottomPopupDialog(context) {
    private val adapter: RegionAddressAdapter by lazy { RegionAddressAdapter() }
    /**
     * Binds to the last child view, so it must not be read before the popup layout is attached;
     * being lazy, it is first read in onCreate.
     */
    private val binding: DialogCitySelectBinding by lazy { DialogCitySelectBinding.bind(getChildAt(childCount - 1)) }
    /**
     * Stays null until a row is tapped, and while it is null confirm does nothing and the dialog
     * stays open.
     */
    private var selectSiteId: String? = null
    private var selectSiteName: String=""
    override fun getPopupHeight(): Int {
        return context.bottomDialogFixHeight()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_city_select
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        binding.tvConfirm.clickNoRepeat {
            selectSiteId?.let {
                region.invoke(it,selectSiteName)
                dismiss()
            }
        }
        binding.imaCancel.clickNoRepeat {
            dismiss()
        }
    }
    /**
     * Defaults to a no-op, so confirming without a listener only dismisses the dialog.
     */
    private var region: (siteId: String,siteName: String) -> Unit = { _,_->
    }

    fun setOnCheckedListener(region: (siteId: String,siteName: String) -> Unit) {
        this.region = region
    }
    private fun initView(){
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.tvTitle.text = "选择展馆"
        loadAdapterData(list)
        adapter.setOnItemClickListener { adapter, _, position ->
            val site = adapter.getItem(position) as ChildSiteModel
            selectSiteId = site.siteId
            selectSiteName = site.siteName
            // Redraws every row so the old check mark clears and only rows whose siteId matches
            // the new one show it.
            adapter.notifyDataSetChanged()
        }
    }
    fun loadAdapterData(list: MutableList<ChildSiteModel>?) {
        // A null or empty list returns early and leaves the rows already shown.
        if (list.isNullOrEmpty()) {
            return
        }
        adapter.setNewInstance(list)
        binding.recyclerView.scrollToPosition(0)
    }
    /**
     * 站点列表的Adapter
     *
     * @param layoutResId 条目布局
     */
    inner class RegionAddressAdapter(@LayoutRes layoutResId: Int = R.layout.item_city_select) :
        BaseQuickAdapter<ChildSiteModel, BaseViewHolder>(layoutResId) {

        override fun convert(holder: BaseViewHolder, item: ChildSiteModel) {
            item.let {
                holder.setText(R.id.tv_name,it.siteName)
                // Compares by id, so two sites sharing the same siteId would both show the mark.
                holder.setVisible(R.id.iv_select,selectSiteId==it.siteId)
            }
        }

    }
}
