package com.smartadserver.android.library.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the customer feedback button layout.
 */

public final class CustomerFeedbackButtonLayoutBinding implements ViewBinding {
}
