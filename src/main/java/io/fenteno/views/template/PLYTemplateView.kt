/*
 * Hosts a paywall presentation inside a FrameLayout: it inflates a TV or standard layout, finds a
 * presentation from its argument bundle or from the presentation cache, builds the presentation's
 * component tree and reacts to states emitted by its view model. Construction launches
 * refreshPresentation, and attaching starts collecting model.state into onStateChanged. display
 * renders the tree, and onLoaded then reveals it, shows the close button and fires the loaded
 * callback. The viewLoaded flag gates both display and onLoaded, and job ties every coroutine to
 * the view's attachment. Detaching cancels that scope and runs onViewDestroyed once, which reports
 * the purchase result when no other presentation listeners remain.
 */
package io.fenteno.views.template

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.fenteno.R
import io.fenteno.common.getActivity
import io.fenteno.common.getDeviceType
import io.fenteno.common.isTV
import io.fenteno.common.openPDFUrl
import io.fenteno.common.plyString
import io.fenteno.ext.PLYAlertMessage
import io.fenteno.ext.PLYEvent
import io.fenteno.ext.PLYLogger
import io.fenteno.ext.PLYPresentationAction
import io.fenteno.ext.PLYPresentationActionParameters
import io.fenteno.ext.PLYPresentationDisplayMode
import io.fenteno.ext.PLYProductViewResult
import io.fenteno.ext.Fenteno
import io.fenteno.ext.State
import io.fenteno.managers.PLYEventManager
import io.fenteno.managers.PLYManager
import io.fenteno.managers.PLYPresentationManager
import io.fenteno.managers.PLYProductsManager
import io.fenteno.managers.PLYSessionManager
import io.fenteno.managers.PLYStoreManager
import io.fenteno.models.PLYInternalPresentation
import io.fenteno.models.PLYPlan
import io.fenteno.views.PLYActivity
import io.fenteno.views.PLYTVLinkActivity
import io.fenteno.views.PLYWebViewActivity
import io.fenteno.views.getComponentView
import io.fenteno.views.getCurrentDate
import io.fenteno.views.parseColor
import io.fenteno.views.px
import io.fenteno.views.template.containers.ContainerView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reads the argument bundle keys "properties", "displayMode", "template", "backgroundColor" and
 * "progressColor". As a CoroutineScope on Dispatchers.Main plus job, every coroutine launched here
 * runs on the main thread and is cancelled when the view detaches.
 */
