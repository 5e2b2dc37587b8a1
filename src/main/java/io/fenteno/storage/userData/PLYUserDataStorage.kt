/*
 * Keeps one in-memory PLYUserData record guarded by a single lock object, and mirrors it to a JSON
 * file in the app cache folder. Each mutating method edits the record under the lock, notifies the
 * user attribute listener where relevant, then calls save, which cancels any pending write and
 * starts a new background write of the whole record. loadUserData reads the file back and swaps
 * the record in. Presentation and campaign events upsert screen, placement and campaign entities
 * keyed by their ids. Dynamic offerings are stored with public plan and offer ids and turned back
 * into vendor ids on read.
 */
package io.fenteno.storage.userData

import io.fenteno.common.PLYCoroutineScope
import io.fenteno.ext.LogLevel
import io.fenteno.ext.PLYEvent
import io.fenteno.ext.PLYLogger
import io.fenteno.ext.Fenteno
import io.fenteno.managers.PLYManager
import io.fenteno.managers.PLYSessionManager
import io.fenteno.network.PLYJsonProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

/**
 * Shared store for user attributes, campaigns, screens, placements and dynamic offerings. Every
 * read and write holds one shared lock, and every change is written to disk in the background.
 */
internal object PLYUserDataStorage: PLYCoroutineScope {
    /**
     * A SupervisorJob, so one failing save coroutine does not cancel its siblings; close cancels
     * this job.
     */
    override val job = SupervisorJob()

    private const val FILE_NAME = "user_data.json"
    /**
     * Latest background write; each save replaces it, so a burst of changes usually ends in a
     * single write of the newest state.
     */
    private var saveJob: Job? = null

    /**
     * Resolved once on first access, so the context should be available before the first load or
     * save; with a null cacheDir the parent is null and the path is taken as relative.
     */
    private val folder: File by lazy {
        File(PLYManager.safeContext?.cacheDir, "fenteno")
    }

    /**
     * Replaced as a whole by loadUserData, so callers holding an older reference will not see
     * later loads.
     */
    internal var userData: PLYUserData = PLYUserData()

    private val lock = Any()

    // Cancels any pending write and persists the current user data in the background
    private fun save() {
        // Cancellation is cooperative: a write already inside the synchronized block still
        // finishes.
        saveJob?.cancel()
        saveJob = launch(Dispatchers.IO) {
            // Skips the write when this coroutine was cancelled before it started running.
            if (!isActive)
                return@launch

            try {
                // Encoding under the lock keeps mutators from changing the record mid-write;
                // outputStream truncates the file, so each write replaces the whole content.
                synchronized(lock) {
                    File(folder, FILE_NAME).outputStream().use {
                        PLYJsonProvider.json.encodeToStream(userData, it)
                    }
                }
            } catch (throwable: Throwable) {
                // Errors are only logged, and the in-memory data stays as it is.
                PLYLogger.internalLog("Saving $FILE_NAME failed", throwable, LogLevel.ERROR)
            }
        }
    }

    /**
     * When the key is absent, nothing is removed, no listener fires and nothing is saved. The
     * listener is called while the lock is held.
     */
    fun removeUserAttribute(key: String, source: PLYUserAttributeSource = PLYUserAttributeSource.CLIENT) {
        synchronized(lock) {
            val attribute = userData.userAttributes.firstOrNull { it.key == key }

            if (attribute != null) {
                userData.userAttributes.remove(attribute)
                Fenteno.userAttributeListener?.onUserAttributeRemoved(
                    attribute.key,
                    source
                )
                save()
            }
        }
    }

    /**
     * Removing before adding keeps at most one attribute per key and moves an updated key to the
     * end of the list. The listener fires only when value() is non-null, but the attribute is
     * stored and saved either way.
     */
    fun setUserAttribute(key: String, value: PLYUserAttributeValue, source: PLYUserAttributeSource = PLYUserAttributeSource.CLIENT) {
        synchronized(lock) {
            userData.userAttributes.firstOrNull { it.key == key }?.let {
                userData.userAttributes.remove(it)
            }

            userData.userAttributes.add(PLYUserAttribute(key, value))

            value.value()?.let {
                Fenteno.userAttributeListener?.onUserAttributeSet(
                    key,
                    value.type(),
                    it,
                    source
                )
            }

            save()
        }
    }

