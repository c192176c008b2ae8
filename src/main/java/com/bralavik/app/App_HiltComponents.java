/*
 * Defines the component tree that Dagger implements for the app. SingletonC is the root.
 * ActivityRetainedC and ServiceC sit under it, ActivityC and ViewModelC under ActivityRetainedC,
 * FragmentC and ViewC under ActivityC, and ViewWithFragmentC under FragmentC. Each parent learns
 * of a child through a builder module that lists the child in subcomponents and binds its Builder
 * to the matching Hilt builder interface. A parent's bindings are visible to all its descendants.
 * The injector interfaces a component extends decide which app, activity or fragment classes it
 * can fill.
 */
package com.bralavik.app;

import com.bralavik.app.di.AppModule;
import com.bralavik.app.di.FirebaseModule;
import com.bralavik.app.di.RepositoryModule;
import com.bralavik.app.firebase.model.FriendsViewModel_HiltModules;
import com.bralavik.app.firebase.model.UserViewModel_HiltModules;
import com.bralavik.app.ui.acceptFriendsRequest.AcceptFriendsRequestActivity_GeneratedInjector;
import com.bralavik.app.ui.chat.ChatActivity_GeneratedInjector;
import com.bralavik.app.ui.chat.ChatViewModel_HiltModules;
import com.bralavik.app.ui.dialog.CompliteInformationDialog_GeneratedInjector;
import com.bralavik.app.ui.dialog.FriendsDetailDialog_GeneratedInjector;
import com.bralavik.app.ui.dialog.viewModel.FriendsDetailViewModel_HiltModules;
import com.bralavik.app.ui.dialog.viewModel.RegisterViewModel_HiltModules;
import com.bralavik.app.ui.friendsList.FriendsListActivity_GeneratedInjector;
import com.bralavik.app.ui.friendsList.FriendsListViewModel_HiltModules;
import com.bralavik.app.ui.home.EmergencyFragment_GeneratedInjector;
import com.bralavik.app.ui.home.HomeFragment_GeneratedInjector;
import com.bralavik.app.ui.home.MessageFragment_GeneratedInjector;
import com.bralavik.app.ui.home.MyLocationFragment_GeneratedInjector;
import com.bralavik.app.ui.home.ProfileFragment_GeneratedInjector;
import com.bralavik.app.ui.home.viewModels.HomeViewModel_HiltModules;
import com.bralavik.app.ui.home.viewModels.LocationViewModel_HiltModules;
import com.bralavik.app.ui.home.viewModels.MessageViewModel_HiltModules;
import com.bralavik.app.ui.home.viewModels.MyLocationViewModel_HiltModules;
import com.bralavik.app.ui.home.viewModels.ProfileViewModel_HiltModules;
import com.bralavik.app.ui.home.viewModels.SosViewModel_HiltModules;
import com.bralavik.app.ui.locationFinder.LocationFinderActivity_GeneratedInjector;
import com.bralavik.app.ui.locationResult.LocationResultActivity_GeneratedInjector;
import com.bralavik.app.ui.onBoarding.OnBoardingActivity_GeneratedInjector;
import com.bralavik.app.ui.premium.PremiumActivity_GeneratedInjector;
import com.bralavik.app.ui.settings.SettingsActivity_GeneratedInjector;
import com.bralavik.app.ui.splash.SplashActivity_GeneratedInjector;
import com.bralavik.app.ui.splash.SplashViewModel_HiltModules;
import com.bralavik.app.ui.verifyPhoneCode.VerifyPhoneCodeActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class App_HiltComponents {
  /**
   * The private constructor keeps this holder of nested component and module types from being
   * instantiated outside the class.
   */
  private App_HiltComponents() {
  }

  /**
   * Component for views tied to a fragment. It installs no modules, so it sees only bindings
   * inherited from FragmentC and the components above it. FragmentC reaches it through
   * ViewWithFragmentCBuilderModule.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Extending the Hilt builder interface lets ViewWithFragmentCBuilderModule bind this Builder
     * where ViewWithFragmentComponentBuilder is requested.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component. Each of its seven fragment and dialog injector parents adds one
   * inject method, so a fragment or dialog needing injection must have its injector listed here.
   * FragmentEntryPoint exposes the ViewModel factory source for fragments.
   * ViewWithFragmentComponentBuilderEntryPoint gives ViewComponentManager the builder for
   * ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements CompliteInformationDialog_GeneratedInjector, FriendsDetailDialog_GeneratedInjector, EmergencyFragment_GeneratedInjector, HomeFragment_GeneratedInjector, MessageFragment_GeneratedInjector, MyLocationFragment_GeneratedInjector, ProfileFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views hosted directly by an activity. It installs no modules, so it only
   * inherits bindings from ActivityC and above. ActivityC hands out its builder through
   * ViewComponentBuilderEntryPoint.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component from which ViewModels are built. It installs each ViewModel's BindsModule, and
   * HiltViewModelFactory looks those bindings up through ViewModelFactoriesEntryPoint. Two
   * FriendsViewModel_HiltModules share a simple name, so the one from
   * ui.acceptFriendsRequest.viewModel is written fully qualified, and both must stay listed.
   */
  @Subcomponent(
      modules = {
          ChatViewModel_HiltModules.BindsModule.class,
          FriendsDetailViewModel_HiltModules.BindsModule.class,
          FriendsListViewModel_HiltModules.BindsModule.class,
          FriendsViewModel_HiltModules.BindsModule.class,
          com.bralavik.app.ui.acceptFriendsRequest.viewModel.FriendsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LocationViewModel_HiltModules.BindsModule.class,
          MessageViewModel_HiltModules.BindsModule.class,
          MyLocationViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          SosViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          UserViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule, which gives
    // HiltViewModelFactory a way to build ViewModelC instances.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level component. Its eleven activity injector parents, MainActivity's among them,
   * give one inject method per activity. It installs builder modules for FragmentC and ViewC. Its
   * entry points let FragmentComponentManager and ViewComponentManager fetch those builders, and
   * let default ViewModel factories be resolved for an activity.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, AcceptFriendsRequestActivity_GeneratedInjector, ChatActivity_GeneratedInjector, FriendsListActivity_GeneratedInjector, LocationFinderActivity_GeneratedInjector, LocationResultActivity_GeneratedInjector, OnBoardingActivity_GeneratedInjector, PremiumActivity_GeneratedInjector, SettingsActivity_GeneratedInjector, SplashActivity_GeneratedInjector, VerifyPhoneCodeActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          FriendsDetailViewModel_HiltModules.KeyModule.class,
          FriendsListViewModel_HiltModules.KeyModule.class,
          FriendsViewModel_HiltModules.KeyModule.class,
          com.bralavik.app.ui.acceptFriendsRequest.viewModel.FriendsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LocationViewModel_HiltModules.KeyModule.class,
          MessageViewModel_HiltModules.KeyModule.class,
          MyLocationViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          SosViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          UserViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service-level component with no modules, so services see only the bindings reachable from
   * SingletonC. SingletonC gives ServiceComponentManager its builder through
   * ServiceComponentBuilderEntryPoint.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          FirebaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          RepositoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed on ActivityC, which makes FragmentC a child of the activity component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed on ActivityC, which makes ViewC a child of the activity component and a sibling of
   * FragmentC.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, so ViewModelC sees activity-retained and singleton bindings
   * but none of ActivityC's, because siblings do not share bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, which makes ActivityC a sibling of ViewModelC under the
   * retained component.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed on SingletonC, linking the activity-retained component directly to the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed on SingletonC, which makes ServiceC a direct child of the root.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Without this binding, the ServiceComponentBuilder that SingletonC's entry point exposes
     * would have no source.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
