/*
 * Shows a list of goods in a dialog and, on a tap, opens that item's goods detail and closes.
 * Callers build it through newInstance, which stores the list as a Serializable argument. The lazy
 * goods property reads that argument back on first use in onViewCreated, which sets a title with
 * the count and a RecyclerView adapter over a copy of the list.
 */
package com.midevan.modcommon.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.modcommon.R
import com.midevan.modcommon.entry.goods.SimpleGoodsModel
import com.midevan.modcommon.route.goodsInfoRoute
import com.midevan.modcommon.utils.load

/** The goods a post names; a tap opens the goods detail. */
class GoodsListDialog : DialogFragment() {

    /**
     * Read once, on first access, so arguments must already be set. A missing argument, or a value
     * that is not an ArrayList, gives an empty list: the title then shows 0 and there are no rows.
     */
    private val goods: List<SimpleGoodsModel> by lazy {
        // The safe cast can check only that the value is an ArrayList, because the element type is
        // erased at runtime.
        @Suppress("UNCHECKED_CAST")
        (arguments?.getSerializable(KEY_GOODS) as? ArrayList<SimpleGoodsModel>) ?: arrayListOf()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_goods_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // For example, three goods give the title 商品(3).
        view.findViewById<TextView>(R.id.tv_goods_title)!!.text = "商品(${goods.size})"
        view.findViewById<RecyclerView>(R.id.rv_goods)!!.let {
            it.layoutManager = LinearLayoutManager(context)
            // The adapter holds its own copy, but clicks index back into goods, so positions match
            // only while the adapter's data stays unchanged.
            it.adapter = object : BaseQuickAdapter<SimpleGoodsModel, BaseViewHolder>(R.layout.item_goods_list_dialog, goods.toMutableList()) {
                override fun convert(holder: BaseViewHolder, item: SimpleGoodsModel) {
                    holder.getView<ImageView>(R.id.iv_goods).load(item.imageUrl)
                    // A price of "9.90" shows "¥9.90", and a null price shows the currency sign
                    // alone.
                    holder.setText(R.id.tv_goods_name, item.name).setText(R.id.tv_goods_price, "¥${item.price ?: ""}")
                }
            }.apply {
                setOnItemClickListener { _, _, position ->
                    requireContext().goodsInfoRoute(goods[position].goodsId)
                    // Runs after the route call, so the dialog closes once the detail has been
                    // asked for.
                    dismiss()
                }
            }
        }
    }

    companion object {
        private const val KEY_GOODS = "goods"

        fun newInstance(goods: ArrayList<SimpleGoodsModel>): GoodsListDialog = GoodsListDialog().apply {
            arguments = Bundle().apply { putSerializable(KEY_GOODS, goods) }
        }
    }
}
