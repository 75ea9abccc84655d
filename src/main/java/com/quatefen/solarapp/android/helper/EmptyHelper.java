/*
 * A final class with no members, so it carries no state or behavior.
 */
package com.quatefen.solarapp.android.helper;

public final class EmptyHelper {
}
