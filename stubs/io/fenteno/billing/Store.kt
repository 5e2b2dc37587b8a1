// Stand-in for the missing parts of the Fenteno paywall SDK (io.fenteno): called members only. It sells nothing: every user is unpaid.
package io.fenteno.billing

/** A store the SDK can sell through. */
interface Store {
    val name: String
}
