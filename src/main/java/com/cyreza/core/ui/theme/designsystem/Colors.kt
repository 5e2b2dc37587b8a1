/*
 * Defines the palette as private light/dark token pairs and exposes it two ways: public
 * capitalised getters that return a token unchanged, and internal role functions that map UI roles
 * onto tokens, often with several roles sharing one token. Every getter and role reads a private
 * val directly, so editing a token's value changes everything that reads it. The two score-card
 * colours at the end read a single light token with no dark counterpart, so they do not change
 * with the mode.
 */
package com.cyreza.core.ui.theme.designsystem

import androidx.compose.ui.graphics.Color

/**
 * Each token is built with Color(Long), which reads the argument as 0xAARRGGBB, so the top byte is
 * alpha and 0xFF means opaque. textPrimary and backgroundPrimary hold the same two values in
 * swapped order, as do the secondary and contrast pairs below, so text and its background trade
 * values between modes.
 */
private val textPrimaryLight  = Color(0xFF171717)
private val textPrimaryDark  = Color(0xFFFFFFFF)
private val backgroundPrimaryLight  = Color(0xFFFFFFFF)
private val backgroundPrimaryDark  = Color(0xFF171717)
private val textSecondaryLight  = Color(0xFF525252)
private val textSecondaryDark  = Color(0xFFD4D4D4)
private val backgroundSecondaryLight  = Color(0xFFD4D4D4)
private val backgroundSecondaryDark  = Color(0xFF525252)
private val textContrastLight  = Color(0xFF000000)
private val textContrastDark  = Color(0xFFFFFFFF)
private val backgroundContrastLight  = Color(0xFFFFFFFF)
private val backgroundContrastDark  = Color(0xFF000000)
private val textTertiaryLight  = Color(0xFFA3A3A3)
private val textTertiaryDark  = Color(0xFF737373)
private val surfaceLight  = Color(0xFFFFFFFF)
private val surfaceDark  = Color(0xFF171717)
/**
 * textOnAccent and textOnHighlight each use one value for both modes, so the light and dark
 * getters return equal colours.
 */
private val textOnAccentLight  = Color(0xFFFFFFFF)
private val textOnAccentDark  = Color(0xFFFFFFFF)
private val textOnHighlightLight  = Color(0xFF171717)
private val textOnHighlightDark  = Color(0xFF171717)
/**
 * The same value pair recurs in statusSuccess, iconSuccess, successIndicator, toggleActive and
 * notificationSuccess; each is a separate val, so changing one leaves the others as they are.
 */
private val successLight  = Color(0xFF338F4D)
private val successDark  = Color(0xFF66C280)
private val successVariantLight  = Color(0xFF296C3C)
private val successVariantDark  = Color(0xFF9ADBAB)
private val textDisabledLight  = Color(0xFFA3A3A3)
private val textDisabledDark  = Color(0xFF525252)
/**
 * The brandGreen, brandGreenDeep and brandYellow tokens have no public getter and are read only by
 * the role functions below. brandYellowLight holds the same value as textPrimaryLight.
 */
private val brandGreenLight  = Color(0xFF008929)
private val brandGreenDark  = Color(0xFF00BF35)
private val brandGreenDeepLight  = Color(0xFF062D19)
private val brandGreenDeepDark  = Color(0xFF1CB460)
private val brandYellowLight  = Color(0xFF171717)
private val brandYellowDark  = Color(0xFFFFDD0D)
private val highlightLight  = Color(0xFFA66B02)
private val highlightDark  = Color(0xFFFFDD0D)
/**
 * No public getter; only disabledBorderLight and disabledBorderDark read this pair.
 */
private val borderDisabledLight  = Color(0xFFA3A3A3)
private val borderDisabledDark  = Color(0xFF525252)
private val statusSuccessLight  = Color(0xFF338F4D)
private val statusSuccessDark  = Color(0xFF66C280)
private val statusWarningLight  = Color(0xFFA66B02)
private val statusWarningDark  = Color(0xFFFFCE00)
/**
 * iconError repeats this pair; notificationError repeats only the light value and has a different
 * dark value.
 */
private val statusErrorLight  = Color(0xFFDC2626)
private val statusErrorDark  = Color(0xFFF87171)
/**
 * statusHighlight, iconHighlight and notificationHighlight use one value in both modes.
 */
