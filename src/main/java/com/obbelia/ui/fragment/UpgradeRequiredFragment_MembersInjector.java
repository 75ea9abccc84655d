/*
 * Injects a WebIntentBuilder and an UpgradeRequiredManager into the fields of an
 * UpgradeRequiredFragment. create only wraps the two providers. injectMembers takes one value from
 * each provider and hands it to a static setter that writes the fragment's field directly, so
 * those fields must stay visible to this package.
 */
package com.obbelia.ui.fragment;

import app.core.tab.web.WebIntentBuilder;

import common.upgraderequired.UpgradeRequiredManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpgradeRequiredFragment_MembersInjector implements MembersInjector<UpgradeRequiredFragment> {
  private final Provider<WebIntentBuilder> webIntentBuilderProvider;

  private final Provider<UpgradeRequiredManager> upgradeRequiredManagerProvider;

  public UpgradeRequiredFragment_MembersInjector(Provider<WebIntentBuilder> webIntentBuilderProvider,
      Provider<UpgradeRequiredManager> upgradeRequiredManagerProvider) {
    this.webIntentBuilderProvider = webIntentBuilderProvider;
    this.upgradeRequiredManagerProvider = upgradeRequiredManagerProvider;
  }

  public static MembersInjector<UpgradeRequiredFragment> create(
      Provider<WebIntentBuilder> webIntentBuilderProvider,
      Provider<UpgradeRequiredManager> upgradeRequiredManagerProvider) {
    return new UpgradeRequiredFragment_MembersInjector(webIntentBuilderProvider, upgradeRequiredManagerProvider);
  }

  @Override
  public void injectMembers(UpgradeRequiredFragment instance) {
    // get is called on every injection, so whether two fragments share an instance depends on how
    // each provider is scoped.
    injectWebIntentBuilder(instance, webIntentBuilderProvider.get());
    injectUpgradeRequiredManager(instance, upgradeRequiredManagerProvider.get());
  }

  /**
   * Static, so a caller that already holds a value can set the field without any provider.
   */
  public static void injectWebIntentBuilder(UpgradeRequiredFragment instance,
      WebIntentBuilder webIntentBuilder) {
    instance.webIntentBuilder = webIntentBuilder;
  }

  public static void injectUpgradeRequiredManager(UpgradeRequiredFragment instance,
      UpgradeRequiredManager upgradeRequiredManager) {
    instance.upgradeRequiredManager = upgradeRequiredManager;
  }
}
