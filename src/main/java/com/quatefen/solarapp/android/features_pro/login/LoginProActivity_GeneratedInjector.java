package com.quatefen.solarapp.android.features_pro.login;

/**
 * Component entry point that fills the injected fields of a LoginProActivity.
 */
public interface LoginProActivity_GeneratedInjector {
  void injectLoginProActivity(LoginProActivity loginProActivity);
}