private val statusHighlightLight  = Color(0xFFFFCE00)
private val statusHighlightDark  = Color(0xFFFFCE00)
/**
 * Alpha 0x08 is 8/255, about 3% opacity: black over light surfaces and white over dark ones.
 */
private val overlayLight  = Color(0x08000000)
private val overlayDark  = Color(0x08FFFFFF)
/**
 * overlayInverse holds the overlay values in swapped order, so each mode gets the other mode's
 * overlay.
 */
private val overlayInverseLight  = Color(0x08FFFFFF)
private val overlayInverseDark  = Color(0x08000000)
/**
 * frosted is the same in both modes: white at alpha 0xCC, which is 204/255 or 80% opacity.
 */
private val frostedLight  = Color(0xCCFFFFFF)
private val frostedDark  = Color(0xCCFFFFFF)
private val cardLight  = Color(0xFFFFFFFF)
private val cardDark  = Color(0xFF171717)
private val controlTextLight = Color(0xFF171717)
private val controlTextDark = Color(0xFFFFFFFF)
/**
 * controlBackground and controlBackgroundSelected hold the same two values in swapped order, so a
 * selected control takes the other mode's control background.
 */
private val controlBackgroundLight = Color(0xFFF5F5F5)
private val controlBackgroundDark = Color(0xFF0C0A09)
private val controlBackgroundSelectedLight = Color(0xFF0C0A09)
private val controlBackgroundSelectedDark = Color(0xFFF5F5F5)
/**
 * The light value is white and the dark value is black, the reverse of controlText's light-to-dark
 * order.
 */
private val controlTextSelectedLight = Color(0xFFFFFFFF)
private val controlTextSelectedDark = Color(0xFF000000)
private val iconPrimaryLight = Color(0xFF000000)
private val iconPrimaryDark = Color(0xFFFFFFFF)
private val iconSuccessLight = Color(0xFF338F4D)
private val iconSuccessDark = Color(0xFF66C280)
private val iconErrorLight = Color(0xFFDC2626)
private val iconErrorDark = Color(0xFFF87171)
private val iconHighlightLight = Color(0xFFFFCE00)
private val iconHighlightDark = Color(0xFFFFCE00)
/**
 * iconSecondary matches textTertiary, while iconTertiary and placeholder hold those two values in
 * swapped order.
 */
private val iconSecondaryLight = Color(0xFFA3A3A3)
private val iconSecondaryDark = Color(0xFF737373)
private val iconTertiaryLight = Color(0xFF737373)
private val iconTertiaryDark = Color(0xFFA3A3A3)
private val borderPrimaryLight = Color(0xFFE5E5E5)
private val borderPrimaryDark = Color(0xFF404040)
private val dividerLight = Color(0xFFF5F5F5)
private val dividerDark = Color(0xFF262626)
private val errorContainerLight = Color(0xFFFEF2F2)
private val errorContainerDark = Color(0xFF262626)
private val textOnImageLight = Color(0xFFFFFFFF)
private val textOnImageDark = Color(0xFFFFFFFF)
private val borderSecondaryLight = Color(0xFFE5E5E5)
private val borderSecondaryDark = Color(0xFF262626)
private val placeholderLight = Color(0xFF737373)
private val placeholderDark = Color(0xFFA3A3A3)
/**
 * shadow is opaque black in both modes.
 */
private val shadowLight = Color(0xFF000000)
private val shadowDark = Color(0xFF000000)
private val successIndicatorLight = Color(0xFF338F4D)
private val successIndicatorDark = Color(0xFF66C280)
private val successOnContainerLight = Color(0xFF255634)
private val successOnContainerDark = Color(0xFFC6ECD0)
private val cardBorderLight = Color(0xFFE5E5E5)
private val cardBorderDark = Color(0xFF262626)
/**
 * The accentGreen, accentGreenDeep and accentYellow pairs hold the same values as the brandGreen,
 * brandGreenDeep and brandYellow pairs but are separate vals without public getters, so editing
 * one set does not change the other.
 */
