/*
 * Shows the consent part of the debug screen as a bottom sheet. `onCreate` inflates the view
 * binding, sets up the header for the configured logo alignment, fills the message with the
 * consent HTML from the base class, and only then installs the root view. No logo is hidden when
 * the configuration or its alignment is null.
 */
package com.taltator.addapptr.internal.module.debugscreen.test

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.taltator.addapptr.AATKitDebugScreenConfiguration
import com.taltator.addapptr.databinding.AatkitDebugShakeDialogBinding
import com.taltator.addapptr.internal.module.debugscreen.AATKitDebugInfo

internal class AATKitDebugShakeConsentDialog(
    context: Context,
    configuration: AATKitDebugScreenConfiguration?,
    debugInfoObject: AATKitDebugInfo,
) : AATKitDebugShakeBaseDialog(
    context, configuration, debugInfoObject
) {

    /**
     * Backing field for the binding. It is null until `onCreate` runs, and reading `binding`
     * before then throws.
     */
    private var _binding: AatkitDebugShakeDialogBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflation happens only once, so a later `onCreate` reuses the views already built.
        if (_binding == null) {
            _binding = AatkitDebugShakeDialogBinding.inflate(LayoutInflater.from(context))
        }

        // Each alignment hides the other two logo containers and fills the title and logo of the
        // one left visible. A drawable takes priority over a resource ID, and with neither the
        // logo image is left as it is. A null configuration also ends up in the null branch, so
        // inside the other branches `configuration` is known to be non-null.
        when (configuration?.logoAlignment) {
            AATKitDebugScreenConfiguration.AATKitShakeScreenLogoAlignment.Center -> {
                binding.logoLeft.visibility = View.GONE
                binding.logoRight.visibility = View.GONE
                binding.headerCenter.text = configuration.title
                if (configuration.appLogoDrawable != null)
                    binding.appLogoCenter.setImageDrawable(configuration.appLogoDrawable)
                else if (configuration.appLogoFromResources != null) {
                    configuration.appLogoFromResources?.let { resource ->
                        binding.appLogoCenter.setImageResource(
                            resource
                        )
                    }
                }
            }
            AATKitDebugScreenConfiguration.AATKitShakeScreenLogoAlignment.Left -> {
                binding.logoCenter.visibility = View.GONE
                binding.logoRight.visibility = View.GONE
                binding.headerLeft.text = configuration.title
                if (configuration.appLogoDrawable != null)
                    binding.appLogoLeft.setImageDrawable(configuration.appLogoDrawable)
                else if (configuration.appLogoFromResources != null) {
                    configuration.appLogoFromResources?.let {
                        binding.appLogoLeft.setImageResource(it)
                    }
                }
            }
            AATKitDebugScreenConfiguration.AATKitShakeScreenLogoAlignment.Right -> {
                binding.logoCenter.visibility = View.GONE
                binding.logoLeft.visibility = View.GONE
                binding.headerRight.text = configuration.title
                if (configuration.appLogoDrawable != null)
                    binding.appLogoRight.setImageDrawable(configuration.appLogoDrawable)
                else if (configuration.appLogoFromResources != null) {
                    configuration.appLogoFromResources?.let {
                        binding.appLogoRight.setImageResource(it)
                    }
                }
            }
            // Nothing is hidden or filled, so all three logo containers keep their layout
            // defaults.
            null -> { }
        }

        // The message is empty when `showConsent` is not true, because the consent builder then
        // adds nothing.
        binding.debugDialogMessage.setHtmlText(createConsentHtmlInfoObject())

        // The root view is set only after all the views are configured.
        setContentView(binding.root)
    }
}
