/*
 * Binds second-level category rows for the filter popup. The row whose id equals
 * currentSelectedItem gets the accent text color and a visible check icon, and every other row
 * gets the primary text color with the icon hidden.
 */
package com.midevan.modsearch.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.modcommon.entry.search.SecondLevelCategoryBean
import com.midevan.modcommon.utils.ext.color
import com.midevan.modsearch.R

/**
 * 二级分类筛选弹窗适配器
 */
class CategorySecondDialogAdapter(
    var currentSelectedItem: String? = null
) : BaseQuickAdapter<SecondLevelCategoryBean.ChildrenFrontCategory, BaseViewHolder>(
    R.layout.item_category_second_content
) {
    /**
     * Only stores the id. Rows already on screen keep their old look until the adapter is notified
     * to rebind them.
     */
    fun setCurrentId(currentSelectedId: String?) {
        currentSelectedItem = currentSelectedId
    }

    override fun convert(holder: BaseViewHolder, item: SecondLevelCategoryBean.ChildrenFrontCategory) {
        bindItem(holder, item)
    }

    /**
     * Payloads are ignored, so a payload-based notify still rebinds the whole row.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: SecondLevelCategoryBean.ChildrenFrontCategory,
        payloads: List<Any>
    ) {
        bindItem(holder, item)
    }

    private fun bindItem(holder: BaseViewHolder, item: SecondLevelCategoryBean.ChildrenFrontCategory) {
        val selectedColor = if (item.id == currentSelectedItem) {
            color(R.color.colorAccent, context)
        } else {
            color(R.color.textPrimaryColor, context)
        }
        holder.setText(R.id.tv_content, item.name)
            .setTextColor(R.id.tv_content, selectedColor)
            holder.setVisible(
                R.id.img_icon,
                item.id == currentSelectedItem
            )
            // The drawable is set on every row, so visibility alone decides whether the check
            // shows.
            holder.setImageResource(
                R.id.img_icon,
                R.drawable.ic_filter_dialog_selected
            )
    }
}
