/*
 * Runs a search screen where the user types a query, taps a history chip or picks a word from
 * hot-search board pages, and each choice opens a result fragment on top of the layout. initData
 * starts loading the history and the hot-word boards through two view models, and the observers
 * set up in registerObserver fill the history list and build the board pager when data arrives.
 * Every search path ends in showSearchResultFragment, which writes the word back into the edit
 * box, hides the keyboard, adds AgraMERecommendFragment with the word in its arguments and calls
 * searchAGRAByWord. searchWord is shared state: the text watcher writes it, and the search button
 * and keyboard action read it.
 */
package com.midevan.wsnb.modblog.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.flexbox.FlexboxLayoutManager
import com.midevan.modcommon.base.BaseActivity
import com.midevan.modcommon.entry.search.BoardRankData
import com.midevan.modcommon.entry.search.RankDetailBean
import com.midevan.modcommon.utils.ShapeCreator
import com.midevan.modcommon.utils.SoftKeyUtils
import com.midevan.modcommon.utils.ToastUtils
import com.midevan.modcommon.utils.ext.clickNoRepeat
import com.midevan.modcommon.utils.ext.dp
import com.midevan.modcommon.utils.ext.setOnItemClickNoRepeat
import com.midevan.modcommon.utils.ext.showTipDialog
import com.midevan.modcommon.widget.viewpager.BaseFragmentPagerAdapter
import com.midevan.modsearch.adapter.SearchBoardCardAdapter
import com.midevan.modsearch.adapter.SearchHistoryAdapter
import com.midevan.modsearch.fragment.SearchBoardFragment
import com.midevan.modsearch.mvvm.SearchViewModel
import com.midevan.wsnb.modblog.R
import com.midevan.wsnb.modblog.databinding.ActivityAgraAttentionSearchBinding
import com.midevan.wsnb.modblog.fragment.AgraMERecommendFragment
import com.midevan.wsnb.modblog.mvvm.AMASearchVM
import com.leaf.library.StatusBarUtil

class AMASearchActivity : BaseActivity() {

    private val binding by lazy { ActivityAgraAttentionSearchBinding.bind(contentView) }
    private val searchViewModel: SearchViewModel by viewModels()
    private val vm: AMASearchVM by viewModels()
    /**
     * Holds the current query. It is null while the box is empty, and it is also set by
     * showSearchResultFragment when a word comes from a list.
     */
    private var searchWord: String? = null   //搜索词

    private val searchHistoryAdapter by lazy {
        SearchHistoryAdapter(Color.parseColor("#ffffff"), 8f).apply {
            // The clicked item is cast to String and sent through showSearchResult, so an empty
            // entry shows the toast instead of opening a result.
            setOnItemClickListener { adapter, view, position ->
                adapter.data[position].let {
                    showSearchResult(it as String)
                }
            }
        }
    }
    private val hotSearchAdapter = SearchBoardCardAdapter()

    override fun getLayoutId(): Int {
        return R.layout.activity_agra_attention_search
    }


    override fun isShowTitleBar() = false


