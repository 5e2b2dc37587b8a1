/*
 * Settings screen where the user picks a preset or team theme from a grid and adjusts the primary
 * and secondary colors with a color picker dialog. onCreate creates and initializes
 * ThemeSettingsViewModel and starts loading core data. onCreateView then observes three LiveData
 * streams: the theme list fills ThemeAdapter, the current id triggers push group loading, and the
 * current theme restyles the switch, color swatches, button, toolbar, bottom navigation and status
 * bar. While the dialog is open, each color change goes straight into the view model, so the theme
 * observer previews it live. Save persists the theme, while Cancel or dismissal restores the
 * snapshot taken when the dialog opened.
 */
package com.belderex.homefeature.fragments.settings

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.belderex.AppModule
import com.belderex.Constants
import com.belderex.R
import com.belderex.homefeature.R as HomeR
import com.fentalix.inapppurchase.R as InAppPurchaseR
import com.belderex.core.CyreZaFragment
import com.belderex.core.util.Resource
import com.belderex.core.util.Utils
import com.belderex.core.util.loadWithCaution
import com.belderex.core.util.ui.applyTheme
import com.belderex.core.util.ui.fadeIn
import com.belderex.core.util.ui.fadeOut
import com.belderex.core.util.ui.getHigherContrastColor
import com.belderex.core.util.ui.getHighContrastForegroundColor
import com.belderex.core.util.ui.getStatusBarColor
import com.belderex.core.util.ui.getSwitchTintLists
import com.belderex.homefeature.HomeActivity
import com.belderex.homefeature.ThemeSettingsViewModel
import com.belderex.homefeature.adapters.ThemeAdapter
import com.belderex.models.TeamTheme
import com.belderex.models.Theme
import com.belderex.models.CyreZaTheme
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.skydoves.colorpickerview.ActionMode
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import com.skydoves.colorpickerview.listeners.ColorListener

import java.util.Locale

/**
 * Implements ThemeAdapter.OnThemeClickListener, so the adapter created in onCreateView reports
 * grid taps to onThemeClicked; TAG from the companion is passed to the base constructor.
 */
class ThemeSettingsFragment : CyreZaFragment(TAG), ThemeAdapter.OnThemeClickListener {
    /**
     * Bound in onCreateView; updateToolbarIcon and onThemeClicked write its checked and enabled
     * state, so neither may run before the view has been created.
     */
    private lateinit var teamOnHomeSwitch: SwitchCompat

    /**
     * Resolved once in onCreate and used only as the background argument when showColorPicker
     * chooses legible button text colors; it stays 0 until onCreate runs.
     */
    private var appBackgroundColor = 0

    /**
     * Created with an empty list in onCreateView and filled by the theme list observer; the
     * dialog's Save button and onThemeClicked both refresh all of its rows.
     */
    private lateinit var themeAdapter: ThemeAdapter

    private lateinit var themeSettingsViewModel: ThemeSettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appBackgroundColor =
            ContextCompat.getColor(requireContext(), R.color.app_background)

        // Scoped to this fragment, and init receives the context before loadCoreData is called.
        themeSettingsViewModel = ViewModelProvider(this)[ThemeSettingsViewModel::class.java]
        themeSettingsViewModel.init(requireContext())

        // Country and language both come from the default locale and sport is fixed to 1; the
        // current id observer rebuilds the same four values for loadPushGroupData.
        val country = Utils.getCountry(Locale.getDefault())
        val sport = 1
        val language = Utils.getLanguage(Locale.getDefault())
        val currentVersionCode = Utils.versionCode

