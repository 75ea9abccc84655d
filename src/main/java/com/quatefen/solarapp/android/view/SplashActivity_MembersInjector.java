/*
 * Sets a SplashActivity's session and settings fields. Each injectMembers call takes one value
 * from each of the two providers, session first, then passes them to the static setters. The
 * setters write the activity's fields directly, so those fields must be visible within this
 * package.
 */
package com.quatefen.solarapp.android.view;

import com.quatefen.solarapp.android.user.AppSettings;

import common.user.QuatefenSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<QuatefenSession> sessionProvider;

  private final Provider<AppSettings> settingsProvider;

  public SplashActivity_MembersInjector(Provider<QuatefenSession> sessionProvider,
      Provider<AppSettings> settingsProvider) {
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Static factory that does the same thing as the constructor.
   */
  public static MembersInjector<SplashActivity> create(Provider<QuatefenSession> sessionProvider,
      Provider<AppSettings> settingsProvider) {
    return new SplashActivity_MembersInjector(sessionProvider, settingsProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // If the session provider throws, the settings field is never set.
    injectSession(instance, sessionProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSession(SplashActivity instance, QuatefenSession session) {
    // Plain assignment; a null session is stored as is.
    instance.session = session;
  }

  public static void injectSettings(SplashActivity instance, AppSettings settings) {
    instance.settings = settings;
  }
}