    fun clearCampaigns() {
        synchronized(lock) {
            userData.campaigns.clear()
            save()
        }
    }

    fun clearDynamicOfferings() {
        synchronized(lock) {
            userData.offerings.clear()
            save()
        }
    }

    fun clearScreens() {
        synchronized(lock) {
            userData.screens.clear()
            save()
        }
    }

    fun clearUserAttributes() {
        synchronized(lock) {
            // Copies the list before clearing so listeners can be notified afterwards; an empty
            // list skips both notification and save. Only attributes with a non-null value are
            // reported, always with the CLIENT source.
            userData.userAttributes.takeIf { it.isNotEmpty() }?.toList()?.let {
                userData.userAttributes.clear()

                it.forEach {
                    if (it.value.value() != null) {
                        Fenteno.userAttributeListener?.onUserAttributeRemoved(
                            it.key,
                            PLYUserAttributeSource.CLIENT
                        )
                    }
                }

                save()
            }
        }
    }

    fun close() {
        job.cancel()
    }

    fun getCampaignEntity(campaignId: String): PLYCampaignEntity? {
        return synchronized(lock) {
            userData.campaigns[campaignId]
        }
    }

    /**
     * Configures first if needed, since that may suspend, and reads products outside the lock.
     * Stored public ids are mapped to vendor ids: a stored planId matching plan publicId "p1" with
     * vendorId "monthly" comes back as "monthly". An unknown plan yields planId "" and offerId
     * null; offers are searched only within the matched plan. Stored entries are left unchanged.
     */
    suspend fun getDynamicOfferings(): List<PLYDynamicOffering> {
        if (!PLYManager.isConfigured())
            PLYManager.configure()

        val plans = Fenteno.allProducts().flatMap { it.plans }

        return synchronized(lock) {
            userData.offerings.values.map {
                val plan = plans.firstOrNull { plan ->
                    plan.publicId == it.planId
                }

                val offer = it.offerId?.let { id ->
                    plan?.promoOffers?.firstOrNull { offer ->
                        offer.publicId == id
                    }
                }

                it.copy(
                    offerId = offer?.vendorId,
                    planId = plan?.vendorId ?: "",
                    reference = it.reference
                )
            }
        }
    }

    /**
     * Returns a snapshot list holding the raw stored public ids, without vendor id translation.
     */
    internal fun getInternalDynamicOfferings(): List<PLYDynamicOffering> {
        return synchronized(lock) {
            userData.offerings.values.toList()
        }
    }

    fun getScreenEntity(screenId: String): PLYScreenEntity? {
        return synchronized(lock) {
            userData.screens[screenId]
        }
    }

    /**
     * Returns null both when the key is absent and when its value() is null.
     */
    fun getUserAttribute(key: String): Any? {
        return synchronized(lock) {
            userData.userAttributes.firstOrNull { it.key == key }?.value?.value()
        }
    }

    /**
     * Attributes whose value() is null are left out of the map.
     */
    fun getUserAttributes(): Map<String, Any> {
        return synchronized(lock) {
            userData.userAttributes
                .mapNotNull { attr ->
                    attr.value.value()?.let {
                        return@mapNotNull attr.key to it
                    }
                    return@mapNotNull null
                }
                .toMap()
        }
    }

    /**
     * Reads without the lock and hands out the live record, not a copy.
     */
    fun getUserData(): PLYUserData = userData

    /**
     * On first run this creates the folder and an empty file; the available() check then skips
     * decoding, so the default record stays. Decoding happens outside the lock and only the swap
     * is locked, so changes made before loading finishes are replaced. Failures are logged and the
     * current data is kept.
     */
    suspend fun loadUserData() {
        withContext(Dispatchers.IO) {
            try {
                if (!folder.exists()) folder.mkdirs()
                val file = File(folder, FILE_NAME)
                if (!file.exists()) file.createNewFile()
                file.inputStream().use {
                    if (it.available() > 0) {
                        val loaded: PLYUserData = PLYJsonProvider.json.decodeFromStream(it)
                        synchronized(lock) { userData = loaded }
                        PLYLogger.internalLog("User data loaded successfully")
                    }
                }
            } catch (throwable: Throwable) {
                PLYLogger.internalLog("Failed to load user data from $FILE_NAME", throwable, LogLevel.ERROR)
            }
        }
    }

