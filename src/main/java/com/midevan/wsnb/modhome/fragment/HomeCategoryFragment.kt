/*
 * Shows one parent category's goods in a two-column staggered grid, with its subcategories shown
 * twice: as a header view inside the grid and as a horizontal strip. initData fetches the
 * subcategories through the parent fragment's HomeViewModel, puts an "all" entry in front,
 * installs both category views and then loads goods for the parent id. A click in either category
 * view goes through clickCategory, which moves the selected flag, redraws both views and reloads
 * the first page. Scroll position is reported to the shared view model through scrollStatusUp.
 */
package com.midevan.wsnb.modhome.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.midevan.modcommon.base.BaseFragment
import com.midevan.modcommon.entry.home.HomeKingKongModel
import com.midevan.modcommon.entry.search.SearchStoresInfo
import com.midevan.modcommon.route.goodsInfoRoute
import com.midevan.modcommon.utils.ext.dp
import com.midevan.modcommon.utils.ext.init
import com.midevan.modcommon.utils.ext.loadOrAddData
import com.midevan.modcommon.utils.ext.setOnItemClickNoRepeat
import com.midevan.modcommon.widget.AutoInvalidateItemStaggeredGridLayoutManager
import com.midevan.modcommon.widget.itemdecoration.StaggeredGridItemDecoration
import com.midevan.wsnb.modhome.R
import com.midevan.wsnb.modhome.adapter.CategoryGoodsInfoAdapter
import com.midevan.wsnb.modhome.adapter.CategoryTypeAdapter
import com.midevan.wsnb.modhome.databinding.FragmentHomeCategoryBinding
import com.midevan.wsnb.modhome.databinding.LayoutHomeCategoryHeaderBinding
import com.midevan.wsnb.modhome.viewmodel.HomeViewModel
import com.lishang.library.statuslayout.StatusLayout
import kotlinx.coroutines.Job

class HomeCategoryFragment : BaseFragment() {

    /**
     * Scoped to the parent fragment, so this fragment and its parent work on the same
     * HomeViewModel instance, including its paging counter.
     */
    private val homeViewModel by viewModels<HomeViewModel>({ requireParentFragment() })

    /**
     * Set by a strip click. After the next successful load the grid jumps to position 1, the first
     * goods item below the header, and the flag is cleared. It is also cleared when the clicked
     * entry is already selected.
     */
    var isClickSuspend = false

    private val bind by lazy { FragmentHomeCategoryBinding.bind(contentView) }

    /**
     * newInstance always supplies this argument. Without it the cast fails when the value is first
     * read.
     */
    private val parentCategoryId by lazy { arguments?.get("categoryId") as String }

    private val parentIcon by lazy { arguments?.get("icon") as String? }

    private val categoryAll by lazy {
        // The "all" entry reuses the parent id, so selecting it loads the whole parent category.
        // The parent id must parse as an Int, and the entry starts out selected.
        HomeKingKongModel(id = parentCategoryId.toInt(), name = "全部", icon = parentIcon ?: "", radius = 8.0f, selected = true)
    }

    private var selectCategoryId: String = ""

    private val goodsAdapter by lazy { CategoryGoodsInfoAdapter() }

    /**
     * Stays true until the first onResume has run setScrollStatus, which makes that first report
     * of scrollStatusUp false.
     */
    private var isFirstLoad = true

    private var categoryList= mutableListOf<HomeKingKongModel>()

    override fun getLayoutId() = R.layout.fragment_home_category

    override fun initView() {
        setRefresh()
        setGoodsRecyclerView()
        setCategoryView()
    }

    override fun initData() {
        homeViewModel.getGoodsCategory(parentCategoryId) {
            setCategoryKingKong(ArrayList<HomeKingKongModel>().apply {
                it.forEach {
                    // Subcategory ids must parse as Int. A missing icon becomes an empty string.
                    add(HomeKingKongModel(id = it.id.toInt(), url = "", name = it.name, icon = it.icon ?: "", radius = 8.0f))
                }
            })
            // The selection starts at the parent id, which matches the preselected "all" entry.
            selectCategoryId = parentCategoryId
            apiGoodsList()
        }
    }

    override fun onResume() {
        super.onResume()
        setScrollStatus(bind.rvGoods)
        isFirstLoad = false
    }

    private var goodsJob: Job? = null

