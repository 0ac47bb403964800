/*
 * Drives DeliveryModifyResultActivity against TestApiServer's data for orders O1001 and O1002.
 * Each test opens the activity with an order id and status, waits for the network answer to fill
 * the views, then checks the result text, the addresses and the buttons. The first test also
 * follows the re-apply button into DeliveryModifyActivity, submits a changed address and reopens
 * the result page to see the server's new state. It relies on the reset in setUp to start from the
 * refused state.
 */
package com.midevan.others

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.midevan.apiserver.TestApiServer
import com.midevan.modcommon.entry.mine.MineAddressBean
import com.midevan.modorder.R
import com.midevan.modorder.activity.OrderDetailActivity
import com.midevan.modorder.activity.modify_address.DeliveryModifyActivity
import com.midevan.modorder.activity.modify_address.DeliveryModifyResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The address-change result, its goods and the re-apply round trip through the server. */
@RunWith(RobolectricTestRunner::class)
class DeliveryModifyResultTest {

    @Before
    fun setUp() {
        TestApiServer.reset()
    }

    /**
     * orderStatus defaults to 4, the same value the message route passes for this page. visible()
     * attaches the window so clicks work.
     */
    private fun open(orderId: String, orderStatus: Int = 4) = Robolectric.buildActivity(
        DeliveryModifyResultActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), DeliveryModifyResultActivity::class.java)
            .putExtra("orderId", orderId).putExtra("orderStatus", orderStatus)
    ).setup().visible().get()

    private fun DeliveryModifyResultActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun refusedChangeShowsReasonGoodsAndReapplyRoundTrip() {
        val activity = open("O1001")
        val rv = activity.findViewById<RecyclerView>(R.id.rv_goods)!!
        // Both the goods list and the result header come from the network, so the test waits until
        // both are filled.
        await { rv.adapter!!.itemCount == 2 && activity.text(R.id.tv_result).isNotEmpty() }

        assertEquals("修改失败", activity.text(R.id.tv_result))
        assertEquals("商家已发货，无法修改地址", activity.text(R.id.tv_result_desc))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_result_desc)!!.visibility)
        assertEquals("浙江省杭州市滨江区长河街道江南大道88号", activity.text(R.id.tv_new_address))
        assertEquals("浙江省杭州市西湖区转塘街道龙坞茶村12号", activity.text(R.id.tv_old_address))

        // The RecyclerView is given an explicit measure and a layout 720 px wide so that it
        // creates its row views.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        rv.layout(0, 0, 720, rv.measuredHeight)
        val row = rv.getChildAt(0)
        assertEquals("高山绿茶 250g", row.findViewById<TextView>(R.id.tv_goods_name)!!.text.toString())
        // The after-sale label is hidden on this row.
        assertEquals(View.GONE, row.findViewById<View>(R.id.tv_after_sale)!!.visibility)
        // Tapping a goods row opens the order detail page with the same order id.
        row.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("O1001", detail.getStringExtra("orderId"))

        activity.findViewById<View>(R.id.btn_reset)!!.performClick()
        val reapply = shadowOf(activity).nextStartedActivity
        assertEquals(DeliveryModifyActivity::class.java.name, reapply.component!!.className)
        // The re-apply intent carries the address as a parcelable. Its address field holds only
        // the street part, while the result page showed the full address.
        val address = reapply.getParcelableExtra<MineAddressBean>("address")!!
        assertEquals("江南大道88号", address.address)

        val modify = Robolectric.buildActivity(DeliveryModifyActivity::class.java, reapply).setup().get()
        assertEquals("江南大道88号", modify.findViewById<EditText>(R.id.et_address)!!.text.toString())
        modify.findViewById<EditText>(R.id.et_address)!!.setText("江南大道99号")
        modify.findViewById<View>(R.id.btn_submit)!!.performClick()
        // The submission succeeded once the modify page finishes.
        await { modify.isFinishing }

        // Reopening the page shows the server's updated record: under review, the new street
        // number 99, and no re-apply button.
        val again = open("O1001")
        await { again.text(R.id.tv_result).isNotEmpty() }
        assertEquals("审核中", again.text(R.id.tv_result))
        assertEquals("浙江省杭州市滨江区长河街道江南大道99号", again.text(R.id.tv_new_address))
        assertEquals(View.GONE, again.findViewById<View>(R.id.btn_reset)!!.visibility)
        assertNotNull(again.findViewById<View>(R.id.tv_old_address))
    }

    @Test
    fun passedChangeOffersReapplyOnlyForOrderStatusOne() {
        // The same passed change shows the re-apply button for status 1 and hides it for status 4.
        for ((orderStatus, reset) in listOf(1 to View.VISIBLE, 4 to View.GONE)) {
            val activity = open("O1002", orderStatus)
            await { activity.text(R.id.tv_result).isNotEmpty() }
            assertEquals("修改成功", activity.text(R.id.tv_result))
            assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_result_desc)!!.visibility)
            // createdFromResId confirms which drawable resource was set on the result icon.
            assertEquals(R.drawable.icon_order_success_tip,
                shadowOf(activity.findViewById<ImageView>(R.id.iv_result)!!.drawable).createdFromResId)
            assertEquals(reset, activity.findViewById<View>(R.id.btn_reset)!!.visibility)
            // The apply time is formatted as yyyy.MM.dd HH:mm followed directly by 修改.
            assertTrue(Regex("""\d{4}\.\d{2}\.\d{2} \d{2}:\d{2}修改""").matches(activity.text(R.id.tv_apply_time)))
        }
    }
}
