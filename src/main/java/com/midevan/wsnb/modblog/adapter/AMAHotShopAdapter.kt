/*
 * Binds hot-shop cards: a two-colour score and fan line, icon, name, a follow button driven by
 * isAttente(), a flex-wrapped nested list of comment strings and a goods image strip. Follow and
 * icon taps are passed to the host as child clicks. Taps on a goods image are matched to a goods
 * item here and routed to its detail page.
 */
package com.midevan.wsnb.modblog.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.midevan.modcommon.entry.agrame.AMAHotStoreBean
import com.midevan.modcommon.route.goodsInfoRoute
import com.midevan.modcommon.utils.SpannableHelper
import com.midevan.modcommon.utils.ext.color
import com.midevan.modcommon.utils.load
import com.midevan.modcommon.widget.FitMSImageView
import com.midevan.wsnb.modblog.R

class AMAHotShopAdapter : BaseQuickAdapter<AMAHotStoreBean, BaseViewHolder>(R.layout.item_agra_me_attention_hotshop) {
    init {
        // Registers these views so that taps on them reach the host's child click listener instead
        // of being handled in the adapter.
        addChildClickViewIds(R.id.tv_attention, R.id.img_shopIcon)
    }
    /**
     * Resolved lazily on first use inside convert, then reused for every row.
     */
    private val colorYellow by lazy { R.color.FC8106.color(context) }
    private val color999 by lazy { R.color.textThirdColor.color(context) }
    override fun convert(holder: BaseViewHolder, item: AMAHotStoreBean) {
        // Builds one line in two colours. For example, storeStar 4.8 and storeLikeCount 120 give
        // "4.8分 120粉丝".
        SpannableHelper.bind<TextView>(holder.getView(R.id.tv_shopScore))
            .add("${item.storeStar}分").setTextColor(colorYellow)
            .add(" ${item.storeLikeCount}粉丝").setTextColor(color999).show()
        holder.getView<ImageView>(R.id.img_shopIcon).load(item.headPic)
        holder.getView<RecyclerView>(R.id.rv_comment).run {
            // The layout manager and nested adapter are created only on a holder's first bind.
            // Recycled holders keep them and just receive the new comment list.
            layoutManager = layoutManager ?: FlexboxLayoutManager(this@AMAHotShopAdapter.context)
            adapter = adapter ?: CommentAdapter()
            (adapter as? CommentAdapter)?.setNewInstance(item.comment)
        }
        holder.setText(R.id.tv_shopName, item.storeName)
            .setText(R.id.tv_attention, (if (item.isAttente() == 1) "已关注" else "+关注"))
        // The background and selected flag are reset on every bind, so a recycled row does not
        // keep the previous shop's follow state.
        holder.getView<TextView>(R.id.tv_attention).background = ContextCompat.getDrawable(context, R.drawable.shape_btn_attention_shop)
        holder.getView<TextView>(R.id.tv_attention).isSelected=item.isAttente()==1
        holder.getView<FitMSImageView>(R.id.fl_shopImgContainer).setSrcs(item.goodsImages)

        // Followed shops get grey label text and others get white, matching the label text set
        // above.
        holder.getView<TextView>(R.id.tv_attention).setTextColor(Color.parseColor(if (item.isAttente() == 1) "#cccccc" else "#ffffff"))
        // Opens the goods whose (first) image is the one that was clicked
        holder.getView<FitMSImageView>(R.id.fl_shopImgContainer).setItemImgClickListener {
            if (it.isNullOrEmpty()) return@setItemImgClickListener
            item.hotStoreGoodsVos?.forEach { goods ->
                if (goods.imageUrls.isNullOrEmpty()) {
                    if (goods.imageUrls==it){
                        (this@AMAHotShopAdapter.context).goodsInfoRoute(goods.goodsId)
                    }
                } else {
                    // For goods with several comma-separated images, only the first URL is
                    // compared. For example, "a.jpg,b.jpg" matches a click on "a.jpg".
                    if (goods.imageUrls!!.indexOf(",")!=-1) {
                        if (goods.imageUrls!!.split(",").firstOrNull()==it){
                            (this@AMAHotShopAdapter.context).goodsInfoRoute(goods.goodsId)
                        }
                    }else{
                        if (goods.imageUrls==it){
                            (this@AMAHotShopAdapter.context).goodsInfoRoute(goods.goodsId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds each comment string of a shop as its own item inside the flex-wrapped nested list.
     */
    private class CommentAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_agra_comment_content) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_comment, item)
        }
    }
}
