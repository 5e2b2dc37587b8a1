package io.fenteno.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.annotation.StyleRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.fenteno.R
import io.fenteno.billing.Store
import io.fenteno.common.plyString
import io.fenteno.common.isTV
import io.fenteno.common.fentenoScope
import io.fenteno.managers.PLYEventManager
import io.fenteno.managers.PLYIntegrationManager
import io.fenteno.managers.PLYManager
import io.fenteno.managers.PLYPresentationManager
import io.fenteno.managers.PLYProductsManager
import io.fenteno.managers.PLYSessionManager
import io.fenteno.managers.PLYStoreManager
import io.fenteno.managers.PLYUserManager
import io.fenteno.models.PLYError
import io.fenteno.models.PLYPlan
import io.fenteno.models.PLYProduct
import io.fenteno.models.PLYPromoOffer
import io.fenteno.models.PLYSubscriptionData
import io.fenteno.storage.PLYPurchasesStorage
import io.fenteno.storage.userData.PLYDynamicOffering
import io.fenteno.storage.userData.PLYUserAttributeSource
import io.fenteno.storage.userData.PLYUserAttributeValue
import io.fenteno.storage.userData.PLYUserDataStorage
import io.fenteno.views.PLYPurchaseFragment
import io.fenteno.views.toISO8601
import io.fenteno.views.presentation.PLYPresentationView
import io.fenteno.views.presentation.PLYPresentationViewController
import io.fenteno.views.presentation.PLYThemeMode
import io.fenteno.views.subscriptions.PLYSubscriptionsFragment
import io.fenteno.views.subscriptions.tv.PLYSubscriptionsTvFragment

import java.time.Instant
import java.util.Date
import java.util.EnumMap
import java.util.HashMap
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow

/**
 * The object keeps listeners, handlers and views in static fields for the life of the process.
 * Only the application context is stored, and close() releases the listeners, the UI handler and
 * the player view.
 */
@SuppressLint("StaticFieldLeak")
object Fenteno {
    /**
     * Collects configuration and applies it to the shared Fenteno object in build(). Setters
     * return the builder so calls can be chained.
     */
    class Builder(val context: Context) {
        private var apiKey: String? = null
        private val stores: MutableList<Store> = mutableListOf()
        private var userId: String? = null
        private var logLevel: LogLevel = LogLevel.ERROR
        private var readyToOpenDeeplink: Boolean = false
        private var runningMode: PLYRunningMode = PLYRunningMode.Full

        init {
            // The context is assigned as soon as a Builder exists, so PLYManager has one even
            // before build(). The application context is used rather than an Activity so the
            // static reference cannot keep a screen alive.
            PLYManager.context = context.applicationContext
        }

        fun apiKey(apiKey: String) = apply {
            this.apiKey = apiKey
        }

        fun build(): Fenteno {
            PLYManager.context = this.context.applicationContext
            Fenteno.apiKey = this.apiKey
            PLYStoreManager.availableStores.addAll(this.stores)

            // Session tracking is registered only when the application context really is an
            // Application. Otherwise the cast yields null and no lifecycle callbacks are
            // installed.
            val app = (PLYManager.context as? Application)
            app?.registerActivityLifecycleCallbacks(PLYSessionManager.activityLifecycleCallback)

            // A null userId leaves the current user untouched. A non-null one goes through the
            // same reset path as userLogin().
            this.userId?.let { Fenteno.userLogin(it) }
            Fenteno.logLevel = this.logLevel
            Fenteno.readyToOpenDeeplink = this.readyToOpenDeeplink
            Fenteno.runningMode = this.runningMode
            // An empty store list is allowed and only logged; the SDK still builds without
            // purchase support.
            if (this.stores.isEmpty()) {
                PLYLogger.i("No stores set, in-app purchases will not be supported by Fenteno SDK")
            }
            return Fenteno
        }

        fun userId(userId: String?) = apply {
            this.userId = userId
        }

        fun logLevel(level: LogLevel) = apply {
            this.logLevel = level
        }

        fun readyToOpenDeeplink(ready: Boolean) = apply {
            this.readyToOpenDeeplink = ready
        }

        fun runningMode(runningMode: PLYRunningMode) = apply {
            this.runningMode = runningMode
        }

        fun stores(list: List<Store>) = apply {
            // Appends rather than replaces, so calling stores() twice accumulates both lists,
            // duplicates included.
            this.stores.addAll(list)
        }

    }

