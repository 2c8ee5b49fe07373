/*
 * Builds the app's object graph by hand in the shape of a Dagger component. A builder takes the
 * Application, the constructor creates the three modules, and initialize assigns every provider
 * field in dependency order. After that the component answers three kinds of request:
 * inject(DaggerApplication) gives the application a dispatching injector, screen subcomponents
 * fill activity and fragment fields, and workerFactory() returns a class-keyed map of worker
 * factory providers. HTTP clients, both API services, the OrderStore and the ViewModelFactory are
 * memoised once per component through DoubleCheck. Screens get a newly built Preferences object on
 * every injection.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import com.valreto.kitchen.ui.activity.AllUserActivity;
import com.valreto.kitchen.ui.activity.ChangePasswordActivity;
import com.valreto.kitchen.ui.activity.ConversationsActivity;
import com.valreto.kitchen.ui.activity.DishListActivity;
import com.valreto.kitchen.ui.activity.IncidentsActivity;
import com.valreto.kitchen.ui.activity.LogIncidentActivity;
import com.valreto.kitchen.ui.activity.LoginActivity;
import com.valreto.kitchen.ui.activity.MainActivity;
import com.valreto.kitchen.ui.activity.ManageCareHomesActivity;
import com.valreto.kitchen.ui.activity.MessagesActivity;
import com.valreto.kitchen.ui.activity.MyProfileActivty;
import com.valreto.kitchen.ui.activity.MyRotaActivity;
import com.valreto.kitchen.ui.activity.NewObservationActivity;
import com.valreto.kitchen.ui.activity.NotificationsActivity;
import com.valreto.kitchen.ui.activity.OfflineStatusActivity;
import com.valreto.kitchen.ui.activity.ProfessionalContactsActivity;
import com.valreto.kitchen.ui.activity.TasksActivity;
import com.valreto.kitchen.ui.activity.TasksTimelineViewActivity;
import com.valreto.kitchen.ui.activity.WbViewAcitivityHtml;
import com.valreto.kitchen.ui.activity.WebViewActivity;
import com.valreto.kitchen.workmanager.AutoSyncWorker;
import com.valreto.kitchen.workmanager.AutoSyncWorkerFactory;
import com.valreto.kitchen.workmanager.KitchenFeedbackPostSyncWorkerFactory;
import com.valreto.kitchen.workmanager.KitchenFeedbackPostSyncWorker;
import com.valreto.kitchen.workmanager.KitchenOrdersPostSyncWorker;
import com.valreto.kitchen.workmanager.KitchenRecordsSyncWorker;
import com.valreto.kitchen.workmanager.MessagesPostSyncWorker;
import com.valreto.kitchen.workmanager.MessagesPostSyncWorkerFactory;
import com.valreto.kitchen.workmanager.MessagesReadPostSyncWorker;
import com.valreto.kitchen.workmanager.MessagesReadPostSyncWorkerFactory;
import com.valreto.kitchen.workmanager.MessagesSyncWorker;
import com.valreto.kitchen.workmanager.MessagesSyncWorkerFactory;
import com.valreto.kitchen.workmanager.NotificationsPostSyncWorker;
import com.valreto.kitchen.workmanager.NotificationsPostSyncWorkerFactory;
import com.valreto.kitchen.workmanager.NotificationsSyncWorker;
import com.valreto.kitchen.workmanager.NotificationsSyncWorkerFactory;
import com.valreto.kitchen.workmanager.ObservationCategoryWorker;
import com.valreto.kitchen.workmanager.ObservationCategoryWorkerFactory;
import com.valreto.kitchen.workmanager.ObservationsMultiLogPostWorker;
import com.valreto.kitchen.workmanager.ObservationsMultiLogPostWorkerFactory;
import com.valreto.kitchen.workmanager.ObservationsSingleLogPostWorker;
import com.valreto.kitchen.workmanager.ObservationsSingleLogPostWorkerFactory;
import com.valreto.kitchen.workmanager.KitchenOrdersPostSyncWorkerFactory;
import com.valreto.kitchen.workmanager.KitchenRecordsSyncWorkerFactory;
import com.valreto.kitchen.workmanager.ResidentsSyncWorker;
import com.valreto.kitchen.workmanager.ResidentsSyncWorkerFactory;
import com.valreto.kitchen.workmanager.SessionWorker;
import com.valreto.kitchen.workmanager.SessionWorkerFactory;
import com.valreto.kitchen.workmanager.TasksSyncWorker;
import com.valreto.kitchen.workmanager.TasksSyncWorkerFactory;
import com.valreto.kitchen.workmanager.UpcomingWorker;
import com.valreto.kitchen.workmanager.UpcomingWorkerFactory;

import app.activity.AllUserActivityMembersInjector;
import app.activity.ChangePasswordActivityMembersInjector;
import app.activity.ConversationsActivityMembersInjector;
import app.activity.DishListActivityMembersInjector;
import app.activity.IncidentsActivityMembersInjector;
import app.activity.LogIncidentActivityMembersInjector;
import app.activity.LoginActivityMembersInjector;
import app.activity.MainActivityMembersInjector;
import app.activity.ManageCareHomesActivityMembersInjector;
import app.activity.MessagesActivityMembersInjector;
import app.activity.MyProfileActivtyMembersInjector;
import app.activity.MyRotaActivityMembersInjector;
import app.activity.NewObservationActivityMembersInjector;
import app.activity.NotificationsActivityMembersInjector;
import app.activity.OfflineStatusActivityMembersInjector;
import app.activity.ProfessionalContactsActivityMembersInjector;
import app.activity.TasksActivityMembersInjector;
import app.activity.TasksTimelineViewActivityMembersInjector;
import app.activity.WbViewActivityMembersInjector;
import app.api.ApiService;
import app.dao.OrderStore;
import app.dao.RxDataRepository;
import app.dao.RxDataRepositoryFactory;
import app.observation.AddFeedbackFragment;
import app.observation.AddFeedbackFragmentMembersInjector;
import app.observation.AddMultiCategoryLogNotesFragment;
import app.observation.AddMultiCategoryLogNotesFragmentMembersInjector;
import app.observation.AddMultiLogObservationsFragment;
import app.observation.AddMultiLogObservationsFragmentMembersInjector;
import app.observation.CarePlanFragment;
import app.observation.CarePlanFragmentMembersInjector;
import app.observation.CreateAlertFragment;
import app.observation.CreateAlertFragmentMembersInjector;
import app.observation.FeedbackFragment;
import app.observation.FeedbackFragmentMembersInjector;
import app.observation.FileMediaDialog;
import app.observation.FileMediaDialogMembersInjector;
import app.observation.HomeFragment;
import app.observation.HomeFragmentMembersInjector;
import app.observation.IncidentsFragment;
import app.observation.LogIncidentFragment;
import app.observation.LogIncidentFragmentMembersInjector;
import app.observation.MealPlanFragment;
import app.observation.MealPlanFragmentMembersInjector;
import app.observation.MealPlannerFragment;
import app.observation.MealPlannerFragmentMembersInjector;
import app.observation.ObservationBottomSheet;
import app.observation.ObservationBottomSheetMembersInjector;
import app.observation.ObservationPagerFragment;
import app.observation.ObservationPagerFragmentMembersInjector;
import app.observation.ObservationsFragment2;
import app.observation.ObservationsFragment2MembersInjector;
import app.observation.OrdersFragment;
import app.observation.OrdersFragmentMembersInjector;
import app.observation.PlaceOrderFragment;
import app.observation.PlaceOrderFragmentMembersInjector;
import app.observation.RecordingMediaDialog;
import app.observation.RecordingMediaDialogMembersInjector;
import app.observation.ObservationsFragment;
import app.observation.ObservationsFragmentMembersInjector;
import app.observation.ResidentDetailsFragment;
import app.observation.ResidentDetailsFragmentMembersInjector;
import app.observation.UpcomingFragment;
import app.observation.UpcomingFragmentMembersInjector;
import app.preferences.Preferences;
import app.preferences.PreferencesFactory;
import app.viewmodel.AccountFactory;
import app.viewmodel.AlertViewModel;
import app.viewmodel.AppUpdateViewModel;
import app.viewmodel.CacheStoreFactory;
import app.viewmodel.CareHomeGroupViewModel;
import app.viewmodel.CareTasksViewModel;
import app.viewmodel.ConfigFactory;
import app.viewmodel.DishFeedbackViewModel;
import app.viewmodel.DishViewModel;
import app.viewmodel.DownloadFactory;
import app.viewmodel.ImageLoaderFactory;
import app.viewmodel.LocaleFactory;
import app.viewmodel.LoggerFactory;
import app.viewmodel.MessageViewModel;
import app.viewmodel.NetworkClientFactory;
import app.viewmodel.NotifierFactory;
import app.viewmodel.OrderViewModel;
import app.viewmodel.PlayerFactory;
import app.viewmodel.PrefsRepoFactory;
import app.viewmodel.ProfileViewModel;
import app.viewmodel.ProfileViewModel2;
import app.viewmodel.ReportFactory;
import app.viewmodel.ResidentListViewModel;
import app.viewmodel.ResidentRecordsRepository;
import app.viewmodel.RouterFactory;
import app.viewmodel.ScannerFactory;
import app.viewmodel.SearchFactory;
import app.viewmodel.SettingsFactory;
import app.viewmodel.StorageFactory;
import app.viewmodel.SummaryViewModel;
import app.viewmodel.SyncManagerFactory;
import app.viewmodel.ThemeFactory;
import app.viewmodel.TrackerFactory;
import app.viewmodel.UploadFactory;
import app.viewmodel2.ApplicationDepFactory;
import app.viewmodel2.ApplicationSixDepFactory;
import app.viewmodel2.ChangePasswordViewModel;
import app.viewmodel2.DashboardViewModel;
import app.viewmodel2.DashboardViewModelFactory;
import app.viewmodel2.DishListViewModel;
import app.viewmodel2.DishListViewModelFactory;
import app.viewmodel2.FeedbackViewModel;
import app.viewmodel2.FeedbackViewModelFactory;
import app.viewmodel2.IncidentViewModel;
import app.viewmodel2.IncidentViewModelFactory;
import app.viewmodel2.LoginViewModel;
import app.viewmodel2.LoginViewModelFactory;
import app.viewmodel2.MainViewModel;
import app.viewmodel2.MainViewModelFactory;
import app.viewmodel2.ManageCareHomesViewModel;
import app.viewmodel2.ManageCareHomesViewModelFactory;
import app.viewmodel2.MealOrderViewModel;
import app.viewmodel2.MealPlannerViewModel;
import app.viewmodel2.MealPlannerViewModelFactory;
import app.viewmodel2.MessagesViewModel;
import app.viewmodel2.MessagesViewModelFactory;
import app.viewmodel2.MyProfileViewModel;
import app.viewmodel2.MyProfileViewModelFactory;
import app.viewmodel2.MyRotaViewModel;
import app.viewmodel2.MyRotaViewModelFactory;
import app.viewmodel2.NotificationsViewModel;
import app.viewmodel2.NotificationsViewModelFactory;
import app.viewmodel2.ObservationViewModel;
import app.viewmodel2.ObservationViewModelFactory;
import app.viewmodel2.OfflineStatusViewModel;
import app.viewmodel2.OfflineStatusViewModelFactory;
import app.viewmodel2.ProfessionalContactsViewModel;
import app.viewmodel2.ProfessionalContactsViewModelFactory;
import app.viewmodel2.ResidentsViewModel;
import app.viewmodel2.ResidentsViewModelFactory;
import app.viewmodel2.TasksViewModel;
import app.viewmodel2.TasksViewModelFactory;
import app.viewmodel2.UpcomingViewModel;
import app.viewmodel2.UpcomingViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerApplication;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

/**
 * Each builder().build() call yields one instance, and every DoubleCheck-memoised object lives
 * exactly as long as that instance. The nested classes below are non-static inner classes, so
 * their inject methods can read this component's provider fields and call
 * getDispatchingAndroidInjector() directly.
 */
