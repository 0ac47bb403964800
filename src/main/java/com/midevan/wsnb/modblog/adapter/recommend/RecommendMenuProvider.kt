/*
 * Renders a feed item's topMenu list as a nested row of menu images, each of which routes through
 * operateRoute when tapped. The provider is marked deprecated and uses view type -2. Every bind
 * builds a new layout manager and a new inner adapter, both chosen by the entry count. Fewer than
 * five entries use a grid with the first child layout, and five or more use a horizontal list with
 * the second child layout.
 */
package com.midevan.wsnb.modblog.adapter.recommend

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.modcommon.entry.agrame.AgraMEFeedModel
import com.midevan.modcommon.entry.home.HomeOperateBannerModel
import com.midevan.modcommon.route.operateRoute
import com.midevan.modcommon.utils.ext.setOnItemClickNoRepeat
import com.midevan.modcommon.utils.loadOriginal
import com.midevan.wsnb.modblog.R

@Deprecated("")
class RecommendMenuProvider : BaseItemProvider<AgraMEFeedModel.ChildData>() {
    override val itemViewType: Int = -2

    override val layoutId: Int = R.layout.item_agra_me_recommend_menu

    override fun convert(holder: BaseViewHolder, item: AgraMEFeedModel.ChildData) {
        val rv = holder.getView<RecyclerView>(R.id.menu_rv)
        val size = item.topMenu?.size ?: 0
        // Fewer than five entries fill one row, otherwise they scroll horizontally
        rv.layoutManager = if (size < 5) {
            // Span count equals the entry count so all entries fit one row; a null or empty list
            // falls back to one column.
            GridLayoutManager(context, maxOf(size, 1))
        } else {
            LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }
        // The child layout follows the same threshold as the layout manager. For example, 3
        // entries use item_agra_me_recommend_menu_child in a 3-span grid, and 6 entries use
        // item_agra_me_recommend_menu_child1 in a horizontal list.
        val adapter = MenuAdapter(
            if (size < 5) R.layout.item_agra_me_recommend_menu_child
            else R.layout.item_agra_me_recommend_menu_child1
        )
        // The click position indexes the inner adapter's data, and routing uses that adapter's
        // context.
        adapter.setOnItemClickNoRepeat { adapter, _, position ->
            val bean = (adapter as MenuAdapter).data[position]
            operateRoute(adapter.context, bean)
        }

        rv.adapter = adapter
        adapter.setNewInstance(item.topMenu)
    }

    /**
     * Binds only each menu entry's image. Because it is an inner class, it holds a reference to
     * the enclosing provider.
     */
    inner class MenuAdapter(layoutResId: Int) :
        BaseQuickAdapter<HomeOperateBannerModel, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: HomeOperateBannerModel) {
            holder.getView<ImageView>(R.id.menu_iv).loadOriginal(item.imageUrl)
        }
    }
}
