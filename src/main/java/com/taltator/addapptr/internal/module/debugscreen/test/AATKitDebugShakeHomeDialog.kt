/*
 * Builds the home screen of the shake debug dialogs and its email export. onCreate inflates the
 * layout once, expands the bottom sheet to full height, keeps one header variant, fills a summary
 * and wires buttons that open the consent, placements and libraries dialogs over this one, each
 * with the same configuration and debug info. sendDebugInfoToEmail gathers every HTML section and
 * any saved ad snapshots into one send intent. Two switches write through properties: one
 * persisted in shared preferences, one held in the companion object that also sets the Logger
 * level.
 */
package com.taltator.addapptr.internal.module.debugscreen.test

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.taltator.addapptr.R // non-namespaced R: holds material's design_bottom_sheet id
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltator.addapptr.AATKitDebugScreenConfiguration
import com.taltator.addapptr.databinding.AatkitDebugHomeDialogBinding
import com.taltator.addapptr.internal.module.Logger
import com.taltator.addapptr.internal.module.SharedPreferencesHelper
import com.taltator.addapptr.internal.module.debugscreen.AATKitDebugInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AATKitDebugShakeHomeDialog(
    context: Context,
    configuration: AATKitDebugScreenConfiguration?,
    debugInfoObject: AATKitDebugInfo
) : AATKitDebugShakeBaseDialog(context, configuration, debugInfoObject) {
    
    /**
     * Each read goes to shared preferences under the companion key, defaulting to false, so the
     * value outlives the dialog. The setter persists every change.
     */
    private var filteredRulesPopupPresented = false
        get() = SharedPreferencesHelper.read(SHARED_PREFERENCES_FILTER_RULES_POPUP_PRESENTED_KEY, false)
        set(value) {
            field = value
            SharedPreferencesHelper.write(SHARED_PREFERENCES_FILTER_RULES_POPUP_PRESENTED_KEY, value)
        }

    /**
     * Stays null until onCreate inflates it. Reading binding before then throws on the non-null
     * assertion.
     */
    private var _binding: AatkitDebugHomeDialogBinding? = null
    private val binding get() = _binding!!

    /**
     * The subject carries the advertising id and the current time as day/month/year and
     * hours:minutes:seconds in US locale. The recipient array holds one entry, which is null when
     * there is no configuration.
     */
    private fun sendDebugInfoToEmail() {
        val emailIntent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            setDataAndType(Uri.parse("mailto"), "text/html")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(configuration?.shareEmail))

            putExtra(Intent.EXTRA_SUBJECT, "AATKit Shake Debug, ${debugInfoObject.advertisingId}, ${SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(Date())}")
        }
        
        // The sections go in this order: base, home, placements, consent, libraries. The whole
        // body is wrapped by createHtmlFromTest before it is put in the text extra.
        var body = StringBuilder()
        body.append(createBaseHtmlInfoObject())
            .append(createHomeHtmlInfoObject())
            .append(createPlacementsHtmlInfoObject())
            .append(createConsentHtmlInfoObject())
            .append(createLibrariesHtmlInfoObject())
        val imageUris = ArrayList<Uri?>()
        
        // Placements with a null history are skipped. Each history entry's bitmap is written to
        // the device's image store, titled network name, time and key joined by underscores.
        for (debugInfoPlacement in debugInfoObject.placementDebugInfo) {
            val history = debugInfoPlacement.placementHistory ?: continue
            for (historyInfo in history) {
                val path = MediaStore.Images.Media.insertImage(
                    context.contentResolver,
                    historyInfo.snapshotBitmap,
                    historyInfo.networkName + "_" + historyInfo.networkTime + "_" + historyInfo.networkKey + ".jpg",
                    null
                )
                // insertImage returns null when the write fails, so that snapshot is simply left
                // out of the attachments.
                path?.let { imageUris.add(Uri.parse(it)) }
            }
        }
        // The stream extra is only added when at least one snapshot was stored, so a text-only
        // mail carries no empty attachment list.
        if(!imageUris.isEmpty()) {
            emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
        }
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Please find all shake debug information below \n ${createHtmlFromTest(body)}")
        // Started directly from the dialog's context, with no chooser wrapped around it.
        context.startActivity(emailIntent)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Inflating only when empty lets a repeated onCreate reuse the same views.
        if (_binding == null) {
            _binding = AatkitDebugHomeDialogBinding.inflate(LayoutInflater.from(context))
        }
        
        // defaults
        binding.switchDeviceFilterRules.setChecked(filteredRulesPopupPresented)
        // Both switches get their stored state before their listeners are attached, so setting
        // these defaults writes nothing back.
        binding.switchDebugLog.setChecked(debugLogPopupPresented)
        // expand the bottom sheet to the full screen height
        setOnShowListener {
            // Looks up the sheet container of the material bottom sheet. Stretching its height and
            // setting the peek height to the full screen height makes the sheet open fully
            // expanded.
            val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val layoutParams = bottomSheet.layoutParams
                layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.peekHeight = bottomSheet.resources.displayMetrics.heightPixels
            }
        }
        
        // only 1 static title should be shown
        when (configuration?.logoAlignment) {
            // Each branch hides the other two header groups and fills its own. A drawable wins
            // over a resource id. With a null configuration or alignment, the else branch runs and
            // all three groups stay visible.
            AATKitDebugScreenConfiguration.AATKitShakeScreenLogoAlignment.Left -> {
                binding.logoRight.visibility = View.GONE
                binding.logoCenter.visibility = View.GONE
                binding.headerLeft.text = configuration!!.title
                if (configuration!!.appLogoDrawable != null) {
                    binding.appLogoLeft.setImageDrawable(configuration!!.appLogoDrawable)
                } else if (configuration!!.appLogoFromResources != null) {
                    binding.appLogoLeft.setImageResource(configuration!!.appLogoFromResources!!)
                }
            }
            AATKitDebugScreenConfiguration.AATKitShakeScreenLogoAlignment.Center -> {
                binding.logoRight.visibility = View.GONE
                binding.logoLeft.visibility = View.GONE
                binding.headerCenter.text = configuration!!.title
                if (configuration!!.appLogoDrawable != null) {
                    binding.appLogoCenter.setImageDrawable(configuration!!.appLogoDrawable)
                } else if (configuration!!.appLogoFromResources != null) {
                    binding.appLogoCenter.setImageResource(configuration!!.appLogoFromResources!!)
                }
            }
            AATKitDebugScreenConfiguration.AATKitShakeScreenLogoAlignment.Right -> {
                binding.logoCenter.visibility = View.GONE
                binding.logoLeft.visibility = View.GONE
                binding.headerRight.text = configuration!!.title
                if (configuration!!.appLogoDrawable != null) {
                    binding.appLogoRight.setImageDrawable(configuration!!.appLogoDrawable)
                } else if (configuration!!.appLogoFromResources != null) {
                    binding.appLogoRight.setImageResource(configuration!!.appLogoFromResources!!)
                }
            }
            else -> {}
        }
        
        // mark if consent screen should be displayed
        if(configuration?.showConsent == false) {
            // Only an explicit false hides the button. A null configuration leaves consent
            // reachable.
            binding.consentButton.visibility = View.GONE
        }
        
        // fill information at home for quick overview
        binding.debugDialogMessage.setHtmlText(createHomeHtmlInfoObject())
        
        // listeners
        // go to remaining dialogs
        binding.consentButton.setOnClickListener {
            // The new dialog opens on top of this one, which stays open beneath it.
            AATKitDebugShakeConsentDialog(context, configuration, debugInfoObject).show()
        }
        binding.placementButton.setOnClickListener {
            AATKitDebugShakePlacementsDialog(context, configuration, debugInfoObject).show()
        }
        binding.thirdPartiesButton.setOnClickListener {
            AATKitDebugShakeLibrariesDialog(context, configuration, debugInfoObject).show()
        }
        
        binding.shareToEmail.setOnClickListener {
            sendDebugInfoToEmail()
        }
        // Turning this switch on or off persists its state through the property setter.
        binding.switchDeviceFilterRules.setOnCheckedChangeListener { _, isChecked -> 
            filteredRulesPopupPresented = isChecked
        }
        binding.switchDebugLog.setOnCheckedChangeListener { _, isChecked ->
            debugLogPopupPresented = isChecked
        }
        
        // Called last, so the root is attached only after every view has been configured.
        setContentView(binding.root)
    }

    companion object {
        const val SHARED_PREFERENCES_FILTER_RULES_POPUP_PRESENTED_KEY =
            "aatkit_filter_rules_popup_presented_"

        /**
         * Held in the companion, so every home dialog shares one flag. The initial false does not
         * run the setter, so the Logger level is untouched until the switch is first changed.
         */
        var debugLogPopupPresented = false
            set(value) {
                field = value
                // On means VERBOSE and off means ASSERT, which suppresses everything below
                // assert-level output.
                if (debugLogPopupPresented) {
                    Logger.setUserSetLogLevel(Log.VERBOSE)
                } else {
                    Logger.setUserSetLogLevel(Log.ASSERT)
                }
            }
    }
}
