/*
 * Hosts a presentation view inside a fragment and handles closing it. onViewCreated reads the
 * "properties", "displayMode" and "backgroundColor" arguments, builds the view through
 * Fenteno.presentationView and places it in the content frame. The properties it passes have
 * onClose swapped for this fragment's own handler. When the presentation closes, that handler
 * empties the frame, then either runs the caller's onClose or walks back through the fragment back
 * stacks and finally the activity's back press.
 */
package io.fenteno.views.presentation

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import io.fenteno.R
import io.fenteno.ext.PLYPresentationDisplayMode
import io.fenteno.ext.PLYPresentationProperties
import io.fenteno.ext.Fenteno
import io.fenteno.managers.PLYPresentationManager
import io.fenteno.views.parseColor

class PLYPresentationFragment: Fragment() {

    companion object {}

    private lateinit var content: FrameLayout
    private var paywallView: PLYPresentationView? = null
    private lateinit var properties: PLYPresentationProperties
    private var isLoaded = paywallView?.isLoaded ?: false

    /**
     * Reads the lateinit properties, which are only assigned in onViewCreated when a "properties"
     * argument exists, so it must not run before that. The close steps are tried in order: the
     * parent fragment's child manager, then this fragment's manager, then the activity's back
     * press.
     */
    private val onClose: (() -> Unit) = {
        content.removeAllViews()
        if (properties.onClose != null) {
            properties.onClose?.invoke()
        } else {
            var poppedBackStack = false
            // The isAdded check keeps the fragment managers from being touched after the fragment
            // is detached.
            if (isAdded) {
                parentFragment?.childFragmentManager?.let { fm ->
                    if (fm.backStackEntryCount > 0) {
                        fm.popBackStackImmediate()
                        poppedBackStack = true
                    }
                }
            }
            if (poppedBackStack == false) {
                if (isAdded && parentFragmentManager.backStackEntryCount > 0) {
                    // A false result means nothing was popped, so the activity's back handling is
                    // used instead.
                    if (parentFragmentManager.popBackStackImmediate() == false) {
                        activity?.onBackPressed()
                    }
                } else {
                    activity?.onBackPressed()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the action bar's home button reaches onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.ply_fragment_template, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The up button uses the asynchronous pop, unlike the immediate pops in onClose.
            parentFragmentManager.popBackStack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty listener makes the root clickable, so touches stop here and do not reach views
        // underneath.
        view.setOnClickListener {}

        content = view.findViewById(R.id.content)
        arguments?.getString("backgroundColor")?.let {
            content.setBackgroundColor(parseColor(it, Color.WHITE))
        }
        // Pads the bottom by the system window inset. Turning off clipToPadding lets content still
        // draw behind that padding. The insets are returned unconsumed.
        content.setOnApplyWindowInsetsListener { _, windowInsets ->
            val bottom = windowInsets.systemWindowInsetBottom
            content.setPaddingRelative(0, 0, 0, bottom)
            content.clipToPadding = false

            windowInsets
        }
        arguments?.getParcelable<PLYPresentationProperties>("properties")?.let { wrappedProperties ->
            properties = wrappedProperties
            val displayMode = arguments?.getString("displayMode")?.let {
                // valueOf throws on a name that is not a PLYPresentationDisplayMode constant. A
                // missing argument falls back to DEFAULT.
                PLYPresentationDisplayMode.valueOf(it)
            } ?: PLYPresentationDisplayMode.DEFAULT

            // DEFAULT uses the overload without a displayMode argument. Every other mode is passed
            // explicitly.
            paywallView = if (displayMode == PLYPresentationDisplayMode.DEFAULT) {
                Fenteno.presentationView(
                    requireContext(),
                    properties = properties.copy(onClose = onClose),
                    callback = PLYPresentationManager.propertiesLoaded?.resultHandler
                )
            } else {
                Fenteno.presentationView(
                    requireContext(),
                    properties = properties.copy(onClose = onClose),
                    displayMode = displayMode,
                    callback = PLYPresentationManager.propertiesLoaded?.resultHandler
                )
            }

            // Reports a failed load to the caller when no view could be built.
            if (paywallView == null) {
                properties.onLoaded?.invoke(false)
            }

            content.addView(
                paywallView
            )
        }
    }
}