    /**
     * Setting this flag flushes any deeplinks already received, but only once PLYManager is
     * initialized. Before that the value is just stored.
     */
    @JvmStatic
    var readyToOpenDeeplink: Boolean = false
        set(value) {
            field = value
            if (PLYManager.isInitialized()) {
                PLYDeeplinkManager.openDeepLinks()
            }
        }
    @JvmStatic
    var appTechnology: PLYAppTechnology = PLYAppTechnology.NATIVE
    @JvmStatic
    val sdkVersion: String = "5.2.2"
    @JvmStatic
    var sdkBridgeVersion: String? = null
    @JvmStatic
    var language: Locale? = null
    @JvmStatic
    var eventListener: EventListener? = null
    @JvmStatic
    var userAttributeListener: UserAttributeListener? = null
    @JvmStatic
    var purchaseListener: PurchaseListener? = null
    @JvmStatic
    var uiHandler: PLYUIHandler? = null
    @JvmStatic
    var lottieView: (() -> ImageView)? = null
    @JvmStatic
    var playerView: Any? = null
    @JvmStatic
    var runningMode: PLYRunningMode = PLYRunningMode.Full
    @JvmStatic
    var recordLogs: Boolean = false

    internal val mutableDataPurchase: MutableLiveData<PLYPlan> = MutableLiveData<PLYPlan>()
    internal var apiKey: String? = null
    @JvmStatic
    internal var environment: PLYAPIEnvironment = PLYAPIEnvironment.Production
        set(value) {
            // A new environment takes effect immediately by rebuilding the network layer, but only
            // when the SDK is already initialized.
            field = value
            if (PLYManager.isInitialized()) {
                PLYManager.resetNetwork()
            }
        }

    // Get Anonymous User Id lazy
    @JvmStatic
    val anonymousUserId: String by lazy { PLYManager.storage.anonymousUserId }
    /**
     * Read from storage once, on first access. Later changes to the stored anonymous id are not
     * reflected here.
     */
    @JvmStatic
    var networkTimeOut: Long = 10
    @JvmStatic
    var logLevel: LogLevel = LogLevel.ERROR

    @JvmStatic
    fun addLogger(logging: PLYLogging) {
        PLYLogger.loggers.add(logging)
    }

