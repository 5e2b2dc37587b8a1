package com.belderex.feature.home.domain.usecase

/**
 * A class that handles the behavior when the date pager page changes in the UI.
 */
class OnPageChangedHandler(
    private val logPagerImpressionUseCase: LogPagerImpressionUseCase
) {
    /**
     *
     * @param pageIndex The new index of the page in the date pager.
     * @param stateManger An instance of HomeViewModelStateManger that manages UI state.
     */
    fun onPageChanged(pageIndex: Int, stateManger: HomeViewModelStateManger) {
        // get the date for the new index
        val date = stateManger.uiState.value.datePager.getOrNull(pageIndex)
        // An index outside datePager logs nothing and leaves selectedPageIndex unchanged. The
        // live reset below still runs.
        date?.let {
            // extract the date timestamp
            val dateInLong = it.timeStampInSeconds

            // log an "app_screen_impression event" (if page changed)
            if (stateManger.uiState.value.selectedPageIndex != pageIndex) {
                // Compared before selectedPageIndex is overwritten, so re-selecting the same page
                // logs nothing. todayPageIndex goes in as position and the new index as index.
                logPagerImpressionUseCase.logImpression(
                    stateManger.uiState.value.todayPageIndex,
                    pageIndex
                )
            }

            // update in the uiState: the new index of the selected page in the date pager
            stateManger.setUiState(
                stateManger.uiState.value.copy(
                    selectedPageIndex = pageIndex
                )
            )

        }

        // switch the live filter off
        if (pageIndex != stateManger.uiState.value.todayPageIndex) {
            // Only pages other than today switch it off. Returning to today keeps the current live
            // state.
            stateManger.setLiveOn(false)
        }
    }
}
