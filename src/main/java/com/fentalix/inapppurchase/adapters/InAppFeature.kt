/*
 * Holds one premium feature's headline and description for the features list.
 */
package com.fentalix.inapppurchase.adapters

data class InAppFeature(
    val headline: String,
    val text: String
)
