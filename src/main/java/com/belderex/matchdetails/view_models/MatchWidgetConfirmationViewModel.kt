package com.belderex.matchdetails.view_models

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belderex.domain.MatchWidgetManger
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Backs the sheet that confirms a match was added to the home-screen widget and offers to pin the
 * widget when none is placed yet.
 */
@HiltViewModel
class MatchWidgetConfirmationViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val matchWidgetManger: MatchWidgetManger,
) : ViewModel() {

    suspend fun isWidgetPinned(context: Context): Boolean = matchWidgetManger.isWidgetPinned(context)

    fun isWidgetPinSupported(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            AppWidgetManager.getInstance(context).isRequestPinAppWidgetSupported

    fun requestPinWidget(context: Context, onRequested: () -> Unit) {
        viewModelScope.launch {
            matchWidgetManger.getGlanceIds(context)
            onRequested()
        }
    }
}
