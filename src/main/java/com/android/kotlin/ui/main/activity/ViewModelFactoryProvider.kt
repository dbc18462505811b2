/*
 * Supplies the activity's default factory as the factoryProducer that ViewModelLazy in VipActivity
 * calls to build UserViewModel.
 */
package com.android.kotlin.ui.main.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
