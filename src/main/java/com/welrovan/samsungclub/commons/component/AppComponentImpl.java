package com.welrovan.samsungclub.commons.component;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.welrovan.samsungclub.SamsungApplication;
import com.welrovan.samsungclub.SamsungApplicationMembersInjector;
import com.welrovan.samsungclub.commons.activity.BaseActivityInjector;
import com.welrovan.samsungclub.commons.activity.FragmentInjector;
import com.welrovan.samsungclub.commons.activity.GoogleApiActivityInjector;
import com.welrovan.samsungclub.commons.di.modules.AppModule;
import com.welrovan.samsungclub.commons.di.modules.ApplicationContextFactory;
import com.welrovan.samsungclub.commons.di.modules.BeneficiosBorrarFavoritoCaseFactory;
import com.welrovan.samsungclub.commons.di.modules.BeneficiosByIdUseCaseFactory;
import com.welrovan.samsungclub.commons.di.modules.BeneficiosCanjeadosByIdUseCaseFactory;
import com.welrovan.samsungclub.commons.di.modules.BeneficiosCanjeadosUseCaseFactory;
import com.welrovan.samsungclub.commons.di.modules.BeneficiosUseCaseModule;
import com.welrovan.samsungclub.commons.di.modules.CanjeadosActivityModule;
import com.welrovan.samsungclub.commons.di.modules.CanjeadosFragmentModule;
import com.welrovan.samsungclub.commons.di.modules.DetailFragmentModule;
import com.welrovan.samsungclub.commons.di.modules.DetailsActivityModule;
import com.welrovan.samsungclub.commons.di.modules.FavoritosActivityModule;
import com.welrovan.samsungclub.commons.di.modules.FavoritosFragmentModule;
import com.welrovan.samsungclub.commons.di.modules.FiltrosActivityModule;
import com.welrovan.samsungclub.commons.di.modules.FiltrosFragmentModule;
import com.welrovan.samsungclub.commons.di.modules.FusedLocationProviderClientFactory;
import com.welrovan.samsungclub.commons.di.modules.GoogleApiClientFactory;
import com.welrovan.samsungclub.commons.di.modules.LoginActivityModule;
import com.welrovan.samsungclub.commons.di.modules.LoginFragmentModule;
import com.welrovan.samsungclub.commons.di.modules.MainActivityModule;
import com.welrovan.samsungclub.commons.di.modules.MainFragmentModule;
import com.welrovan.samsungclub.commons.di.modules.ProvidesBeneficiosCanjearUseCaseFactory;
import com.welrovan.samsungclub.commons.di.modules.ProvidesBeneficiosCategoriasUseCaseFactory;
import com.welrovan.samsungclub.commons.di.modules.ProvidesBeneficiosCercanosUseCaseFactory;
import com.welrovan.samsungclub.commons.di.modules.ProvidesBeneficiosDestacadoUseCaseFactory;
import com.welrovan.samsungclub.commons.di.modules.ProvidesBeneficiosFavoritosUseCaseFactory;
import com.welrovan.samsungclub.commons.di.modules.ProvidesBeneficiosLocalesCercanosUseCaseFactory;
import com.welrovan.samsungclub.commons.di.modules.ProvidesBeneficiosSalvarFavoritoUseCaseFactory;
import com.welrovan.samsungclub.commons.di.modules.ProvidesBeneficiosTiposUseCaseFactory;
import com.welrovan.samsungclub.commons.di.modules.ProvidesChequeoVersionUseCaseFactory;
import com.welrovan.samsungclub.commons.di.modules.RedeemCouponActivityModule;
import com.welrovan.samsungclub.commons.di.modules.RetrofitFactory;
import com.welrovan.samsungclub.commons.di.modules.RouteActivityModule;
import com.welrovan.samsungclub.commons.di.modules.SamsungLocationProviderFactory;
import com.welrovan.samsungclub.commons.di.modules.SharedPreferencesFactory;
import com.welrovan.samsungclub.commons.functional.AppPreferences;
import com.welrovan.samsungclub.commons.functional.NetworkChecker;
import com.welrovan.samsungclub.commons.functional.NetworkCheckerFactory;
import com.welrovan.samsungclub.commons.services.LocationService;
import com.welrovan.samsungclub.commons.viewmodel.ChequeoVersionViewModel;
import com.welrovan.samsungclub.commons.viewmodel.ChequeoVersionViewModelFactory;
import com.welrovan.samsungclub.commons.viewmodel.ViewModelFactory;
import com.welrovan.samsungclub.commons.viewmodel.ViewModelFactoryProvider;
import com.welrovan.samsungclub.usecase.DeleteBeneficioUseCase;
import com.welrovan.samsungclub.usecase.ExchangeBeneficioUseCase;
import com.welrovan.samsungclub.usecase.ChequeoVersionUseCase;
import com.welrovan.samsungclub.usecase.GetBeneficioUseCase;
import com.welrovan.samsungclub.usecase.GetCanjeadoUseCase;
import com.welrovan.samsungclub.usecase.GetCanjeadosUseCase;
import com.welrovan.samsungclub.usecase.GetNearbyBeneficiosUseCase;
import com.welrovan.samsungclub.usecase.GetDestacadosUseCase;
import com.welrovan.samsungclub.usecase.GetCategoriasUseCase;
import com.welrovan.samsungclub.usecase.GetFavoritos;
import com.welrovan.samsungclub.usecase.GetLocalesCercanos;
import com.welrovan.samsungclub.usecase.GetTiposUseCase;
import com.welrovan.samsungclub.usecase.Login;
import com.welrovan.samsungclub.usecase.SalvarBeneficio;
import com.welrovan.samsungclub.navigations.Navigator;
import com.welrovan.samsungclub.navigations.NavigatorFactory;
import com.welrovan.samsungclub.navigations.RouteActivity;
import com.welrovan.samsungclub.navigations.RouteActivityMembersInjector;
import com.welrovan.samsungclub.beneficios.BeneficioRepositoryFactory;
import com.welrovan.samsungclub.beneficios.LoginRepository;
import com.welrovan.samsungclub.beneficios.LoginRepositoryFactory;
import com.welrovan.samsungclub.ui.canjeados.CanjeadosActivity;
import com.welrovan.samsungclub.ui.canjeados.CanjeadosFragment;
import com.welrovan.samsungclub.ui.canjeados.CanjeadosFragmentMembersInjector;
import com.welrovan.samsungclub.ui.canjeados.CanjeadosViewModel;
import com.welrovan.samsungclub.ui.canjeados.CanjeadosViewModelFactory;
import com.welrovan.samsungclub.ui.detail.BeneficioDetailFragment;
import com.welrovan.samsungclub.ui.detail.DetailViewModel;
import com.welrovan.samsungclub.ui.detail.DetailsActivity;
import com.welrovan.samsungclub.ui.detail.DetailsMembersInjector;
import com.welrovan.samsungclub.ui.detail.DetailsViewModelFactory;
import com.welrovan.samsungclub.ui.detail.RedeemCouponActivity;
import com.welrovan.samsungclub.ui.detail.RedeemCouponMembersInjector;
import com.welrovan.samsungclub.ui.favoritos.FavoritesViewModel;
import com.welrovan.samsungclub.ui.favoritos.FavoritosActivity;
import com.welrovan.samsungclub.ui.favoritos.FavoritosFragment;
import com.welrovan.samsungclub.ui.favoritos.FavoritosMembersInjector;
import com.welrovan.samsungclub.ui.favoritos.FavoritosViewModelFactory;
import com.welrovan.samsungclub.ui.filtros.FiltrosActivity;
import com.welrovan.samsungclub.ui.filtros.FiltrosFragment;
import com.welrovan.samsungclub.ui.login.LoginActivity;
import com.welrovan.samsungclub.ui.login.LoginFragment;
import com.welrovan.samsungclub.ui.login.LoginFragment_MembersInjector;
import com.welrovan.samsungclub.ui.login.UserAuthenticator;
import com.welrovan.samsungclub.ui.login.UserAuthenticatorFactory;
import com.welrovan.samsungclub.ui.main.MainActivity;
import com.welrovan.samsungclub.ui.main.MainFragment;
import com.welrovan.samsungclub.ui.main.MainFragmentMembersInjector;
import com.welrovan.samsungclub.ui.main.MainViewModel;
import com.welrovan.samsungclub.ui.main.MainViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/** This is the implementation of the app component. */
public final class AppComponentImpl implements AppComponent {
  /**
   * Unscoped factory for MainViewModel, kept as its concrete factory type and cast to a raw
   * Provider when it goes into the ViewModel map; it is not wrapped in DoubleCheck, so this
   * component does not cache what it returns.
   */
  private MainViewModelFactory mainViewModelProvider;
  /**
   * Memoized categories use case built from beneficioRepositoryProvider; it is one of the seven
   * use-case inputs of mainViewModelProvider.
   */
  private Provider<GetCategoriasUseCase>
      providesBeneficiosCategoriasUseCaseProvider;
  /**
   * Repository factory over the memoized Retrofit and NetworkChecker. Unlike the use-case
   * providers it is not wrapped in DoubleCheck, and it is the repository input of twelve use-case
   * factories: every use case in initialize except the version check, which uses
   * loginRepositoryProvider.
   */
  private  BeneficioRepositoryFactory
      beneficioRepositoryProvider;

