/*
 * Declares an open, empty generic class that subclasses can extend.
 */
package com.belderex.core.base.util

open class SingleEvent<T>
