/*
 * Connects the aatkit_debug_shake_placement_info layout to nineteen typed child views and its
 * LinearLayout root. inflate creates the layout without attaching it, adds it to the parent only
 * when asked, and calls bind. bind looks up every child by id, one after another, and builds the
 * binding through the private constructor only when all were found. The first lookup that yields
 * null ends the search, and a NullPointerException carrying that id's resource name is thrown
 * instead, so a binding never holds a null view.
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

/** Typed references to the views of aatkit_debug_shake_placement_info (view binding, written out by hand as the generator would). */
public final class AatkitDebugShakePlacementInfoBinding implements ViewBinding {
  /**
   * The layout's root, private and reachable only through getRoot. bind casts it to LinearLayout,
   * so a root of any other class fails there with a ClassCastException.
   */
  @NonNull private final android.widget.LinearLayout rootView;
  /**
   * Each field is its id in camelCase: for example, app_logo_center becomes appLogoCenter and
   * placement_is_loading_new_ad_text becomes placementIsLoadingNewAdText.
   */
  @NonNull public final android.widget.ImageView appLogoCenter;
  @NonNull public final android.widget.ImageView appLogoLeft;
  @NonNull public final android.widget.ImageView appLogoRight;
  /**
   * Bound from button_creatives_hostory and spelled the same way.
   */
  @NonNull public final android.widget.Button buttonCreativesHostory;
  @NonNull public final android.widget.TextView headerCenter;
  @NonNull public final android.widget.TextView headerLeft;
  @NonNull public final android.widget.TextView headerRight;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout logoCenter;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout logoLeft;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout logoRight;
  /**
   * The placement_* views follow in alphabetical order of their ids, which is also the order bind
   * looks them up in.
   */
  @NonNull public final android.widget.TextView placementAdqualityText;
  @NonNull public final android.widget.TextView placementInterval;
  /**
   * Typed as plain View, so this lookup accepts a view of any class, while the typed fields need a
   * view of their declared class.
   */
  @NonNull public final android.view.View placementIntervalDivider;
  @NonNull public final android.widget.TextView placementIntervalText;
  @NonNull public final android.widget.TextView placementIsLoadingNewAdText;
  @NonNull public final android.widget.TextView placementLastShownAdText;
  @NonNull public final android.widget.TextView placementLoadedAdsText;
  @NonNull public final android.widget.TextView placementNameText;
  @NonNull public final android.widget.TextView placementTypeText;
  /**
   * Private, and called only from bind after all nineteen lookups succeed. It stores each argument
   * in the field of the same name.
   */
  private AatkitDebugShakePlacementInfoBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView appLogoCenter, @NonNull android.widget.ImageView appLogoLeft, @NonNull android.widget.ImageView appLogoRight, @NonNull android.widget.Button buttonCreativesHostory, @NonNull android.widget.TextView headerCenter, @NonNull android.widget.TextView headerLeft, @NonNull android.widget.TextView headerRight, @NonNull androidx.constraintlayout.widget.ConstraintLayout logoCenter, @NonNull androidx.constraintlayout.widget.ConstraintLayout logoLeft, @NonNull androidx.constraintlayout.widget.ConstraintLayout logoRight, @NonNull android.widget.TextView placementAdqualityText, @NonNull android.widget.TextView placementInterval, @NonNull android.view.View placementIntervalDivider, @NonNull android.widget.TextView placementIntervalText, @NonNull android.widget.TextView placementIsLoadingNewAdText, @NonNull android.widget.TextView placementLastShownAdText, @NonNull android.widget.TextView placementLoadedAdsText, @NonNull android.widget.TextView placementNameText, @NonNull android.widget.TextView placementTypeText) {
    this.rootView = rootView;
    this.appLogoCenter = appLogoCenter;
    this.appLogoLeft = appLogoLeft;
    this.appLogoRight = appLogoRight;
    this.buttonCreativesHostory = buttonCreativesHostory;
    this.headerCenter = headerCenter;
    this.headerLeft = headerLeft;
    this.headerRight = headerRight;
    this.logoCenter = logoCenter;
    this.logoLeft = logoLeft;
    this.logoRight = logoRight;
    this.placementAdqualityText = placementAdqualityText;
    this.placementInterval = placementInterval;
    this.placementIntervalDivider = placementIntervalDivider;
    this.placementIntervalText = placementIntervalText;
    this.placementIsLoadingNewAdText = placementIsLoadingNewAdText;
    this.placementLastShownAdText = placementLastShownAdText;
    this.placementLoadedAdsText = placementLoadedAdsText;
    this.placementNameText = placementNameText;
    this.placementTypeText = placementTypeText;
  }

  /**
   * Returns the root that was passed to bind, not a new view.
   */
  @Override @NonNull public android.widget.LinearLayout getRoot() { return rootView; }

  /**
   * Delegates with a null parent and attachToParent false, so the root comes back detached and the
   * caller must add it to a hierarchy.
   */
  @NonNull public static AatkitDebugShakePlacementInfoBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static AatkitDebugShakePlacementInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. attachToRoot stays false so that the call
    // returns the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.aatkit_debug_shake_placement_info, parent, false);
    // Attaching happens here, by hand, so parent must be non-null when attachToParent is true.
    if (attachToParent) { parent.addView(root); }
    return bind(root);
  }

  /**
   * Public, so a root inflated elsewhere from this layout can be bound too. Every lookup runs
   * against this rootView.
   */
  @NonNull public static AatkitDebugShakePlacementInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is read after the block only when a view was
    // missing.
    int id;
    // A labeled block replaces repeated throw statements: each null check breaks out to the single
    // error path below.
    missingId: {
      // Lookups run in alphabetical order of id, matching the field order, and stop at the first
      // miss.
      id = R.id.app_logo_center;
      android.widget.ImageView appLogoCenter = ViewBindings.findChildViewById(rootView, id);
      if (appLogoCenter == null) { break missingId; }
      id = R.id.app_logo_left;
      android.widget.ImageView appLogoLeft = ViewBindings.findChildViewById(rootView, id);
      if (appLogoLeft == null) { break missingId; }
      id = R.id.app_logo_right;
      android.widget.ImageView appLogoRight = ViewBindings.findChildViewById(rootView, id);
      if (appLogoRight == null) { break missingId; }
      id = R.id.button_creatives_hostory;
      android.widget.Button buttonCreativesHostory = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreativesHostory == null) { break missingId; }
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
      id = R.id.placement_adquality_text;
      android.widget.TextView placementAdqualityText = ViewBindings.findChildViewById(rootView, id);
      if (placementAdqualityText == null) { break missingId; }
      id = R.id.placement_interval;
      android.widget.TextView placementInterval = ViewBindings.findChildViewById(rootView, id);
      if (placementInterval == null) { break missingId; }
      // Only presence is checked here, as with every other lookup, so a missing divider fails the
      // whole bind even though it is a plain View.
      id = R.id.placement_interval_divider;
      android.view.View placementIntervalDivider = ViewBindings.findChildViewById(rootView, id);
      if (placementIntervalDivider == null) { break missingId; }
      id = R.id.placement_interval_text;
      android.widget.TextView placementIntervalText = ViewBindings.findChildViewById(rootView, id);
      if (placementIntervalText == null) { break missingId; }
      id = R.id.placement_is_loading_new_ad_text;
      android.widget.TextView placementIsLoadingNewAdText = ViewBindings.findChildViewById(rootView, id);
      if (placementIsLoadingNewAdText == null) { break missingId; }
      id = R.id.placement_last_shown_ad_text;
      android.widget.TextView placementLastShownAdText = ViewBindings.findChildViewById(rootView, id);
      if (placementLastShownAdText == null) { break missingId; }
      id = R.id.placement_loaded_ads_text;
      android.widget.TextView placementLoadedAdsText = ViewBindings.findChildViewById(rootView, id);
      if (placementLoadedAdsText == null) { break missingId; }
      id = R.id.placement_name_text;
      android.widget.TextView placementNameText = ViewBindings.findChildViewById(rootView, id);
      if (placementNameText == null) { break missingId; }
      // Last lookup: if it succeeds, all nineteen children are known to be non-null.
      id = R.id.placement_type_text;
      android.widget.TextView placementTypeText = ViewBindings.findChildViewById(rootView, id);
      if (placementTypeText == null) { break missingId; }
      // Reached only when no check broke out of the block.
      return new AatkitDebugShakePlacementInfoBinding((android.widget.LinearLayout) rootView, appLogoCenter, appLogoLeft, appLogoRight, buttonCreativesHostory, headerCenter, headerLeft, headerRight, logoCenter, logoLeft, logoRight, placementAdqualityText, placementInterval, placementIntervalDivider, placementIntervalText, placementIsLoadingNewAdText, placementLastShownAdText, placementLoadedAdsText, placementNameText, placementTypeText);
    }
    // Example: with placement_interval and placement_type_text both missing, id was left at
    // R.id.placement_interval, the earlier of the two, so only that one is named. getResourceName
    // gives it in the package:id/placement_interval form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
