/*
 * Maps the nullable data-layer MatchDataModel onto the domain Match one property at a time. Each
 * nullable source value goes through a helper or an elvis default named for its fallback, so the
 * mapping does not depend on which keys the JSON carried.
 */
package com.belderex.core.a_newstructure.data.model

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.booleanOrFalse
import com.belderex.core.intOrZero
import com.belderex.core.listOrEmpty
import com.belderex.core.longOrZero
import com.belderex.core.stringOrEmpty

/**
 * matchId and countryId go through longOrZero while the other ids go through intOrZero, so their
 * types must stay in step with the domain Match.
 */
fun MatchDataModel.toDomainMatch(): UniversalDomainModel.Match {
    // adLinksCount and linkPos use ?: 0 directly. contentAd stays null when the source has none,
    // because the safe call skips toContentAd entirely.
    return UniversalDomainModel.Match(
        matchId = this.matchId.longOrZero(),
        timeUtc = this.timeUtc.stringOrEmpty(),
        homeTeamId = this.homeTeamId.intOrZero(),
        awayTeamId = this.awayTeamId.intOrZero(),
        homeGoal = this.homeGoal.intOrZero(),
        timeStampUtc = this.timeStampUtc.stringOrEmpty(),
        competitionId = this.competitionId.intOrZero(),
        seasonId = this.seasonId.intOrZero(),
        countryId = this.countryId.longOrZero(),
        homeLogoUrl = this.homeLogoUrl.stringOrEmpty(),
        competitionLogoUrlId = this.competitionLogoUrlId.intOrZero(),
        detailStatus = this.detailStatus.booleanOrFalse(),
        available = this.available.booleanOrFalse(),
        hasLivestreamSoon = this.hasLivestreamSoon.booleanOrFalse(),
        hasLivestream = this.hasLivestream.booleanOrFalse(),
        matchDay = this.matchDay.intOrZero(),
        broadcastId = this.broadcastId.stringOrEmpty(),
        widgetMatch = this.widgetMatch.intOrZero(),
        newSeasonStartText = this.newSeasonStartText.listOrEmpty(),
        awayLogoUrl = this.awayLogoUrl.stringOrEmpty(),
        awayGoal = this.awayGoal.intOrZero(),
        currentMinute = this.currentMinute.intOrZero(),
        adLinksCount = this.adLinksCount ?: 0,
        linkPos = this.linkPos ?: 0,
        contentAd = this.contentAd?.toContentAd()
    )
}
