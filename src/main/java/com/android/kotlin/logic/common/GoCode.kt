/*
 * Holds string keys for extras and fragment tags, and helpers that show dialogs over a
 * FragmentActivity. Each helper looks up its tag in the activity's supportFragmentManager and
 * creates a dialog under that tag only when the lookup finds nothing. This means repeated calls
 * while one is attached do not stack copies. showAgreementDialog and showSwitchLineDialog pass the
 * activity to the dialog constructor, while the other two build their dialogs through newInstance
 * with a bean.
 */
package com.android.kotlin.logic.common

import androidx.fragment.app.FragmentActivity
import com.android.kotlin.logic.model.CheckAppBean
import com.android.kotlin.logic.model.ExpireBean
import com.android.kotlin.ui.login.dialog.AgreementFragment
import com.android.kotlin.ui.login.dialog.SwitchLineDialogFragment
import com.android.kotlin.ui.login.dialog.UpdateAppDialog
import com.android.kotlin.ui.main.dialog.ExpireDialogFragment

abstract class GoCode {
    companion object {
        val ID = "id"
        val BEAN = "bean"
        val BOOLEAN = "boolean"
        val STRING = "string"
        val INT = "int"
        val TYPE = "type"
        val CHANGE_PASSWORD = "change_password"
        val FORGOT_PASSWORD = "forgot_password"
        val BIND_EMAIL = "bind_email"
        val CLEAR_DELETE = "clear_delete"
        val AGREEMENT = "agreement"
        val CITY = "city"
        val PAY_MODEL = "pay_model"
        val APP_UPDATE = "app_update"
        val APP_DISABLE = "app_disable"
        val DIALOG_VIP_POWER_TIP = "dialog_vip_power_tip"

        val CONTENT = "content"
        val NAME = "NAME"
        val CONTENT_TYPE = "content_type"
        val SPEED_STOP = "speed_stop"
        private val VELOCITY = "velocity"

        /**
         * Precondition: expireBean must not be null whenever no DIALOG_VIP_POWER_TIP fragment is
         * attached, because the !! then throws NullPointerException. If the dialog is already
         * attached, a null bean is never touched.
         */
        fun showActivity(activity: FragmentActivity, expireBean: ExpireBean?) {
            val fm = activity.supportFragmentManager
            if (fm.findFragmentByTag(DIALOG_VIP_POWER_TIP) == null) {
                ExpireDialogFragment.newInstance(expireBean!!).show(fm, DIALOG_VIP_POWER_TIP)
            }
        }

        fun showAgreementDialog(activity: FragmentActivity) {
            val fm = activity.supportFragmentManager
            if (fm.findFragmentByTag(AGREEMENT) == null) {
                AgreementFragment(activity).show(fm, AGREEMENT)
            }
        }

        fun showSwitchLineDialog(activity: FragmentActivity) {
            val fm = activity.supportFragmentManager
            // The dialog is tagged SPEED_STOP, so any fragment already attached under that tag
            // blocks this one.
            if (fm.findFragmentByTag(SPEED_STOP) == null) {
                SwitchLineDialogFragment(activity).show(fm, SPEED_STOP)
            }
        }
        fun updateAppDialog(activity: FragmentActivity, check : CheckAppBean?) {
            val fm = activity.supportFragmentManager
            if (fm.findFragmentByTag(APP_UPDATE) == null) {
                // A null check makes the call do nothing, with no error, which differs from
                // showActivity.
                check?.let { UpdateAppDialog.newInstance(it) }?.show(fm, APP_UPDATE)
            }
        }
    }
}
