/*
 * Declares an empty abstract class, usable only through concrete subclasses.
 */
package app.core;

public abstract class AbstractCoreTypeA {}
