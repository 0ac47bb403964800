/*
 * Shows one board from a BoardRankBean as a coloured label above a list of its ranked words. The
 * fragment must be created through newInstance, which sets the board, the label resources, the
 * click mode and the keyword callback before the view is built. initView then styles the label and
 * wires the list, and initData fills it. A tap either routes to a topic list by the row's rankId
 * or hands the row's rankKey to showKeyword.
 */
package com.midevan.modsearch.fragment

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midevan.libroute.RouteHelper
import com.midevan.modcommon.base.BaseFragment
import com.midevan.modcommon.entry.search.BoardRankBean
import com.midevan.modcommon.utils.ext.setOnItemClickNoRepeat
import com.midevan.modsearch.R
import com.midevan.modsearch.adapter.SearchBoardCardAdapter

/** One rank board: its label and ranked words; a tap opens a topic or searches the word, by [ItemClickType]. */
class SearchBoardFragment : BaseFragment() {
    enum class ItemClickType { TOPIC_LIST, RECOMMEND }

    /**
     * Must be set by newInstance before the view is built; initView and initData read it, and
     * lateinit throws if it is unset.
     */
    private lateinit var board: BoardRankBean
    private var labelBg = 0
    private var labelTextColor = 0
    /**
     * The mode is kept as the enum's name text and compared by name, so any text other than
     * TOPIC_LIST's name behaves as RECOMMEND.
     */
    private var clickType = ItemClickType.RECOMMEND.name
    /**
     * Starts as a no-op, so unless newInstance supplies a callback, a tap in RECOMMEND mode does
     * nothing.
     */
    private var showKeyword: (String?) -> Unit = {}
    private val adapter = SearchBoardCardAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_search_board

    override fun initView() {
        contentView.findViewById<TextView>(R.id.tv_board_name)!!.apply {
            text = board.name
            setBackgroundResource(labelBg)
            // labelTextColor is a colour resource id, so it is resolved through the context
            // instead of being used as a colour value.
            setTextColor(ContextCompat.getColor(requireContext(), labelTextColor))
        }
        contentView.findViewById<RecyclerView>(R.id.rv_board)!!.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        // The row is read from the adapter's current data, which is the board's rankList set in
        // initData.
        adapter.setOnItemClickNoRepeat { _, _, position ->
            val item = adapter.data[position]
            if (clickType == ItemClickType.TOPIC_LIST.name) RouteHelper.toTopicListActivity(item.rankId)
            else showKeyword(item.rankKey)
        }
    }

    override fun initData() {
        adapter.setList(board.rankList)
    }

    companion object {
        fun newInstance(
            position: Int,
            searchRankBean: BoardRankBean,
            topRadius: Boolean,
            isBrief: Boolean,
            @DrawableRes labelBg: Int,
            @ColorRes labelTextColor: Int,
            clickType: String,
            hasShades: Boolean,
            showKeyword: (String?) -> Unit,
        ): Fragment = SearchBoardFragment().also {
            it.board = searchRankBean
            it.labelBg = labelBg
            it.labelTextColor = labelTextColor
            it.clickType = clickType
            it.showKeyword = showKeyword
        }
    }
}
