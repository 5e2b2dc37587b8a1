/*
 * Each stream follows its own delivery rule: messages and ad triggers reach only current
 * subscribers, loading and dialog keep their latest value for late collectors, and navigation
 * requests queue until a collector takes them.
 */
package com.belderex.core.manager

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds shared UI state (messages, loading, confirmation dialog) and
 * event streams for navigation and interstitial ads.
 */

@Singleton
class UIManager @Inject constructor(
    private val scope: CoroutineScope
) {

    private val _messages = MutableSharedFlow<String>(
        extraBufferCapacity = 1
    )
    val messages = _messages.asSharedFlow()

    fun showMessage(text: String) {
         // tryEmit never suspends; with no subscriber the text is dropped, and if the one buffer
         // slot is still full, the new message is lost.
         _messages.tryEmit(text)
    }

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean>
        get() = _loading

    fun setLoading(isLoading: Boolean) {
        _loading.value = isLoading
    }

    private val _dialogState = MutableStateFlow<ConfirmationDialogState?>(null)
    val dialogState : StateFlow<ConfirmationDialogState?>
        get() = _dialogState

    fun showDialog(state : ConfirmationDialogState){
        _dialogState.value = state
    }

    fun dismissDialog(){
        _dialogState.value = null
    }


    /**
     * With UNLIMITED capacity, send never suspends, and receiveAsFlow hands each request to a
     * single collector, keeping requests queued while none collects.
     */
    private val navigationChannel = Channel<Pair<Any?, String?>>(Channel.UNLIMITED)
    val navigation = navigationChannel
        .receiveAsFlow()

    suspend fun navigate(destination : Any?, args: String? = null){
        withContext(Dispatchers.Main){
            navigationChannel.send(Pair(destination, args))
        }
    }

    private val eventBus = MutableSharedFlow<String>()
    val events = eventBus.asSharedFlow()

   fun showInterstitialAd(trigger : String){

       // emit on an unbuffered SharedFlow suspends until subscribers take the value, so it runs in
       // a launched coroutine; with no subscriber the trigger is dropped.
       scope.launch {
           eventBus.emit(trigger)
       }
    }
}
