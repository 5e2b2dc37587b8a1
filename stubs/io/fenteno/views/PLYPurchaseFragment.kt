// Stand-in for the missing parts of the Fenteno paywall SDK (io.fenteno): called members only. It sells nothing: every user is unpaid.
package io.fenteno.views

import androidx.fragment.app.Fragment

/** Base of the SDK's purchase screens. */
abstract class PLYPurchaseFragment : Fragment()
