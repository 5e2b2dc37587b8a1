package com.cyreza.ads

import android.app.Application
import android.content.Context
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.belderex.core.a_newstructure.data.repository.UserPreferencesRepository
import com.cyreza.ads.data.model.AdEvent
import com.cyreza.ads.data.service.test.FakeGenericAdService
import com.cyreza.ads.domain.usecase.odds.SetOddsVisibilityUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FakeAdsAndOddsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Job 92 with the debug menu's fake ads: the banner slot gets a labelled test view. */
    @Test
    fun fakeAdsDeliverATestBanner() {
        val events = mutableListOf<AdEvent>()
        FakeGenericAdService().loadAd(app, "stickyfooter") { events += it }

        assertEquals(AdEvent.AdLoading, events.first())
        val loaded = events.last() as AdEvent.AdLoaded
        assertEquals("FakeAds", loaded.adProviderName)
        assertTrue((loaded.ad as TextView).text.contains("TEST AD"))
    }

    /** Job 81/94: the ad settings switch for odds is what the odds check reads back. */
    @Test
    fun oddsSwitchIsStoredForTheOddsCheck() {
        val prefs = app.getSharedPreferences("odds_test", Context.MODE_PRIVATE)
        val repository = UserPreferencesRepository(prefs)
        assertFalse(repository.isOddsVisible())

        SetOddsVisibilityUseCase(prefs).execute(true)

        assertTrue(repository.isOddsVisible())
    }
}
