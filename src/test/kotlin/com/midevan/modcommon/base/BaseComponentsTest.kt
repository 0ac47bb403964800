/*
 * Checks BaseFragment's lifecycle and the loadOrAddData paging helper on real Robolectric
 * activities and adapters. The fragment tests add fragments with commitNow, so initView and the
 * EventBus registration finish before the assertions run. They then remove or recreate the
 * fragment to see what survives. The paging test feeds a load-more adapter a first page, a later
 * page, and then a first page that holds only a banner.
 */
package com.midevan.modcommon.base

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.modcommon.utils.EventBusUtils
import com.midevan.modcommon.utils.ext.loadOrAddData
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseComponentsTest {

    /**
     * Records every String posted on the EventBus while it is subscribed. It also captures the
     * text view found during initView, which proves the content view is already inflated when init
     * runs.
     */
    class EventFragment : BaseFragment() {
        val events = mutableListOf<String>()
        var viewAtInit: TextView? = null

        override fun getLayoutId() = android.R.layout.simple_list_item_1
        override fun initView() {
            viewAtInit = contentView.findViewById(android.R.id.text1)
        }
        override fun initData() {}
        /**
         * Returning true makes BaseFragment register this fragment with the EventBus.
         */
        override fun isEventBus() = true

        @Subscribe
        fun onEvent(e: String) {
            events += e
        }
    }

    @Test
    fun fragmentHasItsViewBeforeInitAndGetsEventsOnlyWhileItExists() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = EventFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertNotNull(fragment.viewAtInit)
        // The fragment's contentView is expected to be a direct child of its rootView.
        assertSame(fragment.contentView.parent, fragment.rootView)
        EventBusUtils.post("a")
        // After removal the fragment is no longer subscribed, so the later post "b" is not
        // recorded.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        EventBusUtils.post("b")
        assertEquals(listOf("a"), fragment.events)
    }

    @Test
    fun themeFragmentInflatesItsLayoutAfterRecreation() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, BaseFragment.BaseThemeFragment(android.R.layout.simple_list_item_1), "theme").commitNow()
        controller.recreate()
        // Recreation leaves work queued on the main looper, so the looper is idled before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val again = controller.get().supportFragmentManager.findFragmentByTag("theme") as BaseFragment
        assertNotNull(again.contentView.findViewById(android.R.id.text1))
    }

    class PagedAdapter : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: String) {}
    }

    @Test
    fun loadOrAddDataReplacesFirstPageAppendsLaterAndEndsOnEmpty() {
        val adapter = PagedAdapter()
        adapter.loadMoreModule.setOnLoadMoreListener {}
        // Page 1 replaces the adapter's data. topBannerCount = 1 marks the leading "banner" item
        // as something other than page content.
        adapter.loadOrAddData(listOf("banner", "a"), 1, enableLoadMore = true, topBannerCount = 1)
        // Later pages append to the list, and the load-more status is set to Complete.
        adapter.loadOrAddData(listOf("b"), 2, enableLoadMore = true)
        assertEquals(listOf("banner", "a", "b"), adapter.data)
        assertEquals(LoadMoreStatus.Complete, adapter.loadMoreModule.loadMoreStatus)

        // A first page that holds only the banner counts as empty, so the list keeps just the
        // banner and load more ends with End.
        adapter.loadOrAddData(listOf("banner"), 1, enableLoadMore = true, topBannerCount = 1)
        assertEquals(listOf("banner"), adapter.data)
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)
    }
}
