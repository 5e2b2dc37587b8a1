// Stand-in for the missing parts of the Fenteno paywall SDK (io.fenteno): called members only. It sells nothing: every user is unpaid.
package io.fenteno.managers

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.fenteno.billing.Store
import io.fenteno.ext.Attribute
import io.fenteno.ext.PLYEvent
import io.fenteno.ext.PLYLogger
import io.fenteno.ext.PLYPresentation
import io.fenteno.ext.PLYPresentationProperties
import io.fenteno.ext.State
import io.fenteno.ext.Fenteno
import io.fenteno.models.PLYError
import io.fenteno.models.PLYPlan
import io.fenteno.views.presentation.PLYThemeMode
import java.util.EnumMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object PLYStoreManager {
    val availableStores: MutableList<Store> = mutableListOf()
    var contentId: String? = null
    var purchaseResultHandler: ((PLYPlan) -> Unit)? = null
    var purchaseErrorHandler: ((PLYError) -> Unit)? = null
    private val state = MutableStateFlow<State>(State.Empty)
    private val stateLiveData = MutableLiveData<State>(State.Empty)
    val purchaseState: StateFlow<State> get() = state
    val purchaseStateLiveData: LiveData<State> get() = stateLiveData

    fun updateState(newState: State) {
        state.value = newState
        stateLiveData.postValue(newState)
    }
}

object PLYProductsManager {
    fun hasStoreProducts(): Boolean = PLYManager.storage.products.isNotEmpty()
}

object PLYSessionManager {
    var numberOfAppSessions: Int = 0
    val activityLifecycleCallback = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    fun sessionStorageToMap(): Map<String, Any?> = mapOf(
        "sdk_version" to Fenteno.sdkVersion,
        "number_of_sessions" to numberOfAppSessions,
    )

    fun clearAll() {
        numberOfAppSessions = 0
    }

    fun updateActiveSubscriptionsStorage(subscriptions: List<io.fenteno.models.PLYSubscriptionData>) {
    }

    fun updateExpiredSubscriptionsStorage(subscriptions: List<io.fenteno.models.PLYSubscriptionData>) {
    }
}

object PLYPresentationManager {
    var currentThemeMode: PLYThemeMode = PLYThemeMode.SYSTEM

    /** The properties of the presentation loaded ahead of display; none is loaded ahead here. */
    var propertiesLoaded: PLYPresentationProperties? = null

    fun presentationDisplayed(presentation: PLYPresentation) {
        PLYEventManager.newEvent(PLYEvent.PresentationViewed())
    }

    fun presentationClosed(presentation: PLYPresentation) {
        PLYEventManager.newEvent(PLYEvent.PresentationClosed())
    }
}

/** Hands SDK events to the app's listener. */
object PLYEventManager {
    fun newEvent(event: PLYEvent) {
        PLYLogger.d("event ${event.name}")
        Fenteno.eventListener?.onEvent(event)
    }
}

object PLYIntegrationManager {
    private val attributes = EnumMap<Attribute, String>(Attribute::class.java)

    fun setAttributes(values: EnumMap<Attribute, String>) {
        attributes.putAll(values)
    }
}

object PLYUserManager {
    fun resetUser(userId: String?, callback: ((Boolean) -> Unit)?, clearUserAttributes: Boolean = true) {
        PLYManager.storage.vendorUserId = userId
        PLYManager.storage.subscriptions = emptyList()
        callback?.invoke(false)
    }
}

