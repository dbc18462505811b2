/*
 * Drives the Home screen under Robolectric against the backend that TestSupport.backend()
 * prepares. The companion helpers sign a fresh device in through the login and init repositories,
 * then build HomeActivity and hold until its start-up popups are attached; LineTest reuses them.
 * Each test sets stored choices (chosen line, automatic switch, speed type) through AppPrefs,
 * clicks views by id and checks the text shown, what m reports, what BackendStandIn recorded, and
 * any toast or started activity. Popups are found by their GoCode fragment tags, and a preference
 * only affects Home if it is set before Home reads it.
 */
package com.xn.xfjsqrj

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.storage.AppPrefs
import app.storage.UserStore
import backend.BackendStandIn
import com.android.kotlin.logic.common.AppConfig
import com.android.kotlin.logic.common.GoCode
import com.android.kotlin.logic.model.CheckAppBean
import com.android.kotlin.logic.model.InitBean
import com.android.kotlin.logic.model.LineData
import com.android.kotlin.logic.model.TokenBean
import com.android.kotlin.ui.main.activity.HomeActivity
import com.android.kotlin.ui.main.activity.VipActivity
import com.android.kotlin.ui.main.dialog.BindDialog
import com.android.kotlin.ui.main.dialog.MoodDialog
import com.android.kotlin.viewmodel.LineVIewModel
import com.android.kotlin.viewmodel.StartVIewModel
import de.blinkt.openvpn.core.m
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.shadows.ShadowLooper
import repository.CommonRepository
import repository.LoginRepository
import result.ResultSuccess

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    companion object {
        /** Signs a new device in through the app's repositories, storing the session and init as launch does. */
        fun signIn() = runBlocking {
            // The backend is prepared before the first repository request is made.
            TestSupport.backend()
            // A random UUID makes every call a new device, so tests never share a signed-in user.
            AppPrefs.setSession(LoginRepository.uuidLogin(UUID.randomUUID().toString())
                .filterIsInstance<ResultSuccess<TokenBean>>().first().data.token)
            AppPrefs.setInitBean(CommonRepository.fetchInit().filterIsInstance<ResultSuccess<InitBean>>().first().data)
        }

        /** Signs in, opens Home and waits for its start-up popups (advert, update, real name). */
        fun openHome(): HomeActivity {
            signIn()
            return startHome()
        }

        /** Opens Home for the signed-in user and waits for its start-up popups, so none lands over a later one. */
        fun startHome(): HomeActivity {
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            // All three must be present: the advert under DIALOG_VIP_POWER_TIP, the update under
            // APP_UPDATE, and a BindDialog among the popups. Tests later call requireView() on
            // these fragments, which throws while a fragment has no view yet.
            TestSupport.waitFor("start-up popups") {
                dialog(home, GoCode.DIALOG_VIP_POWER_TIP) != null && dialog(home, GoCode.APP_UPDATE) != null &&
                    TestSupport.popups(home).any { it is BindDialog }
            }
            return home
        }

        /**
         * The nullable cast yields null when no fragment has the tag, so callers can assert a
         * popup is gone.
         */
        fun dialog(home: HomeActivity, tag: String) = home.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

        fun text(home: HomeActivity, id: Int) = home.findViewById<TextView>(id).text.toString()
    }

    @After
    fun disconnect() = m.d()

    private fun click(home: HomeActivity, id: Int) = home.findViewById<View>(id).performClick()

    @Test
    fun homeShowsModeLineAndConnectionState() {
        signIn()
        // Set before the activity is built so Home shows this line on creation; automatic is still
        // off, so tv_auto shows the line's name.
        AppPrefs.setChosenLine(LineData(102, "日本 01", ""))
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        assertEquals(listOf("全局", "日本 01", "未连接", "00:00:00"),
            listOf(R.id.tv_mood, R.id.tv_auto, R.id.tv_state, R.id.tv_time).map { text(home, it) })
        AppPrefs.setAutomatic(true)
        // Indices 0, 1 and 2 are set in turn, and pause().resume() makes Home read the mode again,
        // so the list holds one label per index in that order.
        val modes = (0..2).map { AppPrefs.setSpeedType(it); controller.pause().resume(); text(home, R.id.tv_mood) }
        assertEquals(listOf("全局", "智能", "游戏"), modes)
        // With automatic on, tv_auto shows the automatic label instead of the chosen line's name.
        assertEquals("自动选择", text(home, R.id.tv_auto))
    }

    @Test
    fun speedConnectsChosenLineThenDisconnectsAndReportsTraffic() {
        val home = openHome()
        AppPrefs.setChosenLine(LineData(202, "德国 01", ""))
        AppPrefs.setSpeedType(AppConfig.SPEED_TYPE_GAME)
        AppPrefs.setSpeedAllowedPackages("com.example.game,com.example.chat")
        click(home, R.id.rl_speed)
        TestSupport.waitFor("connected") { m.isConnected() }
        assertTrue(m.getConfig().contains("remote 10.8.2.2 "))
        assertEquals(AppConfig.SPEED_TYPE_GAME, m.getMode())
        assertEquals("com.example.game,com.example.chat", m.getAllowedPackages())
        // Advancing the main looper clock 3.5 s lets the timer tick three whole seconds, so it
        // reads 00:00:03.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS)
        assertEquals(listOf("已连接", "00:00:03"), listOf(text(home, R.id.tv_state), text(home, R.id.tv_time)))

        // The count is taken before disconnecting so the wait below sees a new report, not one
        // from an earlier test.
        val reports = BackendStandIn.trafficReports().size
        click(home, R.id.rl_speed)
        assertFalse(m.isConnected())
        assertEquals("未连接", text(home, R.id.tv_state))
        TestSupport.waitFor("traffic report") { BackendStandIn.trafficReports().size > reports }
        val report = BackendStandIn.trafficReports().last()
        assertTrue(m.getBytesIn() > 0)
        // The report's ip, down and up fields must match the line's address and m's byte counts;
        // the check above keeps down from passing as zero.
        assertEquals(listOf("10.8.2.2", "${m.getBytesIn()}", "${m.getBytesOut()}"), listOf(report["ip"], report["down"], report["up"]))
    }

    @Test
    fun lineTheServerLacksToastsItsMessageAndStaysDisconnected() {
        val home = openHome()
        // Id 999 is unknown to the backend, which answers with the error message the toast shows.
        AppPrefs.setChosenLine(LineData(999, "已下线", ""))
        click(home, R.id.rl_speed)
        TestSupport.waitFor("error toast") { TestSupport.latestToast() == "线路不存在" }
        assertFalse(m.isConnected())
        assertEquals("未连接", text(home, R.id.tv_state))
    }

    @Test
    fun automaticOrNoChosenLineConnectsTheServersLine() {
        val home = openHome()
        for (automatic in listOf(true, false)) {
            AppPrefs.setAutomatic(automatic)
            AppPrefs.setChosenLine(if (automatic) LineData(202, "德国 01", "") else null)
            click(home, R.id.rl_speed)
            TestSupport.waitFor("connected") { m.isConnected() }
            assertTrue(m.getConfig().contains("remote 10.8.1.1 "))
            // The second click disconnects, so the next pass starts disconnected.
            click(home, R.id.rl_speed)
        }
    }

    @Test
    fun everyResultReachesAScreenStillBusyWithTheOneBefore() {
        TestSupport.backend()
        val lines = LineVIewModel()
        val start = StartVIewModel()
        val seen = mutableListOf<String>()
        val screen = MainScope()
        // Both collectors run in MainScope, so they run on the main looper only while it is idled.
        screen.launch { lines.lineDetailViewModel.collect { seen += "line " + it.javaClass.simpleName } }
        screen.launch { start.speedStartViewModel.collect { seen += "start " + it.javaClass.simpleName } }
        // Idling once starts both collectors before any request is sent, so no emission is missed.
        ShadowLooper.idleMainLooper()
        lines.autoLine()
        start.speedStart("10.8.1.1")
        Thread.sleep(500) // the answers wait together on the paused main looper
        // Six results: Loading, Success and Finished from each view model.
        TestSupport.waitFor("all results") { seen.size == 6 }
        screen.cancel()
        // Sorting both sides accepts any interleaving of the two streams and checks only that none
        // was lost.
        assertEquals(listOf("Loading", "Success", "Finished").flatMap { listOf("line Result$it", "start Result$it") }.sorted(), seen.sorted())
    }

    @Test
    fun moodDialogConfirmStoresModeAndCloseKeepsIt() {
        // Set before Home opens, so the dialog starts with the smart row selected.
        AppPrefs.setSpeedType(AppConfig.SPEED_TYPE_SMART)
        val home = openHome()
        fun openMood(): MoodDialog {
            click(home, R.id.rl_mood)
            // single() fails if the click opened no MoodDialog or more than one.
            return TestSupport.popups(home).filterIsInstance<MoodDialog>().single()
        }
        var mood = openMood()
        assertEquals(listOf(false, true, false),
            listOf(R.id.iv_global, R.id.iv_smart, R.id.iv_game).map { mood.findViewById<View>(it).isSelected })
        mood.findViewById<View>(R.id.rl_game).performClick()
        // The game row is only stored when the choose button is pressed.
        mood.findViewById<View>(R.id.tv_choose).performClick()
        assertEquals(AppConfig.SPEED_TYPE_GAME, AppPrefs.getSpeedType())
        assertEquals("游戏", text(home, R.id.tv_mood))

        mood = openMood()
        assertTrue(mood.findViewById<View>(R.id.iv_game).isSelected)
        // Global is picked, then the dialog is closed instead of confirmed; the stored mode and
        // label must stay on game.
        mood.findViewById<View>(R.id.rl_global).performClick()
        mood.findViewById<View>(R.id.iv_close).performClick()
        assertFalse(mood.isShow)
        assertEquals(AppConfig.SPEED_TYPE_GAME, AppPrefs.getSpeedType())
        assertEquals("游戏", text(home, R.id.tv_mood))
    }

    @Test
    fun expiredUserSeesAdvertWhoseImageOpensVip() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Each openHome signs in a new device, which is expected to get the advert.
        var home = openHome()
        val image = dialog(home, GoCode.DIALOG_VIP_POWER_TIP)!!.requireView().findViewById<ImageView>(R.id.iv_bg)
        // The image loads asynchronously; clicking before it is a bitmap would test an empty view.
        TestSupport.waitFor("advert image") { image.drawable is BitmapDrawable }
        image.performClick()
        // nextStartedActivity removes the intent it returns, so the check at the end only sees
        // activities started after this.
        assertEquals(VipActivity::class.java.name, app.nextStartedActivity.component!!.className)
        ShadowLooper.idleMainLooper()
        // Idling lets the dismiss transaction finish before the tag lookup.
        assertNull(dialog(home, GoCode.DIALOG_VIP_POWER_TIP))

        home = openHome()
        dialog(home, GoCode.DIALOG_VIP_POWER_TIP)!!.requireView().findViewById<View>(R.id.iv_dialog_close).performClick()
        ShadowLooper.idleMainLooper()
        assertNull(dialog(home, GoCode.DIALOG_VIP_POWER_TIP))
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun newerVersionDownloadsWithProgressAndAsksToInstall() {
        val home = openHome()
        val update = dialog(home, GoCode.APP_UPDATE)!!.requireView()
        // V24 and the notes come from the backend's check answer.
        assertTrue(TestSupport.texts(update).containsAll(listOf("V24", "1. 修复已知问题\n2. 优化加速体验")))
        assertTrue(TestSupport.onScreen(update.findViewById(R.id.tv_update)))
        update.findViewById<View>(R.id.tv_update).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peekNextStartedActivity leaves the intent queued, so it can be read below.
        TestSupport.waitFor("install request") { app.peekNextStartedActivity() != null }
        val install = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // 4096 bytes in app.apk under DEFAULT_SAVE_FILE_PATH shows that the whole download reached
        // the file.
        assertEquals(4096L, File(AppConfig.DEFAULT_SAVE_FILE_PATH, "app.apk").length())
        assertEquals("100%", update.findViewById<TextView>(R.id.tv_update_progress).text.toString())
    }

    @Test
    fun failedDownloadToastsAndInstallsNothing() {
        val home = openHome()
        // The start-up dialog is dismissed and the looper idled so the tag lookup below finds the
        // new dialog and not this one.
        dialog(home, GoCode.APP_UPDATE)!!.dismiss()
        ShadowLooper.idleMainLooper()
        // The URL points at download/none.apk on the backend's base URL, so the download fails.
        GoCode.updateAppDialog(home, CheckAppBean("24", "", TestSupport.backend().baseUrl() + "download/none.apk"))
        ShadowLooper.idleMainLooper()
        val update = dialog(home, GoCode.APP_UPDATE)!!.requireView().findViewById<View>(R.id.tv_update)
        update.performClick()
        TestSupport.waitFor("failure toast") { TestSupport.latestToast() == "下载失败" }
        // After the failure the button is enabled again and no install screen was started.
        assertTrue(update.isEnabled)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun realNamePopupChecksFieldsVerifiesAndStoresUser() {
        val home = openHome()
        val bind = TestSupport.popups(home).filterIsInstance<BindDialog>().single()
        val phone = "13800138000"
        // Each tap idles the looper so the click's toast is posted before it is read.
        fun tap(id: Int): String? {
            bind.findViewById<View>(id).performClick()
            ShadowLooper.idleMainLooper()
            return TestSupport.latestToast()
        }
        fun type(id: Int, text: String) = bind.findViewById<EditText>(id).setText(text)
        // The checks run in order: phone, code, name, ID number; each empty field is reported
        // before the next is looked at.
        assertEquals("手机号不能为空！", tap(R.id.tv_go_bind))
        type(R.id.et_phone, phone)
        tap(R.id.tv_send)
        // Sending the code is a network call, so its toast is waited for instead of read right
        // away.
        TestSupport.waitFor("code sent") { TestSupport.latestToast() == "验证码发送成功" }
        assertTrue(bind.findViewById<TextView>(R.id.tv_send).text.endsWith("s 后重新获取"))
        assertEquals("验证码不能为空！", tap(R.id.tv_go_bind))
        // A code of 0000 passes the empty check but is refused by the server.
        type(R.id.et_code, "0000")
        assertEquals("姓名不能为空！", tap(R.id.tv_go_bind))
        type(R.id.et_name, "张三")
        assertEquals("身份证不能为空！", tap(R.id.tv_go_bind))
        type(R.id.et_name_code, "110101199001011234")
        tap(R.id.tv_go_bind)
        TestSupport.waitFor("wrong code refused") { TestSupport.latestToast() == "验证码错误" }
        assertTrue(bind.isShow)
        // The code the backend issued for this phone number.
        type(R.id.et_code, BackendStandIn.issuedCode(phone)!!)
        tap(R.id.tv_go_bind)
        TestSupport.waitFor("verified") { TestSupport.latestToast() == "认证成功" }
        TestSupport.waitFor("popup closed") { !bind.isShow }
        // The stored user is marked as verified (real is 1).
        assertEquals(1, UserStore.getUser().real)
    }
}
