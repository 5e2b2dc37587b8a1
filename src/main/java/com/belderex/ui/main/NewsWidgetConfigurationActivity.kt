/*
 * Lets the user pick a news category for one home-screen app widget and saves that choice.
 * onCreate marks the result as cancelled, reads the widget id from the launching intent, and quits
 * at once if the id is invalid; otherwise it shows a Compose screen. The screen loads the
 * categories from the view model and keeps the selected id as string state, starting from the
 * choice already stored for this widget. Saving writes the choice, asks the view model to update
 * widgets, logs an analytics impression and returns RESULT_OK with the widget id. Every view model
 * call gets the shared appWidgetId field as a string.
 */
package com.belderex.ui.main

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.ui.basics.LargeButton
import com.belderex.ui.basics.SettingsListItem
import com.belderex.ui.model.WidgetNewsCategory
import com.belderex.widget.ui.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.getMinimumAlpha
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NewsWidgetConfigurationActivity : Hilt_NewsWidgetConfigurationActivity() {

    private val viewModel: NewsWidgetConfigurationViewModel by viewModels()
    /**
     * Starts invalid and is replaced in onCreate by the id from the intent; the screen and
     * saveWidget both read it afterwards.
     */
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    @Inject lateinit var analytics: CyreZaAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Cancelled unless the user confirms a category
        setResult(RESULT_CANCELED)

        // A missing extras bundle and a missing key both end as INVALID_APPWIDGET_ID, through the
        // elvis operator and the getInt default.
        appWidgetId = intent?.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            ?: AppWidgetManager.INVALID_APPWIDGET_ID
        // Finishing here returns the RESULT_CANCELED set above, and setContent never runs.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        setContent {
            CyreZaTheme {
                ConfigurationScreen()
            }
        }
    }

    @Composable
    private fun ConfigurationScreen() {
        // remember keeps both states across recompositions. The selection can be null when nothing
        // is stored yet, which is why the save button checks it with a safe call.
        val selectedCategoryID = remember { mutableStateOf(viewModel.getSelectedCategoryId(appWidgetId.toString())) }
        val categories = remember { mutableStateOf(listOf<WidgetNewsCategory>()) }
        // LaunchedEffect with Unit as key runs once when the screen enters composition, so the
        // list is empty until loadCategories returns.
        LaunchedEffect(Unit) {
            categories.value = viewModel.loadCategories()
        }

        Column(
            modifier = Modifier.background(CyreZaTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TitleBar()
            Box(
                Modifier
                    .height(20.dp)
                    .fillMaxWidth()
                    .background(CyreZaTheme.colors.surface)
            )
            // weight(1f) gives the list all height left over by the title bar, the spacer and the
            // button, so the button stays at the bottom.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(CyreZaTheme.colors.surface)
            ) {
                // Matching is done on strings: a category with id 7 is selected when the state
                // holds "7". A click replaces the state, and recomposition moves the checkmark to
                // the new row.
                items(categories.value) { category ->
                    val selected = category.categoryId.toString() == selectedCategoryID.value
                    SettingsListItem(
                        title = category.categoryName,
                        selected = selected,
                        showDivider = true,
                        modifier = Modifier.background(CyreZaTheme.colors.background),
                        onClick = {
                            selectedCategoryID.value = category.categoryId.toString()
                        })
                }
            }
            Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.Center) {
                // Tapping save while no category is selected does nothing.
                LargeButton(
                    title = applicationContext.resources.getString(R.string.save_widget_button),
                    onClick = {
                        selectedCategoryID.value?.let { saveWidget(it) }
                    },
                )
            }
        }
    }

    @Composable
    private fun TitleBar() {
        Box(
            modifier =
                Modifier
                    .height(76.dp)
                    .fillMaxWidth()
                    .statusBarsPadding(),
            contentAlignment = Alignment.Center,
        ) {
            // A faint header picture behind the title: alpha is 0.03 in a light theme and
            // otherwise comes from getMinimumAlpha of onSurface and primary. The day or night
            // drawable is picked from the is_night_mode resource, not from the theme flag.
            Image(
                modifier =
                    Modifier
                        .alpha(
                            if (!CyreZaTheme.colors.isDark) {
                                0.03f
                            } else {
                                getMinimumAlpha(CyreZaTheme.colors.onSurface, CyreZaTheme.colors.primary)
                            },
                        )
                        .fillMaxWidth()
                        .fillMaxHeight(),
                painter = painterResource(id = if (booleanResource(id = R.bool.is_night_mode)) R.drawable.header_background_night else R.drawable.header_background_day),
                contentDescription = "",
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(CyreZaTheme.colors.onSurface),
            )
            Row(
                Modifier
                    .height(76.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The close icon sets RESULT_CANCELED and finishes, so the host gets no
                // confirmation for this widget id.
                Image(
                    modifier =
                        Modifier
                            .clickable(
                                onClick = {
                                    setResult(RESULT_CANCELED)
                                    finish()
                                },
                            )
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                            .size(28.dp),
                    painter = rememberAsyncImagePainter(model = R.drawable.ic_close),
                    contentDescription = "close",
                    colorFilter = ColorFilter.tint(CyreZaTheme.colors.textSecondary),
                )
                Text(
                    text = applicationContext.resources.getString(R.string.widget_configuration_title),
                    color = CyreZaTheme.colors.onSurface,
                    style = CyreZaTheme.typography.headingSmall,
                )
                // Takes up the rest of the row so the icon and title stay at the start.
                Box(modifier = Modifier.weight(1f))
            }
            // A 1 dp divider pinned to the bottom edge of the title bar.
            Box(
                modifier =
                    Modifier
                        .align(Alignment.BottomCenter)
                        .background(color = CyreZaTheme.colors.divider)
                        .fillMaxWidth()
                        .height(1.dp),
            )
        }
    }

    /**
     * The choice is stored before updateWidgets, so the refresh can read the new category for this
     * widget id.
     */
    private fun saveWidget(selectedCategoryId: String) {
        viewModel.saveSelectedCategory(selectedCategoryId, appWidgetId.toString())
        viewModel.updateWidgets()

        analytics.logPageImpression(
            screenName = "news_widget_configuration",
            origin = "news_widget_added",
            detailsId = selectedCategoryId.toInt()
        )

        // The returned intent carries the same widget id that came in, as AppWidgetManager expects
        // for a finished configuration.
        val resultValue = Intent()
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        setResult(RESULT_OK, resultValue)
        finish()
    }
}
