package com.belderex.homefeature.viewmodels

/**
 * Thrown by the debug menu's "Crash app" item (same as DebugSettingsFragment's nested class of the
 * old Fragment menu). Extends Throwable rather than Exception, so handlers that catch only Exception
 * let it through and the deliberate crash reaches the uncaught handler.
 */
class DeliberateCrashOopsException : Throwable("DeliberateCrashOopsException: debug settings app crash")