    override fun initView() {
        StatusBarUtil.setPaddingTop(this, binding.linear)
        ShapeCreator.create()
            .setCornerRadius(12f)
            .setStrokeWidth(0.5f)
            .setSolidColor(Color.WHITE)
            .setStrokeColor(ContextCompat.getColor(this, R.color.colorAccentAlpha80))
            .into(binding.linearSearch)

        // Focus in touch mode is enabled so the box can take typing, which the IME search action
        // below depends on.
        binding.edSearch.isFocusable = true
        binding.edSearch.isFocusableInTouchMode = true
        binding.edSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action is consumed. Returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    showSearchResult(searchWord)
                    return true
                }
                return false
            }
        })
        initRVHistory()
        binding.ivBack.clickNoRepeat {
            onBackPressed()
        }
        binding.btnSearch.clickNoRepeat {
            showSearchResult(searchWord)

        }

        initRVHotSearchView()
        binding.llDelete.clickNoRepeat {
            // History is cleared only after the user confirms the dialog.
            showTipDialog(
                content = "确认删除所有历史搜索?"
            ) {
                searchViewModel.clearAgraSearchHistory()
            }
        }

        binding.ivTopBg.setOffset(dp(20f, this))
        binding.ivTopBg.clearBackgroundDrawable()

        binding.edSearch.hint = "请输入搜索内容…"
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // An empty box resets searchWord and removes the result fragment, so clearing the text
            // brings back the history and board view. The setText call in showSearchResultFragment
            // also fires this, and stores the same word again.
            override fun afterTextChanged(editable: Editable?) {
                if (editable?.length == 0) {
                    searchWord = null
                    hideSearchResult()
                } else {
                    searchWord = editable.toString()
                }
            }
        })
    }

    private fun initRVHistory() {
        binding.historyRv.adapter = searchHistoryAdapter
        binding.historyRv.layoutManager = FlexboxLayoutManager(this)
    }

    /**
     * Builds one page for each entry in searchRankList. size() returns the list length, so the
     * position passed to createFragment always indexes inside the list. An entry with id "0" gets
     * the hot-topic background and FC8106 text. Any other id gets the hot-word styling.
     * Separately, id "1" selects TOPIC_LIST clicks and every other id selects RECOMMEND. For
     * example, id "1" gives the hot-word background, text_price_red and TOPIC_LIST.
     */
    private fun setBoardViewPager(boardRank: BoardRankData) {

        val pageAdapter = BaseFragmentPagerAdapter(
            supportFragmentManager,
            object : BaseFragmentPagerAdapter.OnRegisterFragmentCallBack {
                override fun createFragment(position: Int): Fragment {


                    return SearchBoardFragment.newInstance(
                        position = position,
                        searchRankBean = boardRank.searchRankList[position],
                        topRadius = true,
                        isBrief = false,
                        labelBg = when (boardRank.searchRankList[position].id == "0") {
                            true -> R.drawable.shape_search_hot_topic
                            false -> R.drawable.shape_search_hot_word
                        },
                        labelTextColor = when (boardRank.searchRankList[position].id == "0") {
                            true -> R.color.FC8106
                            false -> R.color.text_price_red
                        },
                        clickType = when (boardRank.searchRankList[position].id == "1") {
                            true -> SearchBoardFragment.ItemClickType.TOPIC_LIST.name
                            false -> SearchBoardFragment.ItemClickType.RECOMMEND.name
                        },
                        hasShades = false,
                        showKeyword = { keyword ->
                            showSearchResultFragment(keyword)
                        }
                    )
                }

                override fun size() = boardRank.searchRankList.size
            }
        )
        // Sets the page width factor to 0.8 and puts a 12dp margin between pages.
        pageAdapter.setPageWidth(0.8f)
        binding.viewpager.adapter = pageAdapter
        binding.viewpager.pageMargin = dp(12f)
    }

    private fun initRVHotSearchView() {
        hotSearchAdapter.setOnItemClickNoRepeat { adapter, _, position ->
            (adapter.data[position] as RankDetailBean).let {
                showSearchResult(it.rankKey)
            }
        }
    }


    override fun registerObserver() {
        super.registerObserver()
        // The history section is hidden when the list is empty and shown otherwise, and the
        // adapter data is replaced on every emission.
        searchViewModel.historyData.observe(this) {
            binding.searchHistoryRoot.visibility =
                if (it.isNotEmpty()) View.VISIBLE else View.GONE
            searchHistoryAdapter.setNewInstance(it)
        }

        // Each emission builds a new pager adapter from the latest board data.
        vm.hotSearchWord.observe(this) {
            setBoardViewPager(it)
        }
    }


    /**
     * Only starts the loads. The results reach the screen through the observers in
     * registerObserver.
     */
    override fun initData() {
        searchViewModel.loadAgraMeSearchHistory()
        vm.loadHotSearchWord()
    }

    override fun onBackPressed() {
        // Clearing the text before super lets the text watcher remove the result fragment and
        // reset searchWord before the default back handling runs.
        binding.edSearch.clearFocus()
        binding.edSearch.setText("")
        super.onBackPressed()
    }


    private fun showSearchResult(searchWord: String?) {
        // Guards every user-driven search, so null or empty words show a toast and never open a
        // result.
        if (searchWord.isNullOrEmpty()) {
            ToastUtils.showShort("请输入搜索内容")
            return
        }
        showSearchResultFragment(searchWord)
    }

    /**
     * Each call adds a new result fragment under the tag "searchFragment" and pushes it onto the
     * back stack. commitAllowingStateLoss lets the transaction go through even after the activity
     * state has been saved.
     */
    private fun showSearchResultFragment(searchContent: String?) {
        searchWord = searchContent

        binding.edSearch.clearFocus()
        binding.edSearch.setText(searchContent)
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden using the window token of the root content view, so it does not
        // depend on which view has focus.
        imm.hideSoftInputFromWindow(contentView.windowToken, 0)

        val fragment = AgraMERecommendFragment()
        fragment.arguments = Bundle().apply {
            putString("from", "search")
            putString("searchWord", searchContent)
        }
        supportFragmentManager.beginTransaction()
            .addToBackStack("searchFragment")
            .add(R.id.fragment_container, fragment, "searchFragment")
            .commitAllowingStateLoss()
        // searchAGRAByWord runs only for a non-empty word, because the board keyword path reaches
        // here without the check in showSearchResult.
        if (!searchContent.isNullOrEmpty()) {
            searchViewModel.searchAGRAByWord(searchContent)
        }
    }

    private fun hideSearchResult(){
        // Looks up the result fragment by its tag and removes it. Nothing happens when no result
        // is showing.
        val searchFragment = supportFragmentManager.findFragmentByTag("searchFragment")
        searchFragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    override fun onPause() {
        // The keyboard is hidden whenever the screen pauses, so it does not stay open over the
        // next screen.
        super.onPause()
        //隐藏键盘
        SoftKeyUtils.hideSoftKeyboard(this@AMASearchActivity)
    }
}