        themeSettingsViewModel.loadCoreData(country, sport, language, currentVersionCode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View =
            inflater.inflate(HomeR.layout.theme_settings_fragment, container, false)
        // Asks the host activity to rebuild its options menu for this screen.
        activity?.invalidateOptionsMenu()

        teamOnHomeSwitch = view.findViewById(HomeR.id.team_on_home_switch)
        // Starts from the stored preference; the updateToolbarIcon call right below may override
        // it, and disables the switch when no favorite team is available.
        teamOnHomeSwitch.setChecked(AppModule.themeRepo.showFavoriteTeam())

        updateToolbarIcon()

        // setChecked calls elsewhere in this fragment also fire this listener, so the hasFocus
        // check decides whether a change is stored, reflected in the toolbar icon and logged.
        teamOnHomeSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (hasFocus) {
                AppModule.themeRepo.setShowFavoriteTeam(isChecked)
                updateToolbarIcon()
                AppModule.firebase.analytics().logSettingsEvent(
                    if (isChecked) "enabled" else "disabled",
                    "custom_theme",
                    "show_team_matches_button"
                )
            }
        }

        // load inverted team icon if fav team theme is available and we set showFavoriteTeam to true
        if (AppModule.themeRepo.favoriteTeamAvailable() && AppModule.themeRepo.showFavoriteTeam()) {
            // The icon lives in the activity's layout, so the lookup yields null when the host is
            // not a HomeActivity and the load is skipped; updateToolbarIcon performs the same
            // load.
            val themeIcon: ImageView? =
                (activity as? HomeActivity)?.findViewById(HomeR.id.theme_icon)
            if (themeIcon != null) {
                // Builds the favorite team's icon URL at size 64 with the "/inverted" path suffix.
                val url = Constants.getTeamIconUrl(
                    AppModule.themeRepo.getFavoriteTeamId(),
                    64,
                    "/inverted"
                )
                themeIcon.loadWithCaution(url)
            }
        }

        // Set up theme recycler view
        themeAdapter = ThemeAdapter(
            emptyList(),
            this,
            requireContext()
        )
        // The column count comes from an integer resource of the in-app purchase module, so it can
        // differ between configurations through resource qualifiers.
        val recyclerView = view.findViewById<RecyclerView>(HomeR.id.theme_recycler_view)
        recyclerView.layoutManager =
            GridLayoutManager(recyclerView.context, recyclerView.resources.getInteger(InAppPurchaseR.integer.theme_team_columns))
        val itemAnimator = DefaultItemAnimator()
        // With change animations off, the full-range notifyItemRangeChanged refreshes redraw cells
        // in place instead of cross-fading each one.
        itemAnimator.supportsChangeAnimations = false
        recyclerView.itemAnimator = itemAnimator
        recyclerView.adapter = themeAdapter


        // hide theme settings before something is shown
        val container: LinearLayout = view.findViewById(HomeR.id.theme_settings_container)
        // The container and the progress bar both start fully transparent, and the theme list
        // observer fades them, so nothing shows until the first result arrives.
        container.alpha = 0f
        val loadingView: ProgressBar = view.findViewById(HomeR.id.theme_settings_loading)
        loadingView.alpha = 0f

        // loading data
        themeSettingsViewModel.getThemeList().observe(viewLifecycleOwner) { result ->
            if (result.state == Resource.Companion.State.LOADING) {
                // While loading, the spinner fades in.
                requireView().findViewById<View>(HomeR.id.theme_settings_loading).fadeIn(50, 100)
                // A partial list with more than one entry is shown without waiting. For example,
                // LOADING with 5 themes fades the spinner out and the grid in, while LOADING with
                // null or 1 theme leaves only the spinner.
                if (result.data?.size ?: 0 > 1) {
                    requireView().findViewById<View>(HomeR.id.theme_settings_loading).fadeOut(100)
                    requireView().findViewById<View>(HomeR.id.theme_settings_container).fadeIn(300)
                    result.data?.let { data ->
                        (view.findViewById<RecyclerView>(HomeR.id.theme_recycler_view).adapter as? ThemeAdapter)
                            ?.setData(data, false, true)
                    }
                }
            }
            else {
                // loading finished: hide the progress bar and show the theme list
                requireView().findViewById<View>(HomeR.id.theme_settings_loading).fadeOut(100)
                // Every state other than LOADING, errors included, reveals the container; setData
                // runs only when data is non-null, so a result without data leaves the grid
                // unchanged.
                requireView().findViewById<View>(HomeR.id.theme_settings_container).fadeIn(300)
                result.data?.let { data ->
                    (view.findViewById<RecyclerView>(HomeR.id.theme_recycler_view).adapter as? ThemeAdapter)
                        ?.setData(data, false, true)
                }
            }
        }

