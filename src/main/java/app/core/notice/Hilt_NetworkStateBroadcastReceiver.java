package app.core.notice;

import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects the receiver's dependencies before the subclass's onReceive runs.
 */
public abstract class Hilt_NetworkStateBroadcastReceiver extends android.content.BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    // Injection has to come first so that the injected fields are set before the subclass uses
    // them; BroadcastReceiver.onReceive is abstract, so there is no super call.
    inject(context);
  }

  /**
   * Double-checked locking on the volatile flag makes injection happen only once per instance,
   * even when calls overlap.
   */
  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((NetworkStateBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectNetworkStateBroadcastReceiver(UnsafeCasts.<NetworkStateBroadcastReceiver>unsafeCast(this));
          // The flag is set only after injection succeeds, so if injection throws, the next call
          // tries again.
          injected = true;
        }
      }
    }
  }
}
