/*
 * Exposes the FirebaseRemoteConfig returned by
 * FirebaseRemoteConfigProvider.INSTANCE.provideFirebaseRemoteConfig() as a Dagger factory with no
 * inputs. get() simply delegates to the static method.
 */
package com.belderex.core;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirebaseRemoteConfigProvider_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig();
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig() {
    // checkNotNullFromProvides turns a null from the provider method into a NullPointerException.
    // Any other value is returned as is, with no copy or wrapping.
    return (FirebaseRemoteConfig) Preconditions.checkNotNullFromProvides(FirebaseRemoteConfigProvider.INSTANCE.provideFirebaseRemoteConfig());
  }

  private static final class InstanceHolder {
    private static final FirebaseRemoteConfigProvider_ProvideFirebaseRemoteConfigFactory INSTANCE = new FirebaseRemoteConfigProvider_ProvideFirebaseRemoteConfigFactory();
  }
}