    private fun apiGoodsList(isRefresh: Boolean = true) {
        // A refresh drops a pending load, so its page can't land after the new first page.
        if (isRefresh) goodsJob?.cancel()
        // The job is kept so that a later refresh can cancel it. Load-more calls pass isRefresh
        // false and do not cancel, so their pages append.
        goodsJob = homeViewModel.loadCategoryGoods(
            isRefresh = isRefresh,
            categoryId = selectCategoryId,
            success = {
                bind.refreshLayout.finishRefresh()
                bind.statusLayout.showStatus(StatusLayout.Status.DATA)
                goodsAdapter.loadOrAddData(it, homeViewModel.categoryGoodsPageNum, bind.refreshLayout)
                if (isClickSuspend) {
                    bind.rvGoods.scrollToPosition(1)
                    isClickSuspend = false
                }
            },
            failed = {
                bind.refreshLayout.finishRefresh()
                bind.refreshLayout.finishLoadMore(false)
                bind.statusLayout.showStatus(StatusLayout.Status.ERROR)
            }
        )
    }

    private fun setRefresh() {
        bind.refreshLayout.setOnRefreshListener { apiGoodsList() }
        bind.refreshLayout.setOnLoadMoreListener { apiGoodsList(isRefresh = false) }
    }

    private fun setCategoryView() {
        bind.rvCategory.init(LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }, categoryAdapter, 22, 22)
    }

    private fun setGoodsRecyclerView() {
        // The grid has two vertical spans.
        bind.rvGoods.layoutManager = AutoInvalidateItemStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL, bind.rvGoods)
        bind.rvGoods.addItemDecoration(
            StaggeredGridItemDecoration(
                spanCount = 2,
                dp(8.0f, requireContext())
            )
        )
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            with((adapter.getItem(position) as SearchStoresInfo.GoodsInfo)) {
                requireContext().goodsInfoRoute(id, promType = promType, promId = promId)
            }
        }
        bind.rvGoods.adapter = goodsAdapter
        bind.rvGoods.itemAnimator = null

        bind.rvGoods.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                setScrollStatus(recyclerView)
            }
        })
    }

    private fun setScrollStatus(recyclerView: RecyclerView) {
        // Gives the adapter position of the first attached child. Position 0 is the header view,
        // so any other value means the header has scrolled away.
        val position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0))
        if (isFirstLoad) {
            homeViewModel.scrollStatusUp.value = false
        } else {
            // For example, if position 3 is the top child, scrollStatusUp becomes true. If the
            // header is on top, it becomes false.
            homeViewModel.scrollStatusUp.value =
                !(position == 0)
        }
        // The strip appears only once the header is off screen and categories have loaded, so at
        // most one of the two category views is in sight.
        bind.rvCategory.visibility = when {
            position != 0 && !categoryAdapter.data.isNullOrEmpty() -> View.VISIBLE
            else -> View.GONE
        }
    }


    private fun setCategoryKingKong(categories: MutableList<HomeKingKongModel>) {
        categoryList = categories
        // The same list, with "all" at index 0, now backs both the strip adapter and the header.
        // Because of this, selection flags changed in clickCategory show up in both.
        categoryList.add(0, categoryAll)
        categoryAdapter.setNewInstance(categoryList)
        // The header is added only once. On a repeated call the header keeps its first list while
        // the strip gets the new one.
        if (!goodsAdapter.hasHeaderLayout()) {
            goodsAdapter.addHeaderView(categoryView(categoryList))
        }
    }


    /**
     * 分类
     */
    private val kingkongCategory by lazy {
        LayoutHomeCategoryHeaderBinding.inflate(LayoutInflater.from(context))
    }

    private val categoryAdapter by lazy {
        CategoryTypeAdapter().apply{
            // Only strip clicks set isClickSuspend. Clicks in the header call clickCategory
            // directly and leave the scroll position alone.
            setOnItemClickNoRepeat { adapter, view, position ->
                isClickSuspend = true
                val item = adapter.getItem(position) as HomeKingKongModel
                clickCategory(item)
            }
        }
    }

    private fun categoryView(categories: MutableList<HomeKingKongModel>): View {
        kingkongCategory.category.setData(
            data = categories,
            style = if (categories.size > 5) 2 else 1,
            isHomeStyle = true,
            isBanner = true
        ) { data, position ->
            clickCategory(data)
        }
        return kingkongCategory.root
    }

    /**
     * Clicking the entry that is already selected returns early without reloading. Otherwise the
     * flag moves, both views are notified because they share the model objects, and page one is
     * loaded for the new id.
     */
    fun clickCategory(data: HomeKingKongModel) {
        val currentItem = categoryList.find { it.selected }
        if (currentItem != null && currentItem == data) {
            isClickSuspend = false
            return
        }
        currentItem?.selected = false
        data.selected = true
        kingkongCategory.category.notifyAdapter()
        categoryAdapter.notifyDataSetChanged()
        selectCategoryId = data.id.toString()
        apiGoodsList()
    }


    companion object {
        /**
         * The arguments are read lazily on first use. A null icon is stored as null and later
         * becomes "" in the "all" entry.
         */
        fun newInstance(categoryId: String, icon: String?) = HomeCategoryFragment().apply {
            arguments = Bundle().apply {
                putString("categoryId", categoryId)
                putString("icon", icon)
            }
        }
    }
}
