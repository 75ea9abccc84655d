/*
 * Injects a login activity through Hilt: the constructor registers a listener that calls inject()
 * once the activity's context becomes available, and inject() hands the activity to the
 * component's LoginProActivity_GeneratedInjector.
 */
package com.quatefen.solarapp.android.features_pro.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quatefen.solarapp.android.features.authentication.login.AbstractLoginActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginProActivity extends AbstractLoginActivity {
  private boolean injected = false;

  Hilt_LoginProActivity() {
    super();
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
    // The flag is set before injecting, so any later call to inject(), from the listener or
    // elsewhere, does nothing.
    if (!injected) {
      injected = true;
      ((LoginProActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_LoginProActivity>unsafeCast(this)).generatedComponent()).injectLoginProActivity(UnsafeCasts.<LoginProActivity>unsafeCast(this));
    }
  }
}
