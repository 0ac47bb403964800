/*
 * Binds frequently visited shop rows: a three-part visit count line, icon, name and a follow
 * button. The button's label, text colour and selected state all come from isAttente(). Taps on
 * that button reach the host as child clicks.
 */
package com.midevan.wsnb.modblog.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.modcommon.entry.agrame.AMAOftenVisitStoreBean
import com.midevan.modcommon.utils.SpannableHelper
import com.midevan.modcommon.utils.ext.color
import com.midevan.modcommon.utils.load
import com.midevan.wsnb.modblog.R

class AMAOftenVisitShopAdapter : BaseQuickAdapter<AMAOftenVisitStoreBean, BaseViewHolder>(R.layout.item_agra_me_no_attention_shops1) {
    init {
        addChildClickViewIds(R.id.btn_attention_shop)
    }
    private val colorYellow by lazy { R.color.FC8106.color(context) }
    private val color999 by lazy { R.color.textThirdColor.color(context) }
    override fun convert(holder: BaseViewHolder, item: AMAOftenVisitStoreBean) {
        // Puts grey text around a highlighted count. For example, pv "5" gives "近期逛过5次", with only
        // "5" in the accent colour.
        SpannableHelper.bind<TextView>(holder.getView(R.id.tv_visitTimes))
            .add("近期逛过").setTextColor(color999)
            .add(item.pv).setTextColor(colorYellow)
            .add("次").setTextColor(color999).show()


        holder.getView<ImageView>(R.id.img_shopIcon).load(item.headPic)

        // The background and selected state are reapplied on every bind, so recycled rows do not
        // show the previous shop's follow state.
        holder.getView<TextView>(R.id.btn_attention_shop).run {
            background = this@AMAOftenVisitShopAdapter.context.resources.getDrawable(R.drawable.shape_btn_attention_shop)
            isSelected = item.isAttente()==1
        }

        holder.setText(R.id.tv_shopName, item.storeName)
            .setText(R.id.btn_attention_shop, (if (item.isAttente() == 1) "已关注" else "关注"))
        // Followed shops use grey button text and others white, matching the label chosen above.
        holder.getView<TextView>(R.id.btn_attention_shop).setTextColor(Color.parseColor(if (item.isAttente() == 1) "#cccccc" else "#ffffff"))
    }
}