    /**
     * This function can be called to retrieve all your configured products from Fenteno
     *
     * @param onSuccess lambda called if the SDK was able to retrieve products
     * @param onError called if an error occurred
     *
     */
    @JvmStatic
    fun allProducts(
        onSuccess: (List<PLYProduct>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The work runs on Dispatchers.IO, so onSuccess and onError are invoked off the main
        // thread. Any Throwable, not only PLYError, reaches onError.
        fentenoScope.launch(Dispatchers.IO) {
            try {
                onSuccess(allProducts())
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }

    /**
     * This function can be called to retrieve all your configured products from Fenteno
     *
     * @param callback this function provide a ProductsListener that will be
     *      called if products was successfully retrieved or an error was encountered.
     *
     */
    @JvmStatic
    fun allProducts(callback: ProductsListener) {
        allProducts(
            onSuccess = { callback.onSuccess(it) },
            onError = { callback.onFailure(it) }
        )
    }

    @JvmStatic
    fun clearDynamicOfferings() {
        PLYUserDataStorage.clearDynamicOfferings()
    }

    @JvmStatic
    fun clearUserAttribute(key: String) {
        PLYUserDataStorage.removeUserAttribute(key, PLYUserAttributeSource.CLIENT)
    }

    @JvmStatic
    fun clearUserAttributes() {
        PLYUserDataStorage.clearUserAttributes()
    }

    /**
     * Call this method *only* if you're working with client Presentations.
     * It will allow you to notify Fenteno of any relevant interaction with
     * the presentation outside the SDK
     *
     * @param presentation the version of the presentation you want to notify
     */
    @JvmStatic
    fun clientPresentationClosed(presentation: PLYPresentation) {
        PLYPresentationManager.presentationClosed(presentation)
    }

    @JvmStatic
    fun clientPresentationDisplayed(presentation: PLYPresentation) {
        // Only CLIENT presentations are accepted here. Any other type is logged as an error and no
        // display event is recorded.
        if(presentation.type != PLYPresentationType.CLIENT){
            PLYLogger.e("The method clientPresentationDisplayed() is used to notify Fenteno that you are displaying one of your own paywall but the presentation you passed in your parameters is a Fenteno presentation.")
            return
        }
        PLYPresentationManager.presentationDisplayed(presentation)
    }

    /**
     * This function can be called to free the SDK: listeners, handlers and player view are released
     *
     */
    @JvmStatic
    fun close() {
        eventListener = null
        uiHandler = null
        purchaseListener = null
        playerView = null
        PLYManager.close()
    }

    /**
     * This function can be called to close all screens previously opened
     */
    @JvmStatic
    fun closeAllScreens(){
        PLYPresentationViewController.close(true)
    }

    /**
     * This function can be called to modify a Integer user attribute
     *
     * @param key the attribute key name you want to set. Must not be empty
     * @param value set the value to subtract from user attribute
     */
    @JvmStatic
    @JvmOverloads
    fun decrementUserAttribute(key: String, value: Int = 1) {
        val attribute = userAttribute(key)
        // A missing attribute counts as 0. An existing value that is not an Int is left unchanged
        // and only logged.
        val existingValue = attribute as? Int ?: run {
            if(attribute != null){
                PLYLogger.e("The user attribute $key is not an integer")
                return
            }
            0
        }
        // Plain Int arithmetic, so it wraps on overflow. Absent key with value 1 stores -1, and
        // Int.MIN_VALUE - 1 becomes Int.MAX_VALUE.
        setUserAttribute(key, existingValue - value)
    }

    /**
     * This function opens a dialog with the instructions to cancel a Google subscription
     *
     * @param activity the context used to open the dialog
     * @param themeId theme Id used by the dialog
     */
    @JvmStatic
    fun displaySubscriptionCancellationInstruction(activity: Activity, @StyleRes themeId: Int = 0) {
        val message = SpannableString(activity.plyString(R.string.ply_unsubscribe_google_content))
        // Linkify only adds URL spans. The links become tappable only through the movement method
        // set after show().
        Linkify.addLinks(message, Linkify.ALL)

        // With themeId 0, AlertDialog.Builder falls back to the activity's default alert dialog
        // theme.
        val dialog = AlertDialog.Builder(activity, themeId)
            .setTitle(activity.plyString(R.string.ply_unsubscribe_google_title))
            .setMessage(message)
            .setPositiveButton(activity.plyString(R.string.ply_unsubscribe_google_button)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()

        dialog.show()

        // The message TextView exists only once the dialog has been shown, so this must stay after
        // show(). If the view is not found, links are displayed but not clickable.
        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * This function allows you to create a PLYPresentation object that will
     * then be used to be presented on screen.
     *
     * @param placementId This argument allows you to specify a placement identifier you
     *                    previously set up in console to display this presentation
     * @param properties The properties you pass here will be used in targeting and
     *                   for generating a dynamic presentation
     * @param callback This argument MUST be passed. It will be called in any case with
     *                 the PLYPresentation to display or the error encountered
     */
    @JvmStatic
    fun fetchPresentation(
        placementId: String?,
        properties: PLYPresentationProperties,
        callback: (PLYPresentation?, PLYError?) -> Unit
    ){
        fentenoScope.launch(Dispatchers.IO) {
            try {
                // The explicit placementId wins over the one inside properties. Null keeps the
                // properties' own value.
                val consolidatedProperties = properties.copy(placementId = placementId ?: properties.placementId)
                val presentation = fetchAsyncPresentation(consolidatedProperties)
                // The callback runs on an IO thread, so UI work must be moved to the main thread
                // by the caller.
                callback(presentation, null)
            } catch (e: Throwable) {
                if (e is PLYError){
                    callback(null, e)
                } else {
                    // Every failure reaches the callback as a PLYError. Other throwables are
                    // wrapped in PLYError.Unknown.
                    callback(null, PLYError.Unknown(Exception(e)))
                }
            }
        }
    }

    /**
     * @see fetchPresentation(placementId: String?, properties: PLYPresentationProperties, callback: (PLYPresentation?, PLYError?) -> Unit)
     */
    @JvmStatic
    fun fetchPresentation(
        placementId: String?,
        callback: (PLYPresentation?, PLYError?) -> Unit
    ){
        fetchPresentation(placementId, PLYPresentationProperties(), callback)
    }

    /**
     * @see fetchPresentation(placementId: String?, properties: PLYPresentationProperties, callback: (PLYPresentation?, PLYError?) -> Unit)
     */
    @JvmStatic
    fun fetchPresentation(
        callback: (PLYPresentation?, PLYError?) -> Unit
    ){
        fetchPresentation(null, PLYPresentationProperties(), callback)
    }

    /**
     * Retrieve the value of a built-in attribute
     * Might be sdk_version, app_version, etc...
     *
     * @param key the attribute key name you want to retrieve
     * @return an [Object] object
     */
    @JvmStatic
    fun getBuiltInAttribute(key: String): Any? {
        val sessionStorage = PLYSessionManager.sessionStorageToMap()
        return sessionStorage[key]
    }

    /**
     * Retrieve the value of a built-in attributes
     * Might be sdk_version, app_version, etc...
     *
     * @return an [Object] object
     */
    @JvmStatic
    fun getBuiltInAttributes(): Map<String, Any?> {
        // Same data as getBuiltInAttribute(), minus the "ply_identifiers_as_public_id" entry. That
        // key can still be read individually.
        return PLYSessionManager
            .sessionStorageToMap()
            .filter { it.key != "ply_identifiers_as_public_id" }
    }

    /**
     * Get the current theme mode
     *
     * @return PLYThemeMode currently used
     */
    @JvmStatic
    fun getThemeMode(): PLYThemeMode {
        return PLYPresentationManager.currentThemeMode
    }

    /**
     * Returns true is the current user is anonymous
     * (not a logged user)
     *
     */
    @JvmStatic
    fun isAnonymous(): Boolean {
        // A user counts as anonymous exactly when no vendor user id is stored, i.e. before
        // userLogin() or after userLogout().
        return PLYManager.storage.vendorUserId == null
    }


    /**
     * This method lets you know if the SDK handled the deeplink or not
     *
     * @param deeplink Uri containing the deeplink to be validated
     *
     * @return a boolean true if handled
     */
    @JvmStatic
    fun isDeeplinkHandled(deeplink: Uri): Boolean = PLYDeeplinkManager.handle(deeplink)

    /**
     * A live data containing PLYDataPurchase result you can observe
     * and update your app when purchase events occur
     *
     * @return [LiveData] notify on PLYDataPurchase events
     */
    @JvmStatic
    fun livePurchase(): LiveData<PLYPlan> = mutableDataPurchase

    /**
     * This function creates a [PLYPresentationView] to be integrated in your hierarchy of views
     *
     * @param context Activity
     * @param placementId the placement identifier used in priority over the one of the properties
     * @param properties the properties you pass here will be used in targeting and
     *                   for generating a dynamic presentation
     * @param callback The result is a couple of [PLYProductViewResult] and [PLYPlan], if it exists, for which the result applies.
     *
     * @return [PLYPresentationView] will return the view created
     */
    @JvmStatic
    @JvmOverloads
    fun presentationView(
        context: Context,
        placementId: String? = null,
        properties: PLYPresentationProperties = PLYPresentationProperties(),
        callback: ((PLYProductViewResult, PLYPlan?) -> Unit)? = null
    ): PLYPresentationView {
        // The placementId argument takes priority; null falls back to properties.placementId.
        val fetchRequest = properties.copy(placementId = placementId ?: properties.placementId)
        return getPresentationView(context, fetchRequest, callback)
    }

    /**
     * Retrieve a product based on the vendor store product identifier
     *
     * @param vendorId the vendor store product ID you want to retrieve
     * @param onSuccess called with the [PLYProduct] found or null
     * @param onError called if an error occurred
     *
     */
    @JvmStatic
    fun product(
        vendorId: String,
        onSuccess: (PLYProduct?) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        fentenoScope.launch(Dispatchers.IO) {
            try {
                onSuccess(product(vendorId))
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }

    @JvmStatic
    fun product(vendorId: String, callback: ProductListener) {
        product(vendorId = vendorId, onSuccess = { callback.onSuccess(it) }, onError = { callback.onFailure(it) })
    }

    /**
     * This function opens the specified plan
     *
     * @param activity Activity
     * @param plan [PLYPlan] object describing the plan you want to purchase
     * @param offer [PLYPromoOffer] object describing the promotional offer you want to purchase
     * @param contentId optional (String) to help you identify the purchased content in your backend
     * @param onSuccess called when the purchase has successfully been processed
     * @param onError called in case an error occurred
     */
    @JvmStatic
    fun purchase(
        activity: Activity,
        plan: PLYPlan,
        offer: PLYPromoOffer? = null,
        contentId: String? = null,
        onSuccess: ((plan: PLYPlan) -> Unit)? = null,
        onError: ((error: PLYError) -> Unit)? = null
    ) {
        // Handlers live in PLYStoreManager, so only one set exists at a time. A second purchase
        // call before the first completes replaces the first caller's handlers.
        if (runningMode.checkCanValidateTransaction()) {
            with(PLYStoreManager) {
                this.contentId = contentId
                this.purchaseResultHandler = onSuccess
                this.purchaseErrorHandler = onError
            }
            PLYEvent.contentId = contentId

            PLYManager.purchase(activity, plan, offer)
        } else {
            // When the running mode cannot validate transactions, nothing is sent to the store and
            // onError receives PLYError.Configuration synchronously.
            onError?.invoke(PLYError.Configuration)
        }
    }

    /**
     * This function can be called to remove a dynamic offering by a given reference
     *
     * @param reference the reference of the offering you want to remove
     */
    @JvmStatic
    fun removeDynamicOffering(reference: String) {
        PLYUserDataStorage.removeDynamicOffering(reference)
    }

    /**
     * This function can be called to ask Fenteno for restoring purchases.
     *
     * @param onSuccess restored PLYDataPurchase if successfully retrieved
     * @param onError called if an unexpected error occurred
     */
    @JvmStatic
    fun restoreAllProducts(
        onSuccess: ((plan: PLYPlan) -> Unit)? = null,
        onError: ((error: PLYError) -> Unit)? = null
    ) {
        if (runningMode.checkCanValidateTransaction()) {
            with(PLYStoreManager) {
                this.purchaseResultHandler = onSuccess
                this.purchaseErrorHandler = onError
            }
            // false selects the restore that may show UI. silentRestoreAllProducts passes true.
            PLYManager.restorePurchases(false)
        } else {
            onError?.invoke(PLYError.Configuration)
        }
    }

    /**
     * This function can be used to retrieve internal logs of SDK
     *
     * @return list of string representing all the logs
     */
    @JvmStatic
    fun retrieveLogs(): List<String> {
        return PLYLogger.logs
    }

    /**
     * This function can be called to specify some identifiers coming from the third parties
     *
     * @param attribute Attribute to set
     * @param value String value to set
     */
    @JvmStatic
    fun setAttribute(attribute: Attribute, value: String) {
        val attributes = mapOf(attribute to value)
        // The single entry is turned into an EnumMap before being handed over, as setAttributes()
        // does.
        PLYIntegrationManager.setAttributes(EnumMap(attributes))
    }

    /**
     * This function can be called to specify some identifiers coming from the third parties
     *
     * @param attributes Map<Attribute, String> containing attributes to set
     */
    @JvmStatic
    fun setAttributes(attributes: HashMap<Attribute, String>) {
        // The java.util.EnumMap copy constructor throws IllegalArgumentException for an empty
        // non-EnumMap source, so attributes must hold at least one entry.
        PLYIntegrationManager.setAttributes(EnumMap(attributes))
    }

    /**
     * Used to handle the default callback result of the presentation.
     *
     * @param handler function to handle call back result when using a Fenteno Presentation
     *
     */
    @JvmStatic
    fun setDefaultPresentationResultHandler(
        handler: (
            result: PLYProductViewResult,
            plan: PLYPlan?
        ) -> Unit
    ) {
        PLYPresentationViewController.defaultCallbackResultHandler = handler
    }

    /**
     * This function can be called to set a dynamic offering
     *
     * @param reference the reference of the offering you want to set
     * @param planVendorId the plan vendor id of the offering you want to set
     * @param offerVendorId the offer vendor id of the offering you want to set
     * @param callback: the result of the operation
     */
    @JvmStatic
    fun setDynamicOffering(
        reference: String,
        planVendorId: String,
        offerVendorId: String? = null,
        callback: (Boolean) -> Unit
    ) {
        fentenoScope.launch(Dispatchers.IO) {
            try {
                callback(setDynamicOffering(reference, planVendorId, offerVendorId))
            } catch (e: Throwable) {
                // Any exception is reported as false, the same as an unsuccessful set, so callers
                // cannot tell the two apart.
                callback(false)
            }
        }
    }

    /**
     * [!] This feature can only be used with Fenteno Presentation
     *
     * @param handler handler called for each paywall action, with a function to call to process the action or not
     */
    @JvmStatic
    fun setPaywallActionsInterceptor(
        handler: ((PLYPresentationInfo?, PLYPresentationAction, PLYPresentationActionParameters, (Boolean) -> Unit) -> Unit)?
    ) {
        PLYPresentationViewController.paywallActionHandler = handler
    }

    /**
     * [!] This feature can only be used with Fenteno Presentation
     *
     * @param handler  [PLYPaywallActionListener] called for each paywall action
     */
    @JvmStatic
    fun setPaywallActionsInterceptor(
        handler: PLYPaywallActionListener
    ) {
        // Adapts the Java listener to the lambda form; processAction(proceed) forwards the
        // decision to the SDK unchanged.
        PLYPresentationViewController.paywallActionHandler = { info, action, parameters, proceedAction ->
            handler.onAction(info, action, parameters, object : PLYProcessActionListener {
                override fun processAction(proceed: Boolean) {
                    proceedAction(proceed)
                }
            })
        }
    }

    /**
     * Set the current theme mode
     *
     * @param mode PLYThemeMode to use
     */
    @JvmStatic
    fun setThemeMode(mode: PLYThemeMode) {
        PLYPresentationManager.currentThemeMode = mode
    }

    /**
     * This function can be called to set a custom user attribute
     *
     * @param key the attribute key name you want to set. Must not be empty
     * @param value the attribute value you want to set
     */
    @JvmStatic
    fun setUserAttribute(key: String, value: String) {
        PLYUserDataStorage.setUserAttribute(key, PLYUserAttributeValue.StringValue(value))
    }

    @JvmStatic
    fun setUserAttribute(key: String, value: Int) {
        PLYUserDataStorage.setUserAttribute(key, PLYUserAttributeValue.IntValue(value))
    }

    @JvmStatic
    fun setUserAttribute(key: String, value: Float) {
        PLYUserDataStorage.setUserAttribute(key, PLYUserAttributeValue.FloatValue(value))
    }

    @JvmStatic
    fun setUserAttribute(key: String, value: Boolean) {
        PLYUserDataStorage.setUserAttribute(key, PLYUserAttributeValue.BooleanValue(value))
    }

    @JvmStatic
    fun setUserAttribute(key: String, value: Date) {
        // Dates are stored as ISO 8601 strings, not as Date objects.
        PLYUserDataStorage.setUserAttribute(key, PLYUserAttributeValue.DateValue(value.toISO8601()))
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun setUserAttribute(key: String, value: Instant) {
        // Instant.toString() yields an ISO-8601 UTC string such as 2020-01-01T00:00:00Z.
        PLYUserDataStorage.setUserAttribute(key, PLYUserAttributeValue.InstantValue(value.toString()))
    }

    @JvmStatic
    fun setUserAttribute(key: String, values: Array<String>) {
        PLYUserDataStorage.setUserAttribute(key, PLYUserAttributeValue.StringArrayValue(values.toList()))
    }

    @JvmStatic
    fun setUserAttribute(key: String, values: Array<Int>) {
        PLYUserDataStorage.setUserAttribute(key, PLYUserAttributeValue.IntArrayValue(values.toList()))
    }

    @JvmStatic
    fun setUserAttribute(key: String, values: Array<Float>) {
        PLYUserDataStorage.setUserAttribute(key, PLYUserAttributeValue.FloatArrayValue(values.toList()))
    }

    @JvmStatic
    fun setUserAttribute(key: String, values: Array<Boolean>) {
        PLYUserDataStorage.setUserAttribute(key, PLYUserAttributeValue.BooleanArrayValue(values.toList()))
    }

    @JvmStatic
    fun setUserAttributes(map: Map<String, Any?>) {
        map.forEach {
            // Values are matched by runtime type in this order. Null, Long, Double, primitive
            // IntArray and other types fall through to the warning branch.
            when (val value = map[it.key]) {
                is String -> setUserAttribute(it.key, value)
                is Int -> setUserAttribute(it.key, value)
                is Float -> setUserAttribute(it.key, value)
                is Boolean -> setUserAttribute(it.key, value)
                is Date -> setUserAttribute(it.key, value)
                is Array<*> -> {
                    when {
                        // all() is true for an empty array, so an empty array of any element type
                        // is stored as an empty string array.
                        value.all { item -> item is String } -> setUserAttribute(it.key, value as Array<String>)
                        value.all { item -> item is Int } -> setUserAttribute(it.key, value as Array<Int>)
                        value.all { item -> item is Float } -> setUserAttribute(it.key, value as Array<Float>)
                        value.all { item -> item is Boolean } -> setUserAttribute(it.key, value as Array<Boolean>)
                        else -> {}
                    }
                }
                else -> {
                    // Instant is accepted only on API 26 and above. On older devices it is treated
                    // as unsupported and only logged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && value is Instant) {
                        setUserAttribute(it.key, value)
                    } else {
                        PLYLogger.log("Only the following object types are supported: String, Int, Float, Boolean and Date", null, LogLevel.WARN)
                    }
                }
            }
        }
    }

    /**
     * This function can be called to ask Fenteno for restoring purchases without display any UI
     *
     * @param onSuccess restored PLYDataPurchase if successfully retrieved
     * @param onError called if an unexpected error occurred
     */
    @JvmStatic
    fun silentRestoreAllProducts(
        onSuccess: ((plan: PLYPlan) -> Unit)? = null,
        onError: ((error: PLYError) -> Unit)? = null
    ) {
        if (runningMode.checkCanValidateTransaction()) {
            with(PLYStoreManager) {
                purchaseResultHandler = onSuccess
                purchaseErrorHandler = onError
            }
            PLYManager.restorePurchases(true)
        } else {
            onError?.invoke(PLYError.Configuration)
        }
    }

    /**
     * Start / Initialize the Fenteno SDK
     * @param initialized callback called once configuration is complete
     */
    @JvmStatic
    @JvmOverloads
    fun start(
        initialized: ((success: Boolean, error: PLYError?) -> Unit)? = null
    ) {
        PLYLogger.d("Start SDK")
        // Configuration runs on fentenoScope's own dispatcher. Only Exception is caught here,
        // and it is reported as PLYError.Unknown through the same callback.
        fentenoScope.launch {
            try {
                PLYManager.configure(initialized)
            } catch (e: Exception) {
                PLYLogger.e("Unable to configure Fenteno ${e.message}", e)
                initialized?.invoke(false, PLYError.Unknown(e))
            }
        }
    }

    /**
     * This function generates a Fragment to manage user's subscription and account.
     *
     */
    @JvmStatic
    fun subscriptionsFragment(): PLYPurchaseFragment? {
        // Returns null when the running mode cannot validate transactions, so callers must handle
        // a missing fragment.
        return if (!runningMode.checkCanValidateTransaction()) {
            null
        } else {
            val safeContext = PLYManager.safeContext
            // The phone fragment is used whenever no context is available, even on a TV device.
            if (safeContext != null && safeContext.isTV()) PLYSubscriptionsTvFragment() else PLYSubscriptionsFragment()
        }
    }

    /**
     * This function can be called to ask Fenteno for synchronizing purchases.
     *
     */
    @JvmStatic
    fun synchronize() {
        // Uses the observe check, unlike purchase and restore, which use the validate check. When
        // the mode does not allow observing, the call silently does nothing.
        if (runningMode.checkCanObserveTransaction()) {
            PLYManager.synchronizePurchases()
        }
    }

    /**
     * Retrieve the attribute of a user.
     *
     * @param key the attribute key name you want to retrieve
     * @return an [Object] object
     */
    @JvmStatic
    fun userAttribute(key: String): Any? {
        return PLYUserDataStorage.getUserAttribute(key)
    }

    /**
     * Retrieve the attributes of a user.
     *
     * @return a Map<String, Object> object
     */
    @JvmStatic
    fun userAttributes(): Map<String, Any?> {
        return PLYUserDataStorage.getUserAttributes()
    }

    /**
     * Notify Fenteno that the subscription content has been used / consumed
     *
     */
    @JvmStatic
    fun userDidConsumeSubscriptionContent() {
        PLYEventManager.newEvent(PLYEvent.SubscriptionContentUsed())
    }

    /**
     * This function can be called to identify your user in Fenteno.
     * Call this anytime data changes (login, logout, etc.)
     *
     * @param userId the new user identifier
     * @param callback optional callback called once login operation ended
     */
    @JvmStatic
    fun userLogin(userId: String, callback: ((refreshedSubscriptions: Boolean) -> Unit)? = null) {
        PLYUserManager.resetUser(userId, callback)
    }

    /**
     * Call this anytime data changes (login, logout, etc.)
     *
     * @param clearUserAttributes set this value to false if you want to keep the user attributes
     */
    @JvmStatic
    fun userLogout(clearUserAttributes: Boolean = true) {
        // Passing null as the user id switches back to the anonymous user. Attributes are cleared
        // unless the caller passes false.
        PLYUserManager.resetUser(null, null, clearUserAttributes)
    }

    /**
     * This function can be used to retrieve the user current subscriptions.
     *
     * @param invalidateCache force Fenteno to call stores to retrieve fresh data and update cache.
     * You should keep this value to false if possible (then cache will be used)
     * @param callback called with the list of [PLYSubscriptionData] or the error encountered
     */
    @JvmStatic
    fun userSubscriptions(invalidateCache: Boolean = false, callback: SubscriptionsListener) {
        userSubscriptions(
            invalidateCache = invalidateCache,
            onSuccess = { callback.onSuccess(it) },
            onError = { callback.onFailure(it) }
        )
    }

    /**
     * This function can be used to retrieve the user current subscriptions.
     *
     * @param invalidateCache force Fenteno to call stores to retrieve fresh data and update cache.
     * You should keep this value to false if possible (then cache will be used)
     * @param onSuccess called with the list of [PLYSubscriptionData]
     * @param onError called if an error occurred
     */
    @JvmStatic
    fun userSubscriptions(
        invalidateCache: Boolean = false,
        onSuccess: (List<PLYSubscriptionData>) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        fentenoScope.launch(Dispatchers.IO) {
            try {
                onSuccess(userSubscriptions(invalidateCache))
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }

    suspend fun userSubscriptions(invalidateCache: Boolean = false): List<PLYSubscriptionData> {
        return PLYManager.getActiveSubscriptions(invalidateCache)
    }

    @JvmStatic
    fun getDynamicOfferings(callback: (List<PLYDynamicOffering>) -> Unit) {
        fentenoScope.launch(Dispatchers.IO) {
            try {
                // Errors are reported as an empty list, so a failure looks the same as having no
                // offerings.
                callback(getDynamicOfferings())
            } catch (e: Throwable) {
                callback(emptyList())
            }
        }
    }

    suspend fun getDynamicOfferings(): List<PLYDynamicOffering> {
        return PLYUserDataStorage.getDynamicOfferings()
    }

    /**
     * This function can be called to modify a Integer user attribute
     *
     * @param key the attribute key name you want to set. Must not be empty
     * @param value set the value to add to user attribute
     */
    @JvmStatic
    @JvmOverloads
    fun incrementUserAttribute(key: String, value: Int = 1) {
        val attribute = userAttribute(key)
        // Same rules as decrementUserAttribute: missing counts as 0 and non-Int values are left
        // unchanged.
        val existingValue = attribute as? Int ?: run {
            if(attribute != null){
                PLYLogger.e("The user attribute $key is not an integer")
                return
            }
            0
        }
        // Wraps on overflow: Int.MAX_VALUE + 1 stores Int.MIN_VALUE.
        setUserAttribute(key, existingValue + value)
    }

    @JvmStatic
    fun plan(
        vendorId: String?,
        onSuccess: (plan: PLYPlan?) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        fentenoScope.launch(Dispatchers.IO) {
            try {
                onSuccess(plan(vendorId))
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }

    @JvmStatic
    fun plan(vendorId: String, callback: PlanListener) {
        plan(vendorId = vendorId, onSuccess = { callback.onSuccess(it) }, onError = { callback.onFailure(it) })
    }

    @JvmStatic
    fun plan(
        sku: String,
        basePlanId: String?,
        onSuccess: (plan: PLYPlan?) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        fentenoScope.launch(Dispatchers.IO) {
            try {
                onSuccess(plan(sku, basePlanId))
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }

    suspend fun plan(vendorId: String?): PLYPlan? {
        // A null vendorId returns null without loading any products.
        if (vendorId == null) return null
        // Flattens the plans of every product. The first plan with a matching vendorId wins.
        val plans: List<PLYPlan> = allProducts().let { products ->
            val allPlans = mutableListOf<PLYPlan>()
            products.forEach { product ->
                allPlans.addAll(product.plans)
            }
            allPlans
        }
        return plans.find { it.vendorId == vendorId }
    }

    suspend fun plan(
        sku: String,
        basePlanId: String?,
    ): PLYPlan? {
        val plans: List<PLYPlan> = allProducts().let { products ->
            val allPlans = mutableListOf<PLYPlan>()
            products.forEach { product ->
                allPlans.addAll(product.plans)
            }
            allPlans
        }
        // Matches on product id and base plan together. sameBasePlan decides how a null basePlanId
        // is compared.
        return plans.find { it.productId == sku && it.sameBasePlan(basePlanId) }
    }

    suspend fun product(vendorId: String): PLYProduct? {
        // Loads the full product list each time and returns the first match, or null.
        return allProducts().find { it.vendorId == vendorId }
    }

    fun clearBuiltInAttributes() {
        with(PLYUserDataStorage) {
            clearScreens()
            clearCampaigns()
        }
        // Screens and campaigns are cleared from user data before the session storage itself is
        // cleared.
        PLYSessionManager.clearAll()
    }

    fun purchaseHistory(): List<PLYPlan> {
        // Any failure reading stored purchases yields an empty list after logging.
        return try {
            PLYPurchasesStorage.purchases()
        } catch (e: Throwable) {
            PLYLogger.e("Unable to retrieve purchase history due to ${e.message}", e)
            emptyList()
        }
    }

    fun isPastSubscriber(): Boolean {
        // Only renewing and non-renewing subscriptions count. An unreadable history therefore
        // reports false.
        return purchaseHistory().find { it.type == DistributionType.RENEWING_SUBSCRIPTION || it.type == DistributionType.NON_RENEWING_SUBSCRIPTION } != null
    }

    val purchaseState: StateFlow<State>
        get() = PLYStoreManager.purchaseState
    
    val purchaseStateLiveData: LiveData<State>
        get() = PLYStoreManager.purchaseStateLiveData

    internal fun presentationView(
        context: Context,
        placementId: String? = null,
        properties: PLYPresentationProperties = PLYPresentationProperties(),
        displayMode: PLYPresentationDisplayMode,
        callback: ((PLYProductViewResult, PLYPlan?) -> Unit)? = null
    ): PLYPresentationView {
        // Internal variant that also forwards a display mode. Placement resolution is the same as
        // in the public presentationView().
        return getPresentationView(
            context,
            // Takes the parametrized placement ID in priority before the one of the fetchRequest
            properties.copy(placementId = placementId ?: properties.placementId),
            callback,
            displayMode
        )
    }


    suspend fun setDynamicOffering(reference: String, planVendorId: String, offerVendorId: String? = null): Boolean {
        return PLYUserDataStorage.setDynamicOffering(reference, planVendorId, offerVendorId)
    }

    fun userSubscriptionsHistory(invalidateCache: Boolean = false, callback: SubscriptionsListener) {
        userSubscriptionsHistory(
            invalidateCache = invalidateCache,
            onSuccess = { callback.onSuccess(it) },
            onError = { callback.onFailure(it) }
        )
    }

    fun userSubscriptionsHistory(
        invalidateCache: Boolean = false,
        onSuccess: (List<PLYSubscriptionData>) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // Runs on Dispatchers.IO, so both callbacks arrive off the main thread.
        fentenoScope.launch(Dispatchers.IO) {
            try {
                onSuccess(userSubscriptionsHistory(invalidateCache))
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }

    suspend fun userSubscriptionsHistory(invalidateCache: Boolean = false): List<PLYSubscriptionData> {
        return PLYManager.getExpiredSubscriptions(invalidateCache)
    }

    suspend fun allProducts(): List<PLYProduct> {
        // When store products are already loaded, the cached products from storage are returned
        // without any loading.
        if (PLYProductsManager.hasStoreProducts()) {
            return PLYManager.storage.products
        } else {
            return try {
                // Loading runs in fentenoScope's context. Failures are logged and rethrown to
                // the caller, never swallowed.
                withContext(fentenoScope.coroutineContext) { loadStoreProducts() }
            } catch (e: Throwable) {
                PLYLogger.e("No products found", e)
                throw e
            }
        }
    }
}
