/*
 * Wraps ThemeSettingsScreenKt.onThemeTouchEvent as a Kotlin one-argument function. The constructor
 * captures a view model, a theme, a coroutine scope, four MutableState objects and an animation.
 * Each invoke(event) passes all of them, plus the event cast to MotionEvent, and returns whatever
 * onThemeTouchEvent returns.
 */
package com.belderex.homefeature.settings;

import android.view.MotionEvent;

import androidx.compose.animation.core.TargetBasedAnimation;
import androidx.compose.runtime.MutableState;

import com.belderex.core.models.Theme;
import com.belderex.homefeature.viewmodels.ThemeSettingsViewModel;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ThemeSettingsTouchCallback implements Function1 {
   
   /**
    * The MutableState objects are held by reference, so values written into them elsewhere are
    * seen by later invocations. The view model, theme, scope and animation stay fixed for the
    * callback's lifetime.
    */
   public ThemeSettingsTouchCallback(ThemeSettingsViewModel themeSettingsViewModel, Theme theme, CoroutineScope coroutineScope, MutableState firstState, MutableState secondState, MutableState thirdState, TargetBasedAnimation animation, MutableState fourthState) {
      this.themeSettingsViewModel = themeSettingsViewModel;
      this.theme = theme;
      this.coroutineScope = coroutineScope;
      this.firstState = firstState;
      this.secondState = secondState;
      this.thirdState = thirdState;
      this.animation = animation;
      this.fourthState = fourthState;
   }

   @Override
   public final Object invoke(Object event) {
      // The cast runs on every call. An argument that is not a MotionEvent throws
      // ClassCastException before onThemeTouchEvent runs, while null passes the cast unchanged.
      return ThemeSettingsScreenKt.onThemeTouchEvent(
         themeSettingsViewModel, 
         theme, 
         coroutineScope, 
         firstState, 
         secondState, 
         thirdState, 
         animation, 
         fourthState, 
         (MotionEvent) event
      );
   }

   public final ThemeSettingsViewModel themeSettingsViewModel;
   public final Theme theme;
   public final CoroutineScope coroutineScope;
   /**
    * The four states share one raw type, so swapping any of them in the call above would still
    * compile. They must reach onThemeTouchEvent in first, second, third, animation, fourth order.
    */
   public final MutableState firstState;
   public final MutableState secondState;
   public final MutableState thirdState;
   public final TargetBasedAnimation animation;
   public final MutableState fourthState;
}
