package com.quatefen.solarapp.android.features.authentication.register;

/**
 * Hilt's component implements this interface so the activity can receive its injected fields.
 */
public abstract interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