private val accentGreenLight = Color(0xFF008929)
private val accentGreenDark = Color(0xFF00BF35)
private val accentGreenDeepLight = Color(0xFF062D19)
private val accentGreenDeepDark = Color(0xFF1CB460)
private val accentYellowLight = Color(0xFF171717)
private val accentYellowDark = Color(0xFFFFDD0D)
private val sheetBackgroundLight = Color(0xFFFFFFFF)
private val sheetBackgroundDark = Color(0xFF0C0A09)
private val sheetHandleLight = Color(0xFFE5E5E5)
private val sheetHandleDark = Color(0xFF262626)
/**
 * Both modes use black and differ only in alpha: 0x8F is 143/255, about 56%, in light mode, and
 * 0xB8 is 184/255, about 72%, in dark mode.
 */
private val scrimLight = Color(0x8F000000)
private val scrimDark = Color(0xB8000000)
private val skeletonLight = Color(0xFFE7E5E4)
private val skeletonDark = Color(0xFF262626)
private val iconDisabledLight = Color(0xFFA3A3A3)
private val iconDisabledDark = Color(0xFFA3A3A3)
/**
 * Light mode uses black at alpha 0x33, which is 51/255 or 20%; dark mode uses white at alpha 0x0F,
 * which is 15/255 or about 6%.
 */
private val pressedOverlayLight = Color(0x33000000)
private val pressedOverlayDark = Color(0x0FFFFFFF)
private val toggleActiveLight = Color(0xFF338F4D)
private val toggleActiveDark = Color(0xFF66C280)
/**
 * The badge tokens have no public getters; of them, only badgeGreen is read, by
 * badgeBackgroundLight and badgeBackgroundDark.
 */
private val badgeGreenLight = Color(0xFF177E46)
private val badgeGreenDark = Color(0xFF1CB460)
private val badgeGreenDeepLight = Color(0xFF062D19)
private val badgeGreenDeepDark = Color(0xFF1CB460)
private val badgeYellowLight = Color(0xFF171717)
private val badgeYellowDark = Color(0xFFFFDD0D)
private val notificationSuccessLight = Color(0xFF338F4D)
private val notificationSuccessDark = Color(0xFF66C280)
private val notificationErrorLight = Color(0xFFDC2626)
private val notificationErrorDark = Color(0xFFEF4444)
private val notificationHighlightLight = Color(0xFFFFCE00)
private val notificationHighlightDark = Color(0xFFFFCE00)
private val notificationMutedLight = Color(0xFFA3A3A3)
private val notificationMutedDark = Color(0xFFA3A3A3)

/**
 * Each getter has no backing field and returns its private token on every access, so callers can
 * read a token but never reassign it. The brand, accent, badge and disabled-border tokens, ten
 * pairs in all, get no getter in this list.
 */
