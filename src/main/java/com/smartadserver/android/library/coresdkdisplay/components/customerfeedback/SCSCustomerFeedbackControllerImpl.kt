/*
 * Connects a customer feedback button to a dialog where the user picks a reason, and sends that
 * reason to a remote logger along with the latest ad info. The button's click listener is set once
 * at construction. On each click it notifies the listener, then shows a dialog built by the
 * injected factory from the current reasons. The dialog's callback sends the feedback and tells
 * the listener whether the ad should close. Feedback is logged only after updateInfo has supplied
 * ad info, while button size and visibility changes always run on the main dispatcher.
 */
package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.smartadserver.android.library.coresdkdisplay.components.customerfeedback.remotelogger.SCSCustomerFeedbackRemoteLogger
import com.smartadserver.android.library.coresdkdisplay.components.customerfeedback.remotelogger.node.SCSCustomerFeedbackLogFeedbackNode
import com.smartadserver.android.library.coresdkdisplay.components.customerfeedback.remotelogger.node.SCSCustomerFeedbackLogSmartNode
import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.node.SCSLogSDKNode
import com.smartadserver.android.library.coresdkdisplay.network.SCSNetworkInfo
import com.smartadserver.android.library.coresdkdisplay.util.SCSAppUtil
import com.smartadserver.android.library.coresdkdisplay.util.SCSAppUtilInterface
import com.smartadserver.android.library.coresdkdisplay.util.SCSButtonSize
import com.smartadserver.android.library.coresdkdisplay.util.SCSConstants
import com.smartadserver.android.library.coresdkdisplay.util.SCSDeviceInfo
import com.smartadserver.android.library.coresdkdisplay.util.SCSDeviceInfoInterface
import com.smartadserver.android.library.coresdkdisplay.util.SCSLibraryInfo
import com.smartadserver.android.library.coresdkdisplay.util.SCSLibraryInfoInterface
import com.smartadserver.android.library.coresdkdisplay.util.ccpastring.SCSCcpaString
import com.smartadserver.android.library.coresdkdisplay.util.gppstring.SCSGppString
import com.smartadserver.android.library.coresdkdisplay.util.tcfstring.SCSTcfString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The lint suppression covers the hard-coded placeholder text. The constructor defaults fall back
 * to shared library, app and device helpers, and a dialog factory that builds
 * SCSCustomerFeedbackDialogImpl, so another dialog can be injected instead.
 */
