package com.quatefen.solarapp.android.features.authentication.login;

/**
 * Component entry point that lets the graph inject an AbstractLoginActivity's fields.
 */
public interface AbstractLoginActivity_GeneratedInjector {
  void injectAbstractLoginActivity(AbstractLoginActivity abstractLoginActivity);
}
