/*
 * Holds every argument of an ExpandableCard call as a two-argument function, so the call can be
 * made again once a composer is supplied. The constructor captures the card's state, callbacks,
 * slots and the two flag ints. invoke forwards all of them, plus the composer and its change
 * value, to ExpandableCardKt.ExpandableCard and returns that call's result.
 */
package com.cyreza.core.ui.components.expandable_card;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExpandableCardComposable implements Function2 {
   public final boolean expanded;
   public final Function2 header;
   public final Function0 onToggle;
   public final String title;
   public final Function0 onClick;
   public final String subtitle;
   public final int halign;
   public final boolean enabled;
   public final boolean toggleAllowed;
   public final Function2 content;
   /**
    * Captured flag value, passed through unchanged next to the separate change value that invoke
    * receives as its second argument.
    */
   public final int changed;
   public final int defaultFlags;

   public ExpandableCardComposable(boolean expanded, Function2 header, Function0 onToggle, String title, Function0 onClick, String subtitle, int halign, boolean enabled, boolean toggleAllowed, Function2 content, int changed, int defaultFlags) {
      this.expanded = expanded;
      this.header = header;
      this.onToggle = onToggle;
      this.title = title;
      this.onClick = onClick;
      this.subtitle = subtitle;
      this.halign = halign;
      this.enabled = enabled;
      this.toggleAllowed = toggleAllowed;
      this.content = content;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object composerChanged) {
      // The casts throw ClassCastException if invoke is handed anything other than a Composer and
      // an Integer.
      return ExpandableCardKt.ExpandableCard(this.expanded, this.header, this.onToggle, this.title, this.onClick, this.subtitle, this.halign, this.enabled, this.toggleAllowed, this.content, this.changed, this.defaultFlags, (Composer) composer, (Integer) composerChanged);
   }
}
