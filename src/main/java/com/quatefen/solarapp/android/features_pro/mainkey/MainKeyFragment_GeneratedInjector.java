package com.quatefen.solarapp.android.features_pro.mainkey;

/**
 * Component entry point that fills the injected fields of a MainKeyFragment.
 */
public interface MainKeyFragment_GeneratedInjector {
  void injectMainKeyFragment(MainKeyFragment mainKeyFragment);
}
