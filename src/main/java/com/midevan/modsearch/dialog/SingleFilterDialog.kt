/*
 * Shows a list of category choices in a part-shadow popup anchored below a view, using
 * CategorySecondDialogAdapter to mark the entry whose id matches the given tag. The companion show
 * builds and displays the popup, and onCreate wires up the list. A tap closes the popup and hands
 * the chosen entry's name and id to itemClickAction.
 */
package com.midevan.modsearch.dialog

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.midevan.modcommon.databinding.RecyclerviewSingleBinding
import com.midevan.modcommon.entry.search.SecondLevelCategoryBean
import com.midevan.modcommon.utils.ext.setOnItemClickNoRepeat
import com.midevan.modsearch.R
import com.midevan.modsearch.adapter.CategorySecondDialogAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.impl.PartShadowPopupView

/**
 * 分类筛选弹窗，分类包含二级
 */
class SingleFilterDialog(
    context: Context,
    private var source: MutableList<SecondLevelCategoryBean.ChildrenFrontCategory>,
    private val currentSelectedTag: String? = null,
    var itemClickAction: ((content: String, tag: String) -> Unit)
) : PartShadowPopupView(context) {
    /**
     * Binds to attachPopupContainer lazily, so the first access must come after the popup has
     * inflated its layout, as it does in onCreate.
     */
    private val bind: RecyclerviewSingleBinding by lazy {
        RecyclerviewSingleBinding.bind(attachPopupContainer)
    }

    override fun getImplLayoutId(): Int = R.layout.recyclerview_single

    override fun onCreate() {
        super.onCreate()

        bind.recyclerView.layoutManager = LinearLayoutManager(context)

        val adapter = CategorySecondDialogAdapter(currentSelectedTag)
        bind.recyclerView.adapter = adapter

        adapter.setNewInstance(source)

        // The popup is dismissed before the callback runs, and the tapped row is then read by
        // position from adapter.data.
        adapter.setOnItemClickNoRepeat { _, _, position ->
            dismiss()
            adapter.data[position]
                .let {
                    itemClickAction.invoke(it.name, it.id)
                }
        }

    }

    companion object {
        fun show(
            context: Context,
            view: View,
            source: MutableList<SecondLevelCategoryBean.ChildrenFrontCategory>,
            sortType: String? = null,
            itemClickAction: ((content: String, tag: String) -> Unit)
        ) {
            // sortType is passed on as the selected tag that each row compares with its id. The
            // popup opens below view over a shadowed background.
            XPopup.Builder(context)
                .hasShadowBg(true)
                .atView(view)
                .popupPosition(PopupPosition.Bottom)
                .isViewMode(true)
                .asCustom(
                    SingleFilterDialog(
                        context,
                        source,
                        sortType,
                        itemClickAction
                    )
                )
                .show()
        }
    }
}
