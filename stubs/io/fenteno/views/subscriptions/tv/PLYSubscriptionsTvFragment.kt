// Stand-in for the missing parts of the Fenteno paywall SDK (io.fenteno): called members only. It sells nothing: every user is unpaid.
package io.fenteno.views.subscriptions.tv

import io.fenteno.views.subscriptions.PLYSubscriptionsFragment

/** The TV form of the subscriptions screen (same content here). */
class PLYSubscriptionsTvFragment : PLYSubscriptionsFragment()
