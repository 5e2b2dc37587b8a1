/*
 * Builds the app's Room database in memory and runs the DAO queries directly on the test thread,
 * which allowMainThreadQueries permits. The application is a plain android.app.Application, so the
 * app's own start-up does not run. Each test writes rows, calls the queries under test and
 * compares the rows read back in order, so ordering and conflict handling are checked along with
 * the filters.
 */
package com.belderex.core.a_newstructure.data.local.room

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.belderex.core.a_newstructure.data.local.room.model.HomeEntity
import com.belderex.core.a_newstructure.data.local.room.model.NotificationCache
import com.belderex.core.a_newstructure.data.local.room.model.NotificationHistoryEntry
import com.belderex.core.a_newstructure.data.local.room.model.UniversalEntity
import com.belderex.core.models.notifications.NotificationData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The real database, in memory, with the queries the home cache and the push handling run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {

    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    /**
     * One time for the whole test, used for creation times and for the cache rows' expiry.
     */
    private val now = System.currentTimeMillis()

    @After
    fun close() = db.close()

    /**
     * Builds a cached push whose id is also passed into its NotificationData. Its expiry is a
     * minute after now, so only the environment decides whether deleteExpired removes it.
     */
    private fun push(id: String, receivedAt: Long, environment: String) = NotificationCache(
        id, receivedAt, null, false, NotificationData(mutableMapOf(), false, id), false,
        environment = environment, expiresAt = now + 60_000
    )

    @Test
    fun homeCacheIsStoredReadByDayAndLosesExpiredMatchesAndNews() = runBlocking {
        val old = now - TimeUnit.DAYS.toMillis(3)
        // Three rows are stored with the days 100 and 200. They read back ordered by day: the news
        // row, which has no day, first, then 100 and 200.
        db.homeDao.replaceItems(
            listOf(
                HomeEntity(id = 7, type = "MATCH", data = UniversalEntity(), createdAt = old, day = 200),
                HomeEntity(id = 5, type = "MATCH", data = UniversalEntity(), day = 100),
                HomeEntity(type = "NEWS", data = UniversalEntity(refreshTime = 9), createdAt = old),
            ),
            100, 200,
        )

        assertEquals(listOf(null, 100L, 200L), db.homeDao.observeItems().first().map { it.day })
        assertEquals(9, db.homeDao.getByType("NEWS").single().data.refreshTime)

        val oneDay = TimeUnit.DAYS.toMillis(1)
        // With a one-day limit for both matches and news, the match and the news item created
        // three days ago are removed, 2 rows. The match with the default creation time stays.
        assertEquals(2, db.homeDao.deleteExpiredMatchesAndNews(oneDay, oneDay))
        assertEquals(listOf(5L), db.homeDao.observeItems().first().map { it.id })
    }

    @Test
    fun notificationCacheMarksClicksAndDropsOtherEnvironmentsAndTheOldest() = runBlocking {
        val cache = db.notificationCacheDao
        // Rows a and b are live and c is on stage.
        cache.insert(push("a", 1_000, "live"))
        cache.insert(push("b", 2_000, "live"))
        cache.insert(push("c", 3_000, "stage"))

        // b is marked clicked at 42. deleteExpired with "live" then removes c, which belongs to
        // another environment, and deleteOldestItems(1) drops the oldest remaining row, a, leaving
        // only b.
        cache.markClicked("b", 42)
        cache.deleteExpired(now, "live")
        cache.deleteOldestItems(1)

        assertEquals(listOf("b" to 42L), cache.getAll().map { it.id to it.clickedAt })
    }

    @Test
    fun notificationHistoryListsNewestFirstUntilCleared() = runBlocking {
        val history = db.notificationHistoryDao
        listOf(1_000L, 2_000L).forEach {
            // With 0 as the id, Room assigns the ids, and the rows get 1 and 2 in insert order.
            history.insert(NotificationHistoryEntry(0, it, NotificationData(mutableMapOf(), false, "p$it"), mapOf("type" to "8"), true, false))
        }

        // observeAll lists the most recently received entry first.
        assertEquals(listOf(2 to 2_000L, 1 to 1_000L), history.observeAll().first().map { it.id to it.receivedAt })

        history.deleteAll()
        assertEquals(0, history.observeAll().first().size)
    }

    @Test
    fun aPushStoredAgainReplacesItsRow() = runBlocking {
        val entry = NotificationHistoryEntry(3, 1_000L, NotificationData(mutableMapOf(), false, "p3"), mapOf("type" to "8"), false, false)
        // Each table gets the same primary key twice. The second insert replaces the first, so one
        // row remains and it holds the later values.
        db.notificationHistoryDao.insert(entry)
        db.notificationHistoryDao.insert(entry.copy(wasShownInApp = true))
        db.notificationCacheDao.insert(push("a", 1_000, "live"))
        db.notificationCacheDao.insert(push("a", 2_000, "live"))

        assertEquals(listOf(3 to true), db.notificationHistoryDao.observeAll().first().map { it.id to it.wasShownInApp })
        assertEquals(listOf(2_000L), db.notificationCacheDao.getAll().map { it.receivedAt })
    }
}
