/*
 * Entry point installed in the fragment component; calling injectDataSourceDetailsFragment fills
 * the injectable fields of the given DataSourceDetailsFragment from that component's bindings.
 */
package com.quatefen.solarapp.plant_datasource_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DataSourceDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DataSourceDetailsFragment_GeneratedInjector {
  void injectDataSourceDetailsFragment(DataSourceDetailsFragment dataSourceDetailsFragment);
}
