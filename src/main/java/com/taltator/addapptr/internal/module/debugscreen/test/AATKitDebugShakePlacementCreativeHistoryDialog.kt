/*
 * Shows a placement's creative history as a vertical list inside a full-height bottom-sheet
 * dialog. onCreate inflates the view binding once. It then arranges for the sheet to open at full
 * screen height when shown and applies the configured logo alignment, title and logo to the
 * header. Next it fills a RecyclerView adapter with items built from the placement debug info, and
 * it sets the content view last. The placement info dialog creates it when its history button is
 * tapped.
 */
package com.taltator.addapptr.internal.module.debugscreen.test

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltator.addapptr.AATKitDebugScreenConfiguration
import com.taltator.addapptr.databinding.AatkitDebugShakeDialogWithRecyclerViewBinding
import com.taltator.addapptr.internal.module.debugscreen.AATKitDebugInfo
import com.taltator.addapptr.internal.module.debugscreen.PlacementDebugInfo
import com.taltator.addapptr.internal.module.debugscreen.test.recyclerview.AATKitDebugShakeAdapter
import com.taltator.addapptr.internal.module.debugscreen.test.recyclerview.models.TextViewModel

/**
 * placementDebugInfo is the one input beyond what the base dialog takes; onCreate reads it once to
 * build the list items.
 */
internal class AATKitDebugShakePlacementCreativeHistoryDialog(
    context: Context,
    configuration: AATKitDebugScreenConfiguration?,
    debugInfoObject: AATKitDebugInfo,
    private val placementDebugInfo: PlacementDebugInfo
) : AATKitDebugShakeBaseDialog(context, configuration, debugInfoObject) {

    /**
     * Nullable backing field for the inflated layout; it stays null until onCreate and is then
     * reused.
     */
    private var _binding: AatkitDebugShakeDialogWithRecyclerViewBinding? = null

    /**
     * Non-null view of _binding; it throws if read before onCreate has inflated the layout.
     */
    private val binding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflating only when null keeps the same view hierarchy if onCreate runs again on this
        // instance.
        if (_binding == null) {
            _binding = AatkitDebugShakeDialogWithRecyclerViewBinding.inflate(LayoutInflater.from(context))
        }

        setOnShowListener {
            // design_bottom_sheet is the container that the Material bottom sheet wraps content
            // in, so it is looked up when the dialog is shown; the safe call skips the sizing if
            // the container is absent.
            findViewById<FrameLayout>(com.taltator.addapptr.R.id.design_bottom_sheet)?.run {
                layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                val behavior = BottomSheetBehavior.from(this)
                // A peek equal to the full display height makes the sheet open fully expanded
                // instead of at the default partial height; a 2000-pixel-tall display gives a peek
                // of 2000.
                behavior.setPeekHeight(resources.displayMetrics.heightPixels)
            }
        }

        // Each alignment hides the other two logo groups and fills only its own header; a null
        // configuration or alignment falls to else and leaves all groups as laid out, with no
        // title or logo set.
        when (configuration?.logoAlignment) {
            AATKitDebugScreenConfiguration.AATKitShakeScreenLogoAlignment.Left -> {
                binding.logoCenter.visibility = View.GONE
                binding.logoRight.visibility = View.GONE
                binding.headerLeft.text = configuration.title
                        // A drawable wins over a resource id; if both are null the logo image
                        // keeps its layout default.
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

        //setup RecyclerView
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        // A new adapter is built on each onCreate; the callback checks for NO_POSITION before
        // indexing items, so an unbound position never reaches the list.
        binding.recyclerView.adapter = AATKitDebugShakeAdapter().apply{
            superAppCallback = { position ->
                if (position != RecyclerView.NO_POSITION) {
                    when (items[position]) {
                        is TextViewModel -> {
                        }
                    }
                }
            }
            // The items are set inside apply, before the adapter is attached to the RecyclerView.
            setItemList(createPlacementFromPlacementDebugInfo(placementDebugInfo))
        }

        // The content view is set after every header and list change, so the dialog shows the
        // finished binding root.
        setContentView(binding.root)
    }
}
