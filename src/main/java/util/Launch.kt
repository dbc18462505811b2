package util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs block in the activity's scope; it is cancelled when the activity is destroyed. */
fun LifecycleOwner.launchInActivity(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(block = block)

/** Runs block in the view model's scope; it is cancelled when the view model is cleared. */
fun ViewModel.launchInViewModel(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(block = block)

/** Runs block in the popup's scope; it is cancelled when the popup is destroyed. */
fun BasePopupView.launchInPopup(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(block = block)