  /**
   * Each of these eight activity builder providers returns a new builder on every get;
   * getMapOfClassOfAndProviderOfFactoryOf keys them by activity class for the application-level
   * dispatching injector.
   */
  private Provider<MainActivityModule.Subcomponent.Builder> mainActivitySubcomponentBuilderProvider;
  private Provider<RouteActivityModule.Subcomponent.Builder> routeActivitySubcomponentBuilderProvider;
  private Provider<LoginActivityModule.Subcomponent.Builder> loginActivitySubcomponentBuilderProvider;
  private Provider<DetailsActivityModule.Subcomponent.Builder> detailsActivitySubcomponentBuilderProvider;
  private Provider<RedeemCouponActivityModule.Subcomponent.Builder> redeemCouponActivitySubcomponentBuilderProvider;
  private Provider<FiltrosActivityModule.Subcomponent.Builder> filtrosActivitySubcomponentBuilderProvider;
  private Provider<FavoritosActivityModule.Subcomponent.Builder> favoritosActivitySubcomponentBuilderProvider;
  private Provider<CanjeadosActivityModule.Subcomponent.Builder> canjeadosActivitySubcomponentBuilderProvider;

  /**
   * Memoized Retrofit from the application module, shared by both repository factories and by
   * getLoginRepository, so every repository built here talks through one Retrofit instance.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Wraps the instance passed to AppComponentBuilder.application, so get hands back that very
   * SamsungApplication rather than a new one.
   */
  private Provider<SamsungApplication> applicationProvider;

  /**
   * Memoized application Context derived from the application; it feeds the network checker, the
   * Google API client, the fused location client and the location service.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * Memoized NetworkChecker built from the application Context; with Retrofit it is the second
   * input of both repositories and of getLoginRepository.
   */
  private Provider<NetworkChecker>
      networkHandlerProvider;

  /**
   * DoubleCheck-wrapped in initialize like every use case here, so a ViewModel factory that asks
   * for it receives the same instance each time.
   */
  private Provider<GetNearbyBeneficiosUseCase> providesBeneficiosCercanosUseCaseProvider;

  /**
   * Memoized featured use case; of the ViewModels in this component only MainViewModel takes it.
   */
  private Provider<GetDestacadosUseCase> providesBeneficiosDestacadoUseCaseProvider;

  /**
   * Memoized by-id use case built by BeneficiosByIdUseCaseFactory; fourth argument of
   * MainViewModelFactory.create.
   */
  private Provider<GetBeneficioUseCase> providesBeneficiosByIdUseCaseProvider;

  /**
   * Memoized types use case, used only as an input of mainViewModelProvider.
   */
  private Provider<GetTiposUseCase> providesBeneficiosTiposUseCaseProvider;

  /**
   * Shared by two ViewModels: both MainViewModelFactory and DetailsViewModelFactory receive this
   * one DoubleCheck provider, so a MainViewModel and a DetailViewModel end up holding the same
   * GetLocalesCercanos instance.
   */
  private Provider<GetLocalesCercanos>
      providesBeneficiosLocalesCercanosUseCaseProvider;

  /**
   * Memoized exchange use case, passed as the seventh and last argument of
   * MainViewModelFactory.create.
   */
  private Provider<ExchangeBeneficioUseCase> providesBeneficiosCanjearUseCaseProvider;

  /**
   * Memoized single redeemed-item use case; it feeds DetailViewModel, not MainViewModel.
   */
  private Provider<GetCanjeadoUseCase> providesBeneficiosCanjeadosByIdUseCaseProvider;

  /**
   * Memoized save use case, one of the four inputs of detailsViewModelProvider.
   */
  private Provider<SalvarBeneficio>
      providesBeneficiosSalvarFavoritoCaseProvider;

  /**
   * Memoized delete use case, the last input of detailsViewModelProvider.
   */
  private Provider<DeleteBeneficioUseCase> providesBeneficiosBorrarFavoritoCaseProvider;

  /**
   * Memoized favourites use case and the only input of favoritosViewModelProvider.
   */
  private Provider<GetFavoritos> providesBeneficiosFavoritosUseCaseProvider;

  /**
   * Memoized redeemed-list use case and the only input of canjeadosViewModelProvider.
   */
  private Provider<GetCanjeadosUseCase> providesBeneficiosCanjeadosUseCaseProvider;

  /**
   * Top-level fragment builder providers, assigned last in initialize and read by the fragment
   * maps of the Login, Details, Filtros, Favoritos and Canjeados activity subcomponents.
   * MainActivitySubcomponent declares fields with these same names, which shadow these inside it.
   */
  private Provider<MainFragmentModule.Subcomponent.Builder> mainFragmentSubcomponentBuilderProvider;

  private Provider<LoginFragmentModule.Subcomponent.Builder> loginFragmentSubcomponentBuilderProvider;

  private Provider<DetailFragmentModule.Subcomponent.Builder> detailFragmentSubcomponentBuilderProvider;

  private Provider<FiltrosFragmentModule.Subcomponent.Builder> filtrosFragmentSubcomponentBuilderProvider;

  private Provider<FavoritosFragmentModule.Subcomponent.Builder> favoritosFragmentSubcomponentBuilderProvider;

  private Provider<CanjeadosFragmentModule.Subcomponent.Builder> canjeadosFragmentSubcomponentBuilderProvider;

  /**
   * Unscoped factory for DetailViewModel, stored under DetailViewModel.class in the ViewModel map.
   */
  private DetailsViewModelFactory detailsViewModelProvider;

  /**
   * Unscoped factory for FavoritesViewModel, stored under FavoritesViewModel.class in the
   * ViewModel map.
   */
  private FavoritosViewModelFactory favoritosViewModelProvider;

  /**
   * Unscoped factory for CanjeadosViewModel, stored under CanjeadosViewModel.class in the
   * ViewModel map.
   */
  private CanjeadosViewModelFactory canjeadosViewModelProvider;

  /**
   * Login repository factory whose only use in this component is as the input of the version-check
   * use case; LoginFragment injection builds its repository through getLoginRepository instead.
   */
  private LoginRepositoryFactory loginRepositoryProvider;

  /**
   * Memoized version-check use case; it is the single use case here not built on
   * beneficioRepositoryProvider.
   */
  private Provider<ChequeoVersionUseCase> providesChequeoVersionUseCaseProvider;

  /**
   * Unscoped factory for ChequeoVersionViewModel, the fifth entry of the ViewModel map.
   */
  private ChequeoVersionViewModelFactory chequeoVersionViewModelProvider;

  /**
   * Provider of the class-to-provider map handed to ViewModelFactoryProvider; it carries five
   * entries, one per ViewModel class listed in initialize.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Memoized ViewModelFactory injected into every activity and fragment subcomponent in this
   * component except RouteActivity, so they all share one factory and one ViewModel map.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Memoized AppPreferences from the application module and the raw application; besides being
   * injected directly it is the input of authenticatorProvider.
   */
  private Provider<AppPreferences> providesSharedPreferencesProvider;

  /**
   * Memoized UserAuthenticator built from the preferences provider; navigatorProvider depends on
   * it, so it has to be assigned first.
   */
  private Provider<UserAuthenticator> authenticatorProvider;

  /**
   * Memoized Navigator built from the authenticator; every activity and fragment subcomponent here
   * receives it except the Filtros fragments.
   */
  private Provider<Navigator> navigatorProvider;

  /**
   * Memoized Google API client from the application module and Context; injected into
   * MainActivity, FavoritosActivity, CanjeadosActivity and both LoginFragment subcomponents.
   */
  private Provider<GoogleApiClient> provideGoogleApiClientProvider;

  /**
   * Memoized fused location client; it is not injected anywhere directly and exists here as an
   * input of provideSamsungLocationProvider.
   */
  private Provider<FusedLocationProviderClient>
      provideFusedLocationProviderClientProvider;

  /**
   * Memoized location service built from the Context and the fused client; every fragment
   * subcomponent and RedeemCouponActivity receive it.
   */
  private Provider<LocationService> provideSamsungLocationProvider;

  /**
   * Private so the component can only come from AppComponentBuilder.build, which has already
   * checked that an application was supplied.
   */
  private AppComponentImpl(AppComponentBuilder builder) {

    // All wiring happens here, before the constructor returns, so any method called on the
    // finished component sees fully assigned provider fields.
    this.initialize(builder);
  }

  /**
   * Entry point for callers: returns a fresh builder, on which application must be set before
   * build.
   */
  public static Builder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Sets the application's activity injector through SamsungApplicationMembersInjector, using a
   * dispatching injector over the eight activity entries.
   */
  @Override
  public void inject(SamsungApplication samsungApplication) {
    injectSamsungApplication(samsungApplication);
  }

