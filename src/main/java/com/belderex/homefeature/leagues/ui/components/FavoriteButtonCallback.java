/*
 * Packages the seven values that FavoriteButtonKt.favoriteClick takes into a Kotlin zero-argument
 * function. Code that accepts a Function0 can then run the click later, and invoke() returns
 * whatever favoriteClick returns.
 */
package com.belderex.homefeature.leagues.ui.components;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import com.belderex.core.models.coredata.Competition;
import com.belderex.homefeature.viewmodels.LeaguesViewModel;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class FavoriteButtonCallback implements Function0 {
   
   /**
    * All values are captured at construction and the fields are final. A later change to isPremium
    * or isFavorite is not seen by an existing callback; a new one must be built to use the new
    * values.
    */
   public FavoriteButtonCallback(Animatable animatable, boolean isPremium, boolean isFavorite, CoroutineScope coroutineScope, LeaguesViewModel leaguesViewModel, Competition competition, HapticFeedback hapticFeedback) {
      this.animatable = animatable;
      this.isPremium = isPremium;
      this.isFavorite = isFavorite;
      this.coroutineScope = coroutineScope;
      this.leaguesViewModel = leaguesViewModel;
      this.competition = competition;
      this.hapticFeedback = hapticFeedback;
   }

   @Override
   public final Object invoke() {
      // The two booleans sit next to each other, so swapping isPremium and isFavorite here would
      // still compile. Keep them in favoriteClick's parameter order.
      return FavoriteButtonKt.favoriteClick(
         animatable, 
         isPremium, 
         isFavorite, 
         coroutineScope, 
         leaguesViewModel, 
         competition, 
         hapticFeedback
      );
   }

   public final Animatable animatable;
   public final boolean isPremium;
   public final boolean isFavorite;
   public final CoroutineScope coroutineScope;
   public final LeaguesViewModel leaguesViewModel;
   public final Competition competition;
   public final HapticFeedback hapticFeedback;
}