public final class KitchenAppComponent implements AppComponent {
  /**
   * Kept so that provideSharedPreferences() can reach the Application at screen injection time,
   * long after the constructor and initialize have returned.
   */
  private final Application application;

  /**
   * Read only by provideSharedPreferences(), together with application. Screens get Preferences
   * through these two fields rather than through createSessionManagerProvider.
   */
  private final PreferencesModule preferencesModule;

  /**
   * Each builder provider field from here down to createAlertFragmentSubcomponentBuilderProvider
   * returns a new builder object from get(). getActivityInjectorMap keys them by screen class, and
   * its raw casts mean the compiler does not check that a key and its provider belong together.
   */
  private Provider<WebViewActivitySubcomponent.Builder> webViewActivitySubcomponentBuilderProvider;

  private Provider<MessagesActivitySubcomponent.Builder> messagesActivitySubcomponentBuilderProvider;

  private Provider<AllUserActivitySubcomponent.Builder> allUserActivitySubcomponentBuilderProvider;

  private Provider<ConversationsActivitySubcomponent.Builder> conversationsActivitySubcomponentBuilderProvider;

  private Provider<NotificationsActivitySubcomponent.Builder> notificationsActivitySubcomponentBuilderProvider;

  private Provider<MyProfileActivtySubcomponent.Builder> myProfileActivtySubcomponentBuilderProvider;

  private Provider<ChangePasswordActivitySubcomponent.Builder> changePasswordActivitySubcomponentBuilderProvider;

  private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  private Provider<DishListActivitySubcomponent.Builder> dishListActivitySubcomponentBuilderProvider;

  private Provider<ManageCareHomesActivitySubcomponent.Builder> manageCareHomesActivitySubcomponentBuilderProvider;

  private Provider<TasksActivitySubcomponent.Builder> tasksActivitySubcomponentBuilderProvider;

  private Provider<TasksTimelineViewActivitySubcomponent.Builder> tasksTimelineViewActivitySubcomponentBuilderProvider;

  private Provider<IncidentsActivitySubcomponent.Builder> incidentsActivitySubcomponentBuilderProvider;

  private Provider<LogIncidentActivitySubcomponent.Builder> logIncidentActivitySubcomponentBuilderProvider;

  private Provider<OfflineStatusActivitySubcomponent.Builder> offlineStatusActivitySubcomponentBuilderProvider;

  private Provider<MyRotaActivitySubcomponent.Builder> myRotaActivitySubcomponentBuilderProvider;

  private Provider<NewObservationActivitySubcomponent.Builder> newObservationActivitySubcomponentBuilderProvider;

  private Provider<ProfessionalContactsActivitySubcomponent.Builder> professionalContactsActivitySubcomponentBuilderProvider;

  private Provider<WbViewAcitivityHtmlSubcomponent.Builder> wbViewAcitivityHtmlSubcomponentBuilderProvider;

  private Provider<HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;

  private Provider<MealPlannerFragmentSubcomponent.Builder> mealPlannerFragmentSubcomponentBuilderProvider2;

  private Provider<FeedbackFragmentSubcomponent.Builder> feedbackFragmentSubcomponentBuilderProvider;

  private Provider<OrdersFragmentSubcomponent.Builder> ordersFragmentSubcomponentBuilderProvider;

  private Provider<UpcomingFragmentSubcomponent.Builder> upcomingFragmentSubcomponentBuilderProvider;

  private Provider<MealPlanFragmentSubcomponent.Builder> mealPlanFragmentSubcomponentBuilderProvider;

  private Provider<AddFeedbackFragmentSubcomponent.Builder> addFeedbackFragmentSubcomponentBuilderProvider;

  private Provider<PlaceOrderFragmentSubcomponent.Builder> placeOrderFragmentSubcomponentBuilderProvider;

  private Provider<FileMediaDialogSubcomponent.Builder> fileMediaDialogSubcomponentBuilderProvider;

  private Provider<RecordingMediaDialogSubcomponent.Builder> recordingMediaDialogSubcomponentBuilderProvider;
  /**
   * Registered under ObservationsFragment.class. The subcomponent behind it injects through the
   * dialog path, not the plain fragment path.
   */
  private Provider<ObservationsFragmentSubcomponent.Builder> observationsFragmentSubcomponentBuilderProvider;

  private Provider<ObservationBottomSheetSubcomponent.Builder> observationBottomSheetSubcomponentBuilderProvider;

  private Provider<ObservationsFragment2Subcomponent.Builder> observationsFragment2SubcomponentBuilderProvider;

  private Provider<AddMultiCategoryLogNotesFragmentSubcomponent.Builder> addMultiCategoryLogNotesFragmentSubcomponentBuilderProvider;

  private Provider<AddMultiLogObservationsFragmentSubcomponent.Builder> addMultiLogObservationsFragmentSubcomponentBuilderProvider;

  private Provider<ObservationPagerFragmentSubcomponent.Builder> observationPagerFragmentSubcomponentBuilderProvider;

  private Provider<CarePlanFragmentSubcomponent.Builder> carePlanFragmentSubcomponentBuilderProvider;

  private Provider<ResidentDetailsFragmentSubcomponent.Builder> residentDetailsFragmentSubcomponentBuilderProvider;

  private Provider<IncidentsFragmentSubcomponent.Builder> incidentsFragmentSubcomponentBuilderProvider;

  private Provider<LogIncidentFragmentSubcomponent.Builder> logIncidentFragmentSubcomponentBuilderProvider;

  private Provider<CreateAlertFragmentSubcomponent.Builder> createAlertFragmentSubcomponentBuilderProvider;

  /**
   * One memoised interceptor feeds both HTTP clients. The primary and the secondary OkHttpClient
   * providers are each created from this same provider, so both clients receive the same
   * interceptor object.
   */
  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * First link of the primary chain: client, then Retrofit, then ApiService. Each link is
   * memoised, so nothing in the chain is built until the first get() on apiServiceProvider.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitClientProvider;

  /**
   * Primary API service. Every worker factory takes it. So does every repository-style provider
   * below except the one from LoggerFactory, which is built from rxDataRepositoryProvider alone.
   */
  private Provider<ApiService> apiServiceProvider;

  /**
   * Wraps the Application given to the builder, so it can be passed where a Provider is expected.
   * The SharedPreferences provider, the OrderStore provider and every view model provider take it.
   */
  private Provider<Application> applicationProvider;

  /**
   * Reaches the Application through applicationProvider. provideSharedPreferences() reads the
   * stored fields instead.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Supplies Preferences to worker factories and view model providers. Screens never get theirs
   * from here: createSessionManager() builds a new object per injection, so a screen's Preferences
   * is never the object a worker or view model holds.
   */
  private Provider<Preferences> createSessionManagerProvider;

  /**
   * The worker factory fields from here to tasksSyncWorkerFactoryProvider are each declared with
   * the worker's own nested factory type. getWorkerInjectorMap casts each one raw to
   * Provider<ChildWorkerFactory>.
   */
  private Provider<AutoSyncWorker.AutoSyncWorkerFactory> autoSyncWorkerFactoryProvider;

  private Provider<SessionWorker.SessionWorkerFactory> sessionWorkerFactoryProvider;

  /**
   * Memoised, giving one OrderStore per component. It is created on first use from DatabaseModule
   * and the Application.
   */
  private Provider<OrderStore> getOrderStoreProvider;

  /**
   * Built on the memoised OrderStore provider. The AutoSync and Session worker factories are the
   * only two worker factories that do not take it.
   */
  private Provider<RxDataRepository> rxDataRepositoryProvider;

  private Provider<ResidentsSyncWorker.Factory> residentsSyncWorkerFactoryProvider;

  private Provider<NotificationsSyncWorker.NotificationsSyncWorkerFactory> notificationsSyncWorkerFactoryProvider;

  private Provider<NotificationsPostSyncWorker.NotificationsPostSyncWorkerFactory> notificationsPostSyncWorkerFactoryProvider;

  private Provider<MessagesSyncWorker.MessagesSyncWorkerFactory> messagesSyncWorkerFactoryProvider;

  private Provider<MessagesPostSyncWorker.Factory> messagesPostSyncWorkerFactoryProvider;

  private Provider<KitchenRecordsSyncWorker.WorkerFactory> recordsSyncWorkerFactoryProvider;

  private Provider<UpcomingWorker.UpcomingWorkerFactory> upcomingWorkerFactoryProvider;

  private Provider<KitchenFeedbackPostSyncWorker.KitchenWorkerFactory> feedbackPostSyncWorkerFactoryProvider;

  private Provider<KitchenOrdersPostSyncWorker.KitchenOrdersWorkerFactory> ordersPostSyncWorkerFactoryProvider;

  private Provider<ObservationCategoryWorker.ObservationCategoryWorkerFactory> observationCategoryWorkerFactoryProvider;

  private Provider<ObservationsSingleLogPostWorker.Factory> observationsSingleLogPostWorkerFactoryProvider;

  private Provider<ObservationsMultiLogPostWorker.ObservationsMultiLogPostWorkerFactory> observationsMultiLogPostWorkerFactoryProvider;

  private Provider<MessagesReadPostSyncWorker.Factory> messagesReadPostSyncWorkerFactoryProvider;

  private Provider<TasksSyncWorker.TasksSyncWorkerFactory> tasksSyncWorkerFactoryProvider;

  /**
   * The fields from here to orderViewModelProvider hold repository-style providers from
   * app.viewmodel factories and the app.viewmodel2 view model providers built from them. Field
   * names do not track the declared types, so trace a field by its generic type. This one feeds
   * both the MainViewModel and the LoginViewModel providers.
   */
  private Provider<AppUpdateViewModel> sessionRepositoryProvider;

  /**
   * Declared with the fully qualified app.viewmodel.DashboardViewModel. That is a different class
   * from the app.viewmodel2 DashboardViewModel imported at the top and used as a map key.
   */
  private Provider<app.viewmodel.DashboardViewModel> dashboardRepositoryProvider;

  private Provider<MainViewModel> dashboardViewModelProvider;

  /**
   * The second client chain. Only loginRepositoryProvider consumes it. It shares the logging
   * interceptor with the primary chain but has its own memoised OkHttpClient, Retrofit and
   * ApiService.
   */
  private Provider<OkHttpClient> secondaryOkHttpClientProvider;

  private Provider<Retrofit> secondaryRetrofitClientProvider;

  private Provider<ApiService> secondaryApiServiceProvider;

  private Provider<app.viewmodel.LoginViewModel> loginRepositoryProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<ResidentRecordsRepository> residentRepositoryProvider;

  private Provider<ResidentsViewModel> residentViewModelProvider;

  private Provider<app.viewmodel.MyRotaViewModel> careHomeRepositoryProvider;

  private Provider<MyRotaViewModel> careHomeViewModelProvider;

  private Provider<ProfileViewModel2> messageRepositoryProvider;

  private Provider<MyProfileViewModel> messageViewModelProvider;

  private Provider<MessageViewModel> userRepositoryProvider;

  private Provider<MessagesViewModel> userViewModelProvider;

  private Provider<AlertViewModel> notificationRepositoryProvider;

  private Provider<NotificationsViewModel> notificationViewModelProvider;

  private Provider<DishViewModel> observationCategoryRepositoryProvider;

  private Provider<DishListViewModel> observationCategoryViewModelProvider;