  /**
   * Assigns the providers in dependency order. A factory's create receives the current value of
   * each field passed to it, so a field still unassigned at that point would be passed as null;
   * for example beneficioRepositoryProvider is set before the twelve use cases that take it, and
   * authenticatorProvider before navigatorProvider.
   */
  private void initialize(final AppComponentBuilder builder) {
    // The activity builder providers take no dependencies, so they can come first; each get
    // returns a new builder, so two activities of the same type never share a seed.
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<MainActivityModule.Subcomponent.Builder>() {
          @Override
          public MainActivityModule.Subcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.routeActivitySubcomponentBuilderProvider =
        new Provider<RouteActivityModule.Subcomponent.Builder>() {
          @Override
          public RouteActivityModule.Subcomponent.Builder get() {
            return new RouteActivitySubcomponentBuilder();
          }
        };
    this.loginActivitySubcomponentBuilderProvider =
        new Provider<LoginActivityModule.Subcomponent.Builder>() {
          @Override
          public LoginActivityModule.Subcomponent.Builder get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };
    this.detailsActivitySubcomponentBuilderProvider =
        new Provider<DetailsActivityModule.Subcomponent.Builder>() {
          @Override
          public DetailsActivityModule.Subcomponent.Builder get() {
            return new DetailsActivitySubcomponentBuilder();
          }
        };
    this.redeemCouponActivitySubcomponentBuilderProvider =
        new Provider<RedeemCouponActivityModule.Subcomponent.Builder>() {
          @Override
          public RedeemCouponActivityModule.Subcomponent.Builder get() {
            return new RedeemCouponActivitySubcomponentBuilder();
          }
        };
    this.filtrosActivitySubcomponentBuilderProvider =
        new Provider<FiltrosActivityModule.Subcomponent.Builder>() {
          @Override
          public FiltrosActivityModule.Subcomponent.Builder get() {
            return new FiltrosActivitySubcomponentBuilder();
          }
        };
    this.favoritosActivitySubcomponentBuilderProvider =
        new Provider<FavoritosActivityModule.Subcomponent.Builder>() {
          @Override
          public FavoritosActivityModule.Subcomponent.Builder get() {
            return new FavoritosActivitySubcomponentBuilder();
          }
        };
    this.canjeadosActivitySubcomponentBuilderProvider =
        new Provider<CanjeadosActivityModule.Subcomponent.Builder>() {
          @Override
          public CanjeadosActivityModule.Subcomponent.Builder get() {
            return new CanjeadosActivitySubcomponentBuilder();
          }
        };
    // DoubleCheck makes the first get build Retrofit and every later get return that same
    // instance.
    this.provideRetrofitProvider =
        DoubleCheck.provider(RetrofitFactory.create(builder.applicationModule));
    // InstanceFactory turns the already-built application into a Provider so factories that expect
    // providers can take it.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // The Context is derived from the application provider, which therefore has to be assigned on
    // the line above.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationContextFactory.create(
                builder.applicationModule, applicationProvider));
    // Needs provideApplicationContextProvider, set just above.
    this.networkHandlerProvider =
        DoubleCheck.provider(NetworkCheckerFactory.create(provideApplicationContextProvider));
    // Left without DoubleCheck, so this component caches nothing at this level; the caching
    // happens one step up, where each use case built from it is memoized.
    this.beneficioRepositoryProvider =
            BeneficioRepositoryFactory.create(
                    provideRetrofitProvider, networkHandlerProvider);
    // The Beneficios use cases all come from builder.useCaseModule plus the repository provider,
    // and each is wrapped in DoubleCheck so every consumer shares one instance.
    this.providesBeneficiosCategoriasUseCaseProvider =
        DoubleCheck.provider(
            ProvidesBeneficiosCategoriasUseCaseFactory.create(
                builder.useCaseModule,
                    beneficioRepositoryProvider));
    this.providesBeneficiosCercanosUseCaseProvider =
        DoubleCheck.provider(
            ProvidesBeneficiosCercanosUseCaseFactory.create(
                builder.useCaseModule,
                    beneficioRepositoryProvider));
    this.providesBeneficiosDestacadoUseCaseProvider =
        DoubleCheck.provider(
            ProvidesBeneficiosDestacadoUseCaseFactory.create(
                builder.useCaseModule,
                    beneficioRepositoryProvider));
    this.providesBeneficiosByIdUseCaseProvider =
        DoubleCheck.provider(
            BeneficiosByIdUseCaseFactory.create(
                builder.useCaseModule,
                    beneficioRepositoryProvider));
    this.providesBeneficiosTiposUseCaseProvider =
        DoubleCheck.provider(
            ProvidesBeneficiosTiposUseCaseFactory.create(
                builder.useCaseModule,
                    beneficioRepositoryProvider));

    // Assigned before both mainViewModelProvider and detailsViewModelProvider, because both of
    // them take it.
    this.providesBeneficiosLocalesCercanosUseCaseProvider =
        DoubleCheck.provider(
            ProvidesBeneficiosLocalesCercanosUseCaseFactory.create(
                builder.useCaseModule,
                    beneficioRepositoryProvider));
    // Last of the seven inputs MainViewModelFactory needs, so it must be set before the next
    // statement.
    this.providesBeneficiosCanjearUseCaseProvider =
        DoubleCheck.provider(
            ProvidesBeneficiosCanjearUseCaseFactory.create(
                builder.useCaseModule,
                    beneficioRepositoryProvider));
    // Takes seven use-case providers, which is why all seven are assigned above; the factory
    // itself is left unscoped.
    this.mainViewModelProvider =
        MainViewModelFactory.create(
            providesBeneficiosCategoriasUseCaseProvider,
            providesBeneficiosCercanosUseCaseProvider,
            providesBeneficiosDestacadoUseCaseProvider,
            providesBeneficiosByIdUseCaseProvider,
            providesBeneficiosTiposUseCaseProvider,
            providesBeneficiosLocalesCercanosUseCaseProvider,
            providesBeneficiosCanjearUseCaseProvider);
    // From here on each use case is assigned just before the ViewModel factory that consumes it.
    this.providesBeneficiosCanjeadosByIdUseCaseProvider =
            DoubleCheck.provider(
                    BeneficiosCanjeadosByIdUseCaseFactory.create(
                            builder.useCaseModule,
                            beneficioRepositoryProvider));
      // Save-favourite use case for the details screen, built from the same module and repository
      // provider as the others.
      this.providesBeneficiosSalvarFavoritoCaseProvider =
              DoubleCheck.provider(
                      ProvidesBeneficiosSalvarFavoritoUseCaseFactory.create(
                              builder.useCaseModule,
                              beneficioRepositoryProvider));
      // Delete-favourite use case; the last input detailsViewModelProvider needs before it can be
      // created.
      this.providesBeneficiosBorrarFavoritoCaseProvider =
              DoubleCheck.provider(
                      BeneficiosBorrarFavoritoCaseFactory.create(
                              builder.useCaseModule,
                              beneficioRepositoryProvider));
      // Depends on the by-id redeemed, nearby-locations, save and delete use cases; the
      // nearby-locations provider is the same memoized one MainViewModel receives.
      this.detailsViewModelProvider =
            DetailsViewModelFactory.create(
                    providesBeneficiosCanjeadosByIdUseCaseProvider,
                    providesBeneficiosLocalesCercanosUseCaseProvider,
                    providesBeneficiosSalvarFavoritoCaseProvider,
                    providesBeneficiosBorrarFavoritoCaseProvider);
    // Favourites use case, created right before the FavoritosViewModelFactory that takes it.
    this.providesBeneficiosFavoritosUseCaseProvider =
            DoubleCheck.provider(
                    ProvidesBeneficiosFavoritosUseCaseFactory.create(
                            builder.useCaseModule,
                            beneficioRepositoryProvider));
    // Single-input ViewModel factory; left unscoped like the other ViewModel factories.
    this.favoritosViewModelProvider =
            FavoritosViewModelFactory.create(
                providesBeneficiosFavoritosUseCaseProvider);
    // Redeemed-list use case, created right before the CanjeadosViewModelFactory that takes it.
    this.providesBeneficiosCanjeadosUseCaseProvider =
            DoubleCheck.provider(
                BeneficiosCanjeadosUseCaseFactory.create(
                        builder.useCaseModule,
                        beneficioRepositoryProvider));
    // Single-input ViewModel factory for the redeemed list, also unscoped.
    this.canjeadosViewModelProvider =
            CanjeadosViewModelFactory.create(
                providesBeneficiosCanjeadosUseCaseProvider);
    // Second repository over the same memoized Retrofit and network checker, so both repositories
    // share those two objects.
    this.loginRepositoryProvider =
            LoginRepositoryFactory.create(
                    provideRetrofitProvider, networkHandlerProvider);
    // Built from loginRepositoryProvider rather than beneficioRepositoryProvider, so the login
    // repository has to exist first.
    this.providesChequeoVersionUseCaseProvider =
         DoubleCheck.provider(
            ProvidesChequeoVersionUseCaseFactory.create(
                 builder.useCaseModule,
                loginRepositoryProvider));
    // Closes the chain for the fifth ViewModel; it must be set before the map below reads it.
    this.chequeoVersionViewModelProvider =
            ChequeoVersionViewModelFactory.create(
                  providesChequeoVersionUseCaseProvider
            );
    // The 5 passed to builder is the expected size for the five puts that follow. The raw Provider
    // casts let each typed factory stand as a Provider of ViewModel; a ViewModel class missing
    // from these puts has no entry in the map that ViewModelFactory receives.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5)
            .put(MainViewModel.class, (Provider) mainViewModelProvider)
            .put(DetailViewModel.class, (Provider) detailsViewModelProvider)
            .put(FavoritesViewModel.class, (Provider) favoritosViewModelProvider)
            .put(CanjeadosViewModel.class, (Provider) canjeadosViewModelProvider)
                .put(ChequeoVersionViewModel.class, (Provider) chequeoVersionViewModelProvider)
            .build();
    // Reads the map provider built just above, so the five ViewModel factories and the map must
    // all be assigned first; one ViewModelFactory then serves every injected screen.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ViewModelFactoryProvider.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Preferences come from the application module and the raw application provider, not from the
    // derived Context.
    this.providesSharedPreferencesProvider =
        DoubleCheck.provider(
            SharedPreferencesFactory.create(
                builder.applicationModule, applicationProvider));
    // Preferences must exist before the authenticator, which takes them as its only input.
    this.authenticatorProvider =
        DoubleCheck.provider(
            UserAuthenticatorFactory.create(providesSharedPreferencesProvider));
    // The navigator takes the authenticator, so this is the last step of the preferences,
    // authenticator, navigator chain.
    this.navigatorProvider =
        DoubleCheck.provider(NavigatorFactory.create(authenticatorProvider));

