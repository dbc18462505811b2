/*
 * Robolectric tests for the account screens reached from the home drawer: the drawer's details and
 * links, logout, phone binding, the order list and account cancellation. Each test first calls
 * signIn, which logs in through the real repositories against the backend TestSupport prepares,
 * then drives the views with clicks. Requests run off the main thread, so results are awaited with
 * TestSupport.waitFor. Toasts and started activities are read back through Robolectric shadows.
 */
package com.xn.xfjsqrj

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.storage.AppPrefs
import app.storage.UserStore
import app.util.CryptoHelper
import backend.BackendStandIn
import com.android.kotlin.logic.common.GoCode
import com.android.kotlin.logic.model.UserInfoBean
import com.android.kotlin.logic.model.WebBean
import com.android.kotlin.ui.login.activity.LoginActivity
import com.android.kotlin.ui.main.activity.BindPhoneActivity
import com.android.kotlin.ui.main.activity.HomeActivity
import com.android.kotlin.ui.main.dialog.MineDialog
import com.android.kotlin.ui.mine.activity.CancellationActivity
import com.android.kotlin.ui.tool.activity.OrderActivity
import com.android.kotlin.ui.web.BuyUrlWebActivity
import com.android.kotlin.ui.web.UrlWebActivity
import com.android.kotlin.viewmodel.UserViewModel
import com.tencent.mmkv.MMKV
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
import result.ResultError
import result.ResultFinished
import result.ResultSuccess
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * Collects the cold flow to its end on the test thread, so one request's Loading, result and
     * Finished all come back as a list.
     */
    private fun <T> results(flow: Flow<ApiResult<T>>): List<ApiResult<T>> = runBlocking { flow.toList() }

    /**
     * single throws on zero or several matches, so an Error result surfaces as a failed test
     * rather than as a null.
     */
    private fun <T> success(flow: Flow<ApiResult<T>>): T = results(flow).filterIsInstance<ResultSuccess<T>>().single().data

    /** Signs a device in through the app's login and stores session, init and user as the app does. */
    private fun signIn(uuid: String, phone: String? = null): UserInfoBean {
        // This runs before any repository request below, so those calls reach the backend that
        // TestSupport prepares.
        TestSupport.backend()
        AppPrefs.setSession(success(LoginRepository.uuidLogin(uuid)).token)
        AppPrefs.setInitBean(success(CommonRepository.fetchInit()))
        // With a phone, a code is first requested for the encrypted number. The plain number is
        // then bound with the code BackendStandIn issued, so the user fetched below already
        // carries that phone.
        if (phone != null) {
            success(UserRepository.getSmsCode(CryptoHelper.Instance.encrypt(phone)))
            success(UserRepository.bindPhone(phone, BackendStandIn.issuedCode(phone), "secret"))
        }
        // The fetched user is also stored, which is what the drawer and storedUser read.
        return success(UserRepository.getUserInfo()).also { UserStore.setUser(it) }
    }

    private fun home(): HomeActivity = HomeTest.startHome()

    /**
     * Clicking fl_mine opens MineDialog as a popup; single fails if none or more than one is
     * found.
     */
    private fun drawer(home: HomeActivity): MineDialog {
        home.findViewById<View>(R.id.fl_mine).performClick()
        return TestSupport.popups(home).filterIsInstance<MineDialog>().single()
    }

    /** Opens the drawer on [home], taps [id] in it and returns the screen it started. */
    private fun fromDrawer(home: HomeActivity, id: Int): Intent {
        val dialog = drawer(home)
        dialog.findViewById<View>(id).performClick()
        // The drawer closes itself when a row is tapped; nextStartedActivity then returns, and
        // consumes, the screen that row launched.
        assertFalse(dialog.isShow)
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    private fun <A : Activity> open(type: Class<A>, intent: Intent): A {
        // The intent is checked to target type before the screen is built, so a drawer row wired
        // to the wrong screen fails here instead of opening it.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Reads the first item of the primary clip; the !! fails the test if nothing was copied.
     */
    private fun clipboard(): String =
        (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .primaryClip!!.getItemAt(0).text.toString()

    /**
     * Uses its own UserViewModel, so orders are placed without any screen collecting. Finished is
     * emitted last, so once it sits in the one-slot replay cache the order request has ended.
     */
    private fun placeOrder(packageId: String) = UserViewModel().run {
        order(packageId)
        TestSupport.waitFor("order $packageId") { orderViewModel.replayCache.any { it is ResultFinished } }
    }

    /**
     * Returns null when the user key is absent from MMKV and only then asks UserStore, so a
     * removed user reads as null without relying on how UserStore handles a missing value.
     */
    private fun storedUser(): UserInfoBean? = MMKV.defaultMMKV().decodeString("user")?.let { UserStore.getUser() }

    /**
     * Idles the main looper after the click so posted work, such as showing a toast, has run
     * before the latest toast is read.
     */
    private fun tap(view: View): String? {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return TestSupport.latestToast()
    }

    @Test
    fun mineDrawerShowsAccountAndOpensItsPages() {
        // signIn binds 13800000006, so the drawer must show that number next to the user's id and
        // the init contact fields.
        val user = signIn("account-h6", "13800000006")
        val home = home()
        val dialog = drawer(home)
        val init = AppPrefs.getInitBean()
        assertTrue(TestSupport.texts(dialog).containsAll(listOf(user.id.toString(), "13800000006",
            "服务时间 " + init.kefu_work, init.kefu_email, init.kefu)))
        // Each copy button puts its own contact text on the clipboard, which is checked right
        // after its toast.
        assertEquals("复制成功", tap(dialog.findViewById(R.id.tv_copy_email)))
        assertEquals(init.kefu_email, clipboard())
        assertEquals("复制成功", tap(dialog.findViewById(R.id.tv_copy_kefu)))
        assertEquals(init.kefu, clipboard())
        // Back closes this drawer before the page rows are tapped in freshly opened ones.
        home.onBackPressed()

        val pages = mapOf(
            R.id.rl_order to OrderActivity::class.java,
            R.id.rl_zhuxiao to CancellationActivity::class.java,
            R.id.rl_vip to BuyUrlWebActivity::class.java,
            R.id.rl_bind to BindPhoneActivity::class.java,
        )
        // Each row is tapped in a newly opened drawer, because the drawer closes after every tap.
        pages.forEach { (id, page) -> assertEquals(page.name, fromDrawer(home, id).component!!.className) }
        // The three web rows all open UrlWebActivity and differ only in the WebBean they pass, so
        // titles and contents are compared in row order.
        val webPages = listOf(R.id.rl_user, R.id.rl_yinsi, R.id.rl_fankui).map {
            val intent = fromDrawer(home, it)
            assertEquals(UrlWebActivity::class.java.name, intent.component!!.className)
            intent.getSerializableExtra(GoCode.BEAN) as WebBean
        }
        assertEquals(listOf("用户协议", "隐私协议", "反馈"), webPages.map { it.title })
        // Only the feedback link depends on the user: it is the user's feedback URL with the
        // current session appended as the token parameter.
        assertEquals(listOf("https://api.example/static/docs/register.html", "https://api.example/static/docs/privacy.html",
            user.feedback + "&token=" + AppPrefs.getSession()), webPages.map { it.content })
    }

    @Test
    fun mineDrawerShowsExpiryOnlyForVip() {
        val user = signIn("account-h6-vip")
        val home = home()
        // Before the stored user is changed, the expiry line is hidden.
        assertEquals(View.GONE, drawer(home).findViewById<View>(R.id.tv_time).visibility)
        home.onBackPressed()
        // Only the stored copy is changed. The drawer then shows the date, which means it reads
        // UserStore each time it opens.
        UserStore.setUser(user.copy(vip = 1, expire_date = "2030-12-31"))
        val time = drawer(home).findViewById<TextView>(R.id.tv_time)
        assertEquals(View.VISIBLE, time.visibility)
        assertEquals("有效期至 2030-12-31", time.text.toString())
    }

    @Test
    fun logoutClearsSessionOpensLoginAndFinishesHome() {
        signIn("account-logout")
        val home = home()
        val dialog = drawer(home)
        // No waiting follows the click, so logout must clear the session, start LoginActivity and
        // finish home synchronously.
        dialog.findViewById<View>(R.id.tv_logout).performClick()
        assertFalse(dialog.isShow)
        assertFalse(AppPrefs.hasSession())
        assertEquals(LoginActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        assertTrue(home.isFinishing)
    }

    @Test
    fun bindPhoneSendsCodeBindsAndStoresUser() {
        signIn("account-a1")
        // The bind page is opened through its drawer row, so the row's intent is covered as well.
        val bind = open(BindPhoneActivity::class.java, fromDrawer(home(), R.id.rl_bind))
        val send = bind.findViewById<TextView>(R.id.tv_send)
        bind.findViewById<EditText>(R.id.et_phone).setText("13900000001")
        send.performClick()
        TestSupport.waitFor("code sent") { TestSupport.latestToast() == "验证码发送成功" }
        // Right after sending, the button counts down; 59 is also accepted in case a tick has
        // already passed.
        assertTrue(send.text.matches(Regex("(60|59)s 后重新获取")))
        assertFalse(send.isEnabled)

        // Uses the code issued for this number by the send above.
        bind.findViewById<EditText>(R.id.et_code).setText(BackendStandIn.issuedCode("13900000001"))
        bind.findViewById<EditText>(R.id.et_password).setText("secret")
        bind.findViewById<View>(R.id.tv_go_bind).performClick()
        TestSupport.waitFor("bound") { bind.isFinishing }
        assertEquals("绑定成功", TestSupport.latestToast())
        // The stored user carries the new phone after the page finishes, so binding also rewrites
        // UserStore.
        assertEquals("13900000001", storedUser()!!.phone)
    }

    @Test
    fun bindPhoneRefusesEmptyFieldsAndWrongCode() {
        val user = signIn("account-a1-empty")
        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java).setup().get()
        val send = bind.findViewById<TextView>(R.id.tv_send)
        val go = bind.findViewById<View>(R.id.tv_go_bind)
        // Fields are checked in the order phone, code, password, and only the first empty one is
        // toasted. With phone and code set the password is reported, and clearing the phone brings
        // its message back first.
        assertEquals("手机号不能为空！", tap(send))
        bind.findViewById<EditText>(R.id.et_phone).setText("13900000002")
        assertEquals("验证码不能为空！", tap(go))
        bind.findViewById<EditText>(R.id.et_code).setText("0000")
        assertEquals("密码不能为空！", tap(go))
        bind.findViewById<EditText>(R.id.et_phone).setText("")
        assertEquals("手机号不能为空！", tap(go))

        bind.findViewById<EditText>(R.id.et_phone).setText("13900000002")
        bind.findViewById<EditText>(R.id.et_password).setText("secret")
        send.performClick()
        TestSupport.waitFor("code sent") { TestSupport.latestToast() == "验证码发送成功" }
        // The code field still holds 0000 from above, so the server refuses the bind and its msg
        // is toasted.
        go.performClick()
        TestSupport.waitFor("refused") { TestSupport.latestToast() == "验证码错误" }
        assertFalse(bind.isFinishing)
        // A refused bind leaves the stored user exactly as signIn saved it.
        assertEquals(user, storedUser())
        // Advancing the main looper clock by 61 seconds runs the whole countdown, after which the
        // button text resets and it is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("发送验证码", send.text.toString())
        assertTrue(send.isEnabled)
    }

    @Test
    fun ordersListTheUsersOrders() {
        signIn("account-a2")
        val home = home()
        // Package ids 1 and 3 are ordered before the page opens, so its single list request
        // returns both.
        placeOrder("1")
        placeOrder("3")
        val orders = open(OrderActivity::class.java, fromDrawer(home, R.id.rl_order))
        val list = orders.findViewById<RecyclerView>(R.id.rv_order)
        TestSupport.waitFor("order rows") { list.childCount == 2 }
        val rows = (0 until 2).map { TestSupport.texts(list.getChildAt(it)) }
        // Newest first: package 3, placed last, is row 0. Each row begins with name, price and
        // status.
        assertEquals(listOf("年度会员", "198.0", "未支付"), rows[0].take(3))
        assertEquals(listOf("月度会员", "25.0", "未支付"), rows[1].take(3))
        // Only the shape of the fourth text, yyyy-MM-dd HH:mm:ss, is checked, not its value.
        assertTrue(rows.all { it[3].matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")) })
    }

    @Test
    fun cancellationLogsOffAndClearsSessionAndUser() {
        signIn("account-a3")
        val token = AppPrefs.getSession()
        val home = home()
        val page = open(CancellationActivity::class.java, fromDrawer(home, R.id.rl_zhuxiao))
        assertTrue(TestSupport.texts(page.window.decorView).contains("注销账号后，该账号的全部信息将被删除且无法恢复，请谨慎操作。"))
        page.findViewById<View>(R.id.tv_logoff).performClick()
        // Logoff sends a request, so the test waits for the session to be cleared instead of
        // asserting right after the click.
        TestSupport.waitFor("logged off") { !AppPrefs.hasSession() }
        assertNull(storedUser())
        assertEquals(LoginActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        // Both home and the cancellation page are finishing, so back cannot return into the
        // deleted account.
        assertTrue(home.isFinishing && page.isFinishing)
        // The old token is restored to show the account is gone on the server: token login with it
        // is refused with 登录失效.
        AppPrefs.setSession(token)
        val refused = results(LoginRepository.autoLogin()).filterIsInstance<ResultError<*>>().single()
        assertEquals("登录失效", refused.error.msg)
    }

    @Test
    fun cancellationCancelGoesBackKeepingTheAccount() {
        val user = signIn("account-a3-cancel")
        val page = Robolectric.buildActivity(CancellationActivity::class.java).setup().get()
        // tv_close only finishes the page; the same session still reads the unchanged user
        // afterwards.
        page.findViewById<View>(R.id.tv_close).performClick()
        assertTrue(page.isFinishing)
        assertTrue(AppPrefs.hasSession())
        assertEquals(user, success(UserRepository.getUserInfo()))
    }
}
