package com.quatefen.solarapp.android.features_pro.inverters_list;

/**
 * Injection entry point for InvertersListFragment; implemented by the component.
 */
public interface InvertersListFragment_GeneratedInjector {
  void injectInvertersListFragment(InvertersListFragment invertersListFragment);
}
