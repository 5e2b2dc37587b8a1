/*
 * Binds the views of the aatkit_debug_home_dialog layout to typed fields. inflate builds the view
 * tree and passes its root to bind, which looks up sixteen child views by id. bind then either
 * returns a binding holding all of them or throws, naming the first id it could not find. The root
 * must be a LinearLayout, since bind casts it before calling the private constructor. Callers
 * reach the widgets through the public final fields and the whole tree through getRoot.
 */
package com.taltator.addapptr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.addapptr.R;

public final class AatkitDebugHomeDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; every other field is a descendant
   * of it that was found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appLogoCenter;

  @NonNull
  public final ImageView appLogoLeft;

  @NonNull
  public final ImageView appLogoRight;

  @NonNull
  public final Button consentButton;

  @NonNull
  public final TextView debugDialogMessage;

  @NonNull
  public final TextView headerCenter;

  @NonNull
  public final TextView headerLeft;

  @NonNull
  public final TextView headerRight;

  @NonNull
  public final ConstraintLayout logoCenter;

  @NonNull
  public final ConstraintLayout logoLeft;

  @NonNull
  public final ConstraintLayout logoRight;

  @NonNull
  public final Button placementButton;

  @NonNull
  public final Button shareToEmail;

  @NonNull
  public final Switch switchDebugLog;

  @NonNull
  public final Switch switchDeviceFilterRules;

  @NonNull
  public final Button thirdPartiesButton;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private AatkitDebugHomeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appLogoCenter, @NonNull ImageView appLogoLeft,
      @NonNull ImageView appLogoRight, @NonNull Button consentButton,
      @NonNull TextView debugDialogMessage, @NonNull TextView headerCenter,
      @NonNull TextView headerLeft, @NonNull TextView headerRight,
      @NonNull ConstraintLayout logoCenter, @NonNull ConstraintLayout logoLeft,
      @NonNull ConstraintLayout logoRight, @NonNull Button placementButton,
      @NonNull Button shareToEmail, @NonNull Switch switchDebugLog,
      @NonNull Switch switchDeviceFilterRules, @NonNull Button thirdPartiesButton) {
    this.rootView = rootView;
    this.appLogoCenter = appLogoCenter;
    this.appLogoLeft = appLogoLeft;
    this.appLogoRight = appLogoRight;
    this.consentButton = consentButton;
    this.debugDialogMessage = debugDialogMessage;
    this.headerCenter = headerCenter;
    this.headerLeft = headerLeft;
    this.headerRight = headerRight;
    this.logoCenter = logoCenter;
    this.logoLeft = logoLeft;
    this.logoRight = logoRight;
    this.placementButton = placementButton;
    this.shareToEmail = shareToEmail;
    this.switchDebugLog = switchDebugLog;
    this.switchDeviceFilterRules = switchDeviceFilterRules;
    this.thirdPartiesButton = thirdPartiesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AatkitDebugHomeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AatkitDebugHomeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout params and return the layout's
    // own root, which bind needs. Attaching is done just below, so parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.aatkit_debug_home_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AatkitDebugHomeDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so that after a break it names the one
    // that was missing.
    int id;
    // Labeled block: each lookup breaks out of it on null, skipping the return and falling through
    // to the throw below. Views are checked in field order, so only the first missing id is
    // reported; if both header_left and logo_right are absent, the message names header_left.
    missingId: {
      id = R.id.app_logo_center;
      // Searches below rootView, and the generic result is assigned straight to the declared type,
      // so a view of another class under this id fails with ClassCastException rather than
      // yielding null.
      ImageView appLogoCenter = ViewBindings.findChildViewById(rootView, id);
      if (appLogoCenter == null) {
        break missingId;
      }

      id = R.id.app_logo_left;
      ImageView appLogoLeft = ViewBindings.findChildViewById(rootView, id);
      if (appLogoLeft == null) {
        break missingId;
      }

      id = R.id.app_logo_right;
      ImageView appLogoRight = ViewBindings.findChildViewById(rootView, id);
      if (appLogoRight == null) {
        break missingId;
      }

      id = R.id.consent_button;
      Button consentButton = ViewBindings.findChildViewById(rootView, id);
      if (consentButton == null) {
        break missingId;
      }

      id = R.id.debugDialogMessage;
      TextView debugDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (debugDialogMessage == null) {
        break missingId;
      }

      id = R.id.header_center;
      TextView headerCenter = ViewBindings.findChildViewById(rootView, id);
      if (headerCenter == null) {
        break missingId;
      }

      id = R.id.header_left;
      TextView headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_right;
      TextView headerRight = ViewBindings.findChildViewById(rootView, id);
      if (headerRight == null) {
        break missingId;
      }

      id = R.id.logo_center;
      ConstraintLayout logoCenter = ViewBindings.findChildViewById(rootView, id);
      if (logoCenter == null) {
        break missingId;
      }

      id = R.id.logo_left;
      ConstraintLayout logoLeft = ViewBindings.findChildViewById(rootView, id);
      if (logoLeft == null) {
        break missingId;
      }

      id = R.id.logo_right;
      ConstraintLayout logoRight = ViewBindings.findChildViewById(rootView, id);
      if (logoRight == null) {
        break missingId;
      }

      id = R.id.placement_button;
      Button placementButton = ViewBindings.findChildViewById(rootView, id);
      if (placementButton == null) {
        break missingId;
      }

      id = R.id.shareToEmail;
      Button shareToEmail = ViewBindings.findChildViewById(rootView, id);
      if (shareToEmail == null) {
        break missingId;
      }

      id = R.id.switch_debug_log;
      Switch switchDebugLog = ViewBindings.findChildViewById(rootView, id);
      if (switchDebugLog == null) {
        break missingId;
      }

      id = R.id.switch_device_filter_rules;
      Switch switchDeviceFilterRules = ViewBindings.findChildViewById(rootView, id);
      if (switchDeviceFilterRules == null) {
        break missingId;
      }

      id = R.id.third_parties_button;
      Button thirdPartiesButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartiesButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AatkitDebugHomeDialogBinding((LinearLayout) rootView, appLogoCenter, appLogoLeft,
          appLogoRight, consentButton, debugDialogMessage, headerCenter, headerLeft, headerRight,
          logoCenter, logoLeft, logoRight, placementButton, shareToEmail, switchDebugLog,
          switchDeviceFilterRules, thirdPartiesButton);
    }
    // getResourceName turns the int id into its full resource name, in package:type/entry form,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