class PLYTemplateView constructor(
    context: Context,
    private val arguments: Bundle? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DefaultLifecycleObserver, CoroutineScope {

    /**
     * refreshPresentation fills this and the other two callbacks from
     * PLYPresentationManager.propertiesLoaded only while they are null, so values a caller assigns
     * first take priority.
     */
    var callbackPaywallClose: (() -> Unit)? = null
    /**
     * Invoked with true on the first onLoaded or with false on LoadFailure, then set to null, so
     * each assigned callback fires at most once.
     */
    var callbackPaywallLoaded: ((Boolean) -> Unit)? = null
    /**
     * Used by onViewDestroyed when this is the root view; if it is null,
     * PLYViewController.defaultCallbackResultHandler is used instead.
     */
    var callbackResultHandler: ((PLYProductViewResult, PLYPlan?) -> Unit)? = null
    /**
     * Makes onViewDestroyed run once, because onPause can call onDetachedFromWindow before the
     * system detaches the view.
     */
    private var closed = false
    /**
     * Stays true after the first onLoaded, unlike viewLoaded, so PresentationViewed is sent only
     * once even after a refresh.
     */
    var isLoaded = false
    var isReady = false

    /**
     * Set in onCreate when the lifecycle owner is an Activity and cleared on destroy or detach;
     * the activity getter prefers it over context.getActivity().
     */
    private var lifecycleActivity: Activity? = null
    /**
     * Cancelled in onDetachedFromWindow, which also ends the model.state collector started in
     * onAttachedToWindow.
     */
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Reset to false at the start of refreshPresentation and set to true in onLoaded; while true,
     * display returns early, so a presentation is rendered again only after a refresh.
     */
    var viewLoaded = false
    /**
     * Looked up lazily, so it must not be read before the layout is inflated in init.
     */
    private val contentLoadingProgress: ProgressBar by lazy { findViewById(R.id.contentLoadingProgress) }

    private val model = PLYTemplateViewModel(context)

    /**
     * Baseline for the elapsed-time values written to the internal log at each loading step.
     */
    var launchedTimeMs: Long = 0

    /**
     * Registers for lifecycle callbacks only when the context itself is a LifecycleOwner;
     * otherwise onCreate, onPause, onStart, onStop and onDestroy never reach this view.
     */
    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)

        // Android saves instance state only for views that have an id, so each instance gets a
        // generated one.
        this.id = ViewCompat.generateViewId()
        launchedTimeMs = System.currentTimeMillis()
        // Inflate the view
        if (context.isTV()) {
            inflate(context, R.layout.ply_template_tv_view, this)
        } else {
            inflate(context, R.layout.ply_template_view, this)
        }

        // The presentation is loaded in a coroutine on the main dispatcher, after the layout above
        // has been inflated.
        this.launch {

            // Load view arguments
            if (!model.verifyConfiguration()) {
                // An invalid configuration ends here: close either invokes callbackPaywallClose or
                // removes the view from its parent.
                close()
                return@launch
            }
            model.viewProperties = arguments?.getParcelable("properties")
            // The id is taken from cachedPresentationId, falling back to the shared savedState's
            // presentationId.
            val presentationId = model.viewProperties?.cachedPresentationId
                ?: savedState?.presentationId

            // An existing presentationId is kept and only a missing one is filled. Example:
            // presentationId null and cachedPresentationId "p1" gives a copy with presentationId
            // "p1". If viewProperties is null, it stays null.
            model.viewProperties = model.viewProperties?.copy(presentationId = model.viewProperties?.presentationId ?: presentationId)

            // Get presentation configuration
            val cachedPresentation = PLYPresentationManager.cachedPresentations.lastOrNull { it.vendorId == presentationId }

            // With no matching cached presentation this passes null, and refreshPresentation then
            // asks the model for one.
            refreshPresentation(cachedPresentation)
        }
    }

    /**
     * Asks the user whether to buy through the named store. Continue starts the purchase; cancel
     * runs block.
     */
    private fun confirmPurchase(storeName: String, plan: PLYPlan, block: (() -> Unit)?) {

        // Without an activity no dialog is shown and block is never invoked.
        val activity = activity ?: return

        AlertDialog.Builder(activity)
            .setTitle(context.plyString(R.string.ply_modal_change_plan_different_store_title))
            .setMessage(String.format(context.plyString(R.string.ply_modal_change_plan_different_store_content), storeName))
            .setPositiveButton(context.plyString(R.string.ply_modal_change_plan_different_store_continue_button)) { dialogInterface, _ ->
                if (!activity.isFinishing) {
                    // Stored before purchasing so that onViewDestroyed can hand this plan to the
                    // result handler.
                    PLYViewController.planToBuy = plan
                    PLYManager.purchase(activity, plan)
                } else {
                    // A finishing activity gets no purchase, but the dialog is still dismissed.
                    PLYLogger.e("No activity found as host of Fenteno paywall view")
                }
                dialogInterface.dismiss()
            }
            .setNegativeButton(context.plyString(R.string.ply_modal_change_plan_different_store_cancel_button)) { dialogInterface, _ ->
                block?.invoke()
                dialogInterface.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Alerts are dropped, with block never run, when the view is detached or not VISIBLE. When
     * Fenteno.uiListener is set, the alert goes to it and block is not invoked.
     */
    private fun displayAlert(alert: PLYAlertMessage, block: (() -> Unit)?) {
        if (!isAttachedToWindow || visibility != VISIBLE) return

        if (Fenteno.uiListener != null) {
            model.hideProgress()
            Fenteno.uiListener?.onAlert(alert)
        } else {
            val title = context.plyString(alert.titleKey)
            // A literal contentMessage takes precedence over the contentKey string resource.
            val message = alert.contentMessage ?: context.plyString(alert.contentKey)
            val buttonText = context.plyString(alert.buttonKey)
            displayMessage(title, message, buttonText) {
                // Checked again because the button may be tapped after the view has been hidden or
                // detached.
                if (!isAttachedToWindow || visibility != VISIBLE) return@displayMessage

                block?.invoke()
            }
        }
    }

    /**
     * Shows the button only when the current presentation allows it and either no viewProperties
     * exist or they ask for it. Example: isCloseButtonVisible true with displayCloseButton false
     * returns false.
     */
    private fun displayCloseButton(): Boolean {
        if (PLYViewController.current?.presentation?.isCloseButtonVisible == true) {
            return model.viewProperties == null || model.viewProperties?.displayCloseButton == true
        }
        return false
    }

    /**
     * The dialog cannot be cancelled, so block runs only through its single button.
     */
    private fun displayMessage(title: String?, message: String?, buttonText: String?, block: (() -> Unit)?) {
        val activity = activity
        if (!isAttachedToWindow || activity == null) return

        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(buttonText ?: context.plyString(android.R.string.ok)) { dialogInterface, _ ->
                block?.invoke()
                dialogInterface.dismiss()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Starts the intent from the activity when there is one; starting from a non-activity context
     * requires FLAG_ACTIVITY_NEW_TASK. Any exception is logged with name, which may be null.
     */
    private fun launchIntent(intent: Intent, name: String? = null) {
        try {
            activity?.let {
                it.startActivity(intent)
            } ?: run {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK // adds FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            PLYLogger.e("Unable to open $name", e)
        }
    }

    /**
     * Returns only the superclass state; none of SavedState's fields are added here.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState()
    }

    /**
     * Carries the background color, progress color and presentation id next to the superclass
     * state. writeToParcel and createFromParcel must keep the same field order.
     */
    private class SavedState(
        private val parcelable: Parcelable?,
        val backgroundColor: String?,
        val progressColor: String?,
        val presentationId: String?
    ) : BaseSavedState(parcelable) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(parcelable, flags)
            out.writeString(backgroundColor)
            out.writeString(progressColor)
            out.writeString(presentationId)
        }

        /**
         * Parcelable requires the creator to be reachable as a static field named CREATOR, which a
         * companion object with this name provides.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(
                    parcel.readParcelable(SavedState::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * True when PLYViewController has no listeners left, and also when reading them throws, so an
     * error counts as the last presentation.
     */
    private fun isRootView(): Boolean {
        return try {
            PLYViewController.listeners.isEmpty()
        } catch (e: Exception) {
            true
        }
    }

    /**
     * Reached from the model's Loaded state or from the 700 ms fallback in display; the viewLoaded
     * check makes a second call a no-op until the next refresh.
     */
    internal fun onLoaded() {

        if (viewLoaded)
            return

        PLYLogger.internalLog("onLoaded called in ${System.currentTimeMillis() - launchedTimeMs}")

        // Only the first display in a session records its start time.
        if (PLYSessionManager.displayedStartedAt == null) {
            PLYSessionManager.displayedStartedAt = getCurrentDate()
        }

        viewLoaded = true

        launch {

            // Apply dimensions constraints
            PLYViewController.applyDimensionsConstraints()

            // After a 50 ms wait off the main thread, the default presentation and plan are
            // selected, and only then is the content revealed on Main. The outer coroutine
            // continues without waiting, so the close button and the event below can be set up
            // before the content appears.
            launch(Dispatchers.Default) {
                delay(50)
                PLYViewController.apply {
                    applySelectedForPresentation(null, current?.presentation?.defaultPresentationVendorId)
                    applySelectedForPlan(null, current?.presentation?.defaultPlanVendorId, true)
                }

                PLYLogger.internalLog("Finished apply selected in ${System.currentTimeMillis() - launchedTimeMs}")

                // Visibility and the controller's display callback must run on the main thread.
                withContext(Dispatchers.Main) {
                    // Inform the view that it's displayed
                    PLYViewController.current?.onDisplayed()

                    // Set visibility
                    contentLoadingProgress.visibility = View.GONE
                    findViewById<FrameLayout>(R.id.content).visibility = View.VISIBLE

                    PLYLogger.internalLog("View visible in ${System.currentTimeMillis() - launchedTimeMs}")
                }
            }

            // Asks for a new pass of window insets so that the listeners set on the close button
            // and content receive them.
            ViewCompat.requestApplyInsets(this@PLYTemplateView)

            findViewById<ImageView>(R.id.buttonCloseTemplate)?.apply {
                this.visibility = if (displayCloseButton()) VISIBLE else GONE
                // A missing or unparsable close color falls back to black through parseColor's
                // default argument.
                this.imageTintList = ColorStateList.valueOf(PLYViewController.current?.presentation?.closeButtonColor.parseColor(Color.BLACK))
                // Keeps the button clear of system bars: its top margin is the top inset plus 4.px
                // and its right margin the right inset plus 4.px. Example: a top inset of 63 gives
                // 63 + 4.px.
                setOnApplyWindowInsetsListener { v, insets ->
                    val top = insets.systemWindowInsetTop
                    val right = insets.systemWindowInsetRight
                    val params = layoutParams as LayoutParams
                    params.topMargin = top + 4.px
                    params.rightMargin = right + 4.px
                    layoutParams = params
                    insets
                }
                // The close tap goes through the same processAction path as presentation actions
                // instead of calling close directly.
                setOnClickListener {
                    PLYViewController.processAction(PLYPresentationAction.CLOSE, PLYPresentationActionParameters())
                }
            }

            // Event
            if (!isLoaded) {
                // First time the view is loaded
                PLYEventManager.newEvent(PLYEvent.PresentationViewed(PLYPresentationManager.networkRequestDuration))

                callbackPaywallLoaded?.invoke(true)
                callbackPaywallLoaded = null
            }
            isLoaded = true
            PLYLogger.internalLog("View loaded in ${System.currentTimeMillis() - launchedTimeMs}")
        }
    }

    /**
     * Called on the main thread by the model.state collector and maps each state to one action.
     * Empty does nothing.
     */
    internal fun onStateChanged(state: TemplateViewState) {
        when (state) {
            is TemplateViewState.ConfirmPurchase -> confirmPurchase(state.name, state.plan, state.onCancelled)
            is TemplateViewState.DisplayAlert -> displayAlert(state.alert, state.block)
            TemplateViewState.Loaded -> {
                onLoaded()
            }
            is TemplateViewState.OpenPresentation -> {
                openPresentation(state.id)
            }
            is TemplateViewState.OpenPlacement -> {
                openPlacement(state.id)
            }
            TemplateViewState.RefreshPresentation -> {
                // refreshPresentation suspends, so it needs its own coroutine; null makes it fetch
                // a fresh presentation from the model.
                launch { refreshPresentation(null) }
            }
            TemplateViewState.RestoreState -> restoreState()
            TemplateViewState.SelfClose -> close()
            TemplateViewState.Empty -> {}
            // Reports a failed load once and clears the callback, just as onLoaded does on
            // success.
            TemplateViewState.LoadFailure -> {
                callbackPaywallLoaded?.invoke(false)
                callbackPaywallLoaded = null
            }
            is TemplateViewState.OpenExternalDeepLink -> {
                launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(state.url)), state.url)
            }
            is TemplateViewState.OpenPDF -> {
                context.openPDFUrl(url = state.url)
            }
            TemplateViewState.OpenPromoCode -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(PLYStoreManager.promoCodeUrl))
                launchIntent(intent, "store for promo code")
            }
            is TemplateViewState.OpenWebView -> {
                try {
                    val isTv = context.isTV()
                    val title = state.title ?: Uri.parse(state.url).host ?: ""
                    // TV devices get the link activity; other devices get the in-app web view
                    // activity.
                    val intent = if (isTv) PLYTVLinkActivity.newIntent(context, state.url, title) else PLYWebViewActivity.newIntent(context, state.url, title)
                    launchIntent(intent, state.url)
                } catch (e: ActivityNotFoundException) {
                    PLYLogger.e("Unable to display ${state.url}", e)
                }
            }
            is TemplateViewState.Purchase -> model.purchase(activity, state.plan)
        }
    }

    /**
     * Runs once per view. It sends PresentationClosed, resets the store state and destroys the
     * current controller. If this was the root view, it reports the result; if other presentations
     * remain, it hands the session back to the first of them.
     */
    private fun onViewDestroyed() {

        if (closed) {
            return
        }

        closed = true

        // Send a close event
        PLYEventManager.newEvent(PLYEvent.PresentationClosed())

        // GlobalScope is used because job has already been cancelled by onDetachedFromWindow, so
        // this view's own scope would not run the update.
        GlobalScope.launch {
            PLYStoreManager.updateState(State.Empty)
        }
        PLYViewController.apply {
            current?.onDestroy()

            // If this was the last opened Presentation
            if (isRootView()) {
                // Closing without a purchase result counts as CANCELLED and clears planToBuy.
                // Example: a user who closes without buying makes the handler receive CANCELLED
                // with a null plan.
                var result = purchaseResult
                if (result == null) {
                    result = PLYProductViewResult.CANCELLED
                    purchaseResult = result
                    planToBuy = null
                }

                // Find the result handler
                val listener = callbackResultHandler ?: defaultCallbackResultHandler
                // result is never null at this point; when no handler is set at all, nothing is
                // invoked.
                if (result != null) listener?.invoke(result, planToBuy)

                // Send analytics about the closed paywall
                PLYPresentationManager.sessionClosed()

                // Cleared so the next presentation does not inherit this result.
                purchaseResult = null
            }

            // Set the session paywall
            if (listeners.isNotEmpty()) {
                listeners.firstOrNull()?.presentation()?.let {
                    PLYPresentationManager.sessionStarted(PLYPresentationManager.toPublicPresentation(it))
                    if (context.getDeviceType() == "TV") {
                        PLYViewController.setupFocus()
                    }

                    GlobalScope.launch {
                        restoreState()
                    }
                }
            }
        }
    }

    /**
     * Blocks TV focus on this view, hides the current controller, resets the store state and opens
     * a new PLYActivity for the placement, passing placementId as its presentationId. It keeps
     * this view's display mode and the current presentation's colors.
     */
    private fun openPlacement(placementId: String) {
        // A new PLYPresentationView will be displayed we don't want User navigation anymore
        if (!isAttachedToWindow) return
        if (context.isTV()) {
            isFocusable = false
            isFocusableInTouchMode = false
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
        PLYViewController.apply {
            current?.onHidden()
            PLYStoreManager.updateState(State.Empty)

            // The displayMode argument must name a PLYPresentationDisplayMode constant, because
            // Enum.valueOf throws IllegalArgumentException for any other string.
            val displayMode = PLYPresentationDisplayMode.valueOf(arguments?.getString("displayMode") ?: PLYPresentationDisplayMode.DEFAULT.name)

            val backgroundColor = current?.presentation?.backgroundColor
            val closeButtonColor = current?.presentation?.closeButtonColor
            launchIntent(PLYActivity.newIntent(context, PLYActivity.Properties(presentationId = placementId, displayMode = displayMode, backgroundColor = backgroundColor, closeButtonColor = closeButtonColor)))
        }
    }

    /**
     * Same flow as openPlacement, but the new activity opens the given presentation id.
     */
    private fun openPresentation(presentationId: String) {
        // A new PLYPresentationView will be displayed we don't want User navigation anymore
        if (!isAttachedToWindow) return
        if (context.isTV()) {
            isFocusable = false
            isFocusableInTouchMode = false
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
        PLYViewController.apply {
            current?.onHidden()
            PLYStoreManager.updateState(State.Empty)

            val displayMode = PLYPresentationDisplayMode.valueOf(arguments?.getString("displayMode") ?: PLYPresentationDisplayMode.DEFAULT.name)

            val backgroundColor = current?.presentation?.backgroundColor
            val closeButtonColor = current?.presentation?.closeButtonColor
            launchIntent(PLYActivity.newIntent(context, PLYActivity.Properties(presentationId = presentationId, displayMode = displayMode, backgroundColor = backgroundColor, closeButtonColor = closeButtonColor)))
        }
    }

    /**
     * Resets viewLoaded, shows the spinner, loads callbacks and resolves a template, either the
     * cached one or one from the model. It then registers the template's plans, starts a session,
     * updates the model and renders the template.
     */
    private suspend fun refreshPresentation(cachedPresentation: PLYInternalPresentation?) {
        viewLoaded = false
        PLYLogger.internalLog("Refresh started in ${System.currentTimeMillis() - launchedTimeMs}")
        // Visibility is only changed while attached; onAttachedToWindow sets the same state
        // otherwise.
        if (isAttachedToWindow) {
            findViewById<FrameLayout>(R.id.content).visibility = View.INVISIBLE
            contentLoadingProgress.let {
                it.visibility = View.VISIBLE
            }
        }

        // Load view callbacks
        if (callbackPaywallClose == null) {
            callbackPaywallClose = PLYPresentationManager.propertiesLoaded?.onClose
        }
        if (callbackPaywallLoaded == null) {
            callbackPaywallLoaded = PLYPresentationManager.propertiesLoaded?.onLoaded
        }

        if (callbackResultHandler == null) {
            callbackResultHandler = PLYPresentationManager.propertiesLoaded?.resultHandler
        }

        val displayMode = arguments?.getString("displayMode") ?: PLYPresentationDisplayMode.DEFAULT.name
        val template = if (cachedPresentation == null) {
            val templatePath = arguments?.getString("template")
            model.getPresentation(templatePath, PLYPresentationDisplayMode.valueOf(displayMode))
        } else {
            cachedPresentation
        }

        // Without a template the method stops: the spinner stays visible and isReady is not set.
        if (template == null) {
            return
        }

        PLYPresentationManager.fetchAllPlans(template).forEach {
            PLYEvent.addPlan(it)
        }

        // savedState is shared by all instances, so clearing it keeps later views from reusing
        // this restored id and colors.
        savedState = null

        PLYPresentationManager.sessionStarted(PLYPresentationManager.toPublicPresentation(template))
        model.presentation = template
        model.properties = PresentationProperties(template)
        // Keeps the stored presentationId in line with the template actually shown, which
        // onAttachedToWindow uses for its cache lookup.
        model.viewProperties = model.viewProperties?.copy(presentationId = template.vendorId)

        isReady = true

        // display does nothing if the view is not attached yet; onAttachedToWindow then renders
        // from the cache instead.
        display(template)
    }

    /**
     * Undoes the TV focus blocking of openPresentation and openPlacement and tells the current
     * controller it is displayed again.
     */
    private fun restoreState() {
        if (!isAttachedToWindow) return
        if (context.isTV()) {
            isFocusable = true
            isFocusableInTouchMode = true
            descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            requestFocus()
        }
        PLYViewController.apply {
            current?.onDisplayed()
        }
    }

    /**
     * Starts the model.state collector, which lasts until job is cancelled on detach, and hides
     * the content behind the spinner until onLoaded reveals it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        this.launch {
            model.state.collect {
                onStateChanged(it)
            }
        }

        val content = findViewById<FrameLayout>(R.id.content)
        content.visibility = View.INVISIBLE
        contentLoadingProgress.visibility = View.VISIBLE

        // The argument color is used first, then savedState's; parseColor falls back to white.
        val backgroundColor = arguments?.getString("backgroundColor") ?: savedState?.backgroundColor
        backgroundColor?.let {
            setBackgroundColor(it.parseColor(Color.WHITE))
        }
        val progressColor = arguments?.getString("progressColor") ?: savedState?.progressColor
        progressColor?.let {
            contentLoadingProgress.indeterminateTintList = ColorStateList.valueOf(progressColor.parseColor(Color.BLACK))
        } ?: run {
            contentLoadingProgress.indeterminateTintList = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.ply_white_tv, null))
        }

        // Pads the content by the bottom system inset; with clipToPadding false, children can
        // still draw under that padding.
        content.setOnApplyWindowInsetsListener { v, insets ->
            val bottom = insets.systemWindowInsetBottom
            content.setPaddingRelative(0, 0, 0, bottom)
            content.clipToPadding = false
            insets
        }

        // Show view
        val localCache = PLYPresentationManager.cachedPresentations.lastOrNull {
            it.vendorId == model.viewProperties?.presentationId
        }

        val placementCache = PLYPresentationManager.cachedPresentations.lastOrNull {
            it.placementVendorId == model.viewProperties?.placementId
        }

        if (localCache != null) {
            display(localCache)
        } else if (placementCache != null) {
            display(placementCache)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Only an Activity owner is kept; other lifecycle owners leave the activity getter to
        // context.getActivity().
        if (owner is Activity) lifecycleActivity = owner
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        lifecycleActivity = null
    }

    /**
     * Stops lifecycle observation, destroys the model, cancels all coroutines of this view and
     * then runs the one-time close handling before detaching from the superclass.
     */
    override fun onDetachedFromWindow() {
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
        model.destroy()
        job.cancel()
        lifecycleActivity = null
        onViewDestroyed()
        super.onDetachedFromWindow()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // When the activity is finishing and there is no saved state, cleanup runs right away
        // instead of waiting for detach.
        if (activity?.isFinishing == true && savedState == null) {
            onDetachedFromWindow()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Inform the current presentation controller that we are displayed
        PLYViewController.current?.onDisplayed()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Inform the current presentation controller that we are hidden
        PLYViewController.current?.onHidden()
    }

    /**
     * A caller-provided close callback takes over removal; only without one does the view remove
     * itself from its parent.
     */
    private fun close() {

        val closeCallback = callbackPaywallClose
        if (closeCallback != null) {
            closeCallback.invoke()
        } else {
            (parent as? ViewGroup)?.removeView(this)
        }
    }

    /**
     * Returns the launched Job. It does nothing when the view is detached or already loaded.
     * Otherwise it replaces the content with a view built from the presentation's root component,
     * then checks that store products exist before updating labels.
     */
    private fun display(internalPresentation: PLYInternalPresentation) = launch {

        if (!isAttachedToWindow || viewLoaded) {
            return@launch
        }

        PLYLogger.internalLog("Display called in ${System.currentTimeMillis() - launchedTimeMs}")

        val content = findViewById<FrameLayout>(R.id.content)

        // Both this view and the content frame get the presentation background, with white as
        // parseColor's fallback.
        this@PLYTemplateView.setBackgroundColor(internalPresentation.backgroundColor.parseColor(Color.WHITE))
        content.setBackgroundColor(internalPresentation.backgroundColor.parseColor(Color.WHITE))

        // Clears the previous tree so a refresh does not stack a second root view.
        content.removeAllViews()
        internalPresentation.root?.let { component ->
            val componentView = content.getComponentView(component)
            componentView?.componentView?.let { view ->
                view.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                // ContainerView roots are registered with PLYViewController so its later calls can
                // reach them.
                if (componentView is ContainerView) {
                    PLYViewController.addContainer(componentView)
                }
               content.addView(view)
                // A fallback: if no Loaded state has arrived after 700 ms, onLoaded is called
                // directly.
                launch {
                    delay(700)
                    if(!viewLoaded) onLoaded()

                }
            }
        }
        if (Fenteno.isAnonymous && PLYViewController.paywallActionHandler == null) {
            PLYLogger.w("Your app is showing paywalls to anonymous users but doesn't listen to Login tapped button event. You shall use `Fenteno.setPaywallActionsInterceptor() to listen to that event and display your login view or identify your user using `Fenteno.userLogin()`")
        }

        // Check if Fenteno.products has been fetched successfully
        // Should have been fetched at SDK initialization
        if (!PLYProductsManager.hasStoreProducts()) {
            PLYLogger.w("Trying again to retrieve ${PLYStoreManager.storeType} products to purchase")

            Fenteno.allProducts()
        }

        // We shall have fetched the products before displaying the paywall
        if (PLYProductsManager.hasStoreProducts()) {
            PLYViewController.updateAllLabels()
        } else {
            PLYLogger.w("No products were found in ${PLYStoreManager.storeType} to purchase")

            PLYEventManager.newEvent(PLYEvent.StoreProductFetchFailed(null))
        }
        // TV devices need focus set up again after the tree changes.
        if (context.getDeviceType() == "TV") {
            PLYViewController.setupFocus()
        }
    }

    /**
     * Prefers the activity from the lifecycle owner and falls back to the one resolved from the
     * context; null when neither exists.
     */
    val activity: Activity?
        get() = lifecycleActivity ?: context.getActivity()

    companion object {
        // One value shared by every PLYTemplateView instance, read for the presentation id and
        // colors and cleared in refreshPresentation.
        private var savedState: SavedState? = null
    }
}
