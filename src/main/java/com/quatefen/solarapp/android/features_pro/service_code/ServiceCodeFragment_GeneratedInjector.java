package com.quatefen.solarapp.android.features_pro.service_code;

/**
 * Component entry point that fills the injected fields of a ServiceCodeFragment.
 */
public interface ServiceCodeFragment_GeneratedInjector {
  void injectServiceCodeFragment(ServiceCodeFragment serviceCodeFragment);
}