        // Each emitted current id starts a push group load with the same locale values as
        // onCreate; a missing id is sent as -1.
        themeSettingsViewModel.getCurrentId().observe(viewLifecycleOwner) { result ->
            val country = Utils.getCountry(Locale.getDefault())
            val sport = 1
            val language = Utils.getLanguage(Locale.getDefault())
            val currentVersionCode = Utils.versionCode
            themeSettingsViewModel.loadPushGroupData(
                country,
                sport,
                language,
                currentVersionCode,
                result.data ?: -1
            )
        }


        // Listen for changes to the theme
        themeSettingsViewModel.getTheme().observe(viewLifecycleOwner) { theme ->
            val (thumbTintList, trackTintList) = getSwitchTintLists(theme, requireContext())

            // Thumb and track tints both come from getSwitchTintLists for the emitted theme, so
            // the switch recolors together with the swatches.
            teamOnHomeSwitch.thumbTintList = thumbTintList
            teamOnHomeSwitch.trackTintList = trackTintList

            view.findViewById<ConstraintLayout>(HomeR.id.primary_color_picker)
                .backgroundTintList =
                ColorStateList.valueOf(theme.primaryColor)
            view.findViewById<ConstraintLayout>(HomeR.id.secondary_color_picker)
                .backgroundTintList =
                ColorStateList.valueOf(theme.secondaryColor)

            // Each edit icon is tinted with a foreground color chosen against its own swatch, so
            // it stays visible whether the user picks a light or a dark color.
            view.findViewById<ImageView>(HomeR.id.primary_color_picker_edit_icon)
                .imageTintList =
                ColorStateList.valueOf(getHighContrastForegroundColor(theme.primaryColor))

            view.findViewById<ImageView>(HomeR.id.secondary_color_picker_edit_icon)
                .imageTintList =
                ColorStateList.valueOf(getHighContrastForegroundColor(theme.secondaryColor))

            // On every theme emission the button is restyled and its click listener replaced; a
            // click opens the league selection screen through HomeActivity.settingSelected.
            view.findViewById<Button>(HomeR.id.select_other_team_theme_button)
                .backgroundTintList =
                ColorStateList.valueOf(theme.primaryColor)
            view.findViewById<Button>(HomeR.id.select_other_team_theme_button)
                .setTextColor(theme.secondaryColor)
            view.findViewById<Button>(HomeR.id.select_other_team_theme_button)
                .setOnClickListener {
                    // This click requires a HomeActivity host to route the selection.
                    val homeActivity = activity as HomeActivity
                    val title = getString(R.string.theme_select_league)
                    homeActivity.settingSelected(
                        "ThemeSettingsCountryFragment", title
                    )
                }

            val toolbar: Toolbar? = (activity as? HomeActivity)?.findViewById(R.id.toolbar)
            val bottomNavigationView: BottomNavigationView? =
                (activity as? HomeActivity)?.findViewById(R.id.navView)
            // Toolbar and bottom navigation are restyled only when both are found; applyTheme also
            // receives the shared preferences.
            if (toolbar != null && bottomNavigationView != null) {
                applyTheme(theme, requireContext(), AppModule.sharedPreferences.preferences, false, toolbar, bottomNavigationView)
            }
            // Runs again after every theme change so the toolbar icon and the switch follow the
            // showFavoriteTeam preference, which onThemeClicked may have just changed.
            updateToolbarIcon()

            // The status bar color is derived from the theme on every emission, including the live
            // previews the color picker pushes.
            activity?.window?.setStatusBarColor(getStatusBarColor(theme))
        }

