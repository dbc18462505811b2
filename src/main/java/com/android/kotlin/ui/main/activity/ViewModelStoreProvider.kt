/*
 * Hands the activity's ViewModelStore to ViewModelLazy, so UserViewModel is kept in that store
 * across configuration changes.
 */
package com.android.kotlin.ui.main.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
