/*
 * Defines the app's Dagger component tree and how each child component is reached from its parent.
 * SingletonC is the root, with ActivityRetainedC and ServiceC below it. ActivityRetainedC parents
 * ActivityC and ViewModelC, ActivityC parents FragmentC and ViewC, and FragmentC parents
 * ViewWithFragmentC. A parent links to a child by listing that child's builder module, which names
 * the child as a subcomponent and binds its builder to the matching Hilt builder interface.
 * Activities are injected through the injector interfaces ActivityC implements, and view models
 * through the KeyModules in ActivityRetainedC and the BindsModules in ViewModelC. DispatcherModule
 * and NetworkModule sit in SingletonC, while RepositoryModule sits in ViewModelC, so repository
 * bindings cannot use activity-scoped objects.
 */
package melneren.companyuser.mobileapp.appmain;

import dagger.Binds;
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
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

import melneren.companyuser.mobileapp.di.DispatcherModule;
import melneren.companyuser.mobileapp.di.NetworkModule;
import melneren.companyuser.mobileapp.di.RepositoryModule;
import melneren.companyuser.mobileapp.ui.ShopDetailActivity_GeneratedInjector;
import melneren.companyuser.mobileapp.ui.ShopDetailViewModel_HiltModules;
import melneren.companyuser.mobileapp.ui.additional.ShopCostSetupActivity_GeneratedInjector;
import melneren.companyuser.mobileapp.ui.additional.ShopCostSetupViewModel_HiltModules;
import melneren.companyuser.mobileapp.ui.link.OrderSubLinkListActivity_GeneratedInjector;
import melneren.companyuser.mobileapp.ui.link.OrderSubLinkListViewModel_HiltModules;
import melneren.companyuser.mobileapp.ui.locate.LocateSetupActivity_GeneratedInjector;
import melneren.companyuser.mobileapp.ui.locate.LocateSetupViewModel_HiltModules;
import melneren.companyuser.mobileapp.ui.map.InaviMapViewActivity_GeneratedInjector;
import melneren.companyuser.mobileapp.ui.map.KakaoV2MapViewActivity_GeneratedInjector;
import melneren.companyuser.mobileapp.ui.map.MapViewModel_HiltModules;
import melneren.companyuser.mobileapp.ui.map.NaverMapViewActivity_GeneratedInjector;
import melneren.companyuser.mobileapp.ui.orderDetail.OrderDetailActivity_GeneratedInjector;
import melneren.companyuser.mobileapp.ui.sharedSetting.SharedSettingActivity_GeneratedInjector;
import melneren.companyuser.mobileapp.ui.sharedSetting.SharedSettingDetailActivity_GeneratedInjector;
import melneren.companyuser.mobileapp.ui.sharedSetting.SharedSettingDetailViewModel_HiltModules;
import melneren.companyuser.mobileapp.ui.sharedSetting.SharedSettingViewModel_HiltModules;

/**
 * A collection of Hilt generated components.
 */
public final class MelnerenApplication_HiltComponents {
  /**
   * Private so the class serves only as a namespace for the nested components and modules and is
   * never instantiated.
   */
  private MelnerenApplication_HiltComponents() {
  }

