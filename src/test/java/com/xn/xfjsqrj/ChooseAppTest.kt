/*
 * Robolectric tests for ChooseAppActivity, the app list whose switches build the package string
 * AppPrefs stores as speed-allowed. Before each test a user is signed in, five packages are
 * installed through the shadow package manager (one flagged as a system app), and video is written
 * under SPEED_DISALLOWED_PACKAGES. A switch tap is saved only after a one-second debounce, so flip
 * advances the main looper by that second before anything is checked.
 */
package com.xn.xfjsqrj

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.storage.AppPrefs
import com.android.kotlin.logic.common.AppConfig
import com.android.kotlin.ui.main.activity.ChooseAppActivity
import com.android.kotlin.ui.main.adapter.SmartNoSpeedAdapter
import com.android.kotlin.ui.main.adapter.SmartSpeedAdapter
import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ChooseAppTest {

    @Before
    fun installApps() {
        HomeTest.signIn()
        install("com.example.game", "游戏")
        install("com.example.chat", "聊天")
        install("com.example.video", "视频")
        install("com.example.blocked", "黑名单")
        install("com.example.settings", "设置", ApplicationInfo.FLAG_SYSTEM)
        MMKV.defaultMMKV().encode(AppConfig.SPEED_DISALLOWED_PACKAGES, "com.example.video")
    }

    private fun install(pkg: String, label: String, flags: Int = 0) {
        val app = ApplicationInfo().also { it.packageName = pkg; it.flags = flags; it.nonLocalizedLabel = label }
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().also { it.packageName = pkg; it.applicationInfo = app })
    }

    private fun openChooser(intent: android.content.Intent? = null): ChooseAppActivity {
        val chooser = Robolectric.buildActivity(ChooseAppActivity::class.java, intent).setup().get()
        val list = chooser.findViewById<RecyclerView>(R.id.rv_smart_no_speed)
        // Waits until every adapter item has a bound row, and the list is not empty, so a chooser
        // still loading its apps is never inspected.
        TestSupport.waitFor("apps") { list.childCount > 0 && list.childCount == adapter(chooser).data.size }
        return chooser
    }

    private fun adapter(chooser: ChooseAppActivity) =
        chooser.findViewById<RecyclerView>(R.id.rv_smart_no_speed).adapter as SmartNoSpeedAdapter

    /** Flips an app's switch, then lets the debounce second pass. */
    private fun flip(chooser: ChooseAppActivity, name: String) {
        // indexOfFirst gives -1 for an unlisted name; no holder exists for it, so the !! below
        // fails the test.
        val position = adapter(chooser).data.indexOfFirst { it.name == name }
        chooser.findViewById<RecyclerView>(R.id.rv_smart_no_speed).findViewHolderForAdapterPosition(position)!!
            .itemView.findViewById<View>(R.id.iv_switch).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @Test
    fun switchesBuildTheAllowedListThatHomeShows() {
        val home = HomeTest.openHome()
        home.findViewById<View>(R.id.rl_choose_app).performClick()
        val chooser = openChooser(shadowOf(home).nextStartedActivity)
        // Only game and chat are offered, both unchecked: the system app, the blocked package and
        // the disallowed video are left out.
        assertEquals(setOf("游戏" to false, "聊天" to false), adapter(chooser).data.map { it.name to it.check }.toSet())
        flip(chooser, "游戏")
        flip(chooser, "聊天")
        // The later tap, 聊天, is stored first: a newly allowed package is put in front, not sorted
        // or appended.
        assertEquals("com.example.chat,com.example.game", AppPrefs.getSpeedAllowedPackages())
        flip(chooser, "游戏")
        // Turning 游戏 off again removes just its package.
        assertEquals("com.example.chat", AppPrefs.getSpeedAllowedPackages())
        // Home's app list follows the stored string without being reopened.
        val shown = home.findViewById<RecyclerView>(R.id.rv_app).adapter as SmartSpeedAdapter
        assertEquals(listOf("聊天"), shown.data.map { it.name })
    }

    @Test
    fun storedAllowedAppsStayListedAndNewOnesGoFirst() {
        // A stored allowed package is listed and checked even though it is under the disallowed
        // key.
        AppPrefs.setSpeedAllowedPackages("com.example.video")
        val chooser = openChooser()
        assertEquals(setOf("游戏" to false, "聊天" to false, "视频" to true), adapter(chooser).data.map { it.name to it.check }.toSet())
        flip(chooser, "聊天")
        assertEquals("com.example.chat,com.example.video", AppPrefs.getSpeedAllowedPackages())
        flip(chooser, "视频")
        assertEquals("com.example.chat", AppPrefs.getSpeedAllowedPackages())
    }
}
