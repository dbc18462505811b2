package com.android.kotlin.base

import android.app.Application
import android.content.Context
import app.storage.AppPrefs
import app.storage.UserStore
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV

class APP : Application() {

    companion object {
        /** Loading and toast events for whichever screen is on top. */
        lateinit var eventViewModel: EventViewModel

        lateinit var context: Context

        /**
         * Runs once the user has accepted the agreement, in the main process. Nothing here
         * collects data, so it only makes sure the utilities are set up.
         */
        fun init() {
            Utils.init(context as Application)
        }
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        Utils.init(this)
        // The stores read MMKV, so it is set up before them.
        MMKV.initialize(this)
        AppPrefs.initKv()
        UserStore.initKv()
        eventViewModel = EventViewModel()
    }
}
