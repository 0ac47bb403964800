/*
 * Shared setup for the home-module Robolectric tests. resetHome returns the app to a known start
 * and hands back a fresh test server. breakGateway makes one gateway's requests fail until
 * resetHome clears it again, which it does only for goods and home. host attaches a fragment to a
 * live activity, and the view helpers walk a view tree to pick out views of one type.
 */
package com.midevan.wsnb.modhome

import com.midevan.apiserver.idle
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.midevan.apiserver.ApiServer
import com.midevan.apiserver.TestApiServer
import com.midevan.modcommon.constants.Constants
import com.midevan.modcommon.entry.home.LocationInfoModel
import com.midevan.modcommon.sp.UserInfoManager
import com.midevan.modcommon.widget.viewpager.BaseFragmentViewPagerAdapter
import com.midevan.modcommon.utils.amap.LocationUtil
import org.robolectric.Robolectric

/** Fresh server data, default location, nobody signed in, no gateway redirected. */
fun resetHome(): ApiServer {
    // Removes the overrides that breakGateway sets for these two gateways; a gateway broken under
    // any other name stays redirected.
    System.clearProperty("${Constants.API_SERVER_PROPERTY}.goods")
    System.clearProperty("${Constants.API_SERVER_PROPERTY}.home")
    LocationUtil.locationInfoModel = LocationInfoModel(LocationUtil.DEFAULT_CITY_CODE, null)
    UserInfoManager.token = ""
    return TestApiServer.reset()
}

/** Points [gateway] at a port where no server listens, so its requests fail. */
fun breakGateway(gateway: String) {
    // Starts a server without pointing the app at it, stops it at once and keeps only its URL, so
    // the address is one where nothing listens any more.
    val dead = ApiServer.start(pointAppAtIt = false).apply { stop() }.url
    System.setProperty("${Constants.API_SERVER_PROPERTY}.$gateway", dead)
}

/** Hosts [fragment] in an activity, as the main screen hosts the home page. */
fun <F : Fragment> host(fragment: F): F {
    // setup() takes the activity through its start-up lifecycle, so the fragment is added to a
    // host that is already resumed.
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    // commitNow attaches the fragment before this line returns instead of on a later main-loop
    // pass, so idle() then runs with the fragment in place.
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    idle()
    return fragment
}

/** The home pager's fragment at [index]. */
fun ViewPager.page(index: Int) = (adapter as BaseFragmentViewPagerAdapter).getItem(index)

/**
 * Throws IllegalStateException, naming the intent, when the intent carries no data URI.
 */
fun Intent.uri(): Uri = data ?: error("intent without data: $this")

/**
 * The starting view is included too whenever it is itself a T.
 */
inline fun <reified T : View> View.descendants(): List<T> = allViews(this).filterIsInstance<T>()

/**
 * Walks depth first with each parent before its children: a group R holding A (which holds a1) and
 * then B gives [R, A, a1, B].
 */
fun allViews(v: View): List<View> =
    listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()
