package com.quatefen.solarapp.android.main;

public interface MainProActivity_GeneratedInjector {
  void injectMainProActivity(MainProActivity mainProActivity);
}
