package app.core.notice;

/**
 * Entry point that the component exposes so the base class can inject the receiver.
 */
public interface NetworkStateBroadcastReceiver_GeneratedInjector {
  void injectNetworkStateBroadcastReceiver(
      NetworkStateBroadcastReceiver networkStateBroadcastReceiver);
}
