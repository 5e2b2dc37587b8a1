/*
 * Inflates or binds the customer feedback button layout and holds typed references to its root
 * FrameLayout and its ImageButton. Both inflate overloads end in bind, which looks the button up
 * by ID. If the button is absent, bind throws NullPointerException, so every binding instance
 * carries a non-null button.
 */
package com.smartadserver.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.smartadserver.android.library.R;

/**
 * View binding for the customer feedback button layout.
 */

public final class CustomerFeedbackButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton customerFeedbackButton;

  private CustomerFeedbackButtonLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton customerFeedbackButton) {
    this.rootView = rootView;
    this.customerFeedbackButton = customerFeedbackButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerFeedbackButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerFeedbackButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the view take layout params from the parent without being added to
    // it. The view is added below only when requested, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.customer_feedback_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerFeedbackButtonLayoutBinding bind(@NonNull View rootView) {
    ImageButton customerFeedbackButton = rootView.findViewById(R.id.customer_feedback_button);
    if (customerFeedbackButton == null) {
      throw new NullPointerException("Missing required view with ID: customer_feedback_button");
    }
    // The cast requires the root to be a FrameLayout; any other root type throws
    // ClassCastException.
    return new CustomerFeedbackButtonLayoutBinding((FrameLayout) rootView, customerFeedbackButton);
  }
}
