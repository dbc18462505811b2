/*
 * Exercises the VIP purchase screen: the package list, the pay dialog and how a placed order
 * becomes a WeChat or Alipay request, against the test backend. signIn logs a device user in
 * through LoginRepository and stores the token and init data in AppPrefs, which both the screen
 * and PayDialog read. data() collects a repository flow to its end and returns its single success
 * payload. This lets the tests place or list orders directly. Order effects are checked by
 * comparing order titles before and after: the assertions expect a new order at the head of the
 * list.
 */
package com.xn.xfjsqrj

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.storage.AppPrefs
import com.android.kotlin.logic.model.GetOrderBean
import com.android.kotlin.logic.model.PackageBean
import com.android.kotlin.ui.main.activity.HomeActivity
import com.android.kotlin.ui.main.activity.OrderFlowCollector
import com.android.kotlin.ui.main.activity.PackageFlowCollector
import com.android.kotlin.ui.main.activity.VipActivity
import com.android.kotlin.ui.main.dialog.PayDialog
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.CommonRepository
import repository.LoginRepository
import repository.UserRepository
import result.ApiResult
import result.ResultSuccess
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VipTest {

    /**
     * Collects the whole flow; single() fails unless exactly one ResultSuccess was emitted, so an
     * error-only or doubled answer fails the test.
     */
    private fun <T> data(flow: Flow<ApiResult<T>>): T =
        runBlocking { flow.toList().filterIsInstance<ResultSuccess<T>>().single().data }

    /** A signed-in device user with the server's init data, as after start (L3). */
    private fun signIn() {
        TestSupport.backend()
        // The token from the device-id login becomes the stored session, so later requests run as
        // this user.
        AppPrefs.setSession(data(LoginRepository.uuidLogin("vip-test")).token)
        AppPrefs.setInitBean(data(CommonRepository.fetchInit()))
    }

    /**
     * Order titles in the backend's order; the tests prepend the newest title to the earlier list
     * when comparing.
     */
    private fun orderTitles() = data(UserRepository.getOrderList()).map { it.title }

    private fun vip(): VipActivity {
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        // Waits until the recycler has laid out three package rows, the count the tests expect
        // from the backend.
        TestSupport.waitFor("packages") { vip.findViewById<RecyclerView>(R.id.rv_package).childCount == 3 }
        return vip
    }

    private fun openPayDialog(vip: VipActivity): PayDialog {
        // Advances the main looper clock one second so the pay button's debounce lets this click
        // through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the pay button's debounce
        vip.findViewById<View>(R.id.tv_go_pay).performClick()
        // The click must show exactly one popup, and it must be a PayDialog.
        return TestSupport.popups(vip).single() as PayDialog
    }

    @Test
    fun vipListsPackagesAndAnUnpaidOrderFails() {
        signIn()
        val before = orderTitles()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The VIP icon starts VipActivity; that intent is reused to build the screen by hand
        // below.
        home.findViewById<View>(R.id.iv_vip).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Tapped before the package list arrives: nothing is selected yet. The stand-in answers under
        // its own lock, so holding it keeps a fast answer from landing during create.
        val screen = synchronized(TestSupport.backend()) {
            // The screen is created, started and resumed but not made visible, and the tap happens
            // before the package list can land, so no package is selected.
            Robolectric.buildActivity(VipActivity::class.java, started).create().start().resume().also {
                it.get().findViewById<View>(R.id.tv_go_pay).performClick()
                assertEquals("请先选择套餐", TestSupport.latestToast())
            }
        }
        val vip = screen.get()

        // visible() attaches the window, so the recycler can lay out its rows once the packages
        // arrive.
        screen.visible()
        val list = vip.findViewById<RecyclerView>(R.id.rv_package)
        TestSupport.waitFor("packages") { list.childCount == 3 }
        assertEquals(listOf("月度会员", "季度会员", "年度会员"), (0..2).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_package_name).text.toString() })
        // The middle package is selected by default, and only that one.
        assertEquals(listOf(false, true, false), (0..2).map { list.getChildAt(it).findViewById<View>(R.id.rl_pac).isSelected })
        // The middle row also shows its recommendation marker.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById<View>(R.id.iv_tuijian).visibility)

        val dialog = openPayDialog(vip)
        val texts = TestSupport.texts(dialog)
        // The dialog shows the selected package and its price, both channel rows and the review
        // text from the stored init data.
        assertTrue(texts.containsAll(listOf("季度会员", "68", "微信支付", "支付宝支付", AppPrefs.getInitBean().review)))
        // With the default init data, the dialog preselects payType "2".
        assertEquals("2", dialog.payType)
        dialog.findViewById<View>(R.id.tv_go_pay).performClick()
        // The backend leaves the order unpaid, so paying ends in the failure toast.
        TestSupport.waitFor("unpaid answer") { TestSupport.latestToast() == "支付失败" }
        // Exactly one order was placed, for the selected package.
        assertEquals(listOf("季度会员") + before, orderTitles())
    }

    @Test
    fun closingPayDialogOrdersNothingAndWechatPayFailsWithoutWechat() {
        signIn()
        val before = orderTitles()
        val vip = vip()
        // The dialog is closed without paying, so no order is placed here.
        openPayDialog(vip).findViewById<View>(R.id.iv_close).performClick()
        assertTrue(TestSupport.popups(vip).isEmpty())

        // Another package, paid through WeChat: the WeChat SDK refuses the request (no WeChat installed).
        val list = vip.findViewById<RecyclerView>(R.id.rv_package)
        // Tapping the third row moves the selection from the default row to it.
        list.getChildAt(2).performClick()
        assertEquals(listOf(false, false, true), vip.packages.map { it.isSel })
        val dialog = openPayDialog(vip)
        dialog.findViewById<View>(R.id.rl_wechat).performClick()
        dialog.findViewById<View>(R.id.tv_go_pay).performClick()
        TestSupport.waitFor("WeChat refusal") { TestSupport.latestToast() == "支付失败" }
        // Paying through WeChat emitted a WeChat request and no Alipay request.
        assertTrue(vip.viewModel.wechatPayViewModel.replayCache.isNotEmpty() && vip.viewModel.ailPayViewModel.replayCache.isEmpty())
        // Only the second dialog placed an order.
        assertEquals(listOf("年度会员") + before, orderTitles()) // the closed dialog ordered nothing
    }

    @Test
    fun payDialogOffersChannelsByPayType() {
        signIn()
        val vip = vip()
        val init = AppPrefs.getInitBean()
        // pay_type -> WeChat row shown, Alipay row shown, channel preselected
        val expected = mapOf("1" to Triple(true, false, "1"), "2" to Triple(false, true, "2"), "3" to Triple(true, true, "2"))
        for ((type, want) in expected) {
            // For type "3" the review text is also emptied; the tips view is expected INVISIBLE
            // only in that case.
            AppPrefs.setInitBean(init.copy(pay_type = type, review = if (type == "3") "" else init.review))
            // The dialog is shown directly with the screen's selected package, which skips the pay
            // button and its debounce.
            val dialog = XPopup.Builder(vip).asCustom(PayDialog(vip, vip.selectedPackage!!)).show() as PayDialog
            val shown = Triple(dialog.findViewById<View>(R.id.rl_wechat).isShown, dialog.findViewById<View>(R.id.rl_ali).isShown, dialog.payType)
            assertEquals("pay_type $type", want, shown)
            assertEquals(want.third == "1", dialog.findViewById<View>(R.id.iv_wechat).isSelected)
            assertEquals(want.third == "2", dialog.findViewById<View>(R.id.iv_ali).isSelected)
            assertEquals(if (type == "3") View.INVISIBLE else View.VISIBLE, dialog.findViewById<View>(R.id.tv_tips).visibility)
            // Each dialog is dismissed before the next type, so popups do not pile up.
            dialog.dismiss()
        }
    }

    @Test
    fun orderCollectorPaysByTheChosenChannel() {
        signIn()
        val vip = vip()
        // payType -> (asks WeChat, asks Alipay); any other type places the order and pays nothing.
        for ((type, expected) in listOf("1" to (true to false), "2" to (false to true), "" to (false to false))) {
            // A real order is placed so the collector below gets a valid order number.
            val sn = data(UserRepository.order("1")).order_sn
            val wechat = vip.viewModel.wechatPayViewModel.replayCache.toList()
            // The replay caches are snapshotted so a new pay request shows up as a changed cache.
            val alipay = vip.viewModel.ailPayViewModel.replayCache.toList()
            vip.payType = type
            // Emits a success straight into the collector, as if the order request had just
            // answered.
            runBlocking { OrderFlowCollector<GetOrderBean>(false, "", true, vip).emit(ResultSuccess(GetOrderBean(sn))) }
            val asked = { (vip.viewModel.wechatPayViewModel.replayCache != wechat) to (vip.viewModel.ailPayViewModel.replayCache != alipay) }
            val settled = System.currentTimeMillis() + 300
            // The check passes only after 300 ms, so the no-request case cannot pass before a late
            // request would land.
            TestSupport.waitFor("pay request for payType '$type'") { System.currentTimeMillis() > settled && asked() == expected }
        }
    }

    @Test
    fun packageListWithoutDefaultSelectsNothing() {
        TestSupport.backend()
        // Created only, so the test's own package list is the one the collector handles.
        val vip = Robolectric.buildActivity(VipActivity::class.java).create().get()
        val packages = listOf(1, 2).map { PackageBean(30, 30, 0, "", it, "", "套餐$it", 25, "") }
        // Feeds the two packages straight into the collector; per the assertions below, neither
        // one is chosen as the default.
        runBlocking { PackageFlowCollector<List<PackageBean>>(false, "", true, vip).emit(ResultSuccess(packages)) }
        assertNull(vip.selectedPackage)
        assertEquals(2, vip.packageAdapter.data.size)
        // Neither the selected package nor any row flag is set.
        assertFalse(vip.packages.any { it.isSel })
    }
}