  private Provider<app.viewmodel.MealPlannerViewModel> incidentRepositoryProvider;

  private Provider<MealPlannerViewModel> incidentViewModelProvider;

  private Provider<OrderViewModel> observationRepositoryProvider;

  /**
   * The provider registered under MealOrderViewModel.class. It is built from six inputs, more than
   * any other view model provider in this component.
   */
  private Provider<MealOrderViewModel> observationViewModelProvider;

  private Provider<app.viewmodel.UpcomingViewModel> taskRepositoryProvider;

  private Provider<UpcomingViewModel> taskViewModelProvider;

  private Provider<DishFeedbackViewModel> dishRepositoryProvider;

  private Provider<FeedbackViewModel> dishViewModelProvider;

  private Provider<CareHomeGroupViewModel> kitchenRecordRepositoryProvider;

  private Provider<ManageCareHomesViewModel> kitchenRecordViewModelProvider;

  private Provider<CareTasksViewModel> rotaRepositoryProvider;

  private Provider<TasksViewModel> rotaViewModelProvider;

  private Provider<app.viewmodel.IncidentViewModel> contactRepositoryProvider;

  private Provider<IncidentViewModel> contactViewModelProvider;

  private Provider<SummaryViewModel> offlineStatusRepositoryProvider;

  private Provider<OfflineStatusViewModel> offlineStatusViewModelProvider;

  private Provider<ResidentListViewModel> profileRepositoryProvider;

  private Provider<ProfessionalContactsViewModel> profileViewModelProvider;

  private Provider<app.viewmodel.ChangePasswordViewModel> passwordRepositoryProvider;

  private Provider<ChangePasswordViewModel> passwordViewModelProvider;

  private Provider<ProfileViewModel> feedbackRepositoryProvider;

  private Provider<DashboardViewModel> feedbackViewModelProvider;

  private Provider<app.viewmodel.ObservationViewModel> orderRepositoryProvider;

  private Provider<ObservationViewModel> orderViewModelProvider;

  /**
   * MapProviderFactory produces a provider whose get() returns a map from ViewModel class to that
   * view model's provider. The map holds providers, not view model instances.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  /**
   * Memoised, so every screen that asks for a view model factory during the component's life gets
   * the same ViewModelFactory object.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Reached only through Builder.build(). That call supplies three newly created modules and an
   * Application it has already null-checked.
   */
  private KitchenAppComponent(
      PreferencesModule preferencesModuleParam,
      NetworkModule networkModuleParam,
      DatabaseModule databaseModuleParam,
      Application applicationParam) {
    // Both fields are stored before initialize runs. initialize works from its parameters, while
    // createSessionManager() reads these fields on each later screen injection.
    this.application = applicationParam;
    this.preferencesModule = preferencesModuleParam;
    initialize(preferencesModuleParam, networkModuleParam, databaseModuleParam, applicationParam);
  }

  /**
   * Each call returns a new Builder. Two components built this way share none of their memoised
   * clients, OrderStore or ViewModelFactory.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Every call builds a new DispatchingAndroidInjector over a newly built class-keyed map. The
   * second, string-keyed map is always empty. When asked to inject an object whose class has no
   * entry, DispatchingAndroidInjector throws IllegalArgumentException.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(getActivityInjectorMap(), Collections.emptyMap());
  }

  /**
   * Keys are the concrete screen classes. A screen with no entry here has no builder provider
   * behind it in this component. The 40 passed to newMapBuilder(...) equals the 20 activity entries plus the
   * 20 fragment, dialog and sheet entries below.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getActivityInjectorMap() {
    // The number passed to newMapBuilder only sizes the backing map ahead of time. Which screens
    // are registered is decided by the put calls. The raw casts let builder providers of different
    // types share one value type, so a key paired with the wrong provider compiles. It would fail
    // only when that screen is injected and create(...) receives an object of the wrong class.
    return MapBuilder
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(40)
        .put(WebViewActivity.class, (Provider) webViewActivitySubcomponentBuilderProvider)
        .put(MessagesActivity.class, (Provider) messagesActivitySubcomponentBuilderProvider)
        .put(AllUserActivity.class, (Provider) allUserActivitySubcomponentBuilderProvider)
        .put(ConversationsActivity.class, (Provider) conversationsActivitySubcomponentBuilderProvider)
        .put(NotificationsActivity.class, (Provider) notificationsActivitySubcomponentBuilderProvider)
        .put(MyProfileActivty.class, (Provider) myProfileActivtySubcomponentBuilderProvider)
        .put(ChangePasswordActivity.class, (Provider) changePasswordActivitySubcomponentBuilderProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
        .put(DishListActivity.class, (Provider) dishListActivitySubcomponentBuilderProvider)
        .put(ManageCareHomesActivity.class, (Provider) manageCareHomesActivitySubcomponentBuilderProvider)
        .put(TasksActivity.class, (Provider) tasksActivitySubcomponentBuilderProvider)
        .put(TasksTimelineViewActivity.class, (Provider) tasksTimelineViewActivitySubcomponentBuilderProvider)
        .put(IncidentsActivity.class, (Provider) incidentsActivitySubcomponentBuilderProvider)
        .put(LogIncidentActivity.class, (Provider) logIncidentActivitySubcomponentBuilderProvider)
        .put(OfflineStatusActivity.class, (Provider) offlineStatusActivitySubcomponentBuilderProvider)
        .put(MyRotaActivity.class, (Provider) myRotaActivitySubcomponentBuilderProvider)
        .put(NewObservationActivity.class, (Provider) newObservationActivitySubcomponentBuilderProvider)
        .put(ProfessionalContactsActivity.class,
            (Provider) professionalContactsActivitySubcomponentBuilderProvider)
        .put(WbViewAcitivityHtml.class, (Provider) wbViewAcitivityHtmlSubcomponentBuilderProvider)
        .put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider)
        .put(MealPlannerFragment.class, (Provider) mealPlannerFragmentSubcomponentBuilderProvider2)
        .put(FeedbackFragment.class, (Provider) feedbackFragmentSubcomponentBuilderProvider)
        .put(OrdersFragment.class, (Provider) ordersFragmentSubcomponentBuilderProvider)
        .put(UpcomingFragment.class, (Provider) upcomingFragmentSubcomponentBuilderProvider)
        .put(MealPlanFragment.class, (Provider) mealPlanFragmentSubcomponentBuilderProvider)
        .put(AddFeedbackFragment.class, (Provider) addFeedbackFragmentSubcomponentBuilderProvider)
        .put(PlaceOrderFragment.class, (Provider) placeOrderFragmentSubcomponentBuilderProvider)
        .put(FileMediaDialog.class, (Provider) fileMediaDialogSubcomponentBuilderProvider)
        .put(RecordingMediaDialog.class, (Provider) recordingMediaDialogSubcomponentBuilderProvider)
        .put(ObservationsFragment.class, (Provider) observationsFragmentSubcomponentBuilderProvider)
        .put(ObservationBottomSheet.class, (Provider) observationBottomSheetSubcomponentBuilderProvider)
        .put(ObservationsFragment2.class, (Provider) observationsFragment2SubcomponentBuilderProvider)
        .put(AddMultiCategoryLogNotesFragment.class,
            (Provider) addMultiCategoryLogNotesFragmentSubcomponentBuilderProvider)
        .put(AddMultiLogObservationsFragment.class,
            (Provider) addMultiLogObservationsFragmentSubcomponentBuilderProvider)
        .put(ObservationPagerFragment.class, (Provider) observationPagerFragmentSubcomponentBuilderProvider)
        .put(CarePlanFragment.class, (Provider) carePlanFragmentSubcomponentBuilderProvider)
        .put(ResidentDetailsFragment.class, (Provider) residentDetailsFragmentSubcomponentBuilderProvider)
        .put(IncidentsFragment.class, (Provider) incidentsFragmentSubcomponentBuilderProvider)
        .put(LogIncidentFragment.class, (Provider) logIncidentFragmentSubcomponentBuilderProvider)
        .put(CreateAlertFragment.class, (Provider) createAlertFragmentSubcomponentBuilderProvider)
        .build();
  }

  /**
   * One entry per worker class, 16 in all, the number passed to newMapBuilder(...). A worker with no
   * entry here gets no factory from this component.
   */
  private Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>
      getWorkerInjectorMap() {
    // Built anew on every workerFactory() call, over the same provider fields each time. Example:
    // the TasksSyncWorker.class key leads to tasksSyncWorkerFactoryProvider, whose factory was
    // built from the API service, Preferences and data repository providers. A key paired with the
    // wrong provider compiles because of the raw cast.
    return MapBuilder
        .<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>newMapBuilder(16)
        .put(AutoSyncWorker.class, (Provider) autoSyncWorkerFactoryProvider)
        .put(SessionWorker.class, (Provider) sessionWorkerFactoryProvider)
        .put(ResidentsSyncWorker.class, (Provider) residentsSyncWorkerFactoryProvider)
        .put(NotificationsSyncWorker.class, (Provider) notificationsSyncWorkerFactoryProvider)
        .put(NotificationsPostSyncWorker.class, (Provider) notificationsPostSyncWorkerFactoryProvider)
        .put(MessagesSyncWorker.class, (Provider) messagesSyncWorkerFactoryProvider)
        .put(MessagesPostSyncWorker.class, (Provider) messagesPostSyncWorkerFactoryProvider)
        .put(KitchenRecordsSyncWorker.class, (Provider) recordsSyncWorkerFactoryProvider)
        .put(UpcomingWorker.class, (Provider) upcomingWorkerFactoryProvider)
        .put(KitchenFeedbackPostSyncWorker.class, (Provider) feedbackPostSyncWorkerFactoryProvider)
        .put(KitchenOrdersPostSyncWorker.class, (Provider) ordersPostSyncWorkerFactoryProvider)
        .put(ObservationCategoryWorker.class, (Provider) observationCategoryWorkerFactoryProvider)
        .put(ObservationsSingleLogPostWorker.class, (Provider) observationsSingleLogPostWorkerFactoryProvider)
        .put(ObservationsMultiLogPostWorker.class, (Provider) observationsMultiLogPostWorkerFactoryProvider)
        .put(MessagesReadPostSyncWorker.class, (Provider) messagesReadPostSyncWorkerFactoryProvider)
        .put(TasksSyncWorker.class, (Provider) tasksSyncWorkerFactoryProvider)
        .build();
  }

  /**
   * Returns a new Preferences on every call, over SharedPreferences fetched again through the
   * module. Each screen injection that wants Preferences calls this once, so two screens never
   * share the object.
   */
  private Preferences createSessionManager() {
    return new Preferences(provideSharedPreferences());
  }

  /**
   * Calls the module's providing method through the generated proxy, using the fields stored by
   * the constructor. No provider field is involved, so this works as soon as the constructor has
   * set those two fields.
   */
  private SharedPreferences provideSharedPreferences() {
    return PreferencesModuleFactory.proxyProvideSharedPreferences(preferencesModule, application);
  }

