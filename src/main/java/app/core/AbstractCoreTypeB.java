/*
 * Another empty abstract class; it declares no fields or methods.
 */
package app.core;

public abstract class AbstractCoreTypeB {}
