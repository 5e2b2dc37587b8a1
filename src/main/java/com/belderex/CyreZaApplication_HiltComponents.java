/*
 * Declares the Hilt component tree for the application as abstract Dagger components, from which
 * Dagger generates the implementations. SingletonC is the root @Component. The builder entry
 * points that each component implements show how its children are created: SingletonC builds
 * ActivityRetainedC and ServiceC, ActivityRetainedC builds ActivityC, ActivityC builds FragmentC
 * and ViewC, and FragmentC builds ViewWithFragmentC. ViewModelC is reached through the view model
 * factory entry points on ActivityC and FragmentC. Each component also implements the
 * _GeneratedInjector and entry-point interfaces through which particular classes obtain
 * dependencies from it.
 */
package com.belderex;

import com.belderex.core.NotificationServiceImpl;
import com.belderex.core.base.util.CyreZaAnalyticsDataErrorInterceptor;
import com.belderex.core.broadcast_receiver.ExternalDeviceIdReceiver_GeneratedInjector;
import com.belderex.core.broadcast_receiver.GetSubscriptionsReceiver_GeneratedInjector;
import com.belderex.core.broadcast_receiver.PremiumSubscriptionReceiver_GeneratedInjector;
import com.belderex.core.consent.ConsentManagerRepoEntryPoint;
import com.belderex.core.repositories.EnvironmentProfilesRepository;
import com.belderex.di.WidgetEntryPoint;
import com.belderex.homefeature.utils.SettingsUtils;
import com.belderex.newsfeature.ui.video.NativePIPBroadcastReceiver_GeneratedInjector;
import com.belderex.notifications.FireBaseInstanceIDService_GeneratedInjector;
import com.belderex.ui.list_items.news.AISummaryDialogActivity_GeneratedInjector;
import com.belderex.ui.list_items.news.BottomToolbarBroadcastReceiver_GeneratedInjector;
import com.belderex.ui.main.NewsWidgetConfigurationActivity_GeneratedInjector;
import com.belderex.ui.main.NewsWidgetReceiver_GeneratedInjector;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

public final class CyreZaApplication_HiltComponents {
  @dagger.Module
  @DisableInstallInCheck
  interface ServiceCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  interface ActivityCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  interface ViewModelCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  interface ActivityRetainedCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  interface ViewCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  interface FragmentCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  interface ViewWithFragmentCBuilderModule {
  }

  /**
   * Bound to a service's lifetime. Its one injector interface is for FireBaseInstanceIDService, so
   * that is the only service that receives members from this component.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements FireBaseInstanceIDService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Each nested Builder extends the matching Hilt builder interface; the parent component's
     * builder entry point uses it to create this subcomponent.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent
  @ActivityScoped
  public abstract static class ActivityC implements CyreZaActivity_GeneratedInjector,
      AISummaryDialogActivity_GeneratedInjector,
      NewsWidgetConfigurationActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * One per view created under an activity without a fragment; it implements no injector
   * interfaces.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per-fragment component. It lists no fragment injector, only the view model factory and child
   * view builder entry points.
   */
  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component
  @Singleton
  public abstract static class SingletonC implements CyreZaApplication.CyreZaApplicationEntryPoint,
      CyreZaApplication_GeneratedInjector,
      NotificationServiceImpl.SyncEventEntryPoint,
      CyreZaAnalyticsDataErrorInterceptor.DataErrorInterceptorEntryPoint,
      ExternalDeviceIdReceiver_GeneratedInjector,
      GetSubscriptionsReceiver_GeneratedInjector,
      PremiumSubscriptionReceiver_GeneratedInjector,
      ConsentManagerRepoEntryPoint,
      EnvironmentProfilesRepository.EnvironmentEntryPoint,
      SettingsUtils.SettingsUtilsEntryPoint,
      WidgetEntryPoint,
      NativePIPBroadcastReceiver_GeneratedInjector,
      BottomToolbarBroadcastReceiver_GeneratedInjector,
      NewsWidgetReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