  /**
   * Assigns every provider field exactly once. Each create(...) or of(...) call keeps the provider
   * object it receives, so a field must already be assigned before any line that passes it on.
   * Moving a consumer above its input would hand the consumer a null. Screen builder providers
   * come first because nothing else depends on them. viewModelFactoryProvider comes last because
   * it is built from the map of all twenty view model providers. The unchecked suppression covers
   * the raw Provider casts in the map building.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final PreferencesModule preferencesModuleParam,
      final NetworkModule networkModuleParam, final DatabaseModule databaseModuleParam,
      final Application applicationParam) {
    // The screen builder providers hold no state and capture nothing, so the order among them does
    // not matter. DispatchingAndroidInjector calls get() once per injection, so each injection
    // works through a new builder and a new subcomponent.
    this.webViewActivitySubcomponentBuilderProvider = new Provider<WebViewActivitySubcomponent.Builder>()
    {
      @Override
      public WebViewActivitySubcomponent.Builder get() {
        return new WebViewInjectorFactory();
      }
    };
    this.messagesActivitySubcomponentBuilderProvider = new Provider<MessagesActivitySubcomponent.Builder>()
    {
      @Override
      public MessagesActivitySubcomponent.Builder get() {
        return new MessagesInjectorFactory();
      }
    };
    this.allUserActivitySubcomponentBuilderProvider = new Provider<AllUserActivitySubcomponent.Builder>()
    {
      @Override
      public AllUserActivitySubcomponent.Builder get() {
        return new AllUsersInjectorFactory();
      }
    };
    this.conversationsActivitySubcomponentBuilderProvider = new Provider<ConversationsActivitySubcomponent.Builder>()
    {
      @Override
      public ConversationsActivitySubcomponent.Builder get() {
        return new ConversationsInjectorFactory();
      }
    };
    this.notificationsActivitySubcomponentBuilderProvider = new Provider<NotificationsActivitySubcomponent.Builder>()
    {
      @Override
      public NotificationsActivitySubcomponent.Builder get() {
        return new NotificationsInjectorFactory();
      }
    };
    this.myProfileActivtySubcomponentBuilderProvider = new Provider<MyProfileActivtySubcomponent.Builder>()
    {
      @Override
      public MyProfileActivtySubcomponent.Builder get() {
        return new MyProfileInjectorFactory();
      }
    };
    this.changePasswordActivitySubcomponentBuilderProvider = new Provider<ChangePasswordActivitySubcomponent.Builder>()
    {
      @Override
      public ChangePasswordActivitySubcomponent.Builder get() {
        return new PasswordInjectorFactory();
      }
    };
    this.mainActivitySubcomponentBuilderProvider = new Provider<MainActivitySubcomponent.Builder>()
    {
      @Override
      public MainActivitySubcomponent.Builder get() {
        return new MainInjectorFactory();
      }
    };
    this.loginActivitySubcomponentBuilderProvider = new Provider<LoginActivitySubcomponent.Builder>()
    {
      @Override
      public LoginActivitySubcomponent.Builder get() {
        return new LoginInjectorFactory();
      }
    };
    this.dishListActivitySubcomponentBuilderProvider = new Provider<DishListActivitySubcomponent.Builder>()
    {
      @Override
      public DishListActivitySubcomponent.Builder get() {
        return new DishListInjectorFactory();
      }
    };
    this.manageCareHomesActivitySubcomponentBuilderProvider = new Provider<ManageCareHomesActivitySubcomponent.Builder>()
    {
      @Override
      public ManageCareHomesActivitySubcomponent.Builder get() {
        return new CareHomesInjectorFactory();
      }
    };
    this.tasksActivitySubcomponentBuilderProvider = new Provider<TasksActivitySubcomponent.Builder>()
    {
      @Override
      public TasksActivitySubcomponent.Builder get() {
        return new TasksActivityInjectorFactory();
      }
    };
    this.tasksTimelineViewActivitySubcomponentBuilderProvider = new Provider<TasksTimelineViewActivitySubcomponent.Builder>()
    {
      @Override
      public TasksTimelineViewActivitySubcomponent.Builder get() {
        return new TimelineInjectorFactory();
      }
    };
    this.incidentsActivitySubcomponentBuilderProvider = new Provider<IncidentsActivitySubcomponent.Builder>()
    {
      @Override
      public IncidentsActivitySubcomponent.Builder get() {
        return new IncidentsInjectorFactory();
      }
    };
    this.logIncidentActivitySubcomponentBuilderProvider = new Provider<LogIncidentActivitySubcomponent.Builder>()
    {
      @Override
      public LogIncidentActivitySubcomponent.Builder get() {
        return new LogIncidentInjectorFactory();
      }
    };
    this.offlineStatusActivitySubcomponentBuilderProvider = new Provider<OfflineStatusActivitySubcomponent.Builder>()
    {
      @Override
      public OfflineStatusActivitySubcomponent.Builder get() {
        return new OfflineInjectorFactory();
      }
    };
    this.myRotaActivitySubcomponentBuilderProvider = new Provider<MyRotaActivitySubcomponent.Builder>()
    {
      @Override
      public MyRotaActivitySubcomponent.Builder get() {
        return new MyRotaInjectorFactory();
      }
    };
    this.newObservationActivitySubcomponentBuilderProvider = new Provider<NewObservationActivitySubcomponent.Builder>()
    {
      @Override
      public NewObservationActivitySubcomponent.Builder get() {
        return new NewObservationInjectorFactory();
      }
    };
    this.professionalContactsActivitySubcomponentBuilderProvider = new Provider<ProfessionalContactsActivitySubcomponent.Builder>()
    {
      @Override
      public ProfessionalContactsActivitySubcomponent.Builder get() {
        return new ContactsInjectorFactory();
      }
    };
    this.wbViewAcitivityHtmlSubcomponentBuilderProvider = new Provider<WbViewAcitivityHtmlSubcomponent.Builder>()
    {
      @Override
      public WbViewAcitivityHtmlSubcomponent.Builder get() {
        return new WebInjectorFactory();
      }
    };
    // Example trace: when a HomeFragment asks for injection, the map yields this provider. Its
    // get() returns a MenuInjectorFactory, whose create(...) returns a MenuImpl, whose inject(...)
    // sets the fragment's dispatching injector and view model factory. Builder class names often
    // differ from the screen they serve, so follow the Builder type.
    this.homeFragmentSubcomponentBuilderProvider = new Provider<HomeFragmentSubcomponent.Builder>()
    {
      @Override
      public HomeFragmentSubcomponent.Builder get() {
        return new MenuInjectorFactory();
      }
    };
    this.mealPlannerFragmentSubcomponentBuilderProvider2 = new Provider<MealPlannerFragmentSubcomponent.Builder>()
    {
      @Override
      public MealPlannerFragmentSubcomponent.Builder get() {
        return new DetailInjectorFactory();
      }
    };
    this.feedbackFragmentSubcomponentBuilderProvider = new Provider<FeedbackFragmentSubcomponent.Builder>()
    {
      @Override
      public FeedbackFragmentSubcomponent.Builder get() {
        return new ListInjectorFactory();
      }
    };
    this.ordersFragmentSubcomponentBuilderProvider = new Provider<OrdersFragmentSubcomponent.Builder>()
    {
      @Override
      public OrdersFragmentSubcomponent.Builder get() {
        return new ProfileEditInjectorFactory();
      }
    };
    this.upcomingFragmentSubcomponentBuilderProvider = new Provider<UpcomingFragmentSubcomponent.Builder>()
    {
      @Override
      public UpcomingFragmentSubcomponent.Builder get() {
        return new ChatInjectorFactory();
      }
    };
    this.mealPlanFragmentSubcomponentBuilderProvider = new Provider<MealPlanFragmentSubcomponent.Builder>()
    {
      @Override
      public MealPlanFragmentSubcomponent.Builder get() {
        return new ContactInjectorFactory();
      }
    };
    this.addFeedbackFragmentSubcomponentBuilderProvider = new Provider<AddFeedbackFragmentSubcomponent.Builder>()
    {
      @Override
      public AddFeedbackFragmentSubcomponent.Builder get() {
        return new ShiftInjectorFactory();
      }
    };
    this.placeOrderFragmentSubcomponentBuilderProvider = new Provider<PlaceOrderFragmentSubcomponent.Builder>()
    {
      @Override
      public PlaceOrderFragmentSubcomponent.Builder get() {
        return new LogInjectorFactory();
      }
    };
    // Assigned before the ObservationsFragment and FileMediaDialog providers, unlike the order of
    // the map entries. This makes no difference, since none of these providers reads another.
    this.recordingMediaDialogSubcomponentBuilderProvider = new Provider<RecordingMediaDialogSubcomponent.Builder>()
    {
      @Override
      public RecordingMediaDialogSubcomponent.Builder get() {
        return new ReportInjectorFactory();
      }
    };
    this.observationsFragmentSubcomponentBuilderProvider = new Provider<ObservationsFragmentSubcomponent.Builder>()
    {
      @Override
      public ObservationsFragmentSubcomponent.Builder get() {
        return new RepositioningInjectorFactory();
      }
    };
    this.fileMediaDialogSubcomponentBuilderProvider = new Provider<FileMediaDialogSubcomponent.Builder>()
    {
      @Override
      public FileMediaDialogSubcomponent.Builder get() {
        return new RotaInjectorFactory();
      }
    };
    this.observationBottomSheetSubcomponentBuilderProvider = new Provider<ObservationBottomSheetSubcomponent.Builder>()
    {
      @Override
      public ObservationBottomSheetSubcomponent.Builder get() {
        return new AlertsInjectorFactory();
      }
    };
    this.observationsFragment2SubcomponentBuilderProvider = new Provider<ObservationsFragment2Subcomponent.Builder>()
    {
      @Override
      public ObservationsFragment2Subcomponent.Builder get() {
        return new HomeInjectorFactory();
      }
    };
    this.addMultiCategoryLogNotesFragmentSubcomponentBuilderProvider = new Provider<AddMultiCategoryLogNotesFragmentSubcomponent.Builder>()
    {
      @Override
      public AddMultiCategoryLogNotesFragmentSubcomponent.Builder get() {
        return new TasksInjectorFactory();
      }
    };
    this.addMultiLogObservationsFragmentSubcomponentBuilderProvider = new Provider<AddMultiLogObservationsFragmentSubcomponent.Builder>()
    {
      @Override
      public AddMultiLogObservationsFragmentSubcomponent.Builder get() {
        return new ProfileInjectorFactory();
      }
    };
    this.observationPagerFragmentSubcomponentBuilderProvider = new Provider<ObservationPagerFragmentSubcomponent.Builder>()
    {
      @Override
      public ObservationPagerFragmentSubcomponent.Builder get() {
        return new SettingsInjectorFactory();
      }
    };
    this.carePlanFragmentSubcomponentBuilderProvider = new Provider<CarePlanFragmentSubcomponent.Builder>()
    {
      @Override
      public CarePlanFragmentSubcomponent.Builder get() {
        return new ObservationsInjectorFactory();
      }
    };
    this.residentDetailsFragmentSubcomponentBuilderProvider = new Provider<ResidentDetailsFragmentSubcomponent.Builder>()
    {
      @Override
      public ResidentDetailsFragmentSubcomponent.Builder get() {
        return new MessagesActivityInjectorFactory();
      }
    };
    this.incidentsFragmentSubcomponentBuilderProvider = new Provider<IncidentsFragmentSubcomponent.Builder>()
    {
      @Override
      public IncidentsFragmentSubcomponent.Builder get() {
        return new RecordsSyncInjectorFactory();
      }
    };
    this.logIncidentFragmentSubcomponentBuilderProvider = new Provider<LogIncidentFragmentSubcomponent.Builder>()
    {
      @Override
      public LogIncidentFragmentSubcomponent.Builder get() {
        return new OrdersSyncInjectorFactory();
      }
    };
    this.createAlertFragmentSubcomponentBuilderProvider = new Provider<CreateAlertFragmentSubcomponent.Builder>()
    {
      @Override
      public CreateAlertFragmentSubcomponent.Builder get() {
        return new FeedbackSyncInjectorFactory();
      }
    };
    // DoubleCheck makes the first get() build the interceptor through NetworkModule and every
    // later get() return that same object. Both client providers below capture this memoised
    // provider.
    this.loggingInterceptorProvider = DoubleCheck.provider(LoggingInterceptorProvider.create(networkModuleParam));
    // Client, Retrofit and ApiService are each wrapped in DoubleCheck. The first
    // apiServiceProvider.get() therefore builds the whole chain from the interceptor up, and later
    // calls return the same ApiService.
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientProvider
    .create(networkModuleParam, loggingInterceptorProvider));
    this.retrofitClientProvider = DoubleCheck.provider(RetrofitClientProvider
    .create(networkModuleParam, okHttpClientProvider));
    this.apiServiceProvider = DoubleCheck.provider(ApiServiceProvider
    .create(networkModuleParam, retrofitClientProvider));
    // Every get() returns the exact Application the builder accepted.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.provideSharedPreferencesProvider = PreferencesModuleFactory
    .create(preferencesModuleParam, applicationProvider);
    // This provider must exist before any worker factory or view model provider, because all but a
    // few of them capture it.
    this.createSessionManagerProvider = PreferencesFactory.create(provideSharedPreferencesProvider);
    // Worker factory providers receive the API service and session providers themselves. They are
    // assigned without the DoubleCheck.provider wrapper that the network chain goes through.
    this.autoSyncWorkerFactoryProvider = AutoSyncWorkerFactory.create(apiServiceProvider,
        createSessionManagerProvider);
    this.sessionWorkerFactoryProvider = SessionWorkerFactory.create(apiServiceProvider,
        createSessionManagerProvider);
    // Must precede rxDataRepositoryProvider, which captures this field. Because it is memoised
    // there is one OrderStore per component, however often rxDataRepositoryProvider asks for it.
    this.getOrderStoreProvider = DoubleCheck.provider(OrderStoreProvider.create(
        databaseModuleParam, applicationProvider));
    // No DoubleCheck wrapper, so this component adds no caching of its own on top of what
    // RxDataRepositoryFactory returns.
    this.rxDataRepositoryProvider = RxDataRepositoryFactory.create(getOrderStoreProvider);
    // From here through TasksSyncWorker, every worker factory takes the same three providers in
    // the same order: API service, Preferences, data repository.
    this.residentsSyncWorkerFactoryProvider = ResidentsSyncWorkerFactory
    .create(apiServiceProvider, createSessionManagerProvider, rxDataRepositoryProvider);
    this.notificationsSyncWorkerFactoryProvider = NotificationsSyncWorkerFactory
    .create(apiServiceProvider, createSessionManagerProvider, rxDataRepositoryProvider);
    this.notificationsPostSyncWorkerFactoryProvider = NotificationsPostSyncWorkerFactory
    .create(apiServiceProvider, createSessionManagerProvider, rxDataRepositoryProvider);
    this.messagesSyncWorkerFactoryProvider = MessagesSyncWorkerFactory
    .create(apiServiceProvider, createSessionManagerProvider, rxDataRepositoryProvider);
    this.messagesPostSyncWorkerFactoryProvider = MessagesPostSyncWorkerFactory
    .create(apiServiceProvider, createSessionManagerProvider, rxDataRepositoryProvider);
    // The KitchenRecordsSyncWorker key in getWorkerInjectorMap is bound to this provider, built by
    // KitchenRecordsSyncWorkerFactory.
    this.recordsSyncWorkerFactoryProvider = KitchenRecordsSyncWorkerFactory.create(apiServiceProvider,
        createSessionManagerProvider, rxDataRepositoryProvider);
    this.upcomingWorkerFactoryProvider = UpcomingWorkerFactory.create(apiServiceProvider,
        createSessionManagerProvider, rxDataRepositoryProvider);
    this.feedbackPostSyncWorkerFactoryProvider = KitchenFeedbackPostSyncWorkerFactory
    .create(apiServiceProvider, createSessionManagerProvider, rxDataRepositoryProvider);
    this.ordersPostSyncWorkerFactoryProvider = KitchenOrdersPostSyncWorkerFactory
    .create(apiServiceProvider, createSessionManagerProvider, rxDataRepositoryProvider);
    this.observationCategoryWorkerFactoryProvider = ObservationCategoryWorkerFactory
    .create(apiServiceProvider, createSessionManagerProvider, rxDataRepositoryProvider);
    this.observationsSingleLogPostWorkerFactoryProvider = ObservationsSingleLogPostWorkerFactory
    .create(apiServiceProvider, createSessionManagerProvider, rxDataRepositoryProvider);
    this.observationsMultiLogPostWorkerFactoryProvider = ObservationsMultiLogPostWorkerFactory
    .create(apiServiceProvider, createSessionManagerProvider, rxDataRepositoryProvider);
    this.messagesReadPostSyncWorkerFactoryProvider = MessagesReadPostSyncWorkerFactory
    .create(apiServiceProvider, createSessionManagerProvider, rxDataRepositoryProvider);
    this.tasksSyncWorkerFactoryProvider = TasksSyncWorkerFactory.create(apiServiceProvider,
        createSessionManagerProvider, rxDataRepositoryProvider);
    // Built from the API service alone. It must stay above both the MainViewModel provider and the
    // LoginViewModel provider, which each capture it.
    this.sessionRepositoryProvider = ScannerFactory.create(apiServiceProvider);
    // Takes the API service, Preferences and the data repository, in that order. The MainViewModel
    // provider on the next line needs it already assigned.
    this.dashboardRepositoryProvider = ReportFactory.create(apiServiceProvider,
        createSessionManagerProvider, rxDataRepositoryProvider);
    // Captures four providers: Application, Preferences and the two repository providers assigned
    // just above.
    this.dashboardViewModelProvider = MainViewModelFactory.of(applicationProvider,
        createSessionManagerProvider, sessionRepositoryProvider, dashboardRepositoryProvider);
    // A second client chain, built on the same logging interceptor.
    this.secondaryOkHttpClientProvider = DoubleCheck.provider(SecondaryOkHttpClientProvider
    .create(networkModuleParam, loggingInterceptorProvider));
    // Each link of the second chain is memoised on its own. The secondary Retrofit and ApiService
    // are built at most once per component, from the secondary client and the shared interceptor.
    this.secondaryRetrofitClientProvider = DoubleCheck.provider(SecondaryRetrofitClientProvider
    .create(networkModuleParam, secondaryOkHttpClientProvider));
    this.secondaryApiServiceProvider = DoubleCheck.provider(SecondaryApiServiceProvider
    .create(networkModuleParam, secondaryRetrofitClientProvider));
    // The only consumer of the secondary API service. It also takes the primary one and the data
    // repository, so all three chains must be assigned above this line.
    this.loginRepositoryProvider = SyncManagerFactory.create(secondaryApiServiceProvider,
        createSessionManagerProvider, apiServiceProvider, rxDataRepositoryProvider);
    // Captures sessionRepositoryProvider, which it shares with the MainViewModel provider.
    // Preferences is the last argument here.
    this.loginViewModelProvider = LoginViewModelFactory.of(loginRepositoryProvider,
        sessionRepositoryProvider, applicationProvider, createSessionManagerProvider);
    // Three view model providers capture this repository provider: ResidentsViewModel next, then
    // MealOrderViewModel and the app.viewmodel2 DashboardViewModel further down. It must stay
    // above all three.
    this.residentRepositoryProvider = NetworkClientFactory.create(apiServiceProvider,
        rxDataRepositoryProvider, createSessionManagerProvider);
    this.residentViewModelProvider = ResidentsViewModelFactory.of(applicationProvider,
        residentRepositoryProvider, createSessionManagerProvider);
    // Built from the API service alone. The MyRotaViewModel provider built from it takes no
    // Preferences, as with the TasksViewModel, ProfessionalContactsViewModel and
    // ChangePasswordViewModel providers.
    this.careHomeRepositoryProvider = TrackerFactory.create(apiServiceProvider);
    this.careHomeViewModelProvider = MyRotaViewModelFactory.of(applicationProvider,
        careHomeRepositoryProvider);
    // Built from the API service and the data repository. It feeds only the MyProfileViewModel
    // provider, which takes Preferences before it.
    this.messageRepositoryProvider = LocaleFactory.create(apiServiceProvider,
        rxDataRepositoryProvider);
    this.messageViewModelProvider = MyProfileViewModelFactory.of(applicationProvider,
        createSessionManagerProvider, messageRepositoryProvider);
    // Feeds the MessagesViewModel provider, keyed under MessagesViewModel.class in the map built
    // at the end.
    this.userRepositoryProvider = ThemeFactory.create(apiServiceProvider,
        rxDataRepositoryProvider);
    this.userViewModelProvider = MessagesViewModelFactory.of(applicationProvider,
        userRepositoryProvider, createSessionManagerProvider);
    // This repository provider itself takes Preferences as well as the API service and data
    // repository. The NotificationsViewModel provider then receives Preferences a second time,
    // directly.
    this.notificationRepositoryProvider = PrefsRepoFactory.create(apiServiceProvider,
        createSessionManagerProvider, rxDataRepositoryProvider);
    this.notificationViewModelProvider = NotificationsViewModelFactory.of(applicationProvider,
        notificationRepositoryProvider, createSessionManagerProvider);
    // The product of AccountFactory is captured by three view model providers: DishListViewModel,
    // MealPlannerViewModel and MealOrderViewModel. It must stay above all of them.
    this.observationCategoryRepositoryProvider = AccountFactory
    .create(apiServiceProvider, rxDataRepositoryProvider);
    this.observationCategoryViewModelProvider = DishListViewModelFactory
    .of(applicationProvider, observationCategoryRepositoryProvider, createSessionManagerProvider);
    this.incidentRepositoryProvider = SettingsFactory.create(apiServiceProvider,
        rxDataRepositoryProvider);
    // Takes two repository providers, its own from SettingsFactory and the shared one from
    // AccountFactory, followed by Preferences.
    this.incidentViewModelProvider = MealPlannerViewModelFactory.of(applicationProvider,
        incidentRepositoryProvider, observationCategoryRepositoryProvider,
        createSessionManagerProvider);
    this.observationRepositoryProvider = UploadFactory.create(apiServiceProvider,
        rxDataRepositoryProvider);
    // The six inputs are Application, Preferences and four repository providers, all assigned
    // earlier: the UploadFactory, AccountFactory and SettingsFactory products and the resident
    // records repository. Moving this line above any of them would pass a null.
    this.observationViewModelProvider = ApplicationSixDepFactory.of(applicationProvider,
        observationRepositoryProvider, observationCategoryRepositoryProvider,
        incidentRepositoryProvider, residentRepositoryProvider, createSessionManagerProvider);
    this.taskRepositoryProvider = DownloadFactory.create(apiServiceProvider,
        rxDataRepositoryProvider);
    // Built from the DownloadFactory product. Registered under UpcomingViewModel.class.
    this.taskViewModelProvider = UpcomingViewModelFactory.of(applicationProvider,
        taskRepositoryProvider, createSessionManagerProvider);
    this.dishRepositoryProvider = NotifierFactory.create(apiServiceProvider,
        rxDataRepositoryProvider);
    // Built from the NotifierFactory product. Registered under FeedbackViewModel.class.
    this.dishViewModelProvider = FeedbackViewModelFactory.of(applicationProvider,
        dishRepositoryProvider, createSessionManagerProvider);
    // This repository provider takes Preferences itself, as do the providers from
    // NetworkClientFactory, PrefsRepoFactory, ReportFactory, ImageLoaderFactory, CacheStoreFactory
    // and SyncManagerFactory.
    this.kitchenRecordRepositoryProvider = RouterFactory.create(apiServiceProvider,
        rxDataRepositoryProvider, createSessionManagerProvider);
    this.kitchenRecordViewModelProvider = ManageCareHomesViewModelFactory.of(applicationProvider,
        kitchenRecordRepositoryProvider, createSessionManagerProvider);
    this.rotaRepositoryProvider = SearchFactory.create(apiServiceProvider,
        rxDataRepositoryProvider);
    // Takes only Application and the SearchFactory product.
    this.rotaViewModelProvider = TasksViewModelFactory.of(applicationProvider,
        rotaRepositoryProvider);
    // Built from the API service alone. In the of(...) call that follows, Preferences comes before
    // the repository.
    this.contactRepositoryProvider = StorageFactory.create(apiServiceProvider);
    this.contactViewModelProvider = IncidentViewModelFactory.of(applicationProvider,
        createSessionManagerProvider, contactRepositoryProvider);
    // The only repository-style provider in this component built without any API service.
    this.offlineStatusRepositoryProvider = LoggerFactory.create(rxDataRepositoryProvider);
    this.offlineStatusViewModelProvider = OfflineStatusViewModelFactory.of(applicationProvider,
        createSessionManagerProvider, offlineStatusRepositoryProvider);
    this.profileRepositoryProvider = PlayerFactory.create(apiServiceProvider);
    this.profileViewModelProvider = ProfessionalContactsViewModelFactory.of(applicationProvider,
        profileRepositoryProvider);
    // The ChangePasswordViewModel provider is built by ApplicationDepFactory, not by a factory
    // named after it. It is keyed under ChangePasswordViewModel.class below.
    this.passwordRepositoryProvider = ConfigFactory.create(apiServiceProvider);
    this.passwordViewModelProvider = ApplicationDepFactory.of(applicationProvider,
        passwordRepositoryProvider);
    this.feedbackRepositoryProvider = ImageLoaderFactory.create(apiServiceProvider,
        createSessionManagerProvider);
    // Registered under the app.viewmodel2 DashboardViewModel key. It shares the resident records
    // repository provider with the ResidentsViewModel and MealOrderViewModel providers.
    this.feedbackViewModelProvider = DashboardViewModelFactory.of(applicationProvider,
        feedbackRepositoryProvider, residentRepositoryProvider, createSessionManagerProvider);
    // The CacheStoreFactory product feeds only the app.viewmodel2 ObservationViewModel provider,
    // the last view model assigned before the map.
    this.orderRepositoryProvider = CacheStoreFactory.create(apiServiceProvider,
        rxDataRepositoryProvider, createSessionManagerProvider);
    this.orderViewModelProvider = ObservationViewModelFactory.of(applicationProvider,
        orderRepositoryProvider, createSessionManagerProvider);
    // Built only after all twenty view model providers above are assigned, for the ordering reason
    // given on initialize. The 20 passed to builder(...) equals the number of entries. A ViewModel class
    // missing from this map has no provider here.
    this.viewModelMapProvider = (Provider) MapProviderFactory
        .<Class<? extends ViewModel>, ViewModel>builder(20)
        .put(MainViewModel.class, (Provider) dashboardViewModelProvider)
        .put(LoginViewModel.class, (Provider) loginViewModelProvider)
        .put(ResidentsViewModel.class, (Provider) residentViewModelProvider)
        .put(MyRotaViewModel.class, (Provider) careHomeViewModelProvider)
        .put(MyProfileViewModel.class, (Provider) messageViewModelProvider)
        .put(MessagesViewModel.class, (Provider) userViewModelProvider)
        .put(NotificationsViewModel.class, (Provider) notificationViewModelProvider)
        .put(DishListViewModel.class, (Provider) observationCategoryViewModelProvider)
        .put(MealPlannerViewModel.class, (Provider) incidentViewModelProvider)
        .put(MealOrderViewModel.class, (Provider) observationViewModelProvider)
        .put(UpcomingViewModel.class, (Provider) taskViewModelProvider)
        .put(FeedbackViewModel.class, (Provider) dishViewModelProvider)
        .put(ManageCareHomesViewModel.class, (Provider) kitchenRecordViewModelProvider)
        .put(TasksViewModel.class, (Provider) rotaViewModelProvider)
        .put(IncidentViewModel.class, (Provider) contactViewModelProvider)
        .put(OfflineStatusViewModel.class, (Provider) offlineStatusViewModelProvider)
        .put(ProfessionalContactsViewModel.class, (Provider) profileViewModelProvider)
        .put(ChangePasswordViewModel.class, (Provider) passwordViewModelProvider)
        .put(DashboardViewModel.class, (Provider) feedbackViewModelProvider)
        .put(ObservationViewModel.class, (Provider) orderViewModelProvider)
        .build();
    // DoubleCheck makes ViewModelFactoryProvider run once, on the first get(). Every later screen
    // injection then receives that same factory, built over the map provider assigned just above.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelMapProvider));
  }

  /**
   * Passes the instance and a newly built dispatching injector to DaggerApplication_MembersInjector.injectAndroidInjector, then returns the same
   * instance.
   */
  private DaggerApplication injectApplication(DaggerApplication instance) {
    // Sets the application's android injector. Activities that ask the application for injection
    // are then resolved through getActivityInjectorMap.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
    return instance;
  }

