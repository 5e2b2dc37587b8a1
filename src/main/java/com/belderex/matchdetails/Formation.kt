/*
 * Holds four mutable line counts for a formation and gives them value equality, a matching hash
 * and a dash-joined text form that leaves out a zero midfield count.
 */
package com.belderex.matchdetails

class Formation(
    var defenders: Int = 0,
    var defensiveMidfielders: Int = 0,
    var attackingMidfielders: Int = 0,
    var forwards: Int = 0,
) {

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is Formation) {
            return false
        }
        // Two formations are equal only when all four counts match; the class of the other object
        // is checked first.
        return defenders == other.defenders && defensiveMidfielders == other.defensiveMidfielders && attackingMidfielders == other.attackingMidfielders && forwards == other.forwards
    }

    override fun toString(): String {
        // Examples: 4,2,3,1 gives "4-2-3-1"; 4,0,4,2 gives "4-4-2"; 4,3,0,3 gives "4-3-3"; with
        // both midfield counts zero, 4,0,0,2 takes the second branch and gives "4-0-2".
        return if (defensiveMidfielders != 0 && attackingMidfielders != 0) {
            defenders.toString() + "-" + defensiveMidfielders + "-" + attackingMidfielders + "-" + forwards
        } else if (defensiveMidfielders == 0) {
            defenders.toString() + "-" + attackingMidfielders + "-" + forwards
        } else {
            defenders.toString() + "-" + defensiveMidfielders + "-" + forwards
        }
    }

    override fun hashCode(): Int {
        // Uses the same four fields as equals, so equal formations hash alike; 4,2,3,1 gives
        // ((4*31+2)*31+3)*31+1 = 121180.
        var result = defenders
        result = 31 * result + defensiveMidfielders
        result = 31 * result + attackingMidfielders
        result = 31 * result + forwards
        return result
    }
}
