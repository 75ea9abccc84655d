/*
 * Declares an empty final class with no fields or methods.
 */
package app.core.util;

public final class PlaceholderUtilFrame { }
