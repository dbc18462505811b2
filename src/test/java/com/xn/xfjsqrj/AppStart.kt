package com.xn.xfjsqrj

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.blankj.utilcode.util.ActivityUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the program as a user would: the manifest's launcher activity, against the backend
 * stand-in, printing what each screen shows. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        TestSupport.backend()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        print(activity)
        TestSupport.popups(activity).forEach { popup ->
            println("  popup: " + TestSupport.texts(popup).joinToString(" | "))
        }
    }

    private fun print(activity: Activity) {
        shadowOf(Looper.getMainLooper()).idle()
        println("screen ${activity.javaClass.simpleName}: " + TestSupport.texts(activity.window.decorView).joinToString(" | "))
    }
}
