/*
 * Shows the third-party libraries page of the shake debug screens, opened from the home dialog's
 * libraries button. It inflates the shared shake dialog layout once, applies the same
 * single-header choice as the home dialog, and renders the libraries HTML section from the base
 * dialog into the message view.
 */
package com.taltator.addapptr.internal.module.debugscreen.test

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.taltator.addapptr.AATKitDebugScreenConfiguration
import com.taltator.addapptr.databinding.AatkitDebugShakeDialogBinding
import com.taltator.addapptr.internal.module.debugscreen.AATKitDebugInfo

class AATKitDebugShakeLibrariesDialog(
    context: Context,
    configuration: AATKitDebugScreenConfiguration?,
    debugInfoObject: AATKitDebugInfo
) : AATKitDebugShakeBaseDialog(context, configuration, debugInfoObject) {
    
    /**
     * Null until onCreate inflates it. The binding getter asserts non-null, so it may only be used
     * from onCreate onward.
     */
    private var _binding: AatkitDebugShakeDialogBinding? = null 
    private val binding get() = _binding!!
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Inflated only once, so a repeated onCreate keeps the existing views.
        if (_binding == null) {
            _binding = AatkitDebugShakeDialogBinding.inflate(LayoutInflater.from(context))
        }
        
        // only 1 static title should be shown
        when (configuration?.logoAlignment) {
            // Left keeps the left header and hides the center and right groups. A configured
            // drawable is used before a resource id, and with neither the logo image is left
            // unchanged.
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
            // Center hides the left and right groups and puts the title and logo in the center
            // header.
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
            // Right hides the center and left groups. When the configuration or alignment is null,
            // the else branch runs and no group is hidden.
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
        
        // Only the libraries section is shown here, the same builder the home dialog uses as the
        // last part of its email body.
        binding.debugDialogMessage.setHtmlText(createLibrariesHtmlInfoObject())
        
        // Set after every view is configured, so the dialog first appears in its final state.
        setContentView(binding.root)
    }
}