@SuppressLint("SetTextI18n")
internal class SCSCustomerFeedbackControllerImpl @JvmOverloads constructor(context: Context,
                                                 private val frameworkVersionString: String,
                                                 private val customerFeedbackRemoteLogger: SCSCustomerFeedbackRemoteLogger,
                                                 customerFeedbackButton: SCSCustomerFeedbackButton,
                                                 private val coreLibraryInfo: SCSLibraryInfoInterface = SCSLibraryInfo.getSharedInstance(),
                                                 private val appUtil: SCSAppUtilInterface = SCSAppUtil.getSharedInstance(context),
                                                 private val deviceInfo: SCSDeviceInfoInterface = SCSDeviceInfo,
                                                 private val customerFeedbackDialogFactory: (Context, List<SCSCustomerFeedbackReason>, String) -> SCSCustomerFeedbackDialog = { context1, reasons1, frameworkVersionString1 ->
                                                     SCSCustomerFeedbackDialogImpl(context1, reasons1, frameworkVersionString1)
                                                 }) : SCSCustomerFeedbackController {

    // list of reasons displayed in the customer feedback dialog
    private var reasons: List<SCSCustomerFeedbackReason>

    /**
     * the global customer feedback information
     */
    private var customerFeedbackInfo: SCSCustomerFeedbackInfo? = null

    /**
     * the customer feedback button view
     */
    val customerFeedbackButtonView: View = customerFeedbackButton.view

    /**
     * the replacement view in case the ad is closed via the CF dialog
     */
    val placeholderView: View by lazy {
        // The placeholder layout is built only on first read of placeholderView, using the context
        // given to the constructor, and the same instance is returned afterwards.
        RelativeLayout(context).apply {
            val textView = TextView(context).apply {
                text = "The ad was closed by Equativ."
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }

            // Both rules together center the text in the RelativeLayout on both axes, while
            // WRAP_CONTENT keeps the text view only as large as its text.
            val contentParams =
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }

            addView(textView, contentParams)

        }
    }

    /**
     * the callback for receiving customer feedback events
     */
    var listener: SCSCustomerFeedbackController.SCSCustomerFeedbackControllerListener? = null

    // The default reasons are sorted by id, so ids listed as 3, 1, 2 appear in the dialog as 1, 2,
    // 3; reasons set later through updateReasons are used as given, without sorting.
    init {
        reasons = SCSConstants.CustomerFeedback.DEFAULT_REASONS
            .map { (reasonId, message) ->
                SCSCustomerFeedbackReason(id = reasonId, message = message)
            }
            .sortedBy { it.id }

        // The listener hears about the click before the dialog appears, and the dialog's context
        // is taken from the button's root view at click time rather than from the constructor
        // context.
        customerFeedbackButton.setClickListener {
            listener?.onCustomerFeedbackButtonClicked()
            showDialog(customerFeedbackButtonView.rootView.context)

        }
    }

    /**
     * Shows the customer feedback dialog, sends the feedback to the remote logging endpoint when a reason is selected
     */
    private fun showDialog(context: Context) {
        // A new dialog is built on every click from the reasons held at that moment, so a list set
        // by updateReasons takes effect on the next click.
        val customerFeedbackDialog =
            customerFeedbackDialogFactory(context, reasons, frameworkVersionString)

        customerFeedbackDialog.setListener(object :
            SCSCustomerFeedbackDialog.CustomerFeedbackDialogListener {
            // A null reason means no reason was picked, so nothing is sent and the ad stays open;
            // any non-null reason triggers sendFeedback and asks for the ad to be closed. In both
            // cases the listener is notified.
            override fun onReasonSelected(selectedReason: SCSCustomerFeedbackReason?) {
                // send feedback if a reason has been selected
                val shouldCloseAd = selectedReason?.let {
                    sendFeedback(it)
                    true
                } ?: false

                // notify the listener
                listener?.onCustomerFeedbackDialogClosed(
                    shouldCloseAd
                )
            }
        })
        customerFeedbackDialog.show()
    }


    /**
     * Sends the selected customer feedback reason to the remote logging endpoint
     */
    private fun sendFeedback(selectedCustomerFeedbackReason: SCSCustomerFeedbackReason) {
        // This is a silent no-op until updateInfo has been called, yet the dialog callback still
        // reports that the ad should close.
        customerFeedbackInfo?.let { customerFeedbackInfo ->
            val customerFeedbackLogFeedbackNode = SCSCustomerFeedbackLogFeedbackNode(
                feedbackId = selectedCustomerFeedbackReason.id,
                message = selectedCustomerFeedbackReason.message
            )

            val customerFeedbackLogSmartAdServerNode = SCSCustomerFeedbackLogSmartNode(
                originalSiteId = customerFeedbackInfo.originalSiteId,
                originalPageId = customerFeedbackInfo.originalPageId,
                originalFormatId = customerFeedbackInfo.originalFormatId,
                effectiveSiteId = customerFeedbackInfo.effectiveSiteId,
                effectivePageId = customerFeedbackInfo.effectivePageId,
                effectiveFormatId = customerFeedbackInfo.effectiveFormatId,
                buyId = customerFeedbackInfo.buyId,
                tagId = customerFeedbackInfo.tagId
            )

            // The isPrimarySdk flag alone chooses between PRIMARY and SECONDARY.
            val sdkImplementationType =
                if (customerFeedbackInfo.isPrimarySdk) SCSLogSDKNode.SdkImplementationType.PRIMARY else SCSLogSDKNode.SdkImplementationType.SECONDARY

            // The arguments are positional, so their order must match the SCSLogSDKNode
            // constructor. App, device and network values are read at send time. The
            // consent-related slots get empty strings, false, or unknown versions rather than
            // values read from any source.
            val customerFeedbackLogSdkNode = SCSLogSDKNode(
                customerFeedbackInfo.creativeId,
                customerFeedbackInfo.creativeUrl,
                customerFeedbackInfo.actionUrl,
                null,
                coreLibraryInfo.version,
                appUtil.getAppName(),
                appUtil.getAppId(),
                appUtil.getAppVersion(),
                Build.MODEL,
                Build.VERSION.RELEASE,
                customerFeedbackInfo.identity.identifier,
                customerFeedbackInfo.identity.isTrackingLimited,
                "",
                "",
                SCSGppString.GppVersion.GPP_V_UNKNOWN,
                false,
                "",
                false,
                SCSTcfString.TcfVersion.TCF_VERSION_UNKNOWN,
                "",
                false,
                SCSCcpaString.CcpaVersion.CCPA_VERSION_UNKNOWN,
                SCSNetworkInfo.getSharedInstance().networkType,
                sdkImplementationType,
                deviceInfo.connectivityType,
                customerFeedbackInfo.adUnitType,
                customerFeedbackInfo.adType,
                customerFeedbackInfo.additionalInformation
            )

            // The log is built from three nodes in a fixed order: the picked reason, the original
            // and effective placement ids, then the SDK and device details.
            val nodes = listOf(
                customerFeedbackLogFeedbackNode,
                customerFeedbackLogSmartAdServerNode,
                customerFeedbackLogSdkNode
            )

            // The reason's message is used both as the log message and inside the feedback node.
            customerFeedbackRemoteLogger.log(
                message = selectedCustomerFeedbackReason.message,
                nodes = nodes
            )
        }
    }

    /**
     * Sets the customer feedback button size
     */
    fun setCustomerFeedbackButtonSize(buttonSize: SCSButtonSize) {
        // This converts the size from dp to pixels using the button's display density, truncating
        // the result. For example, 24 dp at density 2.0 gives 48 px, and 30.75 px would become 30.
        val size = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            buttonSize.dpSize,
            customerFeedbackButtonView.context.resources.displayMetrics
        ).toInt()

        // Main.immediate runs the block right away when called on the main thread and posts it
        // otherwise, so this method can be called from any thread.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            with(customerFeedbackButtonView.layoutParams) {
                width = size
                height = size
                // Assigning the layout params back makes the view request a new layout; changing
                // width and height on the existing object alone would not.
                customerFeedbackButtonView.layoutParams = this
            }
        }
    }

    /**
     * Hides the customer feedback button
     */
    fun hideCustomerFeedbackButton() {
        // This runs on the main dispatcher like the resize. GONE also frees the button's space in
        // the layout.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            customerFeedbackButtonView.visibility = View.GONE
        }
    }

    /**
     * Shows the customer feedback button
     */
    fun showCustomerFeedbackButton() {
        // This runs on the main dispatcher like hide, so calls made from background threads are
        // still applied on the UI thread.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            customerFeedbackButtonView.visibility = View.VISIBLE
        }
    }


    // The whole info object is replaced, and sendFeedback reads the latest one at the moment a
    // reason is picked.
    fun updateInfo(customerFeedbackInfo: SCSCustomerFeedbackInfo) {
        this.customerFeedbackInfo = customerFeedbackInfo
    }

    // This replaces the list as given. Unlike the defaults set in init, it is not sorted by id.
    fun updateReasons(reasons: List<SCSCustomerFeedbackReason>) {
        this.reasons = reasons
    }

}
