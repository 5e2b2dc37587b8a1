/*
 * Holds leagues split into favorites, top leagues and association groups, marked @Immutable for
 * Compose stability.
 */
package com.belderex.homefeature.models

import androidx.compose.runtime.Immutable
import com.belderex.core.models.coredata.Competition

@Immutable
data class SortedLeagues(
    val favorites: List<Competition>,
    val topLeagues: List<Competition>,
    val otherLeagues: List<AssociationGroup>,
)
