/*
 * Fills the videoOverlayChannel field of a NativePIPBroadcastReceiver. injectMembers asks the
 * stored provider for a value on each call and hands it to the static setter, which writes the
 * field directly.
 */
package com.belderex.newsfeature.ui.video;

import com.cyreza.core.news.ui.VideoOverlayChannel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NativePIPBroadcastReceiver_MembersInjector implements MembersInjector<NativePIPBroadcastReceiver> {
  private final Provider<VideoOverlayChannel> videoOverlayChannelProvider;

  public NativePIPBroadcastReceiver_MembersInjector(
      Provider<VideoOverlayChannel> videoOverlayChannelProvider) {
    this.videoOverlayChannelProvider = videoOverlayChannelProvider;
  }

  /**
   * Returns the same object the constructor would, typed as the MembersInjector interface.
   */
  public static MembersInjector<NativePIPBroadcastReceiver> create(
      Provider<VideoOverlayChannel> videoOverlayChannelProvider) {
    return new NativePIPBroadcastReceiver_MembersInjector(videoOverlayChannelProvider);
  }

  @Override
  public void injectMembers(NativePIPBroadcastReceiver instance) {
    injectVideoOverlayChannel(instance, videoOverlayChannelProvider.get());
  }

  /**
   * Writes the field with no null check; the field must be visible from this package for the
   * assignment to compile.
   */
  @InjectedFieldSignature("com.belderex.newsfeature.ui.video.NativePIPBroadcastReceiver.videoOverlayChannel")
  public static void injectVideoOverlayChannel(NativePIPBroadcastReceiver instance,
      VideoOverlayChannel videoOverlayChannel) {
    instance.videoOverlayChannel = videoOverlayChannel;
  }
}
