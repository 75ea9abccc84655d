/*
 * Base of LoginActivity that runs field injection once: the constructor registers a listener, and
 * when the activity's context becomes available the listener calls inject(), which casts the
 * activity's component to the LoginActivity injector and injects this instance.
 */
package com.quatefen.solarapp.android.features.authentication.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of LoginActivity that injects its members once a context is available.
 */
public abstract class Hilt_LoginActivity extends AbstractLoginActivity {
  /**
   * Guards against injecting twice if inject() is called more than once.
   */
  private boolean injected = false;

  Hilt_LoginActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a nested or repeated call returns without touching the fields
      // again.
      injected = true;
      ((LoginActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLoginActivity((LoginActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
