/*
 * Declares an empty final class with no fields or methods.
 */
package app.core.webview;

public final class WebviewHolder { }
