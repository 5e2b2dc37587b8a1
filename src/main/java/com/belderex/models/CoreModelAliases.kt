/*
 * Lets code that imports com.belderex.models use the core model classes under their old names.
 * Each typealias is the very same type, not a copy or wrapper, so values pass between both
 * packages with no conversion.
 */
package com.belderex.models

// The old package com.belderex.models lacks these classes; the current copies live in
// com.belderex.core.models, and the old callers are pointed at them here.
typealias Match = com.belderex.core.models.Match
typealias MatchDetail = com.belderex.core.models.MatchDetail
typealias MatchDetailsParams = com.belderex.core.models.MatchDetailsParams
typealias NewsParams = com.belderex.core.models.NewsParams
typealias PushGroupTeam = com.belderex.core.models.PushGroupTeam
typealias PushNotificationSetting = com.belderex.core.models.PushNotificationSetting
typealias PushNotificationSettingData = com.belderex.core.models.PushNotificationSettingData
typealias Round = com.belderex.core.models.Round
typealias Scorer = com.belderex.core.models.Scorer
typealias Substitutions = com.belderex.core.models.Substitutions
typealias TableParams = com.belderex.core.models.TableParams
typealias TableTeam = com.belderex.core.models.TableTeam
typealias TeamIconCache = com.belderex.core.models.TeamIconCache
typealias TeamLineUp = com.belderex.core.models.TeamLineUp
typealias TodayCompetition = com.belderex.core.models.TodayCompetition
typealias TodayCompetitionV2 = com.belderex.core.models.TodayCompetitionV2
/**
 * LegendDetail and Info follow the same pattern; an alias adds no members, so any change to a core
 * class is seen at once by every caller that uses the old name.
 */
typealias LegendDetail = com.belderex.core.models.LegendDetail
typealias Info = com.belderex.core.models.Info