val TextPrimaryLight  : Color get() = textPrimaryLight
val TextPrimaryDark  : Color get() = textPrimaryDark
val BackgroundPrimaryLight  : Color get() = backgroundPrimaryLight
val BackgroundPrimaryDark  : Color get() = backgroundPrimaryDark
val TextSecondaryLight  : Color get() = textSecondaryLight
val TextSecondaryDark  : Color get() = textSecondaryDark
val BackgroundSecondaryLight  : Color get() = backgroundSecondaryLight
val BackgroundSecondaryDark  : Color get() = backgroundSecondaryDark
val TextContrastLight  : Color get() = textContrastLight
val TextContrastDark  : Color get() = textContrastDark
val BackgroundContrastLight  : Color get() = backgroundContrastLight
val BackgroundContrastDark  : Color get() = backgroundContrastDark
val TextTertiaryLight  : Color get() = textTertiaryLight
val TextTertiaryDark  : Color get() = textTertiaryDark
val SurfaceLight  : Color get() = surfaceLight
val SurfaceDark  : Color get() = surfaceDark
val TextOnAccentLight  : Color get() = textOnAccentLight
val TextOnAccentDark  : Color get() = textOnAccentDark
val TextOnHighlightLight  : Color get() = textOnHighlightLight
val TextOnHighlightDark  : Color get() = textOnHighlightDark
val SuccessLight  : Color get() = successLight
val SuccessDark  : Color get() = successDark
val SuccessVariantLight  : Color get() = successVariantLight
val SuccessVariantDark  : Color get() = successVariantDark
val TextDisabledLight  : Color get() = textDisabledLight
val TextDisabledDark  : Color get() = textDisabledDark
val HighlightLight  : Color get() = highlightLight
val HighlightDark  : Color get() = highlightDark
val StatusSuccessLight  : Color get() = statusSuccessLight
val StatusSuccessDark  : Color get() = statusSuccessDark
val StatusWarningLight  : Color get() = statusWarningLight
val StatusWarningDark  : Color get() = statusWarningDark
val StatusErrorLight  : Color get() = statusErrorLight
val StatusErrorDark  : Color get() = statusErrorDark
val StatusHighlightLight  : Color get() = statusHighlightLight
val StatusHighlightDark  : Color get() = statusHighlightDark
val OverlayLight  : Color get() = overlayLight
val OverlayDark  : Color get() = overlayDark
val OverlayInverseLight  : Color get() = overlayInverseLight
val OverlayInverseDark  : Color get() = overlayInverseDark
val FrostedLight  : Color get() = frostedLight
val FrostedDark  : Color get() = frostedDark
val CardLight  : Color get() = cardLight
val CardDark  : Color get() = cardDark
val ControlTextLight : Color get() = controlTextLight
val ControlTextDark : Color get() = controlTextDark
val ControlBackgroundLight : Color get() = controlBackgroundLight
val ControlBackgroundDark : Color get() = controlBackgroundDark
val ControlBackgroundSelectedLight : Color get() = controlBackgroundSelectedLight
val ControlBackgroundSelectedDark : Color get() = controlBackgroundSelectedDark
val ControlTextSelectedLight : Color get() = controlTextSelectedLight
val ControlTextSelectedDark : Color get() = controlTextSelectedDark
val IconPrimaryLight : Color get() = iconPrimaryLight
val IconPrimaryDark : Color get() = iconPrimaryDark
val IconSuccessLight : Color get() = iconSuccessLight
val IconSuccessDark : Color get() = iconSuccessDark
val IconErrorLight : Color get() = iconErrorLight
val IconErrorDark : Color get() = iconErrorDark
val IconHighlightLight : Color get() = iconHighlightLight
val IconHighlightDark : Color get() = iconHighlightDark
val IconSecondaryLight : Color get() = iconSecondaryLight
val IconSecondaryDark : Color get() = iconSecondaryDark
val IconTertiaryLight : Color get() = iconTertiaryLight
val IconTertiaryDark : Color get() = iconTertiaryDark
val BorderPrimaryLight : Color get() = borderPrimaryLight
val BorderPrimaryDark : Color get() = borderPrimaryDark
val DividerLight : Color get() = dividerLight
val DividerDark : Color get() = dividerDark
val ErrorContainerLight : Color get() = errorContainerLight
val ErrorContainerDark : Color get() = errorContainerDark
val TextOnImageLight : Color get() = textOnImageLight
val TextOnImageDark : Color get() = textOnImageDark
val BorderSecondaryLight : Color get() = borderSecondaryLight
val BorderSecondaryDark : Color get() = borderSecondaryDark
val PlaceholderLight : Color get() = placeholderLight
val PlaceholderDark : Color get() = placeholderDark
val ShadowLight : Color get() = shadowLight
val ShadowDark : Color get() = shadowDark
val SuccessIndicatorLight : Color get() = successIndicatorLight
val SuccessIndicatorDark : Color get() = successIndicatorDark
val SuccessOnContainerLight : Color get() = successOnContainerLight
val SuccessOnContainerDark : Color get() = successOnContainerDark
val CardBorderLight : Color get() = cardBorderLight
val CardBorderDark : Color get() = cardBorderDark
val SheetBackgroundLight : Color get() = sheetBackgroundLight
val SheetBackgroundDark : Color get() = sheetBackgroundDark
val SheetHandleLight : Color get() = sheetHandleLight
val SheetHandleDark : Color get() = sheetHandleDark
val ScrimLight : Color get() = scrimLight
val ScrimDark : Color get() = scrimDark
val SkeletonLight : Color get() = skeletonLight
val SkeletonDark : Color get() = skeletonDark
val IconDisabledLight : Color get() = iconDisabledLight
val IconDisabledDark : Color get() = iconDisabledDark
val PressedOverlayLight : Color get() = pressedOverlayLight
val PressedOverlayDark : Color get() = pressedOverlayDark
val ToggleActiveLight : Color get() = toggleActiveLight
val ToggleActiveDark : Color get() = toggleActiveDark
val NotificationSuccessLight : Color get() = notificationSuccessLight
val NotificationSuccessDark : Color get() = notificationSuccessDark
val NotificationErrorLight : Color get() = notificationErrorLight
val NotificationErrorDark : Color get() = notificationErrorDark
val NotificationHighlightLight : Color get() = notificationHighlightLight
val NotificationHighlightDark : Color get() = notificationHighlightDark
val NotificationMutedLight : Color get() = notificationMutedLight
val NotificationMutedDark : Color get() = notificationMutedDark