  /**
   * Each call returns a new AppWorkerFactory over a newly built map. The providers inside are the
   * same fields on every call, so memoised dependencies such as the API service and OrderStore are
   * shared across calls.
   */
  @Override
  public AppWorkerFactory workerFactory() {
    return new AppWorkerFactory(getWorkerInjectorMap());
  }

  /**
   * Calling this again replaces the application's injector with another newly built one over the
   * same providers.
   */
  @Override
  public void inject(DaggerApplication application) {
    injectApplication(application);
  }

  /**
   * Collects only the Application. The three modules cannot be supplied from outside and are
   * always created by build().
   */
  private static final class Builder implements AppComponent.Builder {
    private Application applicationParam;

    @Override
    public Builder application(Application application) {
      // The argument passes through Preconditions.checkNotNull before it is stored. Returning this lets the calls
      // chain.
      applicationParam = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application(...) was never called.
      Preconditions.checkBuilderRequirement(applicationParam, Application.class);
      // Every build() creates new modules and a new component, so repeated calls on one builder
      // produce independent graphs with separate memoised objects.
      return new KitchenAppComponent(new PreferencesModule(), new NetworkModule(), new DatabaseModule(), applicationParam);
    }
  }

  /**
   * Every builder below has this shape: the instance passes through Preconditions.checkNotNull, then a new
   * subcomponent wraps it. The subcomponent constructors ignore the instance, which is used again
   * only when inject(...) is called.
   */
  private final class WebViewInjectorFactory implements WebViewActivitySubcomponent.Builder {
    @Override
    public WebViewActivitySubcomponent create(WebViewActivity instance) {
      Preconditions.checkNotNull(instance);
      return new WebViewImpl(instance);
    }
  }

