/*
 * Pairs an association with its competitions; @Immutable lets Compose treat instances as
 * unchanging.
 */
package com.belderex.homefeature.models

import androidx.compose.runtime.Immutable
import com.belderex.core.models.coredata.Association
import com.belderex.core.models.coredata.Competition

@Immutable
data class AssociationGroup(
    val association: Association,
    val competitions: List<Competition>,
)
