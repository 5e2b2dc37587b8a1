/*
 * Declares an empty singleton object with no state or members.
 */
package com.belderex.core.testhooks

object TestIdler