/**
 * Role colours read by createColors, each taken from the palette tokens above.
 */
internal fun backgroundLight(): Color = backgroundPrimaryLight
/**
 * Each role is a Light and Dark function pair that returns a palette token directly with nothing
 * computed, so the caller's choice of function decides the mode.
 */
internal fun backgroundDark(): Color = backgroundPrimaryDark
/**
 * basePrimary, primaryColor, link, progress, tabIndicator and cursor all read brandGreen, so
 * changing that pair moves all six roles.
 */
internal fun basePrimaryLight(): Color = brandGreenLight
internal fun basePrimaryDark(): Color = brandGreenDark
internal fun primaryColorLight(): Color = brandGreenLight
internal fun primaryColorDark(): Color = brandGreenDark
/**
 * primaryShade and linkVisited both read brandGreenDeep.
 */
internal fun primaryShadeLight(): Color = brandGreenDeepLight
internal fun primaryShadeDark(): Color = brandGreenDeepDark
/**
 * onBackground, tooltip and snackbar all read textPrimary.
 */
internal fun onBackgroundLight(): Color = textPrimaryLight
internal fun onBackgroundDark(): Color = textPrimaryDark
/**
 * secondary reads brandYellow, whose light value equals textPrimaryLight, so in light mode
 * secondary and onBackground return the same colour.
 */
internal fun secondaryLight(): Color = brandYellowLight
internal fun secondaryDark(): Color = brandYellowDark
/**
 * surfaceVariant, disabledBackground, chipBackground and inputBackground all read
 * controlBackground.
 */
internal fun surfaceVariantLight(): Color = controlBackgroundLight
internal fun surfaceVariantDark(): Color = controlBackgroundDark
internal fun borderLight(): Color = borderPrimaryLight
internal fun borderDark(): Color = borderPrimaryDark
/**
 * hintTextSecondary and placeholderText both read placeholder.
 */
internal fun hintTextSecondaryLight(): Color = placeholderLight
internal fun hintTextSecondaryDark(): Color = placeholderDark
internal fun disabledBorderLight(): Color = borderDisabledLight
internal fun disabledBorderDark(): Color = borderDisabledDark
/**
 * info reads statusHighlight, which has one value for both modes, so infoLight and infoDark return
 * equal colours.
 */
internal fun infoLight(): Color = statusHighlightLight
internal fun infoDark(): Color = statusHighlightDark
internal fun errorLight(): Color = statusErrorLight
internal fun errorDark(): Color = statusErrorDark
internal fun warningLight(): Color = statusWarningLight
internal fun warningDark(): Color = statusWarningDark
/**
 * hoverBackground reads overlay, so it is about 3% opacity rather than a solid fill.
 */
internal fun hoverBackgroundLight(): Color = overlayLight
internal fun hoverBackgroundDark(): Color = overlayDark
/**
 * pressedBackground and ripple both read pressedOverlay, with 20% alpha in light mode and about 6%
 * in dark mode.
 */
internal fun pressedBackgroundLight(): Color = pressedOverlayLight
internal fun pressedBackgroundDark(): Color = pressedOverlayDark
internal fun disabledTextLight(): Color = textDisabledLight
internal fun disabledTextDark(): Color = textDisabledDark
internal fun disabledBackgroundLight(): Color = controlBackgroundLight
internal fun disabledBackgroundDark(): Color = controlBackgroundDark
internal fun placeholderTextLight(): Color = placeholderLight
internal fun placeholderTextDark(): Color = placeholderDark
internal fun linkLight(): Color = brandGreenLight
internal fun linkDark(): Color = brandGreenDark
/**
 * selectedBackground reads controlBackgroundSelected, whose values are controlBackground's values
 * swapped, so selected items invert against chips and inputs.
 */
