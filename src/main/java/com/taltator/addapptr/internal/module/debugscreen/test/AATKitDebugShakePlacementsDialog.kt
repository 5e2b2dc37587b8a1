/*
 * Shows a bottom-sheet dialog that lists placements in a RecyclerView and opens a detail dialog
 * for whichever placement row is tapped. onCreate inflates the view binding and applies the
 * configured title and logo to one of three header slots, hiding the other two. It then hands the
 * adapter the list from createPlacementsList and calls setContentView. A show listener runs later
 * and stretches the sheet to the full screen height. Taps reach this class through the adapter's
 * superAppCallback as positions, and those positions are looked up in the adapter's own items.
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

import com.taltator.addapptr.R // non-namespaced R: holds material's design_bottom_sheet id
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltator.addapptr.AATKitDebugScreenConfiguration
import com.taltator.addapptr.databinding.AatkitDebugShakeDialogWithRecyclerViewBinding
import com.taltator.addapptr.internal.module.debugscreen.AATKitDebugInfo
import com.taltator.addapptr.internal.module.debugscreen.test.recyclerview.AATKitDebugShakeAdapter
import com.taltator.addapptr.internal.module.debugscreen.test.recyclerview.models.TextViewModel

internal class AATKitDebugShakePlacementsDialog(context: Context,
                                                configuration: AATKitDebugScreenConfiguration?,
                                                debugInfoObject: AATKitDebugInfo) :
    AATKitDebugShakeBaseDialog(context, configuration, debugInfoObject) {

    private var _binding: AatkitDebugShakeDialogWithRecyclerViewBinding? = null
    /**
     * Throws if read while _binding is still null, so it is only usable once onCreate has inflated
     * the binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If onCreate runs again, the guard keeps the binding already inflated instead of creating
        // a second one.
        if (_binding == null) {
            _binding = AatkitDebugShakeDialogWithRecyclerViewBinding.inflate(
                LayoutInflater.from(context)
            )
        }

        // Stretch the bottom sheet to the full screen height once shown
        setOnShowListener { _ ->
            val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // findViewById returns null when the layout has no view with that id, and then the
            // sheet keeps its default size.
            if (bottomSheet != null) {
                bottomSheet.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                val behavior = BottomSheetBehavior.from(bottomSheet)
                val displayMetrics = bottomSheet.resources.displayMetrics
                // A peek height equal to the display height makes the collapsed state show the
                // whole sheet. For example, a display 2400 pixels tall gives a peek of 2400.
                behavior.peekHeight = displayMetrics.heightPixels
            }
        }

        // A null configuration, or a null alignment, falls through to the empty else branch: all
        // three logo slots stay visible and no title is set.
        when (configuration?.logoAlignment) {
            AATKitDebugScreenConfiguration.AATKitShakeScreenLogoAlignment.Center -> {
                binding.logoRight.visibility = View.GONE
                binding.logoLeft.visibility = View.GONE
                // configuration cannot be null here, because the when matched on its non-null
                // alignment.
                binding.headerCenter.text = configuration!!.title

                // A drawable takes precedence over a resource id. If both are null, the logo view
                // keeps its layout default.
                if (configuration.appLogoDrawable != null) {
                    binding.appLogoCenter.setImageDrawable(configuration.appLogoDrawable)
                } else if (configuration.appLogoFromResources != null) {
                    binding.appLogoCenter.setImageResource(configuration.appLogoFromResources!!)
                }
            }

            AATKitDebugScreenConfiguration.AATKitShakeScreenLogoAlignment.Left -> {
                binding.logoRight.visibility = View.GONE
                binding.logoCenter.visibility = View.GONE
                binding.headerLeft.text = configuration!!.title

                if (configuration.appLogoDrawable != null) {
                    binding.appLogoLeft.setImageDrawable(configuration.appLogoDrawable)
                } else if (configuration.appLogoFromResources != null) {
                    binding.appLogoLeft.setImageResource(configuration.appLogoFromResources!!)
                }
            }

            AATKitDebugScreenConfiguration.AATKitShakeScreenLogoAlignment.Right -> {
                binding.logoCenter.visibility = View.GONE
                binding.logoLeft.visibility = View.GONE
                binding.headerRight.text = configuration!!.title

                if (configuration.appLogoDrawable != null) {
                    binding.appLogoRight.setImageDrawable(configuration.appLogoDrawable)
                } else if (configuration.appLogoFromResources != null) {
                    binding.appLogoRight.setImageResource(configuration.appLogoFromResources!!)
                }
            }

            else -> {}
        }

        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = AATKitDebugShakeAdapter().apply {
                // The callback receives the position captured when the tapped row was bound.
                // NO_POSITION is filtered out before indexing.
                superAppCallback = { itemModelPosition ->
                    if (itemModelPosition != RecyclerView.NO_POSITION) {
                        // Inside apply, items resolves to the adapter's current list, which is the
                        // one passed to setItemList.
                        with(items[itemModelPosition]) {
                            when (this) {
                                is TextViewModel -> {
                                    // Only TextViewModel rows open a detail dialog, which gets the
                                    // row's placement and the same configuration and debug info.
                                    // Taps on any other item kind are ignored.
                                    AATKitDebugShakePlacementInfoDialog(
                                            this@AATKitDebugShakePlacementsDialog.context,
                                            configuration,
                                            debugInfoObject,
                                            placement)
                                        .show()
                                }

                                else -> {}
                            }
                        }
                    }
                }
                // The list is set while the adapter is still being built, before it is attached to
                // the RecyclerView.
                setItemList(createPlacementsList())
            }
        }

        // Runs last, so the header and the list are fully set up before the view becomes the
        // dialog's content.
        setContentView(binding.root)
    }

}
