/*
 * Holds one player's name, jersey number, exchanged flag, scored count and card value, and
 * compares players by all five fields, with a hash built from the same fields and a toString
 * listing each one.
 */
package com.belderex.matchdetails

class Player(
    var name: String = "",
    var jerseyNumber: Int = 0,
    var exchanged: Boolean = false,
    var scored: Int = 0,
    var card: Int = 0,
) {

    /**
     * Same instance short-circuits to true; otherwise every field must match, so two players
     * differing only in card value are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Player) return false
        if (name != other.name) return false
        if (jerseyNumber != other.jerseyNumber) return false
        if (exchanged != other.exchanged) return false
        if (scored != other.scored) return false
        return card == other.card
    }

    override fun hashCode(): Int {
        // Folds the fields in the order equals checks them, keeping equal players at equal hashes.
        var result = name.hashCode()
        result = 31 * result + jerseyNumber
        result = 31 * result + exchanged.hashCode()
        result = 31 * result + scored
        result = 31 * result + card
        return result
    }

    override fun toString(): String {
        return "Player(name=$name, jerseyNumber=$jerseyNumber, exchanged=$exchanged, scored=$scored, card=$card)"
    }
}