internal fun selectedBackgroundLight(): Color = controlBackgroundSelectedLight
internal fun selectedBackgroundDark(): Color = controlBackgroundSelectedDark
/**
 * focusRing and borderStrong both read borderSecondary.
 */
internal fun focusRingLight(): Color = borderSecondaryLight
internal fun focusRingDark(): Color = borderSecondaryDark
internal fun cardBackgroundLight(): Color = cardLight
internal fun cardBackgroundDark(): Color = cardDark
internal fun switchTrackLight(): Color = toggleActiveLight
internal fun switchTrackDark(): Color = toggleActiveDark
/**
 * sliderThumb and badgeContent read textOnAccent, which is the same in both modes.
 */
internal fun sliderThumbLight(): Color = textOnAccentLight
internal fun sliderThumbDark(): Color = textOnAccentDark
internal fun chipBackgroundLight(): Color = controlBackgroundLight
internal fun chipBackgroundDark(): Color = controlBackgroundDark
internal fun tooltipLight(): Color = textPrimaryLight
internal fun tooltipDark(): Color = textPrimaryDark
/**
 * menu and dialog both read sheetBackground.
 */
internal fun menuLight(): Color = sheetBackgroundLight
internal fun menuDark(): Color = sheetBackgroundDark
internal fun dialogLight(): Color = sheetBackgroundLight
internal fun dialogDark(): Color = sheetBackgroundDark
internal fun snackbarLight(): Color = textPrimaryLight
internal fun snackbarDark(): Color = textPrimaryDark
/**
 * toolbar and tabBackground both read surface.
 */
internal fun toolbarLight(): Color = surfaceLight
internal fun toolbarDark(): Color = surfaceDark
internal fun rippleLight(): Color = pressedOverlayLight
internal fun rippleDark(): Color = pressedOverlayDark
internal fun borderStrongLight(): Color = borderSecondaryLight
internal fun borderStrongDark(): Color = borderSecondaryDark
internal fun badgeBackgroundLight(): Color = badgeGreenLight
internal fun badgeBackgroundDark(): Color = badgeGreenDark
internal fun badgeContentLight(): Color = textOnAccentLight
internal fun badgeContentDark(): Color = textOnAccentDark
internal fun inputBackgroundLight(): Color = controlBackgroundLight
internal fun inputBackgroundDark(): Color = controlBackgroundDark
internal fun progressLight(): Color = brandGreenLight
internal fun progressDark(): Color = brandGreenDark
/**
 * progressTrack reads skeleton.
 */
internal fun progressTrackLight(): Color = skeletonLight
internal fun progressTrackDark(): Color = skeletonDark
internal fun tabBackgroundLight(): Color = surfaceLight
internal fun tabBackgroundDark(): Color = surfaceDark
internal fun tabIndicatorLight(): Color = brandGreenLight
internal fun tabIndicatorDark(): Color = brandGreenDark
internal fun chipTextLight(): Color = controlTextLight
internal fun chipTextDark(): Color = controlTextDark
internal fun cursorLight(): Color = brandGreenLight
internal fun cursorDark(): Color = brandGreenDark
/**
 * textSelection reads successVariant, an opaque pair, unlike the overlay-based roles above.
 */
internal fun textSelectionLight(): Color = successVariantLight
internal fun textSelectionDark(): Color = successVariantDark
internal fun linkVisitedLight(): Color = brandGreenDeepLight
internal fun linkVisitedDark(): Color = brandGreenDeepDark
/**
 * warningText and warning both read statusWarning.
 */
internal fun warningTextLight(): Color = statusWarningLight
internal fun warningTextDark(): Color = statusWarningDark
/**
 * scrollBar reads iconSecondary.
 */
internal fun scrollBarLight(): Color = iconSecondaryLight
internal fun scrollBarDark(): Color = iconSecondaryDark

/** Score card (line-up) of the selected player. */
val ScoreCardSelectedBackground: Color get() = controlBackgroundSelectedLight
/**
 * The border reads the same token as the background, so the two always match, and because both use
 * the light token they keep that value in dark mode too.
 */
val ScoreCardSelectedBorder: Color get() = controlBackgroundSelectedLight