    /**
     * Updates the existing entity or creates a new one, keyed by the event's campaign id. A null
     * id only logs, with no change and no save.
     */
    fun onCampaignDisplayed(event: PLYEvent, currentDate: String) {
        val campaignId = event.properties.internalCampaignId

        if (campaignId != null) {
            synchronized(lock) {
                val numberOfSessions = PLYSessionManager.numberOfAppSessions
                val campaign = userData.campaigns[campaignId]?.let {
                    PLYCampaignEntity.updatedCampaignEntityFromEvent(it, event, currentDate, numberOfSessions)
                } ?: PLYCampaignEntity.newCampaignEntityFromEvent(event, currentDate, numberOfSessions)
                userData.campaigns[campaignId] = campaign

                save()
            }
        } else {
            PLYLogger.internalLog("Failed to upsert campaign entity for viewing: campaignId is null.")
        }
    }

    /**
     * Only updates existing screen and placement entities; missing ones are logged, not created.
     * The two are handled independently, and save runs even when neither changed.
     */
    fun onPresentationClosed(event: PLYEvent, currentDate: String) {
        synchronized(lock) {
            val presentationId = event.properties.internalPresentationId
            if (presentationId != null) {
                userData.screens[presentationId]?.let { screen ->
                    userData.screens[presentationId] = PLYScreenEntity.updatedScreenEntityFromEvent(
                        screen,
                        event,
                        currentDate,
                        PLYSessionManager.numberOfAppSessions
                    )
                } ?: PLYLogger.internalLog("Failed to update screen entity for dismissal: couldn't find an existing screen entity with presentation id: $presentationId.")
            } else {
                PLYLogger.internalLog("Failed to update screen entity for dismissal: event's presentation id is null.")
            }

            val placementId = event.properties.internalPlacementId
            if (placementId != null) {
                userData.placements[placementId]?.let { placement ->
                    userData.placements[placementId] = PLYPlacementEntity.updatedPlacementEntityFromEvent(
                        placement,
                        event,
                        currentDate
                    )
                } ?: PLYLogger.internalLog("Failed to update placement entity for dismissal: couldn't find an existing placement entity with placement id: $placementId.")
            } else {
                PLYLogger.internalLog("Failed to update placement entity for dismissal: event's placement id is null.")
            }

            save()
        }
    }

    /**
     * Example: the first destroy at d1 takes dismissCount 0 to 1 and sets first and last dismiss
     * dates to d1; a second at d2 gives count 2, keeps first at d1 and sets last to d2. Placements
     * only get their count incremented.
     */
    fun onPresentationDestroyed(presentationId: String, placementId: String?, currentDate: String) {
        synchronized(lock) {
            userData.screens[presentationId]?.let { screen ->
                userData.screens[presentationId] = screen.copy(
                    dismissCount = screen.dismissCount + 1,
                    firstDismissDate = screen.firstDismissDate ?: currentDate,
                    lastDismissDate = currentDate
                )
            } ?: PLYLogger.internalLog("Failed to update screen entity on destroy: couldn't find an existing screen entity with presentation id: $presentationId.")

            if (placementId != null) {
                userData.placements[placementId]?.let { placement ->
                    userData.placements[placementId] = placement.copy(
                        dismissCount = placement.dismissCount + 1
                    )
                } ?: PLYLogger.internalLog("Failed to update placement entity on destroy: couldn't find an existing placement entity with placement id: $placementId.")
            } else {
                PLYLogger.internalLog("Failed to update placement entity on destroy: placement id is null.")
            }

            save()
        }
    }