  /**
   * A component whose lifetime is the life of the application.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          DispatcherModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MelnerenApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * A component whose lifetime is the life of the service.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * A builder of {@link ServiceC}.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity retained.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LocateSetupViewModel_HiltModules.KeyModule.class,
          MapViewModel_HiltModules.KeyModule.class,
          OrderSubLinkListViewModel_HiltModules.KeyModule.class,
          SharedSettingDetailViewModel_HiltModules.KeyModule.class,
          SharedSettingViewModel_HiltModules.KeyModule.class,
          ShopCostSetupViewModel_HiltModules.KeyModule.class,
          ShopDetailViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * A builder of {@link ActivityRetainedC}.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      ShopDetailActivity_GeneratedInjector,
      ShopCostSetupActivity_GeneratedInjector,
      OrderSubLinkListActivity_GeneratedInjector,
      LocateSetupActivity_GeneratedInjector,
      InaviMapViewActivity_GeneratedInjector,
      KakaoV2MapViewActivity_GeneratedInjector,
      NaverMapViewActivity_GeneratedInjector,
      OrderDetailActivity_GeneratedInjector,
      SharedSettingActivity_GeneratedInjector,
      SharedSettingDetailActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      GeneratedComponent {
    /**
     * A builder of {@link ActivityC}.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the fragment.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, GeneratedComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
    /**
     * A builder of {@link FragmentC}.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the fragment's view.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * A builder of {@link ViewWithFragmentC}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the view.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * A builder of {@link ViewC}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is a ViewModel.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LocateSetupViewModel_HiltModules.BindsModule.class,
          MapViewModel_HiltModules.BindsModule.class,
          OrderSubLinkListViewModel_HiltModules.BindsModule.class,
          RepositoryModule.class,
          SharedSettingDetailViewModel_HiltModules.BindsModule.class,
          SharedSettingViewModel_HiltModules.BindsModule.class,
          ShopCostSetupViewModel_HiltModules.BindsModule.class,
          ShopDetailViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * A builder of {@link ViewModelC}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * FragmentC lists this module, which makes ViewWithFragmentC its child, so fragment views can
   * use fragment, activity, retained and singleton bindings. DisableInstallInCheck, here and on
   * every module below, turns off Hilt's requirement for an InstallIn annotation, because these
   * modules are placed in components by listing them directly.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  interface ViewWithFragmentCBuilderModule {
    /**
     * A Binds method needs no body. Dagger returns ViewWithFragmentC's builder wherever the
     * general ViewWithFragmentComponentBuilder is requested, such as through the builder entry
     * point that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * ActivityC lists this module, so FragmentC becomes a child of the activity component and each
   * fragment component can see the bindings of its host activity.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  interface FragmentCBuilderModule {
    /**
     * Reached through FragmentComponentManager.FragmentComponentBuilderEntryPoint, which ActivityC
     * implements. Without this binding there would be no way to build FragmentC from an activity.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * ActivityC also lists this module, so ViewC sits beside FragmentC rather than under it. Its
   * views see activity bindings but none of FragmentC's.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  interface ViewCBuilderModule {
    /**
     * ActivityC exposes this builder through ViewComponentManager.ViewComponentBuilderEntryPoint,
     * which it implements.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ActivityRetainedC lists this module, not ActivityC. This means ViewModelC and the view models
   * built from it, together with RepositoryModule, see only retained-scope and singleton bindings
   * and never an activity instance.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  interface ViewModelCBuilderModule {
    /**
     * ViewModelC is built through this builder. ViewModelC implements
     * HiltViewModelFactory.ViewModelFactoriesEntryPoint, and its BindsModules provide the view
     * model instances that the factory looks up by the keys registered in ActivityRetainedC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ActivityRetainedC lists this module, so every ActivityC is a child of the retained component
   * and shares its ActivityRetainedScoped objects.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  interface ActivityCBuilderModule {
    /**
     * ActivityRetainedC implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
     * which is how this builder is reached to create an ActivityC for each activity instance.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * SingletonC lists this module, which puts ActivityRetainedC directly under the application
   * component and gives it access to the network and dispatcher bindings.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  interface ActivityRetainedCBuilderModule {
    /**
     * Obtained through the retained-component builder entry point that SingletonC implements. That
     * is the only route from the root down to activities and view models.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * SingletonC lists this module, so ServiceC is a child of the root. Because ServiceC lists no
   * modules of its own, services get only singleton bindings plus ServiceScoped ones.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  interface ServiceCBuilderModule {
    /**
     * SingletonC implements ServiceComponentManager.ServiceComponentBuilderEntryPoint, which is
     * how this builder is reached when a service component is needed.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
