/*
 * Pairs a competition id with a group id; data-class equality compares both.
 */
package com.belderex.core.models

data class TableParams(
        val competitionId: Int,
        val groupId: Int)
