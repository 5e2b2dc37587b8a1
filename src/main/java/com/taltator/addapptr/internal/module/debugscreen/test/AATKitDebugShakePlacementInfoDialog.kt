/*
 * Shows one placement's debug details as labeled text rows in a full-height bottom-sheet dialog.
 * onCreate inflates the binding once, makes the sheet open at full screen height when shown, and
 * applies the header alignment, title and logo from the configuration. It then copies the name,
 * type, reload interval, ad-quality flag, loaded and last-shown network names and loading flag
 * from placementDebugInfo into the text views. A history button opens a creative history dialog
 * for the same placement; it is kept only when the placement has history entries. The content view
 * is set last.
 */
package com.taltator.addapptr.internal.module.debugscreen.test

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltator.addapptr.AATKitDebugScreenConfiguration
import com.taltator.addapptr.databinding.AatkitDebugShakePlacementInfoBinding
import com.taltator.addapptr.internal.module.debugscreen.AATKitDebugInfo
import com.taltator.addapptr.internal.module.debugscreen.PlacementDebugInfo

internal class AATKitDebugShakePlacementInfoDialog(
    context: Context,
    configuration: AATKitDebugScreenConfiguration?,
    debugInfoObject: AATKitDebugInfo,
    private val placementDebugInfo: PlacementDebugInfo
) : AATKitDebugShakeBaseDialog(context, configuration, debugInfoObject) {

    /**
     * Holds the layout inflated in onCreate; the binding getter below throws if read earlier.
     */
    private var _binding: AatkitDebugShakePlacementInfoBinding? = null

    private val binding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflating only when null reuses the existing views if onCreate runs again on this
        // instance.
        if (_binding == null) {
            _binding = AatkitDebugShakePlacementInfoBinding.inflate(LayoutInflater.from(context))
        }

        setOnShowListener {
            // The sheet container is found once the dialog is shown; stretching it and setting the
            // peek to the display height opens the sheet fully expanded, so a 2400-pixel display
            // gives a peek of 2400.
            findViewById<FrameLayout>(com.taltator.addapptr.R.id.design_bottom_sheet)?.run {
                layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                val behavior = BottomSheetBehavior.from(this)
                behavior.setPeekHeight(resources.displayMetrics.heightPixels)
            }
        }

        // A null configuration or alignment takes else and leaves all three logo groups visible
        // and unset. Otherwise only the chosen group keeps its title and logo, and the drawable is
        // preferred over the resource id.
        when (configuration?.logoAlignment) {
            AATKitDebugScreenConfiguration.AATKitShakeScreenLogoAlignment.Left -> {
                binding.logoCenter.visibility = View.GONE
                binding.logoRight.visibility = View.GONE
                binding.headerLeft.text = configuration.title
                if (configuration.appLogoDrawable != null) {
                    binding.appLogoLeft.setImageDrawable(configuration.appLogoDrawable)
                } else if (configuration.appLogoFromResources != null) {
                    binding.appLogoLeft.setImageResource(configuration.appLogoFromResources!!)
                }
            }
            AATKitDebugScreenConfiguration.AATKitShakeScreenLogoAlignment.Center -> {
                binding.logoLeft.visibility = View.GONE
                binding.logoRight.visibility = View.GONE
                binding.headerCenter.text = configuration.title
                if (configuration.appLogoDrawable != null) {
                    binding.appLogoCenter.setImageDrawable(configuration.appLogoDrawable)
                } else if (configuration.appLogoFromResources != null) {
                    binding.appLogoCenter.setImageResource(configuration.appLogoFromResources!!)
                }
            }
            AATKitDebugScreenConfiguration.AATKitShakeScreenLogoAlignment.Right -> {
                binding.logoLeft.visibility = View.GONE
                binding.logoCenter.visibility = View.GONE
                binding.headerRight.text = configuration.title
                if (configuration.appLogoDrawable != null) {
                    binding.appLogoRight.setImageDrawable(configuration.appLogoDrawable)
                } else if (configuration.appLogoFromResources != null) {
                    binding.appLogoRight.setImageResource(configuration.appLogoFromResources!!)
                }
            }
            else -> {}
        }

        //fill text views
        binding.placementNameText.text = placementDebugInfo.placementName
        binding.placementTypeText.text = placementDebugInfo.placementType
        // An interval of 0 hides the label, value and divider together so no empty row remains; an
        // interval of 30 displays as "30", with no unit added.
        if (placementDebugInfo.bannerAutoReloadInterval != 0L) {
            binding.placementIntervalText.text = placementDebugInfo.bannerAutoReloadInterval.toString()
        } else {
            binding.placementInterval.visibility = View.GONE
            binding.placementIntervalText.visibility = View.GONE
            binding.placementIntervalDivider.visibility = View.GONE
        }
        // Booleans are printed through toString, so these rows read true or false.
        binding.placementAdqualityText.text = placementDebugInfo.isAdQualityActive.toString()
        binding.placementLoadedAdsText.text = placementDebugInfo.loadedAdsNetworkName
        // The network names are made selectable so they can be copied from the dialog.
        binding.placementLoadedAdsText.setTextIsSelectable(true)
        binding.placementIsLoadingNewAdText.text = placementDebugInfo.isLoadingNewAd.toString()
        binding.placementLastShownAdText.text = placementDebugInfo.lastShownAdNetworkName
        binding.placementLastShownAdText.setTextIsSelectable(true)
        // isNullOrEmpty hides the button both when the history is null and when it has no entries,
        // so the history dialog never opens with nothing to list.
        if (placementDebugInfo.placementHistory.isNullOrEmpty()) {
            binding.buttonCreativesHostory.visibility = View.GONE
        } else {
            binding.buttonCreativesHostory.setOnClickListener {
                // The history dialog gets the same configuration and debug info, so its header
                // matches this one; it is shown as a separate dialog, and this one is not
                // dismissed.
                AATKitDebugShakePlacementCreativeHistoryDialog(context, configuration, debugInfoObject, placementDebugInfo).show()
            }
        }

        // The content view is set only after every row has been filled or hidden.
        setContentView(binding.root)
    }
}
