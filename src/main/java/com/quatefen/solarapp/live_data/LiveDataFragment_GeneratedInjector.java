package com.quatefen.solarapp.live_data;

/** @noinspection ALL */
public interface LiveDataFragment_GeneratedInjector {
  /**
   * Called once per fragment instance to fill its injected fields before the fragment uses them.
   */
  void injectLiveDataFragment(LiveDataFragment liveDataFragment);
}
