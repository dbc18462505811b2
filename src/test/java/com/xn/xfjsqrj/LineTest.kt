/*
 * Exercises LineActivity, the line picker, against the backend: openLines waits until the four
 * line rows are bound, rows collects them from the recycler view by their item_container id, and
 * row picks the single row showing a given name. Tests check row selection, the chosen line and
 * automatic flag stored in AppPrefs, and that the screen finishes 500 ms after a choice. The last
 * test goes through Home, reusing HomeTest.openHome, to check how the line row behaves while
 * connected.
 */
package com.xn.xfjsqrj

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.storage.AppPrefs
import com.android.kotlin.logic.common.GoCode
import com.android.kotlin.logic.model.LineData
import com.android.kotlin.ui.line.activity.LineActivity
import de.blinkt.openvpn.core.m
import java.util.concurrent.TimeUnit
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

@RunWith(RobolectricTestRunner::class)
class LineTest {

    @After
    fun disconnect() = m.d()

    private fun openLines(): LineActivity {
        TestSupport.backend()
        val lines = Robolectric.buildActivity(LineActivity::class.java).setup().get()
        // The list loads asynchronously; four rows across the two categories means it has arrived.
        TestSupport.waitFor("lines") { rows(lines).size == 4 }
        return lines
    }

    /** The line rows shown, across the categories. */
    private fun rows(lines: LineActivity) =
        TestSupport.views(lines.findViewById(R.id.rv_line)).filter { it.id == R.id.item_container }

    /**
     * A row matches only if its one text is the name; single throws when none or several match.
     */
    private fun row(lines: LineActivity, name: String) = rows(lines).single { TestSupport.texts(it) == listOf(name) }

    /**
     * Moves the main looper clock 500 ms, long enough for the delayed finish to run.
     */
    private fun wait500ms() = ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)

    @Test
    fun tappingALineStoresItTurnsAutomaticOffAndReturns() {
        AppPrefs.setAutomatic(true)
        AppPrefs.setChosenLine(LineData(101, "香港 01", ""))
        val lines = openLines()
        // Category headers and line rows appear in one list, each header before its lines.
        assertEquals(listOf("亚洲", "香港 01", "日本 01", "欧美", "美国 01", "德国 01"),
            TestSupport.texts(lines.findViewById(R.id.rv_line)))
        assertEquals(listOf(true, false, false, false), rows(lines).map { it.isSelected })
        row(lines, "日本 01").performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(102, AppPrefs.getChosenLine()!!.id)
        assertFalse(AppPrefs.isAutomatic())
        assertFalse(lines.findViewById<View>(R.id.iv_automatic).isSelected)
        assertEquals("日本 01", lines.findViewById<TextView>(R.id.tv_line_name).text.toString())
        assertEquals(listOf(false, true, false, false), rows(lines).map { it.isSelected })
        // The finish is delayed: it has not happened at the click, but has 500 ms later.
        assertFalse(lines.isFinishing)
        wait500ms()
        assertTrue(lines.isFinishing)
    }

    @Test
    fun automaticSwitchIsStoredAndReturnsOnlyWhenTurnedOn() {
        var lines = openLines()
        lines.findViewById<View>(R.id.iv_automatic).performClick()
        assertTrue(AppPrefs.isAutomatic())
        wait500ms()
        // Turning automatic on stores it and returns after the delay.
        assertTrue(lines.isFinishing)

        lines = openLines()
        val switch = lines.findViewById<View>(R.id.iv_automatic)
        // The reopened screen reads the stored flag, so the switch starts selected.
        assertTrue(switch.isSelected)
        switch.performClick()
        assertFalse(AppPrefs.isAutomatic())
        wait500ms()
        // Turning automatic off is stored, but the screen stays open.
        assertFalse(lines.isFinishing)
    }

    @Test
    fun lineRowWhileConnectedAsksToDisconnectBeforeOpeningLines() {
        val home = HomeTest.openHome()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        home.findViewById<View>(R.id.rl_line).performClick()
        // While disconnected, the line row opens LineActivity directly; reading the intent removes
        // it from the queue.
        assertEquals(LineActivity::class.java.name, app.nextStartedActivity.component!!.className)

        home.findViewById<View>(R.id.rl_speed).performClick()
        TestSupport.waitFor("connected") { m.isConnected() }
        home.findViewById<View>(R.id.rl_line).performClick()
        ShadowLooper.idleMainLooper()
        // While connected, no activity starts; a SPEED_STOP dialog asks first.
        assertNull(app.nextStartedActivity)
        val dialog = home.supportFragmentManager.findFragmentByTag(GoCode.SPEED_STOP) as DialogFragment
        assertTrue(TestSupport.onScreen(dialog.requireView().findViewById(R.id.tv_dialog_confirm)))
        dialog.requireView().findViewById<View>(R.id.tv_dialog_confirm).performClick()
        assertFalse(m.isConnected())
        // Confirming disconnects m first and only then opens the line screen.
        assertEquals(LineActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }
}