        // Set up primary color picker
        view.findViewById<ConstraintLayout>(HomeR.id.primary_color_picker)
            .setOnClickListener {
                // The current theme is passed as a snapshot that the dialog's cancel paths restore
                // from; the theme LiveData must already hold a value when a swatch is tapped.
                val title = getString(R.string.theme_primary_color)
                showColorPicker(
                    title, ColorKey.Primary,
                    themeSettingsViewModel.getTheme().value!!
                )
            }

        // Set up secondary color picker
        view.findViewById<ConstraintLayout>(HomeR.id.secondary_color_picker)
            .setOnClickListener {
                val title = getString(R.string.theme_secondary_color)
                showColorPicker(
                    title, ColorKey.Secondary,
                    themeSettingsViewModel.getTheme().value!!
                )
            }

        return view
    }

    /**
     * Syncs the toolbar theme icon and the switch with the repository in three cases. Team
     * available and shown: inverted team icon, switch on. Available but hidden: empty drawable,
     * switch off. No favorite team: empty drawable, and the switch is also disabled so it cannot
     * be turned on.
     */
    private fun updateToolbarIcon() {
        if (AppModule.themeRepo.favoriteTeamAvailable()) {
            if (AppModule.themeRepo.showFavoriteTeam()) {
                // load inverted team icon if fav team theme is available and we set showFavoriteTeam to true
                val themeIcon: ImageView? = (activity as? HomeActivity)?.findViewById(HomeR.id.theme_icon)
                if (themeIcon != null) {
                    val url = Constants.getTeamIconUrl(
                        AppModule.themeRepo.getFavoriteTeamId(),
                        64,
                        "/inverted"
                    )
                    themeIcon.loadWithCaution(url)
                }
                this.teamOnHomeSwitch.setChecked(true)
            } else {
                // if fav team is not shown load empty icon
                val themeIcon: ImageView? = (activity as? HomeActivity)?.findViewById(HomeR.id.theme_icon)
                if (themeIcon != null) {
                    // Clears the team icon by loading the empty drawable into the same ImageView
                    // through Coil's loader.
                    Coil.imageLoader(themeIcon.context).enqueue(
                        ImageRequest.Builder(themeIcon.context)
                            .data(R.drawable.empty)
                            .target(themeIcon)
                            .build()
                    )
                }
                this.teamOnHomeSwitch.setChecked(false)
            }
            this.teamOnHomeSwitch.setEnabled(true)
        }
        else {
            val themeIcon: ImageView? = (activity as? HomeActivity)?.findViewById(HomeR.id.theme_icon)
            if (themeIcon != null) {
                Coil.imageLoader(themeIcon.context).enqueue(
                    ImageRequest.Builder(themeIcon.context)
                        .data(R.drawable.empty)
                        .target(themeIcon)
                        .build()
                )
            }
            this.teamOnHomeSwitch.setChecked(false)
            this.teamOnHomeSwitch.setEnabled(false)
        }
    }

    /**
     * Screen tracking runs on every resume.
     */
    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    /**
     * A hook of the base fragment; besides tracking the screen again, it re-reads the repository
     * to refresh the icon and the switch.
     */
    override fun regainedFocus() {
        super.regainedFocus()
        trackScreen()
        updateToolbarIcon()
    }

    private fun trackScreen() {
        // Each call records the screen twice: once as an Adjust event under a fixed token, and
        // once as a Firebase page impression.
        AppModule.adjust.trackEvent("qw1vrw")
        val analytics = AppModule.firebase.analytics()
        analytics.logPageImpression(
            "custom_theme_settings",
            analytics.currentOrigin,
            context = context
        )
    }

    /**
     * Opens a picker for one of the two colors. Each user drag writes into the view model; the
     * primary color also drives the app bar color and the secondary color drives the accent. Save
     * persists the view model's theme. Cancel, back and outside taps restore the edited color plus
     * the app bar and accent colors from the theme snapshot.
     */
    private fun showColorPicker(
        title: String,
        key: ColorKey,
        theme: Theme
    ) {

        val colorPickerDialog =
            ColorPickerDialog.Builder(requireContext(), R.style.DialogTheme)
                .setTitle(title)
                .setPositiveButton(getString(R.string.sound_settings_legacy_save),
                    ColorEnvelopeListener { envelope, fromUser ->
                        themeSettingsViewModel.saveCurrentTheme()
                        // Only the hex code is read from the envelope, for logging; the saved
                        // colors are the ones already pushed into the view model while dragging.
                        AppModule.firebase.analytics().logSettingsEvent(
                            "select",
                            "custom_theme",
                            envelope.hexCode
                        )
                        // Redraws every grid cell after saving.
                        themeAdapter.notifyItemRangeChanged(0, themeAdapter.itemCount)
                })
                .setNegativeButton(getString(R.string.sound_settings_legacy_cancel)
                ) { dialogInterface, i ->
                    when (key) {
                        // The restore covers the app bar and accent colors too, because dragging
                        // the primary color overwrote the app bar color and dragging the secondary
                        // color overwrote the accent.
                        ColorKey.Primary -> themeSettingsViewModel.setPrimaryColor(
                            theme.primaryColor
                        )

                        ColorKey.Secondary -> themeSettingsViewModel.setSecondaryColor(
                            theme.secondaryColor
                        )

                    }
                    themeSettingsViewModel.setAppBarColor(theme.appBarColor)
                    themeSettingsViewModel.setAccentColor(theme.accentColor)
                    dialogInterface.dismiss()
                }
                .setOnCancelListener {
                    when (key) {
                        // Back press or outside tap performs the same restore as the negative
                        // button; the dialog is already closing, so no dismiss call is needed
                        // here.
                        ColorKey.Primary -> themeSettingsViewModel.setPrimaryColor(
                            theme.primaryColor
                        )

                        ColorKey.Secondary -> themeSettingsViewModel.setSecondaryColor(
                            theme.secondaryColor
                        )
                    }
                    themeSettingsViewModel.setAppBarColor(theme.appBarColor)
                    themeSettingsViewModel.setAccentColor(theme.accentColor)
                }
                .attachAlphaSlideBar(false)
                .attachBrightnessSlideBar(true)
        // show returns the AlertDialog; its buttons only exist once it is shown, so their text
        // colors are set on this returned dialog.
        val dialog = colorPickerDialog.show()

        // ALWAYS makes the picker report colors continuously while the user drags, not only on
        // release, which is what drives the live preview.
        colorPickerDialog.colorPickerView.actionMode = ActionMode.ALWAYS

        // Events with fromUser false, such as the programmatic selection posted below, are
        // ignored, so opening the dialog does not rewrite the theme.
        colorPickerDialog.colorPickerView.setColorListener(
            ColorListener { color, fromUser ->
                if (!fromUser) return@ColorListener
                when (key) {
                    ColorKey.Primary -> {
                        themeSettingsViewModel.setPrimaryColor(
                            color
                        )

                        // The button text color is chosen from the new primary color, the
                        // snapshot's secondary color, the app background and the default text
                        // color, and is recomputed on every drag.
                        val higherTextContrastColor = getHigherContrastColor(
                            color,
                            theme.secondaryColor,
                            appBackgroundColor,
                                ContextCompat.getColor(context!!,
                                    R.color.default_text_color
                                )
                        )

                        // The app bar color needs to be
                        // the same as the primary color
                        // while the user selects a new one
                        themeSettingsViewModel.setAppBarColor(
                            color
                        )
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                            ?.setTextColor(higherTextContrastColor)
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                            ?.setTextColor(higherTextContrastColor)
                    }

                    ColorKey.Secondary -> {
                        themeSettingsViewModel.setSecondaryColor(
                            color
                        )



                        // Mirrors the primary case with the roles of the two colors swapped.
                        val higherTextContrastColor = getHigherContrastColor(
                            color,
                            theme.primaryColor,
                            appBackgroundColor,
                            ContextCompat.getColor(context!!,
                                R.color.default_text_color
                            )
                        )

                        // The accent color needs to be
                        // the same as the secondary color
                        // while the user selects a new one
                        themeSettingsViewModel.setAccentColor(
                            color
                        )
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                            ?.setTextColor(higherTextContrastColor)
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                            ?.setTextColor(higherTextContrastColor)
                    }

                }
            })




        // Before any drag, the button text color uses the snapshot colors in the same argument
        // order the live listener uses for this key, so the buttons do not change color on the
        // first touch.
        val higherTextContrastColor = if (key == ColorKey.Primary) getHigherContrastColor(
            theme.primaryColor,
            theme.secondaryColor,
            appBackgroundColor,
            ContextCompat.getColor(requireContext(),
                R.color.default_text_color
            )
        ) else getHigherContrastColor(
            theme.secondaryColor,
            theme.primaryColor,
            appBackgroundColor,
            ContextCompat.getColor(requireContext(),
                R.color.default_text_color
            )
        )
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            ?.setTextColor(higherTextContrastColor)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            ?.setTextColor(higherTextContrastColor)

        // Posted so the selector moves only after the picker view has been laid out; the color
        // event this produces has fromUser false and is skipped by the listener.
        colorPickerDialog.getColorPickerView()
            .post(Runnable {
                if (key == ColorKey.Primary) colorPickerDialog
                    .getColorPickerView()
                    .selectByHsvColor(theme.primaryColor)
                else if (key == ColorKey.Secondary) colorPickerDialog
                    .getColorPickerView()
                    .selectByHsvColor(theme.secondaryColor)
            })
    }

    private var toast: Toast? = null

    /**
     * Applies and saves the tapped theme at once. A TeamTheme turns the favorite team display on,
     * enables the switch and logs its teamId. A CyreZaTheme turns the display off, disables the
     * switch and logs -1. Other Theme types are applied without touching the switch or logging
     * anything.
     */
    override fun onThemeClicked(theme: Theme) {
        println("on theme clicked: $theme")
        themeSettingsViewModel.setTheme(theme)
        themeSettingsViewModel.saveCurrentTheme()

        if (theme is CyreZaTheme || theme is TeamTheme) {
            // Stays -1 for CyreZaTheme, which carries no team id, so that value is what gets
            // logged.
            var teamId: Int = -1
            if (theme is TeamTheme) {
                teamOnHomeSwitch.setChecked(true)
                AppModule.themeRepo.setShowFavoriteTeam(true)
                teamOnHomeSwitch.setEnabled(true)
                teamId = theme.teamId
            }
            if (theme is CyreZaTheme) {
                AppModule.themeRepo.setShowFavoriteTeam(false)
                teamOnHomeSwitch.setChecked(false)
                teamOnHomeSwitch.setEnabled(false)
            }
            AppModule.firebase.analytics().logSettingsEvent(
                "select",
                "custom_theme",
                teamId.toString()
            )
        }
        // Redraws every row so the grid reflects the newly applied theme.
        themeAdapter.notifyItemRangeChanged(0, themeAdapter.itemCount)
    }



    companion object {
        const val TAG = "ThemeSettingsFragment"
        /**
         * Each string is only a constructor parameter, not a property, so nothing can read it;
         * callers compare the entries themselves.
         */
        private enum class ColorKey(key: String) {
            Primary("primary"),
            Secondary("secondary")
        }
    }
}
