/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.belderex.matchdetails.view_models;

public abstract class ViewModelBase {
}
