/*
 * Declares the entry point that Hilt installs in the singleton component.
 * Hilt_NetworkStateBroadcastReceiver casts the component to this interface and calls
 * injectNetworkStateBroadcastReceiver to fill the receiver's injected fields.
 */
package app.core.notice;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NetworkStateBroadcastReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface NetworkStateBroadcastReceiver_GeneratedInjector {
  void injectNetworkStateBroadcastReceiver(
      NetworkStateBroadcastReceiver networkStateBroadcastReceiver);
}
