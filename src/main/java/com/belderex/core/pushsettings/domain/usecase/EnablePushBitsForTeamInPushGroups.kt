package com.belderex.core.pushsettings.domain.usecase

import com.belderex.core.NotificationService
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.repositories.UserPushSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * What enablePushBits needs to switch on a team's push bits in its push groups and sync them.
 */
class EnablePushBitsForTeamInPushGroups @Inject constructor(
    val settingsUseCaseOf: GetSettingsForPushGroupUseCase,
    val pushSettingsRepositoryOf: UserPushSettingsRepository,
    val notificationServiceOf: NotificationService,
    val coroutineScope: CoroutineScope,
    val environmentProfilesRepositoryOf: EnvironmentProfilesRepository,
)
