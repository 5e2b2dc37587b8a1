package io.fenteno

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import io.fenteno.ext.Fenteno
import io.fenteno.ext.LogLevel
import io.fenteno.google.GoogleStore
import io.fenteno.models.PLYError
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 85 and 89: the paywall SDK starts, finds no subscription and nothing to restore. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnpaidUserTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aStartedSdkReportsNoSubscriptionAndNothingToRestore() {
        Fenteno.Builder(app)
            .apiKey("test-key")
            .userId("EXTERNAL_DEVICE_test")
            .logLevel(LogLevel.ERROR)
            .stores(listOf(GoogleStore()))
            .build()

        val started = CountDownLatch(1)
        var ready = false
        Fenteno.start { ok, _ ->
            ready = ok
            started.countDown()
        }
        assertTrue(started.await(5, TimeUnit.SECONDS))
        assertTrue(ready)

        assertTrue(runBlocking { Fenteno.userSubscriptions() }.isEmpty())

        var restoreError: PLYError? = null
        Fenteno.restoreAllProducts(onSuccess = { }, onError = { restoreError = it })
        assertEquals(PLYError.NoProductsToRestore, restoreError)
        assertTrue(Fenteno.purchaseHistory().isEmpty())
    }
}
