/*
 * Empty abstract class with no members, usable only as a type.
 */
package com.belderex.notifications;

public abstract class NotificationMarkerFour {
}
