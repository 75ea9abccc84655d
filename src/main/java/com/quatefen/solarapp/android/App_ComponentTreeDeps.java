/*
 * Declares an empty final class with no fields or methods.
 */
package com.quatefen.solarapp.android;

public final class App_ComponentTreeDeps {
}
