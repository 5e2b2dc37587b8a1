/*
 * Gives typed access to the aatkit_debug_shake_dialog_with_recycler_view layout: nine image, text
 * and ConstraintLayout children plus a RecyclerView, under a LinearLayout root. Both inflate
 * overloads end in bind. bind resolves the ten children in a fixed sequence and either builds the
 * binding or throws a NullPointerException naming the first id it could not find. The binding
 * holds only these references and no state of its own.
 */
package com.taltator.addapptr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltator.addapptr.R;

/** Typed references to the views of aatkit_debug_shake_dialog_with_recycler_view (view binding, written out by hand as the generator would). */
public final class AatkitDebugShakeDialogWithRecyclerViewBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept private, so callers reach the root only as the LinearLayout it
   * was cast to.
   */
  @NonNull private final android.widget.LinearLayout rootView;
  @NonNull public final android.widget.ImageView appLogoCenter;
  @NonNull public final android.widget.ImageView appLogoLeft;
  @NonNull public final android.widget.ImageView appLogoRight;
  @NonNull public final android.widget.TextView headerCenter;
  @NonNull public final android.widget.TextView headerLeft;
  @NonNull public final android.widget.TextView headerRight;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout logoCenter;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout logoLeft;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout logoRight;
  /**
   * Bound from recycler_view, the last id that bind checks.
   */
  @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;
  /**
   * Reachable only through bind, which calls it after every child has been found.
   */
  private AatkitDebugShakeDialogWithRecyclerViewBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView appLogoCenter, @NonNull android.widget.ImageView appLogoLeft, @NonNull android.widget.ImageView appLogoRight, @NonNull android.widget.TextView headerCenter, @NonNull android.widget.TextView headerLeft, @NonNull android.widget.TextView headerRight, @NonNull androidx.constraintlayout.widget.ConstraintLayout logoCenter, @NonNull androidx.constraintlayout.widget.ConstraintLayout logoLeft, @NonNull androidx.constraintlayout.widget.ConstraintLayout logoRight, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appLogoCenter = appLogoCenter;
    this.appLogoLeft = appLogoLeft;
    this.appLogoRight = appLogoRight;
    this.headerCenter = headerCenter;
    this.headerLeft = headerLeft;
    this.headerRight = headerRight;
    this.logoCenter = logoCenter;
    this.logoLeft = logoLeft;
    this.logoRight = logoRight;
    this.recyclerView = recyclerView;
  }

  @Override @NonNull public android.widget.LinearLayout getRoot() { return rootView; }

  /**
   * No parent and no attaching, so the caller must insert getRoot() into a view hierarchy.
   */
  @NonNull public static AatkitDebugShakeDialogWithRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static AatkitDebugShakeDialogWithRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated LinearLayout. Passing true would return
    // parent instead, and bind would be given the parent rather than the layout.
    View root = inflater.inflate(R.layout.aatkit_debug_shake_dialog_with_recycler_view, parent, false);
    // parent is used only here, so a null parent is fine unless attachToParent is true.
    if (attachToParent) { parent.addView(root); }
    return bind(root);
  }

  /**
   * Also usable on its own for a view already inflated from this layout.
   */
  @NonNull public static AatkitDebugShakeDialogWithRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out of this block leaves it naming the missing
    // view.
    missingId: {
      id = R.id.app_logo_center;
      android.widget.ImageView appLogoCenter = ViewBindings.findChildViewById(rootView, id);
      if (appLogoCenter == null) { break missingId; }
      id = R.id.app_logo_left;
      android.widget.ImageView appLogoLeft = ViewBindings.findChildViewById(rootView, id);
      if (appLogoLeft == null) { break missingId; }
      id = R.id.app_logo_right;
      android.widget.ImageView appLogoRight = ViewBindings.findChildViewById(rootView, id);
      if (appLogoRight == null) { break missingId; }
      id = R.id.header_center;
      android.widget.TextView headerCenter = ViewBindings.findChildViewById(rootView, id);
      if (headerCenter == null) { break missingId; }
      id = R.id.header_left;
      android.widget.TextView headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) { break missingId; }
      id = R.id.header_right;
      android.widget.TextView headerRight = ViewBindings.findChildViewById(rootView, id);
      if (headerRight == null) { break missingId; }
      id = R.id.logo_center;
      androidx.constraintlayout.widget.ConstraintLayout logoCenter = ViewBindings.findChildViewById(rootView, id);
      if (logoCenter == null) { break missingId; }
      id = R.id.logo_left;
      androidx.constraintlayout.widget.ConstraintLayout logoLeft = ViewBindings.findChildViewById(rootView, id);
      if (logoLeft == null) { break missingId; }
      id = R.id.logo_right;
      androidx.constraintlayout.widget.ConstraintLayout logoRight = ViewBindings.findChildViewById(rootView, id);
      if (logoRight == null) { break missingId; }
      // The RecyclerView is checked last, so a layout missing only recycler_view still fails, with
      // that id in the message.
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) { break missingId; }
      // Reached only when all ten lookups returned views. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new AatkitDebugShakeDialogWithRecyclerViewBinding((android.widget.LinearLayout) rootView, appLogoCenter, appLogoLeft, appLogoRight, headerCenter, headerLeft, headerRight, logoCenter, logoLeft, logoRight, recyclerView);
    }
    // Example: if logo_left is absent, the checks stop there and id holds R.id.logo_left, so the
    // message names that resource. logo_right and recycler_view are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
