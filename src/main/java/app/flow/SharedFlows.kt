package app.flow

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

typealias EventFlow<T> = SharedFlow<T>

object SharedFlows {
    /** A flow that gives its last replay values to each new collector. */
    fun <T> createFlow(replay: Int): MutableSharedFlow<T> = MutableSharedFlow(replay)
}