  private final class WebViewImpl implements WebViewActivitySubcomponent {
    private WebViewImpl(WebViewActivity instance) {
    }

    @Override
    public void inject(WebViewActivity instance) {
    }
  }

  private final class MessagesInjectorFactory implements MessagesActivitySubcomponent.Builder {
    @Override
    public MessagesActivitySubcomponent create(MessagesActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MessagesImpl(instance);
    }
  }

  /**
   * Activity subcomponents like this one keep no fields. A new one is created for each injection,
   * and nothing here holds a reference to it after inject returns.
   */
  private final class MessagesImpl implements MessagesActivitySubcomponent {
    private MessagesImpl(MessagesActivity instance) {
    }

    @Override
    public void inject(MessagesActivity instance) {
      // The helper's return value is not used.
      injectMessagesActivity(instance);
    }

    /**
     * Activities receive the dispatching injector through DaggerAppCompatActivity_MembersInjector.injectAndroidInjector first, then their own members.
     * The view model factory is read from the single provider assigned in initialize.
     */
    private MessagesActivity injectMessagesActivity(MessagesActivity instance) {
      // Set first, so that fragments hosted by this activity can find an injector through it when
      // they attach.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      // Calls get() on the memoised provider, so this activity receives the same ViewModelFactory
      // object as every other screen.
      MessagesActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class AllUsersInjectorFactory implements AllUserActivitySubcomponent.Builder {
    @Override
    public AllUserActivitySubcomponent create(AllUserActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AllUsersImpl(instance);
    }
  }

  private final class AllUsersImpl implements AllUserActivitySubcomponent {
    private AllUsersImpl(AllUserActivity instance) {
    }

    @Override
    public void inject(AllUserActivity instance) {
      injectAllUserActivity(instance);
    }

    private AllUserActivity injectAllUserActivity(AllUserActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      // Only the view model factory joins the dispatching injector here. No Preferences is
      // injected.
      AllUserActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ConversationsInjectorFactory implements ConversationsActivitySubcomponent.Builder {
    @Override
    public ConversationsActivitySubcomponent create(ConversationsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ConversationsImpl(instance);
    }
  }

  private final class ConversationsImpl implements ConversationsActivitySubcomponent {
    private ConversationsImpl(ConversationsActivity instance) {
    }

    @Override
    public void inject(ConversationsActivity instance) {
      injectConversationsActivity(instance);
    }

    /**
     * Receives both the view model factory and a Preferences object. createSessionManager() gives
     * this activity its own Preferences, separate from any other screen's.
     */
    private ConversationsActivity injectConversationsActivity(ConversationsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      ConversationsActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ConversationsActivityMembersInjector.injectPreferences(instance, createSessionManager());
      return instance;
    }
  }

  private final class NotificationsInjectorFactory implements NotificationsActivitySubcomponent.Builder {
    @Override
    public NotificationsActivitySubcomponent create(NotificationsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new NotificationsImpl(instance);
    }
  }

  private final class NotificationsImpl implements NotificationsActivitySubcomponent {
    private NotificationsImpl(NotificationsActivity instance) {
    }

    @Override
    public void inject(NotificationsActivity instance) {
      injectNotificationsActivity(instance);
    }

    private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      NotificationsActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      NotificationsActivityMembersInjector.injectPreferences(instance, createSessionManager());
      return instance;
    }
  }

  private final class MyProfileInjectorFactory implements MyProfileActivtySubcomponent.Builder {
    @Override
    public MyProfileActivtySubcomponent create(MyProfileActivty instance) {
      Preconditions.checkNotNull(instance);
      return new MyProfileImpl(instance);
    }
  }

  private final class MyProfileImpl implements MyProfileActivtySubcomponent {
    private MyProfileImpl(MyProfileActivty instance) {
    }

    @Override
    public void inject(MyProfileActivty instance) {
      injectMyProfileActivty(instance);
    }

    private MyProfileActivty injectMyProfileActivty(MyProfileActivty instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      MyProfileActivtyMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      MyProfileActivtyMembersInjector.injectPreferences(instance, createSessionManager());
      return instance;
    }
  }

  private final class PasswordInjectorFactory implements ChangePasswordActivitySubcomponent.Builder {
    @Override
    public ChangePasswordActivitySubcomponent create(ChangePasswordActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PasswordImpl(instance);
    }
  }

  private final class PasswordImpl implements ChangePasswordActivitySubcomponent {
    private PasswordImpl(ChangePasswordActivity instance) {
    }

    @Override
    public void inject(ChangePasswordActivity instance) {
      injectChangePasswordActivity(instance);
    }

    /**
     * Preferences is injected before the view model factory here. The two values are produced
     * independently, since createSessionManager() never touches viewModelFactoryProvider.
     */
    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      ChangePasswordActivityMembersInjector.injectPreferences(instance, createSessionManager());
      ChangePasswordActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class MainInjectorFactory implements MainActivitySubcomponent.Builder {
    @Override
    public MainActivitySubcomponent create(MainActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MainImpl(instance);
    }
  }

  private final class MainImpl implements MainActivitySubcomponent {
    private MainImpl(MainActivity instance) {
    }

    @Override
    public void inject(MainActivity instance) {
      injectMainActivity(instance);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      // MainActivity gets the same two fields as ChangePasswordActivity, in the same order:
      // Preferences first, then the shared view model factory.
      MainActivityMembersInjector.injectPreferences(instance, createSessionManager());
      MainActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class LoginInjectorFactory implements LoginActivitySubcomponent.Builder {
    @Override
    public LoginActivitySubcomponent create(LoginActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LoginImpl(instance);
    }
  }

  private final class LoginImpl implements LoginActivitySubcomponent {
    private LoginImpl(LoginActivity instance) {
    }

    @Override
    public void inject(LoginActivity instance) {
      injectLoginActivity(instance);
    }

    /**
     * LoginActivity receives the same ViewModelFactory as every other screen. The login view
     * model's second API service is reachable only through that factory's map.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      LoginActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      LoginActivityMembersInjector.injectPreferences(instance, createSessionManager());
      return instance;
    }
  }

  private final class DishListInjectorFactory implements DishListActivitySubcomponent.Builder {
    @Override
    public DishListActivitySubcomponent create(DishListActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DishListImpl(instance);
    }
  }

  private final class DishListImpl implements DishListActivitySubcomponent {
    private DishListImpl(DishListActivity instance) {
    }

    @Override
    public void inject(DishListActivity instance) {
      injectDishListActivity(instance);
    }

    private DishListActivity injectDishListActivity(DishListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      DishListActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      DishListActivityMembersInjector.injectPreferences(instance, createSessionManager());
      return instance;
    }
  }

  private final class CareHomesInjectorFactory implements ManageCareHomesActivitySubcomponent.Builder {
    @Override
    public ManageCareHomesActivitySubcomponent create(ManageCareHomesActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CareHomesImpl(instance);
    }
  }

  private final class CareHomesImpl implements ManageCareHomesActivitySubcomponent {
    private CareHomesImpl(ManageCareHomesActivity instance) {
    }

    @Override
    public void inject(ManageCareHomesActivity instance) {
      injectManageCareHomesActivity(instance);
    }

    private ManageCareHomesActivity injectManageCareHomesActivity(ManageCareHomesActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      ManageCareHomesActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ManageCareHomesActivityMembersInjector.injectPreferences(instance, createSessionManager());
      return instance;
    }
  }

  private final class TasksActivityInjectorFactory implements TasksActivitySubcomponent.Builder {
    @Override
    public TasksActivitySubcomponent create(TasksActivity instance) {
      Preconditions.checkNotNull(instance);
      return new TasksActivityImpl(instance);
    }
  }

  private final class TasksActivityImpl implements TasksActivitySubcomponent {
    private TasksActivityImpl(TasksActivity instance) {
    }

    @Override
    public void inject(TasksActivity instance) {
      injectTasksActivity(instance);
    }

    private TasksActivity injectTasksActivity(TasksActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      // Preferences goes in first, then the view model factory. TasksTimelineViewActivity below
      // uses the reverse order.
      TasksActivityMembersInjector.injectPreferences(instance, createSessionManager());
      TasksActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class TimelineInjectorFactory implements TasksTimelineViewActivitySubcomponent.Builder {
    @Override
    public TasksTimelineViewActivitySubcomponent create(TasksTimelineViewActivity instance) {
      Preconditions.checkNotNull(instance);
      return new TimelineImpl(instance);
    }
  }

  private final class TimelineImpl implements TasksTimelineViewActivitySubcomponent {
    private TimelineImpl(TasksTimelineViewActivity instance) {
    }

    @Override
    public void inject(TasksTimelineViewActivity instance) {
      injectTasksTimelineViewActivity(instance);
    }

    private TasksTimelineViewActivity injectTasksTimelineViewActivity(
        TasksTimelineViewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      TasksTimelineViewActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      TasksTimelineViewActivityMembersInjector.injectPreferences(instance, createSessionManager());
      return instance;
    }
  }

  private final class IncidentsInjectorFactory implements IncidentsActivitySubcomponent.Builder {
    @Override
    public IncidentsActivitySubcomponent create(IncidentsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new IncidentsImpl(instance);
    }
  }

  private final class IncidentsImpl implements IncidentsActivitySubcomponent {
    private IncidentsImpl(IncidentsActivity instance) {
    }

    @Override
    public void inject(IncidentsActivity instance) {
      injectIncidentsActivity(instance);
    }

    /**
     * This activity receives the dispatching injector and Preferences but no view model factory.
     * Fragments it hosts still resolve through the shared map.
     */
    private IncidentsActivity injectIncidentsActivity(IncidentsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      IncidentsActivityMembersInjector.injectPreferences(instance, createSessionManager());
      return instance;
    }
  }

  private final class LogIncidentInjectorFactory implements LogIncidentActivitySubcomponent.Builder {
    @Override
    public LogIncidentActivitySubcomponent create(LogIncidentActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LogIncidentImpl(instance);
    }
  }

  private final class LogIncidentImpl implements LogIncidentActivitySubcomponent {
    private LogIncidentImpl(LogIncidentActivity instance) {
    }

    @Override
    public void inject(LogIncidentActivity instance) {
      injectLogIncidentActivity(instance);
    }

    private LogIncidentActivity injectLogIncidentActivity(LogIncidentActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      LogIncidentActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      LogIncidentActivityMembersInjector.injectPreferences(instance, createSessionManager());
      return instance;
    }
  }

  private final class OfflineInjectorFactory implements OfflineStatusActivitySubcomponent.Builder {
    @Override
    public OfflineStatusActivitySubcomponent create(OfflineStatusActivity instance) {
      Preconditions.checkNotNull(instance);
      return new OfflineImpl(instance);
    }
  }

  private final class OfflineImpl implements OfflineStatusActivitySubcomponent {
    private OfflineImpl(OfflineStatusActivity instance) {
    }

    @Override
    public void inject(OfflineStatusActivity instance) {
      injectOfflineStatusActivity(instance);
    }

    /**
     * Only the view model factory is injected besides the dispatching injector.
     * NewObservationActivity follows the same pattern.
     */
    private OfflineStatusActivity injectOfflineStatusActivity(OfflineStatusActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      OfflineStatusActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class MyRotaInjectorFactory implements MyRotaActivitySubcomponent.Builder {
    @Override
    public MyRotaActivitySubcomponent create(MyRotaActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MyRotaImpl(instance);
    }
  }

  private final class MyRotaImpl implements MyRotaActivitySubcomponent {
    private MyRotaImpl(MyRotaActivity instance) {
    }

    @Override
    public void inject(MyRotaActivity instance) {
      injectMyRotaActivity(instance);
    }

    private MyRotaActivity injectMyRotaActivity(MyRotaActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      MyRotaActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      MyRotaActivityMembersInjector.injectPreferences(instance, createSessionManager());
      return instance;
    }
  }

  private final class NewObservationInjectorFactory implements NewObservationActivitySubcomponent.Builder {
    @Override
    public NewObservationActivitySubcomponent create(NewObservationActivity instance) {
      Preconditions.checkNotNull(instance);
      return new NewObservationImpl(instance);
    }
  }

  private final class NewObservationImpl implements NewObservationActivitySubcomponent {
    private NewObservationImpl(NewObservationActivity instance) {
    }

    @Override
    public void inject(NewObservationActivity instance) {
      injectNewObservationActivity(instance);
    }

    private NewObservationActivity injectNewObservationActivity(NewObservationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      NewObservationActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ContactsInjectorFactory implements ProfessionalContactsActivitySubcomponent.Builder {
    @Override
    public ProfessionalContactsActivitySubcomponent create(ProfessionalContactsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ContactsImpl(instance);
    }
  }

  private final class ContactsImpl implements ProfessionalContactsActivitySubcomponent {
    private ContactsImpl(ProfessionalContactsActivity instance) {
    }

    @Override
    public void inject(ProfessionalContactsActivity instance) {
      injectProfessionalContactsActivity(instance);
    }

    private ProfessionalContactsActivity injectProfessionalContactsActivity(
        ProfessionalContactsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      // Gets both the shared view model factory and a Preferences object newly built for this
      // injection.
      ProfessionalContactsActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ProfessionalContactsActivityMembersInjector.injectPreferences(instance, createSessionManager());
      return instance;
    }
  }

  private final class WebInjectorFactory implements WbViewAcitivityHtmlSubcomponent.Builder {
    @Override
    public WbViewAcitivityHtmlSubcomponent create(WbViewAcitivityHtml instance) {
      Preconditions.checkNotNull(instance);
      return new WebImpl(instance);
    }
  }

  private final class WebImpl implements WbViewAcitivityHtmlSubcomponent {
    private WebImpl(WbViewAcitivityHtml instance) {
    }

    @Override
    public void inject(WbViewAcitivityHtml instance) {
      injectWbViewAcitivityHtml(instance);
    }

    /**
     * The members injector for this activity is WbViewActivityMembersInjector. Its parameter type,
     * not its name, ties it to WbViewAcitivityHtml.
     */
    private WbViewAcitivityHtml injectWbViewAcitivityHtml(WbViewAcitivityHtml instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      WbViewActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      WbViewActivityMembersInjector.injectPreferences(instance, createSessionManager());
      return instance;
    }
  }

  private final class MenuInjectorFactory implements HomeFragmentSubcomponent.Builder {
    @Override
    public HomeFragmentSubcomponent create(HomeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MenuImpl(instance);
    }
  }

  private final class MenuImpl implements HomeFragmentSubcomponent {
    private MenuImpl(HomeFragment instance) {
    }

    /**
     * Fragment subcomponents inject inline in inject(...) and go through DaggerFragment_MembersInjector.injectAndroidInjector. Activities instead
     * use DaggerAppCompatActivity_MembersInjector.injectAndroidInjector from a separate inject method.
     */
    @Override
    public void inject(HomeFragment instance) {
      // Setting the fragment's own injector lets child fragments resolve through this fragment
      // before falling back to the activity and then the application.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      HomeFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class DetailInjectorFactory implements MealPlannerFragmentSubcomponent.Builder {
    @Override
    public MealPlannerFragmentSubcomponent create(MealPlannerFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DetailImpl(instance);
    }
  }

  private final class DetailImpl implements MealPlannerFragmentSubcomponent {
    private DetailImpl(MealPlannerFragment instance) {
    }

    @Override
    public void inject(MealPlannerFragment instance) {
      // MealPlannerFragment follows the HomeFragment pattern: the fragment path, then the shared
      // view model factory.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      MealPlannerFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class ListInjectorFactory implements FeedbackFragmentSubcomponent.Builder {
    @Override
    public FeedbackFragmentSubcomponent create(FeedbackFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ListImpl(instance);
    }
  }

  private final class ListImpl implements FeedbackFragmentSubcomponent {
    private ListImpl(FeedbackFragment instance) {
    }

    @Override
    public void inject(FeedbackFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      FeedbackFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class ProfileEditInjectorFactory implements OrdersFragmentSubcomponent.Builder {
    @Override
    public OrdersFragmentSubcomponent create(OrdersFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ProfileEditImpl(instance);
    }
  }

  private final class ProfileEditImpl implements OrdersFragmentSubcomponent {
    private ProfileEditImpl(OrdersFragment instance) {
    }

    @Override
    public void inject(OrdersFragment instance) {
      // Also takes a Preferences object, newly built by createSessionManager() for this injection.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      OrdersFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      OrdersFragmentMembersInjector.injectPreferences(instance, createSessionManager());
    }
  }

  private final class ChatInjectorFactory implements UpcomingFragmentSubcomponent.Builder {
    @Override
    public UpcomingFragmentSubcomponent create(UpcomingFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ChatImpl(instance);
    }
  }

  private final class ChatImpl implements UpcomingFragmentSubcomponent {
    private ChatImpl(UpcomingFragment instance) {
    }

    @Override
    public void inject(UpcomingFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      // Only the dispatching injector and the shared view model factory are set.
      UpcomingFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class ContactInjectorFactory implements MealPlanFragmentSubcomponent.Builder {
    @Override
    public MealPlanFragmentSubcomponent create(MealPlanFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ContactImpl(instance);
    }
  }

  private final class ContactImpl implements MealPlanFragmentSubcomponent {
    private ContactImpl(MealPlanFragment instance) {
    }

    /**
     * This fragment receives the dispatching injector through its own members injector, after the
     * view model factory, instead of through DaggerFragment_MembersInjector.injectAndroidInjector.
     */
    @Override
    public void inject(MealPlanFragment instance) {
      MealPlanFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      MealPlanFragmentMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
    }
  }

  private final class ShiftInjectorFactory implements AddFeedbackFragmentSubcomponent.Builder {
    @Override
    public AddFeedbackFragmentSubcomponent create(AddFeedbackFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ShiftImpl(instance);
    }
  }

  private final class ShiftImpl implements AddFeedbackFragmentSubcomponent {
    private ShiftImpl(AddFeedbackFragment instance) {
    }

    @Override
    public void inject(AddFeedbackFragment instance) {
      // Like MealPlanFragment, this fragment's own members injector sets the dispatching injector.
      // Here it is called before the view model factory, not after.
      AddFeedbackFragmentMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      AddFeedbackFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class LogInjectorFactory implements PlaceOrderFragmentSubcomponent.Builder {
    @Override
    public PlaceOrderFragmentSubcomponent create(PlaceOrderFragment instance) {
      Preconditions.checkNotNull(instance);
      return new LogImpl(instance);
    }
  }

  private final class LogImpl implements PlaceOrderFragmentSubcomponent {
    private LogImpl(PlaceOrderFragment instance) {
    }

    /**
     * The dispatching injector is set through the members injector, with no DaggerFragment_MembersInjector.injectAndroidInjector call.
     */
    @Override
    public void inject(PlaceOrderFragment instance) {
      PlaceOrderFragmentMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      PlaceOrderFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class ReportInjectorFactory implements RecordingMediaDialogSubcomponent.Builder {
    @Override
    public RecordingMediaDialogSubcomponent create(RecordingMediaDialog instance) {
      Preconditions.checkNotNull(instance);
      return new ReportImpl(instance);
    }
  }

  /**
   * Serves ObservationsFragment, the repositioning history popup.
   */
  private final class RepositioningInjectorFactory implements ObservationsFragmentSubcomponent.Builder {
    @Override
    public ObservationsFragmentSubcomponent create(ObservationsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RepositioningImpl(instance);
    }
  }

  private final class RepositioningImpl implements ObservationsFragmentSubcomponent {
    private RepositioningImpl(ObservationsFragment instance) {
    }

    @Override
    public void inject(ObservationsFragment instance) {
      // Passing this fragment to the dialog members injector compiles only because
      // ObservationsFragment extends DaggerDialogFragment, so it shares the dialog path.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      ObservationsFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class ReportImpl implements RecordingMediaDialogSubcomponent {
    private ReportImpl(RecordingMediaDialog instance) {
    }

    /**
     * Dialogs go through DaggerDialogFragment_MembersInjector.injectAndroidInjector rather than the
     * fragment path. This one receives its two view model factories.
     */
    @Override
    public void inject(RecordingMediaDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      // Both fields get the same ViewModelFactory object, because viewModelFactoryProvider is
      // memoised.
      RecordingMediaDialogMembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
      RecordingMediaDialogMembersInjector.injectHomeViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class RotaInjectorFactory implements FileMediaDialogSubcomponent.Builder {
    @Override
    public FileMediaDialogSubcomponent create(FileMediaDialog instance) {
      Preconditions.checkNotNull(instance);
      return new RotaImpl(instance);
    }
  }

  private final class RotaImpl implements FileMediaDialogSubcomponent {
    private RotaImpl(FileMediaDialog instance) {
    }

    /**
     * Goes through DaggerDialogFragment_MembersInjector.injectAndroidInjector, the same dialog path as RecordingMediaDialog.
     */
    @Override
    public void inject(FileMediaDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      // The media helper field is filled with a new Preferences from createSessionManager(). This
      // dialog receives no view model factory.
      FileMediaDialogMembersInjector.injectMediaHelper(instance, createSessionManager());
    }
  }

  private final class AlertsInjectorFactory implements ObservationBottomSheetSubcomponent.Builder {
    @Override
    public ObservationBottomSheetSubcomponent create(ObservationBottomSheet instance) {
      Preconditions.checkNotNull(instance);
      return new AlertsImpl(instance);
    }
  }

  private final class AlertsImpl implements ObservationBottomSheetSubcomponent {
    private AlertsImpl(ObservationBottomSheet instance) {
    }

    /**
     * The sheet receives its dispatching injector through its members injector, not through
     * DaggerFragment_MembersInjector.injectAndroidInjector or DaggerDialogFragment_MembersInjector.injectAndroidInjector.
     */
    @Override
    public void inject(ObservationBottomSheet instance) {
      ObservationBottomSheetMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      // The view model factory is set after the dispatching injector, using the memoised provider
      // shared by every screen.
      ObservationBottomSheetMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class HomeInjectorFactory implements ObservationsFragment2Subcomponent.Builder {
    @Override
    public ObservationsFragment2Subcomponent create(ObservationsFragment2 instance) {
      Preconditions.checkNotNull(instance);
      return new HomeImpl(instance);
    }
  }

  private final class HomeImpl implements ObservationsFragment2Subcomponent {
    private HomeImpl(ObservationsFragment2 instance) {
    }

    @Override
    public void inject(ObservationsFragment2 instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      ObservationsFragment2MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Takes the view model factory and then Preferences after its dispatching injector.
      // CarePlanFragment, ResidentDetailsFragment and AddMultiCategoryLogNotesFragment do the
      // same.
      ObservationsFragment2MembersInjector.injectPreferences(instance, createSessionManager());
    }
  }

  private final class TasksInjectorFactory implements AddMultiCategoryLogNotesFragmentSubcomponent.Builder {
    @Override
    public AddMultiCategoryLogNotesFragmentSubcomponent create(
        AddMultiCategoryLogNotesFragment instance) {
      Preconditions.checkNotNull(instance);
      return new TasksImpl(instance);
    }
  }

  private final class TasksImpl implements AddMultiCategoryLogNotesFragmentSubcomponent {
    private TasksImpl(AddMultiCategoryLogNotesFragment instance) {
    }

    @Override
    public void inject(AddMultiCategoryLogNotesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      AddMultiCategoryLogNotesFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      AddMultiCategoryLogNotesFragmentMembersInjector.injectPreferences(instance, createSessionManager());
    }
  }

  private final class ProfileInjectorFactory implements AddMultiLogObservationsFragmentSubcomponent.Builder {
    @Override
    public AddMultiLogObservationsFragmentSubcomponent create(
        AddMultiLogObservationsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ProfileImpl(instance);
    }
  }

  private final class ProfileImpl implements AddMultiLogObservationsFragmentSubcomponent {
    private ProfileImpl(AddMultiLogObservationsFragment instance) {
    }

    @Override
    public void inject(AddMultiLogObservationsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      // Only the dispatching injector and the shared view model factory are set. No Preferences is
      // injected.
      AddMultiLogObservationsFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class SettingsInjectorFactory implements ObservationPagerFragmentSubcomponent.Builder {
    @Override
    public ObservationPagerFragmentSubcomponent create(ObservationPagerFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SettingsImpl(instance);
    }
  }

  private final class SettingsImpl implements ObservationPagerFragmentSubcomponent {
    private SettingsImpl(ObservationPagerFragment instance) {
    }

    @Override
    public void inject(ObservationPagerFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      // ObservationPagerFragment is served by SettingsImpl, reached through the provider
      // registered under ObservationPagerFragment.class.
      ObservationPagerFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  private final class ObservationsInjectorFactory implements CarePlanFragmentSubcomponent.Builder {
    @Override
    public CarePlanFragmentSubcomponent create(CarePlanFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ObservationsImpl(instance);
    }
  }

  private final class ObservationsImpl implements CarePlanFragmentSubcomponent {
    private ObservationsImpl(CarePlanFragment instance) {
    }

    @Override
    public void inject(CarePlanFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      CarePlanFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      CarePlanFragmentMembersInjector.injectPreferences(instance, createSessionManager());
    }
  }

  /**
   * This builder creates the subcomponent for ResidentDetailsFragment, the class it is keyed
   * under, despite its name.
   */
  private final class MessagesActivityInjectorFactory implements ResidentDetailsFragmentSubcomponent.Builder {
    @Override
    public ResidentDetailsFragmentSubcomponent create(ResidentDetailsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MessagesActivityImpl(instance);
    }
  }

  private final class MessagesActivityImpl implements ResidentDetailsFragmentSubcomponent {
    private MessagesActivityImpl(ResidentDetailsFragment instance) {
    }

    @Override
    public void inject(ResidentDetailsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      ResidentDetailsFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ResidentDetailsFragmentMembersInjector.injectPreferences(instance, createSessionManager());
    }
  }

  /**
   * Serves IncidentsFragment. It has nothing to do with the worker factory built from
   * KitchenRecordsSyncWorkerFactory.
   */
  private final class RecordsSyncInjectorFactory implements IncidentsFragmentSubcomponent.Builder {
    @Override
    public IncidentsFragmentSubcomponent create(IncidentsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RecordsSyncImpl(instance);
    }
  }

  private final class RecordsSyncImpl implements IncidentsFragmentSubcomponent {
    private RecordsSyncImpl(IncidentsFragment instance) {
    }

    @Override
    public void inject(IncidentsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
    }
  }

  private final class OrdersSyncInjectorFactory implements LogIncidentFragmentSubcomponent.Builder {
    @Override
    public LogIncidentFragmentSubcomponent create(LogIncidentFragment instance) {
      Preconditions.checkNotNull(instance);
      return new OrdersSyncImpl(instance);
    }
  }

  private final class OrdersSyncImpl implements LogIncidentFragmentSubcomponent {
    private OrdersSyncImpl(LogIncidentFragment instance) {
    }

    @Override
    public void inject(LogIncidentFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      // Preferences goes in before the view model factory here. The two come from sources that do
      // not depend on each other.
      LogIncidentFragmentMembersInjector.injectPreferences(instance, createSessionManager());
      LogIncidentFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  /**
   * Serves CreateAlertFragment. It has nothing to do with the worker factory built from
   * KitchenFeedbackPostSyncWorkerFactory.
   */
  private final class FeedbackSyncInjectorFactory implements CreateAlertFragmentSubcomponent.Builder {
    @Override
    public CreateAlertFragmentSubcomponent create(CreateAlertFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FeedbackSyncImpl(instance);
    }
  }

  private final class FeedbackSyncImpl implements CreateAlertFragmentSubcomponent {
    private FeedbackSyncImpl(CreateAlertFragment instance) {
    }

    /**
     * Both fields come through the members injector, with no DaggerFragment_MembersInjector.injectAndroidInjector call.
     */
    @Override
    public void inject(CreateAlertFragment instance) {
      CreateAlertFragmentMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      // The memoised view model factory is set after the dispatching injector, as in
      // PlaceOrderFragment and ObservationBottomSheet.
      CreateAlertFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }
}