    // Google API client from the application module and the memoized Context.
    this.provideGoogleApiClientProvider = DoubleCheck.provider(GoogleApiClientFactory.create(
            builder.applicationModule, provideApplicationContextProvider));

    // Must be assigned before the location service on the next statement, which takes it as an
    // input.
    this.provideFusedLocationProviderClientProvider = DoubleCheck.provider(FusedLocationProviderClientFactory.create(
            builder.applicationModule, provideApplicationContextProvider));

    // Combines the Context and the fused client provider into the location service that fragments
    // receive.
    this.provideSamsungLocationProvider = DoubleCheck.provider(SamsungLocationProviderFactory.create(
            builder.applicationModule, provideApplicationContextProvider,provideFusedLocationProviderClientProvider));


    // The fragment builders come last because nothing in initialize depends on them; activity
    // subcomponents read these fields only when they build their fragment maps during injection,
    // after initialize has returned.
    this.mainFragmentSubcomponentBuilderProvider =
            new Provider<MainFragmentModule.Subcomponent.Builder>() {
              @Override
              public MainFragmentModule.Subcomponent.Builder get() {
                return new MainFragmentSubcomponentBuilder();
              }
            };
    this.loginFragmentSubcomponentBuilderProvider =
        new Provider<LoginFragmentModule.Subcomponent.Builder>() {
          @Override
          public LoginFragmentModule.Subcomponent.Builder get() {
            return new LoginFragmentSubcomponentBuilder();
          }
        };
    this.detailFragmentSubcomponentBuilderProvider =
        new Provider<DetailFragmentModule.Subcomponent.Builder>() {
          @Override
          public DetailFragmentModule.Subcomponent.Builder get() {
            return new DetailFragmentSubcomponentBuilder();
          }
        };
    this.filtrosFragmentSubcomponentBuilderProvider =
        new Provider<FiltrosFragmentModule.Subcomponent.Builder>() {
          @Override
          public FiltrosFragmentModule.Subcomponent.Builder get() {
            return new FiltrosFragmentSubcomponentBuilder();
          }
        };
    this.favoritosFragmentSubcomponentBuilderProvider =
        new Provider<FavoritosFragmentModule.Subcomponent.Builder>() {
          @Override
          public FavoritosFragmentModule.Subcomponent.Builder get() {
            return new FavoritosFragmentSubcomponentBuilder();
          }
        };
    this.canjeadosFragmentSubcomponentBuilderProvider =
        new Provider<CanjeadosFragmentModule.Subcomponent.Builder>() {
          @Override
          public CanjeadosFragmentModule.Subcomponent.Builder get() {
            return new CanjeadosFragmentSubcomponentBuilder();
          }
        };
  }

  /**
   * Builds a new map with eight activity entries on each call; the raw casts are what let the
   * typed builder providers sit in a map of AndroidInjector.Factory providers.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(8)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(RouteActivity.class, (Provider) routeActivitySubcomponentBuilderProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
        .put(DetailsActivity.class, (Provider) detailsActivitySubcomponentBuilderProvider)
        .put(RedeemCouponActivity.class, (Provider) redeemCouponActivitySubcomponentBuilderProvider)
        .put(FiltrosActivity.class, (Provider) filtrosActivitySubcomponentBuilderProvider)
        .put(FavoritosActivity.class, (Provider) favoritosActivitySubcomponentBuilderProvider)
        .put(CanjeadosActivity.class, (Provider) canjeadosActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Creates a new DispatchingAndroidInjector over a freshly built activity map on every call; it
   * is called from injectSamsungApplication and again for each RedeemCouponActivity injection.
   */
  @SuppressWarnings("unchecked")
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Builds a new LoginRepository on every call from the memoized Retrofit and NetworkChecker,
   * bypassing loginRepositoryProvider; each LoginFragment injection therefore gets its own
   * repository inside its own Login use case.
   */
  private LoginRepository getLoginRepository() {
    return new LoginRepository(provideRetrofitProvider.get(), networkHandlerProvider.get());
  }

  /**
   * Returns the same instance it was given, after setting its activity injector.
   */
  private SamsungApplication injectSamsungApplication(SamsungApplication instance) {
    // The dispatching injector is created here, at application injection time, not in initialize.
    SamsungApplicationMembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  /**
   * Seeded builder for MainActivity: seedInstance stores the activity, and build checks that the
   * seed is set before creating the subcomponent.
   */
  private final class MainActivitySubcomponentBuilder
      extends MainActivityModule.Subcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public MainActivityModule.Subcomponent build() {
      // Calling build before seedInstance throws IllegalStateException naming the class, here
      // com.welrovan.samsungclub.ui.main.MainActivity must be set.
      if (seedInstance == null) {
        throw new IllegalStateException(
            MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponent(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      // Preconditions.checkNotNull rejects a null activity at this point, so a set seed is never
      // null when build checks it.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same seed rule as the MainActivity builder; a missing seed gives
   * com.welrovan.samsungclub.navigations.RouteActivity must be set.
   */
  private final class RouteActivitySubcomponentBuilder
      extends RouteActivityModule.Subcomponent.Builder {
    private RouteActivity seedInstance;

    @Override
    public RouteActivityModule.Subcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            RouteActivity.class.getCanonicalName() + " must be set");
      }
      return new RouteActivitySubcomponent(this);
    }

    @Override
    public void seedInstance(RouteActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Seeded builder for LoginActivity; build fails with an IllegalStateException until seedInstance
   * has received a non-null activity.
   */
  private final class LoginActivitySubcomponentBuilder
      extends LoginActivityModule.Subcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public LoginActivityModule.Subcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponent(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Seeded builder for DetailsActivity, following the same set-then-build order as the other
   * activity builders.
   */
  private final class DetailsActivitySubcomponentBuilder
      extends DetailsActivityModule.Subcomponent.Builder {
    private DetailsActivity seedInstance;

    @Override
    public DetailsActivityModule.Subcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            DetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new DetailsActivitySubcomponent(this);
    }

    @Override
    public void seedInstance(DetailsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Seeded builder for RedeemCouponActivity; the subcomponent it builds is the only one that
   * receives the activity-level dispatching injector.
   */
  private final class RedeemCouponActivitySubcomponentBuilder
      extends RedeemCouponActivityModule.Subcomponent.Builder {
    private RedeemCouponActivity seedInstance;

    @Override
    public RedeemCouponActivityModule.Subcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            RedeemCouponActivity.class.getCanonicalName() + " must be set");
      }
      return new RedeemCouponActivitySubcomponent(this);
    }

    @Override
    public void seedInstance(RedeemCouponActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Seeded builder for FiltrosActivity; a null argument to seedInstance fails at once, a missing
   * seed fails at build.
   */
  private final class FiltrosActivitySubcomponentBuilder
          extends FiltrosActivityModule.Subcomponent.Builder {
    private FiltrosActivity seedInstance;

    @Override
    public FiltrosActivityModule.Subcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
                FiltrosActivity.class.getCanonicalName() + " must be set");
      }
      return new FiltrosActivitySubcomponent(this);
    }

    @Override
    public void seedInstance(FiltrosActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Seeded builder for FavoritosActivity, same null and missing-seed rules as above.
   */
  private final class FavoritosActivitySubcomponentBuilder
          extends FavoritosActivityModule.Subcomponent.Builder {
    private FavoritosActivity seedInstance;

    @Override
    public FavoritosActivityModule.Subcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
                FavoritosActivity.class.getCanonicalName() + " must be set");
      }
      return new FavoritosActivitySubcomponent(this);
    }

    @Override
    public void seedInstance(FavoritosActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Seeded builder for CanjeadosActivity, same rules as the other activity builders.
   */
  private final class CanjeadosActivitySubcomponentBuilder
          extends CanjeadosActivityModule.Subcomponent.Builder {
    private CanjeadosActivity seedInstance;

    @Override
    public CanjeadosActivityModule.Subcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
                CanjeadosActivity.class.getCanonicalName() + " must be set");
      }
      return new CanjeadosActivitySubcomponent(this);
    }

    @Override
    public void seedInstance(CanjeadosActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Top-level builder for MainFragment, reached through the fragment maps of the non-main
   * activities; MainActivity hosts use the nested MainActivityMainFragmentSubcomponentBuilder
   * instead.
   */
  private final class MainFragmentSubcomponentBuilder
          extends MainFragmentModule.Subcomponent.Builder {
    private MainFragment seedInstance;

    @Override
    public MainFragmentModule.Subcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
                MainFragment.class.getCanonicalName() + " must be set");
      }
      return new MainFragmentSubcomponent(this);
    }

    @Override
    public void seedInstance(MainFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Top-level LoginFragment builder; its message on a missing seed is
   * com.welrovan.samsungclub.ui.login.LoginFragment must be set.
   */
  private final class LoginFragmentSubcomponentBuilder
          extends LoginFragmentModule.Subcomponent.Builder {
    private LoginFragment seedInstance;

    @Override
    public LoginFragmentModule.Subcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
                LoginFragment.class.getCanonicalName() + " must be set");
      }
      return new LoginFragmentSubcomponent(this);
    }

    @Override
    public void seedInstance(LoginFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The seed type is BeneficioDetailFragment even though the builder and module are named Detail;
   * the error message uses that class's canonical name.
   */
  private final class DetailFragmentSubcomponentBuilder
          extends DetailFragmentModule.Subcomponent.Builder {
    private BeneficioDetailFragment seedInstance;

    @Override
    public DetailFragmentModule.Subcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
                BeneficioDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new DetailFragmentSubcomponent(this);
    }

    @Override
    public void seedInstance(BeneficioDetailFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Top-level FiltrosFragment builder with the usual seed check.
   */
  private final class FiltrosFragmentSubcomponentBuilder
          extends FiltrosFragmentModule.Subcomponent.Builder {
    private FiltrosFragment seedInstance;

    @Override
    public FiltrosFragmentModule.Subcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
                FiltrosFragment.class.getCanonicalName() + " must be set");
      }
      return new FiltrosFragmentSubcomponent(this);
    }

    @Override
    public void seedInstance(FiltrosFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Top-level FavoritosFragment builder with the usual seed check.
   */
  private final class FavoritosFragmentSubcomponentBuilder
          extends FavoritosFragmentModule.Subcomponent.Builder {
    private FavoritosFragment seedInstance;

    @Override
    public FavoritosFragmentModule.Subcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
                FavoritosFragment.class.getCanonicalName() + " must be set");
      }
      return new FavoritosFragmentSubcomponent(this);
    }

    @Override
    public void seedInstance(FavoritosFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Top-level CanjeadosFragment builder with the usual seed check.
   */
  private final class CanjeadosFragmentSubcomponentBuilder
          extends CanjeadosFragmentModule.Subcomponent.Builder {
    private CanjeadosFragment seedInstance;

    @Override
    public CanjeadosFragmentModule.Subcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
                CanjeadosFragment.class.getCanonicalName() + " must be set");
      }
      return new CanjeadosFragmentSubcomponent(this);
    }

    @Override
    public void seedInstance(CanjeadosFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent created per MainActivity injection. It owns its own six fragment builder
   * providers, so fragments hosted by MainActivity are injected through the nested MainActivity
   * subcomponents rather than the top-level ones; the members those nested subcomponents set match
   * their top-level counterparts.
   */
  private final class MainActivitySubcomponent
          implements MainActivityModule.Subcomponent {

    /**
     * These six fields shadow the component's same-named fields inside this class, so
     * getMapOfClassOfAndProviderOfFactoryOf below reads these, not the top-level ones.
     */
    private Provider<MainFragmentModule.Subcomponent.Builder>
            mainFragmentSubcomponentBuilderProvider;

    private Provider<LoginFragmentModule.Subcomponent.Builder>
            loginFragmentSubcomponentBuilderProvider;

    private Provider<DetailFragmentModule.Subcomponent.Builder>
            detailFragmentSubcomponentBuilderProvider;

    private Provider<FiltrosFragmentModule.Subcomponent.Builder>
            filtrosFragmentSubcomponentBuilderProvider;

    private Provider<FavoritosFragmentModule.Subcomponent.Builder>
            favoritosFragmentSubcomponentBuilderProvider;

    private Provider<CanjeadosFragmentModule.Subcomponent.Builder>
            canjeadosFragmentSubcomponentBuilderProvider;

    /**
     * Each MainActivitySubcomponent gets its own set of builder providers, created in initialize.
     */
    private MainActivitySubcomponent(MainActivitySubcomponentBuilder builder) {

      this.initialize(builder);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * Only the six fragment builder providers are set up here; every other dependency comes from
     * the enclosing component's fields.
     */
    private void initialize(final MainActivitySubcomponentBuilder builder) {

      // Each get returns a new nested builder, so every MainFragment injection gets its own seeded
      // subcomponent.
      this.mainFragmentSubcomponentBuilderProvider =
              new Provider<MainFragmentModule.Subcomponent.Builder>() {
                @Override
                public MainFragmentModule.Subcomponent.Builder get() {
                  return new MainActivityMainFragmentSubcomponentBuilder();
                }
              };

      this.loginFragmentSubcomponentBuilderProvider =
              new Provider<LoginFragmentModule.Subcomponent.Builder>() {
                @Override
                public LoginFragmentModule.Subcomponent.Builder get() {
                  return new MainActivityLoginFragmentSubcomponentBuilder();
                }
              };

      this.detailFragmentSubcomponentBuilderProvider =
              new Provider<DetailFragmentModule.Subcomponent.Builder>() {
                @Override
                public DetailFragmentModule.Subcomponent.Builder get() {
                  return new MainActivityDetailFragmentSubcomponentBuilder();
                }
              };

      this.filtrosFragmentSubcomponentBuilderProvider =
              new Provider<FiltrosFragmentModule.Subcomponent.Builder>() {
                @Override
                public FiltrosFragmentModule.Subcomponent.Builder get() {
                  return new MainActivityFiltrosFragmentSubcomponentBuilder();
                }
              };
      this.favoritosFragmentSubcomponentBuilderProvider =
              new Provider<FavoritosFragmentModule.Subcomponent.Builder>() {
                @Override
                public FavoritosFragmentModule.Subcomponent.Builder get() {
                  return new MainActivityFavoritosFragmentSubcomponentBuilder();
                }
              };

      this.canjeadosFragmentSubcomponentBuilderProvider =
              new Provider<CanjeadosFragmentModule.Subcomponent.Builder>() {
                @Override
                public CanjeadosFragmentModule.Subcomponent.Builder get() {
                  return new MainActivityCanjeadosFragmentSubcomponentBuilder();
                }
              };
    }

    /**
     * Sets a fragment injector built from this subcomponent's own map, then the shared memoized
     * ViewModelFactory, preferences, navigator and authenticator, and finally the Google API
     * client, which among the activities only MainActivity, FavoritosActivity and
     * CanjeadosActivity receive.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      // A new DispatchingAndroidInjector is built per MainActivity injection, over a map that is
      // also rebuilt on this call.
      BaseActivityInjector.injectDispatchingAndroidInjector(
              instance, this.getDispatchingAndroidInjectorOfFragment());
      BaseActivityInjector.injectViewModelFactory(
              instance, viewModelFactoryProvider.get());
      BaseActivityInjector.injectSharedPreferencesProvider(
              instance, providesSharedPreferencesProvider.get());
      BaseActivityInjector.injectNavigator(
              instance, navigatorProvider.get());
      BaseActivityInjector.injectAuthenticator(
              instance, authenticatorProvider.get());
      // Injected through GoogleApiActivityInjector rather than BaseActivityInjector, alongside the
      // five BaseActivityInjector members above.
      GoogleApiActivityInjector.injectGoogleApiClient(
              instance, provideGoogleApiClientProvider.get());
      return instance;
    }

    /**
     * Six fragment entries, resolved to the nested builder providers of this class; a fragment
     * class missing from these entries has no subcomponent in the injector built from this map.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
          getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(6)
              .put(MainFragment.class, (Provider) mainFragmentSubcomponentBuilderProvider)
              .put(LoginFragment.class, (Provider) loginFragmentSubcomponentBuilderProvider)
              .put(
                      BeneficioDetailFragment.class,
                      (Provider) detailFragmentSubcomponentBuilderProvider)
              .put(
                      FiltrosFragment.class,
                      (Provider) filtrosFragmentSubcomponentBuilderProvider)
              .put(
                      FavoritosFragment.class,
                      (Provider) favoritosFragmentSubcomponentBuilderProvider)
              .put(
                      CanjeadosFragment.class,
                      (Provider) canjeadosFragmentSubcomponentBuilderProvider)
              .build();
    }

    /**
     * Wraps the map above; called once per injectMainActivity call.
     */
    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Nested builder used only inside MainActivity's fragment map; same seed check as the
     * top-level MainFragment builder.
     */
    private final class MainActivityMainFragmentSubcomponentBuilder
            extends MainFragmentModule.Subcomponent.Builder {
      private MainFragment seedInstance;

      @Override
      public MainFragmentModule.Subcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
                  MainFragment.class.getCanonicalName() + " must be set");
        }
        return new MainActivityMainFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(MainFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Nested LoginFragment builder; build leads to MainActivityLoginFragmentSubcomponent, which
     * makes its own Login use case.
     */
    private final class MainActivityLoginFragmentSubcomponentBuilder
            extends LoginFragmentModule.Subcomponent.Builder {
      private LoginFragment seedInstance;

      @Override
      public LoginFragmentModule.Subcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
                  LoginFragment.class.getCanonicalName() + " must be set");
        }
        return new MainActivityLoginFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(LoginFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Nested detail builder, seeded with a BeneficioDetailFragment.
     */
    private final class MainActivityDetailFragmentSubcomponentBuilder
            extends DetailFragmentModule.Subcomponent.Builder {
      private BeneficioDetailFragment seedInstance;

      @Override
      public DetailFragmentModule.Subcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
                  BeneficioDetailFragment.class.getCanonicalName() + " must be set");
        }
        return new MainActivityDetailFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(BeneficioDetailFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class MainActivityFiltrosFragmentSubcomponentBuilder
            extends FiltrosFragmentModule.Subcomponent.Builder {
      private FiltrosFragment seedInstance;

      @Override
      public FiltrosFragmentModule.Subcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
                  FiltrosFragment.class.getCanonicalName() + " must be set");
        }
        return new MainActivityFiltrosFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(FiltrosFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Nested FavoritosFragment builder with the same seed rule.
     */
    private final class MainActivityFavoritosFragmentSubcomponentBuilder
            extends FavoritosFragmentModule.Subcomponent.Builder {
      private FavoritosFragment seedInstance;

      @Override
      public FavoritosFragmentModule.Subcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
                  FavoritosFragment.class.getCanonicalName() + " must be set");
        }
        return new MainActivityFavoritosFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(FavoritosFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }


    /**
     * Nested CanjeadosFragment builder with the same seed rule.
     */
    private final class MainActivityCanjeadosFragmentSubcomponentBuilder
            extends CanjeadosFragmentModule.Subcomponent.Builder {
      private CanjeadosFragment seedInstance;

      @Override
      public CanjeadosFragmentModule.Subcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
                  CanjeadosFragment.class.getCanonicalName() + " must be set");
        }
        return new MainActivityCanjeadosFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(CanjeadosFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects a MainFragment hosted by MainActivity; it holds no state of its own.
     */
    private final class MainActivityMainFragmentSubcomponent
            implements MainFragmentModule.Subcomponent {

      /**
       * Nothing is read from the builder; every injected value comes from the enclosing
       * component's providers.
       */
      private MainActivityMainFragmentSubcomponent(MainActivityMainFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(MainFragment mainFragment) {
        injectMainFragment(mainFragment);
      }

      /**
       * ViewModelFactory, location service and preferences go through FragmentInjector, which
       * every fragment subcomponent here uses; the navigator goes through
       * MainFragmentMembersInjector.
       */
      private MainFragment injectMainFragment(MainFragment instance) {
        FragmentInjector.injectViewModelFactory(
                instance, viewModelFactoryProvider.get());
        FragmentInjector.injectSamsungLocationProvider(
                instance, provideSamsungLocationProvider.get());
        FragmentInjector.injectSharedPreferencesProvider(
                instance, providesSharedPreferencesProvider.get());
        // Same memoized navigator that the hosting activity received, so fragment and activity
        // share it.
        MainFragmentMembersInjector.injectNavigator(
                instance, navigatorProvider.get());
        return instance;
      }
    }

    /**
     * Injects a LoginFragment hosted by MainActivity; apart from being nested it matches
     * LoginFragmentSubcomponent.
     */
    private final class MainActivityLoginFragmentSubcomponent
            implements LoginFragmentModule.Subcomponent {
      private MainActivityLoginFragmentSubcomponent(MainActivityLoginFragmentSubcomponentBuilder builder) {

      }

      /**
       * Builds a new Login on every call around a new repository from getLoginRepository, so no
       * Login instance is shared between fragments.
       */
      private Login getLoginUseCase() {
        return new Login(getLoginRepository());
      }

      @Override
      public void inject(LoginFragment loginFragment) {
        injectLoginFragment(loginFragment);
      }

      /**
       * Besides the three FragmentInjector members, LoginFragment receives the navigator, the
       * authenticator, a fresh Login use case and the Google API client.
       */
      private LoginFragment injectLoginFragment(LoginFragment instance) {
        FragmentInjector.injectViewModelFactory(
                instance, viewModelFactoryProvider.get());
        FragmentInjector.injectSamsungLocationProvider(
                instance, provideSamsungLocationProvider.get());
        FragmentInjector.injectSharedPreferencesProvider(
                instance, providesSharedPreferencesProvider.get());
        LoginFragment_MembersInjector.injectNavigator(
                instance, navigatorProvider.get());
        LoginFragment_MembersInjector.injectAuthenticator(
                instance, authenticatorProvider.get());
        // Unlike the other members, the Login use case is created at this call rather than taken
        // from a memoized provider.
        LoginFragment_MembersInjector.injectLoginUseCase(
                instance, this.getLoginUseCase());
        LoginFragment_MembersInjector.injectGoogleApiClient(
                instance , provideGoogleApiClientProvider.get()
        );
        return instance;
      }
    }

    /**
     * Injects a BeneficioDetailFragment hosted by MainActivity, with the three common fragment
     * members plus the navigator.
     */
    private final class MainActivityDetailFragmentSubcomponent
            implements DetailFragmentModule.Subcomponent {
      private MainActivityDetailFragmentSubcomponent(MainActivityDetailFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(BeneficioDetailFragment beneficioDetailFragment) {
        injectDetailFragment(beneficioDetailFragment);
      }

      private BeneficioDetailFragment injectDetailFragment(BeneficioDetailFragment instance) {
        FragmentInjector.injectViewModelFactory(
                instance, viewModelFactoryProvider.get());
        FragmentInjector.injectSamsungLocationProvider(
                instance, provideSamsungLocationProvider.get());
        FragmentInjector.injectSharedPreferencesProvider(
                instance, providesSharedPreferencesProvider.get());
        DetailsMembersInjector.injectNavigator(
                instance, navigatorProvider.get());
        return instance;
      }
    }

    /**
     * Injects a FiltrosFragment hosted by MainActivity.
     */
    private final class MainActivityFiltrosFragmentSubcomponent
            implements FiltrosFragmentModule.Subcomponent {
      private MainActivityFiltrosFragmentSubcomponent(MainActivityFiltrosFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(FiltrosFragment filtrosFragment) {
        injectFiltrosFragment(filtrosFragment);
      }

      /**
       * FiltrosFragment gets only the three FragmentInjector members; no navigator is injected.
       */
      private FiltrosFragment injectFiltrosFragment(FiltrosFragment instance) {
        FragmentInjector.injectViewModelFactory(
                instance, viewModelFactoryProvider.get());
        FragmentInjector.injectSamsungLocationProvider(
                instance, provideSamsungLocationProvider.get());
        FragmentInjector.injectSharedPreferencesProvider(
                instance, providesSharedPreferencesProvider.get());
        return instance;
      }
    }

    /**
     * Injects a FavoritosFragment hosted by MainActivity: the three common members plus the
     * navigator through FavoritosMembersInjector.
     */
    private final class MainActivityFavoritosFragmentSubcomponent
            implements FavoritosFragmentModule.Subcomponent {
      private MainActivityFavoritosFragmentSubcomponent(MainActivityFavoritosFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(FavoritosFragment favoritosFragment) {
        injectFavoritosFragment(favoritosFragment);
      }

      private FavoritosFragment injectFavoritosFragment(FavoritosFragment instance) {
        FragmentInjector.injectViewModelFactory(
                instance, viewModelFactoryProvider.get());
        FragmentInjector.injectSamsungLocationProvider(
                instance, provideSamsungLocationProvider.get());
        FragmentInjector.injectSharedPreferencesProvider(
                instance, providesSharedPreferencesProvider.get());
        FavoritosMembersInjector.injectNavigator(
                instance, navigatorProvider.get());
        return instance;
      }
    }

    /**
     * Injects a CanjeadosFragment hosted by MainActivity: the three common members plus the
     * navigator through CanjeadosFragmentMembersInjector.
     */
    private final class MainActivityCanjeadosFragmentSubcomponent
            implements CanjeadosFragmentModule.Subcomponent {
      private MainActivityCanjeadosFragmentSubcomponent(
              MainActivityCanjeadosFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(CanjeadosFragment canjeadosFragment) {
        injectCanjeadosFragment(canjeadosFragment);
      }

      private CanjeadosFragment injectCanjeadosFragment(CanjeadosFragment instance) {
        FragmentInjector.injectViewModelFactory(
                instance, viewModelFactoryProvider.get());
        FragmentInjector.injectSamsungLocationProvider(
                instance, provideSamsungLocationProvider.get());
        FragmentInjector.injectSharedPreferencesProvider(
                instance, providesSharedPreferencesProvider.get());
        CanjeadosFragmentMembersInjector.injectNavigator(
                instance, navigatorProvider.get());
        return instance;
      }
    }
  }

  /**
   * Top-level counterpart of MainActivityDetailFragmentSubcomponent, reached through the fragment
   * maps of the non-main activities; it injects the same four members.
   */
  private final class DetailFragmentSubcomponent
          implements DetailFragmentModule.Subcomponent {

    private DetailFragmentSubcomponent(DetailFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(BeneficioDetailFragment beneficioDetailFragment) {
      injectDetailFragment(beneficioDetailFragment);
    }

    /**
     * Members are set in the same order as the nested version: the three FragmentInjector members,
     * then the navigator.
     */
    private BeneficioDetailFragment injectDetailFragment(BeneficioDetailFragment instance) {
      FragmentInjector.injectViewModelFactory(
              instance, viewModelFactoryProvider.get());
      FragmentInjector.injectSamsungLocationProvider(
              instance, provideSamsungLocationProvider.get());
      FragmentInjector.injectSharedPreferencesProvider(
              instance, providesSharedPreferencesProvider.get());
      DetailsMembersInjector.injectNavigator(
              instance, navigatorProvider.get());
      return instance;
    }
  }

  /**
   * Top-level MainFragment subcomponent, used when a MainFragment is injected through a non-main
   * activity's fragment map.
   */
  private final class MainFragmentSubcomponent
          implements MainFragmentModule.Subcomponent {

    private MainFragmentSubcomponent(MainFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(MainFragment mainFragment) {
      injectMainFragment(mainFragment);
    }

    /**
     * Same four members as the nested MainFragment injection, taken from the same memoized
     * providers.
     */
    private MainFragment injectMainFragment(MainFragment instance) {
      FragmentInjector.injectViewModelFactory(
              instance, viewModelFactoryProvider.get());
      FragmentInjector.injectSamsungLocationProvider(
              instance, provideSamsungLocationProvider.get());
      FragmentInjector.injectSharedPreferencesProvider(
              instance, providesSharedPreferencesProvider.get());
      MainFragmentMembersInjector.injectNavigator(
              instance, navigatorProvider.get());
      return instance;
    }
  }

  /**
   * Top-level LoginFragment subcomponent, used when a LoginFragment is hosted by LoginActivity or
   * another non-main activity.
   */
  private final class LoginFragmentSubcomponent
          implements LoginFragmentModule.Subcomponent {

    private LoginFragmentSubcomponent(LoginFragmentSubcomponentBuilder builder) {}

    /**
     * Like the nested version, builds a new Login and a new LoginRepository on every call.
     */
    private Login getLoginUseCase() {
      return new Login(getLoginRepository());
    }

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    /**
     * Seven members in all: three through FragmentInjector and four through
     * LoginFragment_MembersInjector.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      FragmentInjector.injectViewModelFactory(
              instance, viewModelFactoryProvider.get());
      FragmentInjector.injectSamsungLocationProvider(
              instance, provideSamsungLocationProvider.get());
      FragmentInjector.injectSharedPreferencesProvider(
              instance, providesSharedPreferencesProvider.get());
      LoginFragment_MembersInjector.injectNavigator(
              instance, navigatorProvider.get());
      LoginFragment_MembersInjector.injectAuthenticator(
              instance, authenticatorProvider.get());
      LoginFragment_MembersInjector.injectLoginUseCase(
              instance, this.getLoginUseCase());
      LoginFragment_MembersInjector.injectGoogleApiClient(
              instance , provideGoogleApiClientProvider.get()
      );
      return instance;
    }
  }

  /**
   * Top-level FiltrosFragment subcomponent with the same three-member injection as its nested
   * counterpart.
   */
  private final class FiltrosFragmentSubcomponent
          implements FiltrosFragmentModule.Subcomponent {
    private FiltrosFragmentSubcomponent(FiltrosFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(FiltrosFragment filtrosFragment) {
      injectFiltrosFragment(filtrosFragment);
    }

    /**
     * No navigator here either; only the FragmentInjector members are set.
     */
    private FiltrosFragment injectFiltrosFragment(FiltrosFragment instance) {
      FragmentInjector.injectViewModelFactory(
              instance, viewModelFactoryProvider.get());
      FragmentInjector.injectSamsungLocationProvider(
              instance, provideSamsungLocationProvider.get());
      FragmentInjector.injectSharedPreferencesProvider(
              instance, providesSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Top-level FavoritosFragment subcomponent; same members as the nested version.
   */
  private final class FavoritosFragmentSubcomponent
          implements FavoritosFragmentModule.Subcomponent {
    private FavoritosFragmentSubcomponent(FavoritosFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(FavoritosFragment favoritosFragment) {
      injectFavoritosFragment(favoritosFragment);
    }

    private FavoritosFragment injectFavoritosFragment(FavoritosFragment instance) {
      FragmentInjector.injectViewModelFactory(
              instance, viewModelFactoryProvider.get());
      FragmentInjector.injectSamsungLocationProvider(
              instance, provideSamsungLocationProvider.get());
      FragmentInjector.injectSharedPreferencesProvider(
              instance, providesSharedPreferencesProvider.get());
      FavoritosMembersInjector.injectNavigator(
              instance, navigatorProvider.get());
      return instance;
    }
  }

  /**
   * Top-level CanjeadosFragment subcomponent; same members as the nested version.
   */
  private final class CanjeadosFragmentSubcomponent
          implements CanjeadosFragmentModule.Subcomponent {
    private CanjeadosFragmentSubcomponent(CanjeadosFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(CanjeadosFragment canjeadosFragment) {
      injectCanjeadosFragment(canjeadosFragment);
    }

    private CanjeadosFragment injectCanjeadosFragment(CanjeadosFragment instance) {
      FragmentInjector.injectViewModelFactory(
              instance, viewModelFactoryProvider.get());
      FragmentInjector.injectSamsungLocationProvider(
              instance, provideSamsungLocationProvider.get());
      FragmentInjector.injectSharedPreferencesProvider(
              instance, providesSharedPreferencesProvider.get());
      CanjeadosFragmentMembersInjector.injectNavigator(
              instance, navigatorProvider.get());
      return instance;
    }
  }

  /**
   * RouteActivity gets only the navigator, authenticator and preferences, through
   * RouteActivityMembersInjector; it receives no ViewModelFactory and no fragment injector.
   */
  private final class RouteActivitySubcomponent
      implements RouteActivityModule.Subcomponent {


    private RouteActivitySubcomponent(RouteActivitySubcomponentBuilder builder) {


    }

    @Override
    public void inject(RouteActivity routeActivity) {
      injectRouteActivity(routeActivity);
    }

    /**
     * All three values are memoized, so RouteActivity shares them with every other screen.
     */
    private RouteActivity injectRouteActivity(RouteActivity instance) {
      RouteActivityMembersInjector.injectNavigator(
          instance, navigatorProvider.get());
      RouteActivityMembersInjector.injectAuthenticator(
          instance, authenticatorProvider.get());
      RouteActivityMembersInjector.injectSharedPreferencesProvider(
          instance, providesSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Unlike MainActivitySubcomponent, this one declares no fragment builders: its map reads the
   * component's top-level fragment builder providers.
   */
  private final class LoginActivitySubcomponent
      implements LoginActivityModule.Subcomponent {





    private LoginActivitySubcomponent(LoginActivitySubcomponentBuilder builder) {


    }

    /**
     * Builds the same six-entry fragment map as MainActivity's, but the names here resolve to the
     * enclosing component's fields, so LoginFragment hosted here goes through
     * LoginFragmentSubcomponent.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(6)
              .put(MainFragment.class, (Provider) mainFragmentSubcomponentBuilderProvider)
              .put(LoginFragment.class, (Provider) loginFragmentSubcomponentBuilderProvider)
              .put(
                      BeneficioDetailFragment.class,
                      (Provider) detailFragmentSubcomponentBuilderProvider)
              .put(
                      FiltrosFragment.class,
                      (Provider) filtrosFragmentSubcomponentBuilderProvider)
              .put(
                      FavoritosFragment.class,
                      (Provider) favoritosFragmentSubcomponentBuilderProvider)
              .put(
                      CanjeadosFragment.class,
                      (Provider) canjeadosFragmentSubcomponentBuilderProvider)
              .build();
    }

    /**
     * A new injector and map are built on each injectLoginActivity call.
     */
    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    /**
     * Same five BaseActivityInjector members as MainActivity, without the Google API client.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivityInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivityInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      BaseActivityInjector.injectSharedPreferencesProvider(
          instance, providesSharedPreferencesProvider.get());
      BaseActivityInjector.injectNavigator(
          instance, navigatorProvider.get());
      BaseActivityInjector.injectAuthenticator(
          instance, authenticatorProvider.get());
      return instance;
    }
  }

  /**
   * DetailsActivity subcomponent; like LoginActivity it hosts fragments through the top-level
   * fragment builders.
   */
  private final class DetailsActivitySubcomponent
      implements DetailsActivityModule.Subcomponent {

    private DetailsActivitySubcomponent(DetailsActivitySubcomponentBuilder builder) {


    }

    /**
     * Six-entry fragment map over the top-level builder providers, rebuilt per injection.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(6)
              .put(MainFragment.class, (Provider) mainFragmentSubcomponentBuilderProvider)
              .put(LoginFragment.class, (Provider) loginFragmentSubcomponentBuilderProvider)
              .put(
                      BeneficioDetailFragment.class,
                      (Provider) detailFragmentSubcomponentBuilderProvider)
              .put(
                      FiltrosFragment.class,
                      (Provider) filtrosFragmentSubcomponentBuilderProvider)
              .put(
                      FavoritosFragment.class,
                      (Provider) favoritosFragmentSubcomponentBuilderProvider)
              .put(
                      CanjeadosFragment.class,
                      (Provider) canjeadosFragmentSubcomponentBuilderProvider)
              .build();
    }

    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(DetailsActivity detailsActivity) {
      injectDetailsActivity(detailsActivity);
    }

    /**
     * Injects the fragment injector first, then the four memoized shared objects; no Google API
     * client.
     */
    private DetailsActivity injectDetailsActivity(DetailsActivity instance) {
      BaseActivityInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivityInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      BaseActivityInjector.injectSharedPreferencesProvider(
          instance, providesSharedPreferencesProvider.get());
      BaseActivityInjector.injectNavigator(
          instance, navigatorProvider.get());
      BaseActivityInjector.injectAuthenticator(
          instance, authenticatorProvider.get());
      return instance;
    }
  }

  /**
   * RedeemCouponActivity is injected through its own members injector and, unlike the other
   * activities here, receives the activity-level dispatching injector from
   * getDispatchingAndroidInjectorOfActivity rather than a fragment one.
   */
  private final class RedeemCouponActivitySubcomponent
      implements RedeemCouponActivityModule.Subcomponent {

    private RedeemCouponActivitySubcomponent(RedeemCouponActivitySubcomponentBuilder builder) {


    }

    @Override
    public void inject(RedeemCouponActivity redeemCouponActivity) {
      injectRedeemCouponActivity(redeemCouponActivity);
    }

    /**
     * Four members: the activity dispatching injector, the ViewModelFactory, the location service
     * and the navigator; no preferences or authenticator.
     */
    private RedeemCouponActivity injectRedeemCouponActivity(RedeemCouponActivity instance) {
      // getDispatchingAndroidInjectorOfActivity builds a new activity map and injector on this
      // call, separate from the one given to the application.
      RedeemCouponMembersInjector.injectActivityDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfActivity());
      RedeemCouponMembersInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      // The only activity in this component that receives the location service directly.
      RedeemCouponMembersInjector.injectSamsungLocationProvider(
          instance, provideSamsungLocationProvider.get());
      RedeemCouponMembersInjector.injectNavigator(
          instance, navigatorProvider.get());
      return instance;
    }
  }

  /**
   * FiltrosActivity subcomponent, hosting fragments through the top-level fragment builders.
   */
  private final class FiltrosActivitySubcomponent
          implements FiltrosActivityModule.Subcomponent {


    private FiltrosActivitySubcomponent(FiltrosActivitySubcomponentBuilder builder) {


    }

    /**
     * Same six fragment entries as the other non-main hosts, read from the enclosing component.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(6)
              .put(MainFragment.class, (Provider) mainFragmentSubcomponentBuilderProvider)
              .put(LoginFragment.class, (Provider) loginFragmentSubcomponentBuilderProvider)
              .put(
                      BeneficioDetailFragment.class,
                      (Provider) detailFragmentSubcomponentBuilderProvider)
              .put(
                      FiltrosFragment.class,
                      (Provider) filtrosFragmentSubcomponentBuilderProvider)
              .put(
                      FavoritosFragment.class,
                      (Provider) favoritosFragmentSubcomponentBuilderProvider)
              .put(
                      CanjeadosFragment.class,
                      (Provider) canjeadosFragmentSubcomponentBuilderProvider)
              .build();
    }

    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(FiltrosActivity filtrosActivity) {
      injectFiltrosActivity(filtrosActivity);
    }

    /**
     * Five BaseActivityInjector members and no Google API client, matching LoginActivity and
     * DetailsActivity.
     */
    private FiltrosActivity injectFiltrosActivity(FiltrosActivity instance) {
      BaseActivityInjector.injectDispatchingAndroidInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivityInjector.injectViewModelFactory(
              instance, viewModelFactoryProvider.get());
      BaseActivityInjector.injectSharedPreferencesProvider(
              instance, providesSharedPreferencesProvider.get());
      BaseActivityInjector.injectNavigator(
              instance, navigatorProvider.get());
      BaseActivityInjector.injectAuthenticator(
              instance, authenticatorProvider.get());
      return instance;
    }
  }

  /**
   * FavoritosActivity subcomponent, hosting fragments through the top-level fragment builders.
   */
  private final class FavoritosActivitySubcomponent
          implements FavoritosActivityModule.Subcomponent {


    private FavoritosActivitySubcomponent(FavoritosActivitySubcomponentBuilder builder) {


    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(6)
              .put(MainFragment.class, (Provider) mainFragmentSubcomponentBuilderProvider)
              .put(LoginFragment.class, (Provider) loginFragmentSubcomponentBuilderProvider)
              .put(
                      BeneficioDetailFragment.class,
                      (Provider) detailFragmentSubcomponentBuilderProvider)
              .put(
                      FiltrosFragment.class,
                      (Provider) filtrosFragmentSubcomponentBuilderProvider)
              .put(
                      FavoritosFragment.class,
                      (Provider) favoritosFragmentSubcomponentBuilderProvider)
              .put(
                      CanjeadosFragment.class,
                      (Provider) canjeadosFragmentSubcomponentBuilderProvider)
              .build();
    }

    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(FavoritosActivity favoritosActivity) {
      injectFavoritosActivity(favoritosActivity);
    }

    /**
     * Same five BaseActivityInjector members as the other hosts, plus the Google API client below.
     */
    private FavoritosActivity injectFavoritosActivity(FavoritosActivity instance) {
      BaseActivityInjector.injectDispatchingAndroidInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivityInjector.injectViewModelFactory(
              instance, viewModelFactoryProvider.get());
      BaseActivityInjector.injectSharedPreferencesProvider(
              instance, providesSharedPreferencesProvider.get());
      BaseActivityInjector.injectNavigator(
              instance, navigatorProvider.get());
      BaseActivityInjector.injectAuthenticator(
              instance, authenticatorProvider.get());
      // Goes through GoogleApiActivityInjector, the same path MainActivity and CanjeadosActivity
      // use.
      GoogleApiActivityInjector.injectGoogleApiClient(
              instance, provideGoogleApiClientProvider.get());

      return instance;
    }
  }

  /**
   * CanjeadosActivity subcomponent, hosting fragments through the top-level fragment builders.
   */
  private final class CanjeadosActivitySubcomponent
          implements CanjeadosActivityModule.Subcomponent {

    private CanjeadosActivitySubcomponent(CanjeadosActivitySubcomponentBuilder builder) {

    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(6)
              .put(MainFragment.class, (Provider) mainFragmentSubcomponentBuilderProvider)
              .put(LoginFragment.class, (Provider) loginFragmentSubcomponentBuilderProvider)
              .put(
                      BeneficioDetailFragment.class,
                      (Provider) detailFragmentSubcomponentBuilderProvider)
              .put(
                      FiltrosFragment.class,
                      (Provider) filtrosFragmentSubcomponentBuilderProvider)
              .put(
                      FavoritosFragment.class,
                      (Provider) favoritosFragmentSubcomponentBuilderProvider)
              .put(
                      CanjeadosFragment.class,
                      (Provider) canjeadosFragmentSubcomponentBuilderProvider)
              .build();
    }

    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(CanjeadosActivity canjeadosActivity) {
      injectCanjeadosActivity(canjeadosActivity);
    }

    /**
     * Same member set as FavoritosActivity: fragment injector, four shared objects and the Google
     * API client.
     */
    private CanjeadosActivity injectCanjeadosActivity(CanjeadosActivity instance) {
      BaseActivityInjector.injectDispatchingAndroidInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivityInjector.injectViewModelFactory(
              instance, viewModelFactoryProvider.get());
      BaseActivityInjector.injectSharedPreferencesProvider(
              instance, providesSharedPreferencesProvider.get());
      BaseActivityInjector.injectNavigator(
              instance, navigatorProvider.get());
      BaseActivityInjector.injectAuthenticator(
              instance, authenticatorProvider.get());
      // Last member set; the instance is returned unchanged apart from these field assignments.
      GoogleApiActivityInjector.injectGoogleApiClient(
              instance, provideGoogleApiClientProvider.get());
      return instance;
    }
  }

  /**
   * Collects the application and builds the component; the two module fields have no setter here,
   * so build creates them with their no-argument constructors.
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    /**
     * Source of Retrofit, the Context, preferences, the Google API client and both location
     * providers.
     */
    private AppModule applicationModule;

    /**
     * Source of all thirteen use cases wired in initialize.
     */
    private BeneficiosUseCaseModule useCaseModule;

    /**
     * Required; build throws if it is still null.
     */
    private SamsungApplication application;

    /**
     * Fills in defaults, checks the required application, then hands this builder to the component
     * constructor, which reads all three fields.
     */
    @Override
    public AppComponent build() {
      // Module defaults are filled in before the application check, but that check still runs
      // before the component and any of its providers exist, so a missing application fails
      // without wiring anything.
      if (applicationModule == null) {
        this.applicationModule = new AppModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new BeneficiosUseCaseModule();
      }
      // A missing application gives com.welrovan.samsungclub.SamsungApplication must be set.
      if (application == null) {
        throw new IllegalStateException(
            SamsungApplication.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    @Override
    public AppComponentBuilder application(SamsungApplication application) {
      // Preconditions.checkNotNull rejects null here, so the later null check in build only fails
      // when this method was never called.
      this.application = Preconditions.checkNotNull(application);
      // Returns this so calls can be chained, as in builder().application(app).build().
      return this;
    }
  }


}
