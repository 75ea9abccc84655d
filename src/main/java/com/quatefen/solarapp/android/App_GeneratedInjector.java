package com.quatefen.solarapp.android;

public interface App_GeneratedInjector {
  /**
   * Injects dependencies into the application instance.
   */
  void injectApp(App testApplication);
}
