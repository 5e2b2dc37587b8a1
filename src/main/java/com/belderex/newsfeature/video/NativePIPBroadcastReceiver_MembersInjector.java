/*
 * Fills the videoOverlayChannel field of NativePIPBroadcastReceiver from a provider. Each
 * injectMembers call asks the provider for one value and hands it to the static
 * injectVideoOverlayChannel, which writes the field directly. The static form also lets a caller
 * set the field from a value it already holds.
 */
package com.belderex.newsfeature.video;

import com.belderex.ui.list_items.news.VideoOverlayChannel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NativePIPBroadcastReceiver_MembersInjector implements MembersInjector<NativePIPBroadcastReceiver> {
  private final Provider<VideoOverlayChannel> videoOverlayChannelProvider;

  public NativePIPBroadcastReceiver_MembersInjector(
      Provider<VideoOverlayChannel> videoOverlayChannelProvider) {
    this.videoOverlayChannelProvider = videoOverlayChannelProvider;
  }

  public static MembersInjector<NativePIPBroadcastReceiver> create(
      Provider<VideoOverlayChannel> videoOverlayChannelProvider) {
    return new NativePIPBroadcastReceiver_MembersInjector(videoOverlayChannelProvider);
  }

  @Override
  public void injectMembers(NativePIPBroadcastReceiver instance) {
    // Each call overwrites whatever value the field held before.
    injectVideoOverlayChannel(instance, videoOverlayChannelProvider.get());
  }

  // The annotation records the fully qualified field that this method writes. The field must keep
  // that name and stay accessible from this package for the direct assignment below to compile.
  @InjectedFieldSignature("com.belderex.newsfeature.video.NativePIPBroadcastReceiver.videoOverlayChannel")
  public static void injectVideoOverlayChannel(NativePIPBroadcastReceiver instance,
      VideoOverlayChannel videoOverlayChannel) {
    instance.videoOverlayChannel = videoOverlayChannel;
  }
}
