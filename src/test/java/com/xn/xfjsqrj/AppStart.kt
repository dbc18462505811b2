package com.xn.xfjsqrj

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.android.kotlin.ui.login.dialog.AgreementDialog
import com.blankj.utilcode.util.ActivityUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the program as a user would: the manifest's launcher activity, against the backend
 * stand-in, accepting the agreement, printing what each screen reached shows. Run with the
 * README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        TestSupport.backend()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var intent: Intent = launch
        while (true) {
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            print(activity)
            // Accepting the agreement fetches init and routes on (a first run: device-id login, then home).
            val agreement = TestSupport.popups(activity).filterIsInstance<AgreementDialog>().firstOrNull() ?: break
            println("  accept the agreement")
            agreement.findViewById<View>(R.id.tv_dialog_confirm).performClick()
            var next: Intent? = null
            TestSupport.waitFor("next screen") {
                next = shadowOf(app).nextStartedActivity
                next != null
            }
            intent = next!!
        }
    }

    private fun print(activity: Activity) {
        // Lets the screen's first requests answer before its texts are read.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        println("screen ${activity.javaClass.simpleName}: " + TestSupport.texts(activity.window.decorView).joinToString(" | "))
        TestSupport.popups(activity).forEach { popup ->
            println("  popup: " + TestSupport.texts(popup).joinToString(" | "))
        }
    }
}