    /**
     * Unlike onPresentationClosed, this creates an entity when none exists. A null presentation id
     * does not block the placement upsert, or the other way round.
     */
    fun onPresentationDisplayed(event: PLYEvent, currentDate: String) {
        synchronized(lock) {
            val presentationId = event.properties.internalPresentationId
            if (presentationId != null) {
                userData.screens[presentationId] = userData.screens[presentationId]?.let { screen ->
                    PLYScreenEntity.updatedScreenEntityFromEvent(
                        screen,
                        event,
                        currentDate,
                        PLYSessionManager.numberOfAppSessions
                    )
                } ?: PLYScreenEntity.newScreenEntityFromEvent(
                    event,
                    currentDate,
                    PLYSessionManager.numberOfAppSessions
                )
            } else {
                PLYLogger.internalLog("Failed to upsert screen entity for viewing: event's presentation id is null.")
            }

            val placementId = event.properties.internalPlacementId
            if (placementId != null) {
                userData.placements[placementId] = userData.placements[placementId]?.let { placement ->
                    PLYPlacementEntity.updatedPlacementEntityFromEvent(
                        placement,
                        event,
                        currentDate
                    )
                } ?: PLYPlacementEntity.newPlacementEntityFromEvent(
                    event,
                    currentDate
                )
            } else {
                PLYLogger.internalLog("Failed to upsert placement entity for viewing: event's placement id is null.")
            }

            save()
        }
    }

    /**
     * Saves even when the reference was not stored.
     */
    fun removeDynamicOffering(reference: String) {
        synchronized(lock) {
            userData.offerings.remove(reference)
            save()
        }
    }

    /**
     * Keyed by the entity's own internalCampaignId, replacing any entry with that id.
     */
    fun setCampaignEntity(campaign: PLYCampaignEntity) {
        synchronized(lock) {
            userData.campaigns[campaign.internalCampaignId] = campaign
            save()
        }
    }

    /**
     * Returns false with no change when the reference is blank, the plan is unknown, or a given
     * offer id matches no promo offer of that plan. Public ids are stored and turned back into
     * vendor ids by getDynamicOfferings.
     */
    suspend fun setDynamicOffering(reference: String, planVendorId: String, offerVendorId: String? = null): Boolean {
        if (reference.isBlank()) {
            PLYLogger.e("Failed to set dynamic offering for reference $reference: reference is empty.")
            return false
        }

        if (!PLYManager.isConfigured())
            PLYManager.configure()

        val plan = Fenteno.plan(planVendorId)

        // Past this check plan is non-null, so later lines use it directly.
        if (plan?.publicId == null) {
            PLYLogger.e("Failed to set dynamic offering for reference $reference: $planVendorId does not correspond to any plan.")
            return false
        }

        val promoOffer = offerVendorId?.let {
            plan.getPromoOffer(it)
        }

        if (offerVendorId != null && promoOffer == null) {
            PLYLogger.e("Failed to set dynamic offering for reference $reference: $offerVendorId don't correspond to any promo offer of plan $planVendorId.")
            return false
        }

        synchronized(lock) {
            // The cap applies only to new references: with a limit of 3 and three stored, a new
            // reference fails while re-setting an existing one succeeds.
            if (!userData.offerings.containsKey(reference) && userData.offerings.size >= PLYManager.storage.configuration.offeringMaxNumber) {
                PLYLogger.e("Failed to set dynamic offering for reference $reference: max number of dynamic offerings reached.")
                return false
            }

            userData.offerings[reference] = PLYDynamicOffering(promoOffer?.publicId, plan.publicId, reference)

            save()

            return true
        }
    }

    fun setScreenEntity(screen: PLYScreenEntity) {
        synchronized(lock) {
            userData.screens[screen.internalId] = screen
            save()
        }
    }

    /**
     * Appends the date to the screen's convertedDates, so repeated conversions accumulate, while
     * the placement keeps only the latest conversion date. Nothing is created when an entity is
     * missing.
     */
    fun updateConvertedScreenEntity(presentationId: String, placementId: String?, currentDate: String) {
        synchronized(lock) {
            userData.screens[presentationId]?.let { screen ->
                userData.screens[presentationId] = screen.copy(
                    convertedDates = screen.convertedDates + currentDate
                )
            } ?: PLYLogger.internalLog("Failed to update screen entity for conversion: couldn't find an existing screen entity with presentation id: $presentationId.")

            if (placementId != null) {
                userData.placements[placementId]?.let { placement ->
                    userData.placements[placementId] = placement.copy(
                        lastConversionDate = currentDate
                    )
                } ?: PLYLogger.internalLog("Failed to update placement entity for conversion: couldn't find an existing placement entity with placement id: $placementId.")
            } else {
                PLYLogger.internalLog("Failed to update placement entity for conversion: placement id is null.")
            }

            save()
        }
    }
}
