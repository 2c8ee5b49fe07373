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
import com.valreto.kitchen.workmanager.FeedbackPostSyncWorkerFactory;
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
import com.valreto.kitchen.workmanager.OrdersPostSyncWorkerFactory;
import com.valreto.kitchen.workmanager.RecordsSyncWorkerFactory;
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
import app.observation.ResidentDetailsFragment;
import app.observation.ResidentDetailsFragmentMembersInjector;
import app.observation.UpcomingFragment;
import app.observation.UpcomingFragmentMembersInjector;
import app.preferences.Preferences;
import app.preferences.PreferencesFactory;
import app.repository.CareHomeRepository;
import app.repository.CareHomeRepositoryFactory;
import app.repository.ContactRepository;
import app.repository.ContactRepositoryFactory;
import app.repository.DashboardRepository;
import app.repository.DashboardRepositoryFactory;
import app.repository.DishRepository;
import app.repository.DishRepositoryFactory;
import app.repository.FeedbackRepository;
import app.repository.FeedbackRepositoryFactory;
import app.repository.IncidentRepository;
import app.repository.IncidentRepositoryFactory;
import app.repository.KitchenRecordRepository;
import app.repository.KitchenRecordRepositoryFactory;
import app.repository.LoginRepository;
import app.repository.LoginRepositoryFactory;
import app.repository.MessageRepository;
import app.repository.MessageRepositoryFactory;
import app.repository.NotificationRepository;
import app.repository.NotificationRepositoryFactory;
import app.repository.ObservationCategoryRepository;
import app.repository.ObservationCategoryRepositoryFactory;
import app.repository.ObservationRepository;
import app.repository.ObservationRepositoryFactory;
import app.repository.OfflineStatusRepository;
import app.repository.OfflineStatusRepositoryFactory;
import app.repository.OrderRepository;
import app.repository.OrderRepositoryFactory;
import app.repository.PasswordRepository;
import app.repository.PasswordRepositoryFactory;
import app.repository.ProfileRepository;
import app.repository.ProfileRepositoryFactory;
import app.repository.RotaRepository;
import app.repository.RotaRepositoryFactory;
import app.repository.SessionRepository;
import app.repository.SessionRepositoryFactory;
import app.repository.TaskRepository;
import app.repository.TaskRepositoryFactory;
import app.repository.UserRepository;
import app.repository.UserRepositoryFactory;
import app.viewmodel.CareHomeViewModel;
import app.viewmodel.CareHomeViewModelFactory;
import app.viewmodel.ContactViewModel;
import app.viewmodel.ContactViewModelFactory;
import app.viewmodel.DashboardViewModel;
import app.viewmodel.DashboardViewModelFactory;
import app.viewmodel.DishViewModel;
import app.viewmodel.DishViewModelFactory;
import app.viewmodel2.FeedbackViewModel;
import app.viewmodel.FeedbackViewModelFactory;
import app.viewmodel.IncidentViewModel;
import app.viewmodel.IncidentViewModelFactory;
import app.viewmodel.KitchenRecordViewModel;
import app.viewmodel.KitchenRecordViewModelFactory;
import app.viewmodel.LoginViewModel;
import app.viewmodel.LoginViewModelFactory;
import app.viewmodel.MessageViewModel;
import app.viewmodel.MessageViewModelFactory;
import app.viewmodel.NotificationViewModel;
import app.viewmodel.NotificationViewModelFactory;
import app.viewmodel.ObservationCategoryViewModel;
import app.viewmodel.ObservationCategoryViewModelFactory;
import app.viewmodel.ObservationViewModel;
import app.viewmodel.ObservationViewModelFactory;
import app.viewmodel2.OfflineStatusViewModel;
import app.viewmodel.OfflineStatusViewModelFactory;
import app.viewmodel.OrderViewModel;
import app.viewmodel.OrderViewModelFactory;
import app.viewmodel.PasswordViewModel;
import app.viewmodel.PasswordViewModelFactory;
import app.viewmodel.ProfileViewModel;
import app.viewmodel.ProfileViewModelFactory;
import app.viewmodel.ResidentViewModel;
import app.viewmodel.ResidentViewModelFactory;
import app.viewmodel.RotaViewModel;
import app.viewmodel.RotaViewModelFactory;
import app.viewmodel.TaskViewModel;
import app.viewmodel.TaskViewModelFactory;
import app.viewmodel.UserViewModel;
import app.viewmodel.UserViewModelFactory;
import app.worker.WorkerFactory;

import java.util.Collections;
import java.util.Map;

/**
 * The app's dependency graph: one network, preferences and database setup, a builder per screen, a
 * worker factory map and a view model factory. Provider fields are assigned only in initialize.
 */
public final class KitchenAppComponent implements AppComponent {
  /**
   * Read by provideSharedPreferences every time a screen asks for its own Preferences.
   */
  private final Application application;

  /**
   * Kept after construction only for provideSharedPreferences.
   */
  private final PreferencesModule preferencesModule;

  /**
   * One builder provider per activity, fragment, dialog or sheet. Each is keyed by its screen
   * class in getActivityInjectorMap.
   */
  private o7.a_2<WebViewActivitySubcomponent.Builder> webViewActivitySubcomponentBuilderProvider;

  private o7.a_2<MessagesActivitySubcomponent.Builder> messagesActivitySubcomponentBuilderProvider;

  private o7.a_2<AllUserActivitySubcomponent.Builder> allUserActivitySubcomponentBuilderProvider;

  private o7.a_2<ConversationsActivitySubcomponent.Builder> conversationsActivitySubcomponentBuilderProvider;

  private o7.a_2<NotificationsActivitySubcomponent.Builder> notificationsActivitySubcomponentBuilderProvider;

  private o7.a_2<MyProfileActivtySubcomponent.Builder> myProfileActivtySubcomponentBuilderProvider;

  private o7.a_2<ChangePasswordActivitySubcomponent.Builder> changePasswordActivitySubcomponentBuilderProvider;

  private o7.a_2<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private o7.a_2<LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  private o7.a_2<DishListActivitySubcomponent.Builder> dishListActivitySubcomponentBuilderProvider;

  private o7.a_2<ManageCareHomesActivitySubcomponent.Builder> manageCareHomesActivitySubcomponentBuilderProvider;

  private o7.a_2<TasksActivitySubcomponent.Builder> tasksActivitySubcomponentBuilderProvider;

  private o7.a_2<TasksTimelineViewActivitySubcomponent.Builder> tasksTimelineViewActivitySubcomponentBuilderProvider;

  private o7.a_2<IncidentsActivitySubcomponent.Builder> incidentsActivitySubcomponentBuilderProvider;

  private o7.a_2<LogIncidentActivitySubcomponent.Builder> logIncidentActivitySubcomponentBuilderProvider;

  private o7.a_2<OfflineStatusActivitySubcomponent.Builder> offlineStatusActivitySubcomponentBuilderProvider;

  private o7.a_2<MyRotaActivitySubcomponent.Builder> myRotaActivitySubcomponentBuilderProvider;

  private o7.a_2<NewObservationActivitySubcomponent.Builder> newObservationActivitySubcomponentBuilderProvider;

  private o7.a_2<ProfessionalContactsActivitySubcomponent.Builder> professionalContactsActivitySubcomponentBuilderProvider;

  private o7.a_2<WbViewAcitivityHtmlSubcomponent.Builder> wbViewAcitivityHtmlSubcomponentBuilderProvider;

  private o7.a_2<HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;

  private o7.a_2<MealPlannerFragmentSubcomponent.Builder> mealPlannerFragmentSubcomponentBuilderProvider2;

  private o7.a_2<FeedbackFragmentSubcomponent.Builder> feedbackFragmentSubcomponentBuilderProvider;

  private o7.a_2<OrdersFragmentSubcomponent.Builder> ordersFragmentSubcomponentBuilderProvider;

  private o7.a_2<UpcomingFragmentSubcomponent.Builder> upcomingFragmentSubcomponentBuilderProvider;

  private o7.a_2<MealPlanFragmentSubcomponent.Builder> mealPlanFragmentSubcomponentBuilderProvider;

  private o7.a_2<AddFeedbackFragmentSubcomponent.Builder> addFeedbackFragmentSubcomponentBuilderProvider;

  private o7.a_2<PlaceOrderFragmentSubcomponent.Builder> placeOrderFragmentSubcomponentBuilderProvider;

  private o7.a_2<FileMediaDialogSubcomponent.Builder> fileMediaDialogSubcomponentBuilderProvider;

  private o7.a_2<RecordingMediaDialogSubcomponent.Builder> recordingMediaDialogSubcomponentBuilderProvider;

  private o7.a_2<ObservationBottomSheetSubcomponent.Builder> observationBottomSheetSubcomponentBuilderProvider;

  private o7.a_2<ObservationsFragment2Subcomponent.Builder> observationsFragment2SubcomponentBuilderProvider;

  private o7.a_2<AddMultiCategoryLogNotesFragmentSubcomponent.Builder> addMultiCategoryLogNotesFragmentSubcomponentBuilderProvider;

  private o7.a_2<AddMultiLogObservationsFragmentSubcomponent.Builder> addMultiLogObservationsFragmentSubcomponentBuilderProvider;

  private o7.a_2<ObservationPagerFragmentSubcomponent.Builder> observationPagerFragmentSubcomponentBuilderProvider;

  private o7.a_2<CarePlanFragmentSubcomponent.Builder> carePlanFragmentSubcomponentBuilderProvider;

  private o7.a_2<ResidentDetailsFragmentSubcomponent.Builder> residentDetailsFragmentSubcomponentBuilderProvider;

  private o7.a_2<IncidentsFragmentSubcomponent.Builder> incidentsFragmentSubcomponentBuilderProvider;

  private o7.a_2<LogIncidentFragmentSubcomponent.Builder> logIncidentFragmentSubcomponentBuilderProvider;

  private o7.a_2<CreateAlertFragmentSubcomponent.Builder> createAlertFragmentSubcomponentBuilderProvider;

  /**
   * The main network chain. Each field feeds the next, ending in apiServiceProvider, which most
   * repositories and all worker factories take.
   */
  private o7.a_2<y8.a_2> loggingInterceptorProvider;

  private o7.a_2<l8.b0_2> okHttpClientProvider;

  private o7.a_2<c9.c0_2> retrofitClientProvider;

  private o7.a_2<ApiService> apiServiceProvider;

  private o7.a_2<Application> applicationProvider;

  private o7.a_2<SharedPreferences> provideSharedPreferencesProvider;

  private o7.a_2<Preferences> createSessionManagerProvider;

  /**
   * Worker factory providers. Each is keyed by its worker class in getWorkerInjectorMap.
   */
  private o7.a_2<AutoSyncWorker.Factory> autoSyncWorkerFactoryProvider;

  private o7.a_2<SessionWorker.Factory> sessionWorkerFactoryProvider;

  private o7.a_2<OrderStore> getOrderStoreProvider;

  private o7.a_2<RxDataRepository> rxDataRepositoryProvider;

  private o7.a_2<ResidentsSyncWorker.Factory> residentsSyncWorkerFactoryProvider;

  private o7.a_2<NotificationsSyncWorker.Factory> notificationsSyncWorkerFactoryProvider;

  private o7.a_2<NotificationsPostSyncWorker.Factory> notificationsPostSyncWorkerFactoryProvider;

  private o7.a_2<MessagesSyncWorker.Factory> messagesSyncWorkerFactoryProvider;

  private o7.a_2<MessagesPostSyncWorker.Factory> messagesPostSyncWorkerFactoryProvider;

  private o7.a_2<KitchenRecordsSyncWorker.Factory> recordsSyncWorkerFactoryProvider;

  private o7.a_2<UpcomingWorker.Factory> upcomingWorkerFactoryProvider;

  private o7.a_2<KitchenFeedbackPostSyncWorker.Factory> feedbackPostSyncWorkerFactoryProvider;

  private o7.a_2<KitchenOrdersPostSyncWorker.Factory> ordersPostSyncWorkerFactoryProvider;

  private o7.a_2<ObservationCategoryWorker.Factory> observationCategoryWorkerFactoryProvider;

  private o7.a_2<ObservationsSingleLogPostWorker.Factory> observationsSingleLogPostWorkerFactoryProvider;

  private o7.a_2<ObservationsMultiLogPostWorker.Factory> observationsMultiLogPostWorkerFactoryProvider;

  private o7.a_2<MessagesReadPostSyncWorker.Factory> messagesReadPostSyncWorkerFactoryProvider;

  private o7.a_2<TasksSyncWorker.Factory> tasksSyncWorkerFactoryProvider;

  /**
   * Repository and view model providers, mostly in pairs. Every view model provider below ends up
   * in viewModelMapProvider.
   */
  private o7.a_2<SessionRepository> sessionRepositoryProvider;

  private o7.a_2<DashboardRepository> dashboardRepositoryProvider;

  private o7.a_2<DashboardViewModel> dashboardViewModelProvider;

  /**
   * The secondary chain reuses the main logging interceptor. Only the login repository takes its
   * API service.
   */
  private o7.a_2<l8.b0_2> secondaryOkHttpClientProvider;

  private o7.a_2<c9.c0_2> secondaryRetrofitClientProvider;

  private o7.a_2<ApiService> secondaryApiServiceProvider;

  private o7.a_2<LoginRepository> loginRepositoryProvider;

  private o7.a_2<LoginViewModel> loginViewModelProvider;

  private o7.a_2<ResidentRepository> residentRepositoryProvider;

  private o7.a_2<ResidentViewModel> residentViewModelProvider;

  private o7.a_2<CareHomeRepository> careHomeRepositoryProvider;

  private o7.a_2<CareHomeViewModel> careHomeViewModelProvider;

  private o7.a_2<MessageRepository> messageRepositoryProvider;

  private o7.a_2<MessageViewModel> messageViewModelProvider;

  private o7.a_2<UserRepository> userRepositoryProvider;

  private o7.a_2<UserViewModel> userViewModelProvider;

  private o7.a_2<NotificationRepository> notificationRepositoryProvider;

  private o7.a_2<NotificationViewModel> notificationViewModelProvider;

  private o7.a_2<ObservationCategoryRepository> observationCategoryRepositoryProvider;

  private o7.a_2<ObservationCategoryViewModel> observationCategoryViewModelProvider;

  private o7.a_2<IncidentRepository> incidentRepositoryProvider;

  private o7.a_2<IncidentViewModel> incidentViewModelProvider;

  private o7.a_2<ObservationRepository> observationRepositoryProvider;

  private o7.a_2<ObservationViewModel> observationViewModelProvider;

  private o7.a_2<TaskRepository> taskRepositoryProvider;

  private o7.a_2<TaskViewModel> taskViewModelProvider;

  private o7.a_2<DishRepository> dishRepositoryProvider;

  private o7.a_2<DishViewModel> dishViewModelProvider;

  private o7.a_2<KitchenRecordRepository> kitchenRecordRepositoryProvider;

  private o7.a_2<KitchenRecordViewModel> kitchenRecordViewModelProvider;

  private o7.a_2<RotaRepository> rotaRepositoryProvider;

  private o7.a_2<RotaViewModel> rotaViewModelProvider;

  private o7.a_2<ContactRepository> contactRepositoryProvider;

  private o7.a_2<ContactViewModel> contactViewModelProvider;

  private o7.a_2<OfflineStatusRepository> offlineStatusRepositoryProvider;

  private o7.a_2<OfflineStatusViewModel> offlineStatusViewModelProvider;

  private o7.a_2<ProfileRepository> profileRepositoryProvider;

  private o7.a_2<ProfileViewModel> profileViewModelProvider;

  private o7.a_2<PasswordRepository> passwordRepositoryProvider;

  private o7.a_2<PasswordViewModel> passwordViewModelProvider;

  private o7.a_2<FeedbackRepository> feedbackRepositoryProvider;

  private o7.a_2<FeedbackViewModel> feedbackViewModelProvider;

  private o7.a_2<OrderRepository> orderRepositoryProvider;

  private o7.a_2<OrderViewModel> orderViewModelProvider;

  /**
   * Keyed by ViewModel class. It is filled from the twenty view model providers and read only by
   * viewModelFactoryProvider.
   */
  private o7.a_2<Map<Class<? extends ViewModel>, o7.a_2<ViewModel>>> viewModelMapProvider;

  private o7.a_2<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Stores application and preferencesModule before initialize runs, because the per-screen
   * Preferences built later read them from these fields. The network and database modules are not
   * kept. They live on only inside the providers that initialize builds from them.
   */
  private KitchenAppComponent(
      PreferencesModule preferencesModuleParam,
      NetworkModule networkModuleParam,
      DatabaseModule databaseModuleParam,
      Application applicationParam) {
    this.application = applicationParam;
    this.preferencesModule = preferencesModuleParam;
    initialize(preferencesModuleParam, networkModuleParam, databaseModuleParam, applicationParam);
  }

  /**
   * The only way to reach the private constructor.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Rebuilds the 40-entry injector map on every call, and every screen injection below calls this
   * at least once. Activities, fragments, dialogs and sheets all share the first map; the second
   * argument is always an empty map.
   */
  private p6.e_2<Object> getDispatchingAndroidInjector() {
    return p6.f_2.a(getActivityInjectorMap(), Collections.emptyMap());
  }

  /**
   * Keys are the concrete screen classes. A screen with no entry here has no builder provider
   * behind it in this component. The 40 passed to b(...) equals the 20 activity entries plus the
   * 20 fragment, dialog and sheet entries below.
   */
  private Map<Class<?>, o7.a_2<p6.b_2.a_2<?>>> getActivityInjectorMap() {
    return r6.f_2
        .<Class<?>, o7.a_2<p6.b_2.a_2<?>>>b(40)
        .c(WebViewActivity.class, webViewActivitySubcomponentBuilderProvider)
        .c(MessagesActivity.class, messagesActivitySubcomponentBuilderProvider)
        .c(AllUserActivity.class, allUserActivitySubcomponentBuilderProvider)
        .c(ConversationsActivity.class, conversationsActivitySubcomponentBuilderProvider)
        .c(NotificationsActivity.class, notificationsActivitySubcomponentBuilderProvider)
        .c(MyProfileActivty.class, myProfileActivtySubcomponentBuilderProvider)
        .c(ChangePasswordActivity.class, changePasswordActivitySubcomponentBuilderProvider)
        .c(MainActivity.class, mainActivitySubcomponentBuilderProvider)
        .c(LoginActivity.class, loginActivitySubcomponentBuilderProvider)
        .c(DishListActivity.class, dishListActivitySubcomponentBuilderProvider)
        .c(ManageCareHomesActivity.class, manageCareHomesActivitySubcomponentBuilderProvider)
        .c(TasksActivity.class, tasksActivitySubcomponentBuilderProvider)
        .c(TasksTimelineViewActivity.class, tasksTimelineViewActivitySubcomponentBuilderProvider)
        .c(IncidentsActivity.class, incidentsActivitySubcomponentBuilderProvider)
        .c(LogIncidentActivity.class, logIncidentActivitySubcomponentBuilderProvider)
        .c(OfflineStatusActivity.class, offlineStatusActivitySubcomponentBuilderProvider)
        .c(MyRotaActivity.class, myRotaActivitySubcomponentBuilderProvider)
        .c(NewObservationActivity.class, newObservationActivitySubcomponentBuilderProvider)
        .c(ProfessionalContactsActivity.class,
            professionalContactsActivitySubcomponentBuilderProvider)
        .c(WbViewAcitivityHtml.class, wbViewAcitivityHtmlSubcomponentBuilderProvider)
        .c(HomeFragment.class, homeFragmentSubcomponentBuilderProvider)
        .c(MealPlannerFragment.class, mealPlannerFragmentSubcomponentBuilderProvider2)
        .c(FeedbackFragment.class, feedbackFragmentSubcomponentBuilderProvider)
        .c(OrdersFragment.class, ordersFragmentSubcomponentBuilderProvider)
        .c(UpcomingFragment.class, upcomingFragmentSubcomponentBuilderProvider)
        .c(MealPlanFragment.class, mealPlanFragmentSubcomponentBuilderProvider)
        .c(AddFeedbackFragment.class, addFeedbackFragmentSubcomponentBuilderProvider)
        .c(PlaceOrderFragment.class, placeOrderFragmentSubcomponentBuilderProvider)
        .c(FileMediaDialog.class, fileMediaDialogSubcomponentBuilderProvider)
        .c(RecordingMediaDialog.class, recordingMediaDialogSubcomponentBuilderProvider)
        .c(ObservationBottomSheet.class, observationBottomSheetSubcomponentBuilderProvider)
        .c(ObservationsFragment2.class, observationsFragment2SubcomponentBuilderProvider)
        .c(AddMultiCategoryLogNotesFragment.class,
            addMultiCategoryLogNotesFragmentSubcomponentBuilderProvider)
        .c(AddMultiLogObservationsFragment.class,
            addMultiLogObservationsFragmentSubcomponentBuilderProvider)
        .c(ObservationPagerFragment.class, observationPagerFragmentSubcomponentBuilderProvider)
        .c(CarePlanFragment.class, carePlanFragmentSubcomponentBuilderProvider)
        .c(ResidentDetailsFragment.class, residentDetailsFragmentSubcomponentBuilderProvider)
        .c(IncidentsFragment.class, incidentsFragmentSubcomponentBuilderProvider)
        .c(LogIncidentFragment.class, logIncidentFragmentSubcomponentBuilderProvider)
        .c(CreateAlertFragment.class, createAlertFragmentSubcomponentBuilderProvider)
        .a();
  }

  /**
   * One entry per worker class, 16 in all, the same number passed to b(...). A worker with no
   * entry here gets no factory from this component.
   */
  private Map<Class<? extends ListenableWorker>, o7.a_2<WorkerFactory>>
      getWorkerInjectorMap() {
    return r6.f_2
        .<Class<? extends ListenableWorker>, o7.a_2<WorkerFactory>>b(16)
        .c(AutoSyncWorker.class, autoSyncWorkerFactoryProvider)
        .c(SessionWorker.class, sessionWorkerFactoryProvider)
        .c(ResidentsSyncWorker.class, residentsSyncWorkerFactoryProvider)
        .c(NotificationsSyncWorker.class, notificationsSyncWorkerFactoryProvider)
        .c(NotificationsPostSyncWorker.class, notificationsPostSyncWorkerFactoryProvider)
        .c(MessagesSyncWorker.class, messagesSyncWorkerFactoryProvider)
        .c(MessagesPostSyncWorker.class, messagesPostSyncWorkerFactoryProvider)
        .c(KitchenRecordsSyncWorker.class, recordsSyncWorkerFactoryProvider)
        .c(UpcomingWorker.class, upcomingWorkerFactoryProvider)
        .c(KitchenFeedbackPostSyncWorker.class, feedbackPostSyncWorkerFactoryProvider)
        .c(KitchenOrdersPostSyncWorker.class, ordersPostSyncWorkerFactoryProvider)
        .c(ObservationCategoryWorker.class, observationCategoryWorkerFactoryProvider)
        .c(ObservationsSingleLogPostWorker.class, observationsSingleLogPostWorkerFactoryProvider)
        .c(ObservationsMultiLogPostWorker.class, observationsMultiLogPostWorkerFactoryProvider)
        .c(MessagesReadPostSyncWorker.class, messagesReadPostSyncWorkerFactoryProvider)
        .c(TasksSyncWorker.class, tasksSyncWorkerFactoryProvider)
        .a();
  }

  /**
   * Builds a new Preferences over the SharedPreferences on every call. Each screen that takes
   * preferences therefore gets its own Preferences object, not the one behind
   * createSessionManagerProvider that workers, repositories and view models receive.
   */
  private Preferences createSessionManager() {
    return new Preferences(provideSharedPreferences());
  }

  private SharedPreferences provideSharedPreferences() {
    return PreferencesModuleFactory.proxyProvideSharedPreferences(preferencesModule, application);
  }

  /**
   * Wires every provider field, in dependency order. Each create(...) call receives the current
   * value of the fields passed to it, so a field passed before its own assignment would arrive as
   * null. Keep each consumer after everything it consumes when adding or moving a binding.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final PreferencesModule preferencesModuleParam,
      final NetworkModule networkModuleParam, final DatabaseModule databaseModuleParam,
      final Application applicationParam) {
    // Each builder provider returns a new builder object on every get(), so two injections of the
    // same screen never share a builder or the subcomponent it makes. The builders are inner
    // classes and keep a reference to this component.
    this.webViewActivitySubcomponentBuilderProvider = new o7.a_2<WebViewActivitySubcomponent.Builder>()
    {
      @Override
      public WebViewActivitySubcomponent.Builder get() {
        return new WebViewInjectorFactory();
      }
    };
    this.messagesActivitySubcomponentBuilderProvider = new o7.a_2<MessagesActivitySubcomponent.Builder>()
    {
      @Override
      public MessagesActivitySubcomponent.Builder get() {
        return new MessagesInjectorFactory();
      }
    };
    this.allUserActivitySubcomponentBuilderProvider = new o7.a_2<AllUserActivitySubcomponent.Builder>()
    {
      @Override
      public AllUserActivitySubcomponent.Builder get() {
        return new AllUsersInjectorFactory();
      }
    };
    this.conversationsActivitySubcomponentBuilderProvider = new o7.a_2<ConversationsActivitySubcomponent.Builder>()
    {
      @Override
      public ConversationsActivitySubcomponent.Builder get() {
        return new ConversationsInjectorFactory();
      }
    };
    this.notificationsActivitySubcomponentBuilderProvider = new o7.a_2<NotificationsActivitySubcomponent.Builder>()
    {
      @Override
      public NotificationsActivitySubcomponent.Builder get() {
        return new NotificationsInjectorFactory();
      }
    };
    this.myProfileActivtySubcomponentBuilderProvider = new o7.a_2<MyProfileActivtySubcomponent.Builder>()
    {
      @Override
      public MyProfileActivtySubcomponent.Builder get() {
        return new MyProfileInjectorFactory();
      }
    };
    this.changePasswordActivitySubcomponentBuilderProvider = new o7.a_2<ChangePasswordActivitySubcomponent.Builder>()
    {
      @Override
      public ChangePasswordActivitySubcomponent.Builder get() {
        return new PasswordInjectorFactory();
      }
    };
    this.mainActivitySubcomponentBuilderProvider = new o7.a_2<MainActivitySubcomponent.Builder>()
    {
      @Override
      public MainActivitySubcomponent.Builder get() {
        return new MainInjectorFactory();
      }
    };
    this.loginActivitySubcomponentBuilderProvider = new o7.a_2<LoginActivitySubcomponent.Builder>()
    {
      @Override
      public LoginActivitySubcomponent.Builder get() {
        return new LoginInjectorFactory();
      }
    };
    this.dishListActivitySubcomponentBuilderProvider = new o7.a_2<DishListActivitySubcomponent.Builder>()
    {
      @Override
      public DishListActivitySubcomponent.Builder get() {
        return new DishListInjectorFactory();
      }
    };
    this.manageCareHomesActivitySubcomponentBuilderProvider = new o7.a_2<ManageCareHomesActivitySubcomponent.Builder>()
    {
      @Override
      public ManageCareHomesActivitySubcomponent.Builder get() {
        return new CareHomesInjectorFactory();
      }
    };
    this.tasksActivitySubcomponentBuilderProvider = new o7.a_2<TasksActivitySubcomponent.Builder>()
    {
      @Override
      public TasksActivitySubcomponent.Builder get() {
        return new TasksActivityInjectorFactory();
      }
    };
    this.tasksTimelineViewActivitySubcomponentBuilderProvider = new o7.a_2<TasksTimelineViewActivitySubcomponent.Builder>()
    {
      @Override
      public TasksTimelineViewActivitySubcomponent.Builder get() {
        return new TimelineInjectorFactory();
      }
    };
    this.incidentsActivitySubcomponentBuilderProvider = new o7.a_2<IncidentsActivitySubcomponent.Builder>()
    {
      @Override
      public IncidentsActivitySubcomponent.Builder get() {
        return new IncidentsInjectorFactory();
      }
    };
    this.logIncidentActivitySubcomponentBuilderProvider = new o7.a_2<LogIncidentActivitySubcomponent.Builder>()
    {
      @Override
      public LogIncidentActivitySubcomponent.Builder get() {
        return new LogIncidentInjectorFactory();
      }
    };
    this.offlineStatusActivitySubcomponentBuilderProvider = new o7.a_2<OfflineStatusActivitySubcomponent.Builder>()
    {
      @Override
      public OfflineStatusActivitySubcomponent.Builder get() {
        return new OfflineInjectorFactory();
      }
    };
    this.myRotaActivitySubcomponentBuilderProvider = new o7.a_2<MyRotaActivitySubcomponent.Builder>()
    {
      @Override
      public MyRotaActivitySubcomponent.Builder get() {
        return new MyRotaInjectorFactory();
      }
    };
    this.newObservationActivitySubcomponentBuilderProvider = new o7.a_2<NewObservationActivitySubcomponent.Builder>()
    {
      @Override
      public NewObservationActivitySubcomponent.Builder get() {
        return new NewObservationInjectorFactory();
      }
    };
    this.professionalContactsActivitySubcomponentBuilderProvider = new o7.a_2<ProfessionalContactsActivitySubcomponent.Builder>()
    {
      @Override
      public ProfessionalContactsActivitySubcomponent.Builder get() {
        return new ContactsInjectorFactory();
      }
    };
    this.wbViewAcitivityHtmlSubcomponentBuilderProvider = new o7.a_2<WbViewAcitivityHtmlSubcomponent.Builder>()
    {
      @Override
      public WbViewAcitivityHtmlSubcomponent.Builder get() {
        return new WebInjectorFactory();
      }
    };
    this.homeFragmentSubcomponentBuilderProvider = new o7.a_2<HomeFragmentSubcomponent.Builder>()
    {
      @Override
      public HomeFragmentSubcomponent.Builder get() {
        return new MenuInjectorFactory();
      }
    };
    this.mealPlannerFragmentSubcomponentBuilderProvider2 = new o7.a_2<MealPlannerFragmentSubcomponent.Builder>()
    {
      @Override
      public MealPlannerFragmentSubcomponent.Builder get() {
        return new DetailInjectorFactory();
      }
    };
    this.feedbackFragmentSubcomponentBuilderProvider = new o7.a_2<FeedbackFragmentSubcomponent.Builder>()
    {
      @Override
      public FeedbackFragmentSubcomponent.Builder get() {
        return new ListInjectorFactory();
      }
    };
    this.ordersFragmentSubcomponentBuilderProvider = new o7.a_2<OrdersFragmentSubcomponent.Builder>()
    {
      @Override
      public OrdersFragmentSubcomponent.Builder get() {
        return new ProfileEditInjectorFactory();
      }
    };
    this.upcomingFragmentSubcomponentBuilderProvider = new o7.a_2<UpcomingFragmentSubcomponent.Builder>()
    {
      @Override
      public UpcomingFragmentSubcomponent.Builder get() {
        return new ChatInjectorFactory();
      }
    };
    this.mealPlanFragmentSubcomponentBuilderProvider = new o7.a_2<MealPlanFragmentSubcomponent.Builder>()
    {
      @Override
      public MealPlanFragmentSubcomponent.Builder get() {
        return new ContactInjectorFactory();
      }
    };
    this.addFeedbackFragmentSubcomponentBuilderProvider = new o7.a_2<AddFeedbackFragmentSubcomponent.Builder>()
    {
      @Override
      public AddFeedbackFragmentSubcomponent.Builder get() {
        return new ShiftInjectorFactory();
      }
    };
    this.placeOrderFragmentSubcomponentBuilderProvider = new o7.a_2<PlaceOrderFragmentSubcomponent.Builder>()
    {
      @Override
      public PlaceOrderFragmentSubcomponent.Builder get() {
        return new LogInjectorFactory();
      }
    };
    this.recordingMediaDialogSubcomponentBuilderProvider = new o7.a_2<RecordingMediaDialogSubcomponent.Builder>()
    {
      @Override
      public RecordingMediaDialogSubcomponent.Builder get() {
        return new ReportInjectorFactory();
      }
    };
    this.fileMediaDialogSubcomponentBuilderProvider = new o7.a_2<FileMediaDialogSubcomponent.Builder>()
    {
      @Override
      public FileMediaDialogSubcomponent.Builder get() {
        return new RotaInjectorFactory();
      }
    };
    this.observationBottomSheetSubcomponentBuilderProvider = new o7.a_2<ObservationBottomSheetSubcomponent.Builder>()
    {
      @Override
      public ObservationBottomSheetSubcomponent.Builder get() {
        return new AlertsInjectorFactory();
      }
    };
    this.observationsFragment2SubcomponentBuilderProvider = new o7.a_2<ObservationsFragment2Subcomponent.Builder>()
    {
      @Override
      public ObservationsFragment2Subcomponent.Builder get() {
        return new HomeInjectorFactory();
      }
    };
    this.addMultiCategoryLogNotesFragmentSubcomponentBuilderProvider = new o7.a_2<AddMultiCategoryLogNotesFragmentSubcomponent.Builder>()
    {
      @Override
      public AddMultiCategoryLogNotesFragmentSubcomponent.Builder get() {
        return new TasksInjectorFactory();
      }
    };
    this.addMultiLogObservationsFragmentSubcomponentBuilderProvider = new o7.a_2<AddMultiLogObservationsFragmentSubcomponent.Builder>()
    {
      @Override
      public AddMultiLogObservationsFragmentSubcomponent.Builder get() {
        return new ProfileInjectorFactory();
      }
    };
    this.observationPagerFragmentSubcomponentBuilderProvider = new o7.a_2<ObservationPagerFragmentSubcomponent.Builder>()
    {
      @Override
      public ObservationPagerFragmentSubcomponent.Builder get() {
        return new SettingsInjectorFactory();
      }
    };
    this.carePlanFragmentSubcomponentBuilderProvider = new o7.a_2<CarePlanFragmentSubcomponent.Builder>()
    {
      @Override
      public CarePlanFragmentSubcomponent.Builder get() {
        return new ObservationsInjectorFactory();
      }
    };
    this.residentDetailsFragmentSubcomponentBuilderProvider = new o7.a_2<ResidentDetailsFragmentSubcomponent.Builder>()
    {
      @Override
      public ResidentDetailsFragmentSubcomponent.Builder get() {
        return new MessagesActivityInjectorFactory();
      }
    };
    this.incidentsFragmentSubcomponentBuilderProvider = new o7.a_2<IncidentsFragmentSubcomponent.Builder>()
    {
      @Override
      public IncidentsFragmentSubcomponent.Builder get() {
        return new RecordsSyncInjectorFactory();
      }
    };
    this.logIncidentFragmentSubcomponentBuilderProvider = new o7.a_2<LogIncidentFragmentSubcomponent.Builder>()
    {
      @Override
      public LogIncidentFragmentSubcomponent.Builder get() {
        return new OrdersSyncInjectorFactory();
      }
    };
    this.createAlertFragmentSubcomponentBuilderProvider = new o7.a_2<CreateAlertFragmentSubcomponent.Builder>()
    {
      @Override
      public CreateAlertFragmentSubcomponent.Builder get() {
        return new FeedbackSyncInjectorFactory();
      }
    };
    // The main network chain runs interceptor, client, Retrofit client, API service. Each step
    // takes the provider from the step before, so reordering these lines would pass a null field.
    this.loggingInterceptorProvider = r6.c_2.a(LoggingInterceptorProvider.create(networkModuleParam));
    this.okHttpClientProvider = r6.c_2.a(OkHttpClientProvider
    .create(networkModuleParam, loggingInterceptorProvider));
    this.retrofitClientProvider = r6.c_2.a(RetrofitClientProvider
    .create(networkModuleParam, okHttpClientProvider));
    this.apiServiceProvider = r6.c_2.a(ApiServiceProvider
    .create(networkModuleParam, retrofitClientProvider));
    // Reaches consumers as applicationProvider, while provideSharedPreferences reads the plain
    // application field. Both hold the Application given to the builder.
    this.applicationProvider = r6.e_2.a(applicationParam);
    // Must follow applicationProvider, which it takes. The session manager provider on the next
    // line must follow it in turn.
    this.provideSharedPreferencesProvider = PreferencesModuleFactory
    .create(preferencesModuleParam, applicationProvider);
    this.createSessionManagerProvider = PreferencesFactory.create(provideSharedPreferencesProvider);
    // Worker factory providers receive the API service and session providers themselves. They are
    // assigned without the r6.c_2.a wrapper that the network chain goes through.
    this.autoSyncWorkerFactoryProvider = AutoSyncWorkerFactory.create(apiServiceProvider,
        createSessionManagerProvider);
    this.sessionWorkerFactoryProvider = SessionWorkerFactory.create(apiServiceProvider,
        createSessionManagerProvider);
    // The only database-module binding. RxDataRepository, and everything built on it, reaches the
    // store through this provider.
    this.getOrderStoreProvider = r6.c_2.a(OrderStoreProvider.create(
        databaseModuleParam, applicationProvider));
    // Assigned before every sync worker and repository factory below, since nearly all of them
    // take rxDataRepositoryProvider.
    this.rxDataRepositoryProvider = RxDataRepositoryFactory.create(getOrderStoreProvider);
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
    // RecordsSyncWorkerFactory.
    this.recordsSyncWorkerFactoryProvider = RecordsSyncWorkerFactory.create(apiServiceProvider,
        createSessionManagerProvider, rxDataRepositoryProvider);
    this.upcomingWorkerFactoryProvider = UpcomingWorkerFactory.create(apiServiceProvider,
        createSessionManagerProvider, rxDataRepositoryProvider);
    // Keyed by KitchenFeedbackPostSyncWorker in getWorkerInjectorMap.
    this.feedbackPostSyncWorkerFactoryProvider = FeedbackPostSyncWorkerFactory
    .create(apiServiceProvider, createSessionManagerProvider, rxDataRepositoryProvider);
    // Keyed by KitchenOrdersPostSyncWorker in getWorkerInjectorMap.
    this.ordersPostSyncWorkerFactoryProvider = OrdersPostSyncWorkerFactory.create(apiServiceProvider,
        createSessionManagerProvider, rxDataRepositoryProvider);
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
    // Takes only the API service. It must be assigned before the dashboard and login view models,
    // which both take it.
    this.sessionRepositoryProvider = SessionRepositoryFactory.create(apiServiceProvider);
    this.dashboardRepositoryProvider = DashboardRepositoryFactory.create(apiServiceProvider,
        createSessionManagerProvider, rxDataRepositoryProvider);
    // Must follow the session and dashboard repositories it takes.
    this.dashboardViewModelProvider = DashboardViewModelFactory.create(applicationProvider,
        createSessionManagerProvider, sessionRepositoryProvider, dashboardRepositoryProvider);
    // A second client chain, built on the same logging interceptor.
    this.secondaryOkHttpClientProvider = r6.c_2.a(SecondaryOkHttpClientProvider
    .create(networkModuleParam, loggingInterceptorProvider));
    // Depends on secondaryOkHttpClientProvider just above. The secondary API service in turn
    // depends on this line.
    this.secondaryRetrofitClientProvider = r6.c_2.a(SecondaryRetrofitClientProvider
    .create(networkModuleParam, secondaryOkHttpClientProvider));
    this.secondaryApiServiceProvider = r6.c_2.a(SecondaryApiServiceProvider
    .create(networkModuleParam, secondaryRetrofitClientProvider));
    // The only binding that takes both API services, the secondary one first and then the primary.
    // Every other repository here uses the primary one only.
    this.loginRepositoryProvider = LoginRepositoryFactory.create(secondaryApiServiceProvider,
        createSessionManagerProvider, apiServiceProvider, rxDataRepositoryProvider);
    this.loginViewModelProvider = LoginViewModelFactory.create(loginRepositoryProvider,
        sessionRepositoryProvider, applicationProvider, createSessionManagerProvider);
    // Must be assigned before the observation and feedback view models, which reuse it alongside
    // their own repositories.
    this.residentRepositoryProvider = ResidentRepositoryFactory.create(apiServiceProvider,
        rxDataRepositoryProvider, createSessionManagerProvider);
    this.residentViewModelProvider = ResidentViewModelFactory.create(applicationProvider,
        residentRepositoryProvider, createSessionManagerProvider);
    this.careHomeRepositoryProvider = CareHomeRepositoryFactory.create(apiServiceProvider);
    this.careHomeViewModelProvider = CareHomeViewModelFactory.create(applicationProvider,
        careHomeRepositoryProvider);
    this.messageRepositoryProvider = MessageRepositoryFactory.create(apiServiceProvider,
        rxDataRepositoryProvider);
    this.messageViewModelProvider = MessageViewModelFactory.create(applicationProvider,
        createSessionManagerProvider, messageRepositoryProvider);
    this.userRepositoryProvider = UserRepositoryFactory.create(apiServiceProvider,
        rxDataRepositoryProvider);
    this.userViewModelProvider = UserViewModelFactory.create(applicationProvider,
        userRepositoryProvider, createSessionManagerProvider);
    this.notificationRepositoryProvider = NotificationRepositoryFactory.create(apiServiceProvider,
        createSessionManagerProvider, rxDataRepositoryProvider);
    this.notificationViewModelProvider = NotificationViewModelFactory.create(applicationProvider,
        notificationRepositoryProvider, createSessionManagerProvider);
    // Shared by the category, incident and observation view models. Keep it ahead of all three.
    this.observationCategoryRepositoryProvider = ObservationCategoryRepositoryFactory
    .create(apiServiceProvider, rxDataRepositoryProvider);
    this.observationCategoryViewModelProvider = ObservationCategoryViewModelFactory
    .create(applicationProvider, observationCategoryRepositoryProvider, createSessionManagerProvider);
    // Must be assigned before observationViewModelProvider, which takes it next to the resident
    // and category repositories.
    this.incidentRepositoryProvider = IncidentRepositoryFactory.create(apiServiceProvider,
        rxDataRepositoryProvider);
    this.incidentViewModelProvider = IncidentViewModelFactory.create(applicationProvider,
        incidentRepositoryProvider, observationCategoryRepositoryProvider,
        createSessionManagerProvider);
    this.observationRepositoryProvider = ObservationRepositoryFactory.create(apiServiceProvider,
        rxDataRepositoryProvider);
    // The widest view model binding here, with five inputs. Each of them must be assigned earlier
    // in this method.
    this.observationViewModelProvider = ObservationViewModelFactory.create(applicationProvider,
        observationRepositoryProvider, observationCategoryRepositoryProvider,
        incidentRepositoryProvider, residentRepositoryProvider, createSessionManagerProvider);
    this.taskRepositoryProvider = TaskRepositoryFactory.create(apiServiceProvider,
        rxDataRepositoryProvider);
    this.taskViewModelProvider = TaskViewModelFactory.create(applicationProvider,
        taskRepositoryProvider, createSessionManagerProvider);
    this.dishRepositoryProvider = DishRepositoryFactory.create(apiServiceProvider,
        rxDataRepositoryProvider);
    this.dishViewModelProvider = DishViewModelFactory.create(applicationProvider,
        dishRepositoryProvider, createSessionManagerProvider);
    this.kitchenRecordRepositoryProvider = KitchenRecordRepositoryFactory.create(apiServiceProvider,
        rxDataRepositoryProvider, createSessionManagerProvider);
    this.kitchenRecordViewModelProvider = KitchenRecordViewModelFactory.create(applicationProvider,
        kitchenRecordRepositoryProvider, createSessionManagerProvider);
    this.rotaRepositoryProvider = RotaRepositoryFactory.create(apiServiceProvider,
        rxDataRepositoryProvider);
    this.rotaViewModelProvider = RotaViewModelFactory.create(applicationProvider,
        rotaRepositoryProvider);
    this.contactRepositoryProvider = ContactRepositoryFactory.create(apiServiceProvider);
    this.contactViewModelProvider = ContactViewModelFactory.create(applicationProvider,
        createSessionManagerProvider, contactRepositoryProvider);
    // Built on rxDataRepositoryProvider alone, with no API service.
    this.offlineStatusRepositoryProvider = OfflineStatusRepositoryFactory
    .create(rxDataRepositoryProvider);
    this.offlineStatusViewModelProvider = OfflineStatusViewModelFactory.create(applicationProvider,
        createSessionManagerProvider, offlineStatusRepositoryProvider);
    this.profileRepositoryProvider = ProfileRepositoryFactory.create(apiServiceProvider);
    this.profileViewModelProvider = ProfileViewModelFactory.create(applicationProvider,
        profileRepositoryProvider);
    this.passwordRepositoryProvider = PasswordRepositoryFactory.create(apiServiceProvider);
    this.passwordViewModelProvider = PasswordViewModelFactory.create(applicationProvider,
        passwordRepositoryProvider);
    this.feedbackRepositoryProvider = FeedbackRepositoryFactory.create(apiServiceProvider,
        createSessionManagerProvider);
    // Takes residentRepositoryProvider as well as its own feedback repository.
    this.feedbackViewModelProvider = FeedbackViewModelFactory.create(applicationProvider,
        feedbackRepositoryProvider, residentRepositoryProvider, createSessionManagerProvider);
    this.orderRepositoryProvider = OrderRepositoryFactory.create(apiServiceProvider,
        rxDataRepositoryProvider, createSessionManagerProvider);
    this.orderViewModelProvider = OrderViewModelFactory.create(applicationProvider,
        orderRepositoryProvider, createSessionManagerProvider);
    // Built only after all twenty view model providers above are assigned, for the ordering reason
    // given on initialize. The 20 passed to b(...) equals the number of entries. A ViewModel class
    // missing from this map has no provider here.
    this.viewModelMapProvider = r6.g_2.b(20)
        .c(DashboardViewModel.class, dashboardViewModelProvider)
        .c(LoginViewModel.class, loginViewModelProvider)
        .c(ResidentViewModel.class, residentViewModelProvider)
        .c(CareHomeViewModel.class, careHomeViewModelProvider)
        .c(MessageViewModel.class, messageViewModelProvider)
        .c(UserViewModel.class, userViewModelProvider)
        .c(NotificationViewModel.class, notificationViewModelProvider)
        .c(ObservationCategoryViewModel.class, observationCategoryViewModelProvider)
        .c(IncidentViewModel.class, incidentViewModelProvider)
        .c(ObservationViewModel.class, observationViewModelProvider)
        .c(TaskViewModel.class, taskViewModelProvider)
        .c(DishViewModel.class, dishViewModelProvider)
        .c(KitchenRecordViewModel.class, kitchenRecordViewModelProvider)
        .c(RotaViewModel.class, rotaViewModelProvider)
        .c(ContactViewModel.class, contactViewModelProvider)
        .c(OfflineStatusViewModel.class, offlineStatusViewModelProvider)
        .c(ProfileViewModel.class, profileViewModelProvider)
        .c(PasswordViewModel.class, passwordViewModelProvider)
        .c(FeedbackViewModel.class, feedbackViewModelProvider)
        .c(OrderViewModel.class, orderViewModelProvider)
        .b();
    // Depends on the finished map, so it stays last in initialize. Every screen injector below
    // reads it through viewModelFactoryProvider.get() at injection time, not when this line runs.
    this.viewModelFactoryProvider = r6.c_2.a(ViewModelFactoryProvider.create(viewModelMapProvider));
  }

  /**
   * Passes the instance and a newly built dispatching injector to p6.d_2.a, then returns the same
   * instance.
   */
  private q6.d_2 injectApplication(q6.d_2 instance) {
    p6.d_2.a(instance, getDispatchingAndroidInjector());
    return instance;
  }

  /**
   * Returns a new AppWorkerFactory over a freshly built worker map on each call. The worker
   * factory providers inside it are the ones assigned once in initialize.
   */
  @Override
  public AppWorkerFactory workerFactory() {
    return new AppWorkerFactory(getWorkerInjectorMap());
  }

  /**
   * The component entry point for the application object. It delegates to injectApplication and
   * discards that method's return value.
   */
  @Override
  public void a(q6.d_2 application) {
    injectApplication(application);
  }

  /**
   * Holds only the Application. The three modules are created fresh in build(), so a caller cannot
   * supply its own.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application applicationParam;

    @Override
    public Builder application(Application application) {
      // The argument passes through r6.h_2.b before it is stored. Returning this lets the calls
      // chain.
      applicationParam = r6.h_2.b(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // If application(...) was never called, applicationParam is still null when it reaches this
      // check.
      r6.h_2.a(applicationParam, Application.class);
      // Creates a new set of modules for each build, so two components built from separate
      // builders share no providers.
      return new KitchenAppComponent(new PreferencesModule(), new NetworkModule(), new DatabaseModule(), applicationParam);
    }
  }

  /**
   * Every builder below has this shape: the instance passes through r6.h_2.b, then a new
   * subcomponent wraps it. The subcomponent constructors ignore the instance, which is used again
   * only when a(...) is called.
   */
  private final class WebViewInjectorFactory implements WebViewActivitySubcomponent.Builder {
    @Override
    public WebViewActivitySubcomponent a(WebViewActivity instance) {
      r6.h_2.b(instance);
      return new WebViewImpl(instance);
    }
  }

  private final class WebViewImpl implements WebViewActivitySubcomponent {
    private WebViewImpl(WebViewActivity instance) {
    }

    @Override
    public void a(WebViewActivity instance) {
    }
  }

  private final class MessagesInjectorFactory implements MessagesActivitySubcomponent.Builder {
    @Override
    public MessagesActivitySubcomponent a(MessagesActivity instance) {
      r6.h_2.b(instance);
      return new MessagesImpl(instance);
    }
  }

  private final class MessagesImpl implements MessagesActivitySubcomponent {
    private MessagesImpl(MessagesActivity instance) {
    }

    @Override
    public void a(MessagesActivity instance) {
      injectMessagesActivity(instance);
    }

    /**
     * Activities receive the dispatching injector through q6.c_2.a first, then their own members.
     * The view model factory is read from the single provider assigned in initialize.
     */
    private MessagesActivity injectMessagesActivity(MessagesActivity instance) {
      q6.c_2.a(instance, getDispatchingAndroidInjector());
      MessagesActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class AllUsersInjectorFactory implements AllUserActivitySubcomponent.Builder {
    @Override
    public AllUserActivitySubcomponent a(AllUserActivity instance) {
      r6.h_2.b(instance);
      return new AllUsersImpl(instance);
    }
  }

  private final class AllUsersImpl implements AllUserActivitySubcomponent {
    private AllUsersImpl(AllUserActivity instance) {
    }

    @Override
    public void a(AllUserActivity instance) {
      injectAllUserActivity(instance);
    }

    private AllUserActivity injectAllUserActivity(AllUserActivity instance) {
      q6.c_2.a(instance, getDispatchingAndroidInjector());
      AllUserActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ConversationsInjectorFactory implements ConversationsActivitySubcomponent.Builder {
    @Override
    public ConversationsActivitySubcomponent a(ConversationsActivity instance) {
      r6.h_2.b(instance);
      return new ConversationsImpl(instance);
    }
  }

  private final class ConversationsImpl implements ConversationsActivitySubcomponent {
    private ConversationsImpl(ConversationsActivity instance) {
    }

    @Override
    public void a(ConversationsActivity instance) {
      injectConversationsActivity(instance);
    }

    private ConversationsActivity injectConversationsActivity(ConversationsActivity instance) {
      q6.c_2.a(instance, getDispatchingAndroidInjector());
      ConversationsActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // A new Preferences is built for this activity alone; see createSessionManager().
      ConversationsActivityMembersInjector.injectPreferences(instance, createSessionManager());
      return instance;
    }
  }

  private final class NotificationsInjectorFactory implements NotificationsActivitySubcomponent.Builder {
    @Override
    public NotificationsActivitySubcomponent a(NotificationsActivity instance) {
      r6.h_2.b(instance);
      return new NotificationsImpl(instance);
    }
  }

  private final class NotificationsImpl implements NotificationsActivitySubcomponent {
    private NotificationsImpl(NotificationsActivity instance) {
    }

    @Override
    public void a(NotificationsActivity instance) {
      injectNotificationsActivity(instance);
    }

    private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
      q6.c_2.a(instance, getDispatchingAndroidInjector());
      NotificationsActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      NotificationsActivityMembersInjector.injectPreferences(instance, createSessionManager());
      return instance;
    }
  }

  private final class MyProfileInjectorFactory implements MyProfileActivtySubcomponent.Builder {
    @Override
    public MyProfileActivtySubcomponent a(MyProfileActivty instance) {
      r6.h_2.b(instance);
      return new MyProfileImpl(instance);
    }
  }

  private final class MyProfileImpl implements MyProfileActivtySubcomponent {
    private MyProfileImpl(MyProfileActivty instance) {
    }

    @Override
    public void a(MyProfileActivty instance) {
      injectMyProfileActivty(instance);
    }

    private MyProfileActivty injectMyProfileActivty(MyProfileActivty instance) {
      q6.c_2.a(instance, getDispatchingAndroidInjector());
      MyProfileActivtyMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      MyProfileActivtyMembersInjector.injectPreferences(instance, createSessionManager());
      return instance;
    }
  }

  private final class PasswordInjectorFactory implements ChangePasswordActivitySubcomponent.Builder {
    @Override
    public ChangePasswordActivitySubcomponent a(ChangePasswordActivity instance) {
      r6.h_2.b(instance);
      return new PasswordImpl(instance);
    }
  }

  private final class PasswordImpl implements ChangePasswordActivitySubcomponent {
    private PasswordImpl(ChangePasswordActivity instance) {
    }

    @Override
    public void a(ChangePasswordActivity instance) {
      injectChangePasswordActivity(instance);
    }

    /**
     * Preferences is set here before the view model factory, the reverse of most activities.
     * Nothing shown makes one depend on the other.
     */
    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
      q6.c_2.a(instance, getDispatchingAndroidInjector());
      ChangePasswordActivityMembersInjector.injectPreferences(instance, createSessionManager());
      ChangePasswordActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class MainInjectorFactory implements MainActivitySubcomponent.Builder {
    @Override
    public MainActivitySubcomponent a(MainActivity instance) {
      r6.h_2.b(instance);
      return new MainImpl(instance);
    }
  }

  private final class MainImpl implements MainActivitySubcomponent {
    private MainImpl(MainActivity instance) {
    }

    @Override
    public void a(MainActivity instance) {
      injectMainActivity(instance);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      q6.c_2.a(instance, getDispatchingAndroidInjector());
      MainActivityMembersInjector.injectPreferences(instance, createSessionManager());
      MainActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class LoginInjectorFactory implements LoginActivitySubcomponent.Builder {
    @Override
    public LoginActivitySubcomponent a(LoginActivity instance) {
      r6.h_2.b(instance);
      return new LoginImpl(instance);
    }
  }

  private final class LoginImpl implements LoginActivitySubcomponent {
    private LoginImpl(LoginActivity instance) {
    }

    @Override
    public void a(LoginActivity instance) {
      injectLoginActivity(instance);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      q6.c_2.a(instance, getDispatchingAndroidInjector());
      LoginActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      LoginActivityMembersInjector.injectPreferences(instance, createSessionManager());
      return instance;
    }
  }

  private final class DishListInjectorFactory implements DishListActivitySubcomponent.Builder {
    @Override
    public DishListActivitySubcomponent a(DishListActivity instance) {
      r6.h_2.b(instance);
      return new DishListImpl(instance);
    }
  }

  private final class DishListImpl implements DishListActivitySubcomponent {
    private DishListImpl(DishListActivity instance) {
    }

    @Override
    public void a(DishListActivity instance) {
      injectDishListActivity(instance);
    }

    private DishListActivity injectDishListActivity(DishListActivity instance) {
      q6.c_2.a(instance, getDispatchingAndroidInjector());
      DishListActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      DishListActivityMembersInjector.injectPreferences(instance, createSessionManager());
      return instance;
    }
  }

  private final class CareHomesInjectorFactory implements ManageCareHomesActivitySubcomponent.Builder {
    @Override
    public ManageCareHomesActivitySubcomponent a(ManageCareHomesActivity instance) {
      r6.h_2.b(instance);
      return new CareHomesImpl(instance);
    }
  }

  private final class CareHomesImpl implements ManageCareHomesActivitySubcomponent {
    private CareHomesImpl(ManageCareHomesActivity instance) {
    }

    @Override
    public void a(ManageCareHomesActivity instance) {
      injectManageCareHomesActivity(instance);
    }

    private ManageCareHomesActivity injectManageCareHomesActivity(ManageCareHomesActivity instance) {
      q6.c_2.a(instance, getDispatchingAndroidInjector());
      ManageCareHomesActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ManageCareHomesActivityMembersInjector.injectPreferences(instance, createSessionManager());
      return instance;
    }
  }

  private final class TasksActivityInjectorFactory implements TasksActivitySubcomponent.Builder {
    @Override
    public TasksActivitySubcomponent a(TasksActivity instance) {
      r6.h_2.b(instance);
      return new TasksActivityImpl(instance);
    }
  }

  private final class TasksActivityImpl implements TasksActivitySubcomponent {
    private TasksActivityImpl(TasksActivity instance) {
    }

    @Override
    public void a(TasksActivity instance) {
      injectTasksActivity(instance);
    }

    private TasksActivity injectTasksActivity(TasksActivity instance) {
      q6.c_2.a(instance, getDispatchingAndroidInjector());
      TasksActivityMembersInjector.injectPreferences(instance, createSessionManager());
      TasksActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class TimelineInjectorFactory implements TasksTimelineViewActivitySubcomponent.Builder {
    @Override
    public TasksTimelineViewActivitySubcomponent a(TasksTimelineViewActivity instance) {
      r6.h_2.b(instance);
      return new TimelineImpl(instance);
    }
  }

  private final class TimelineImpl implements TasksTimelineViewActivitySubcomponent {
    private TimelineImpl(TasksTimelineViewActivity instance) {
    }

    @Override
    public void a(TasksTimelineViewActivity instance) {
      injectTasksTimelineViewActivity(instance);
    }

    private TasksTimelineViewActivity injectTasksTimelineViewActivity(
        TasksTimelineViewActivity instance) {
      q6.c_2.a(instance, getDispatchingAndroidInjector());
      TasksTimelineViewActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      TasksTimelineViewActivityMembersInjector.injectPreferences(instance, createSessionManager());
      return instance;
    }
  }

  private final class IncidentsInjectorFactory implements IncidentsActivitySubcomponent.Builder {
    @Override
    public IncidentsActivitySubcomponent a(IncidentsActivity instance) {
      r6.h_2.b(instance);
      return new IncidentsImpl(instance);
    }
  }

  private final class IncidentsImpl implements IncidentsActivitySubcomponent {
    private IncidentsImpl(IncidentsActivity instance) {
    }

    @Override
    public void a(IncidentsActivity instance) {
      injectIncidentsActivity(instance);
    }

    /**
     * Only the dispatching injector and Preferences are set. This activity takes no view model
     * factory.
     */
    private IncidentsActivity injectIncidentsActivity(IncidentsActivity instance) {
      q6.c_2.a(instance, getDispatchingAndroidInjector());
      IncidentsActivityMembersInjector.injectPreferences(instance, createSessionManager());
      return instance;
    }
  }

  private final class LogIncidentInjectorFactory implements LogIncidentActivitySubcomponent.Builder {
    @Override
    public LogIncidentActivitySubcomponent a(LogIncidentActivity instance) {
      r6.h_2.b(instance);
      return new LogIncidentImpl(instance);
    }
  }

  private final class LogIncidentImpl implements LogIncidentActivitySubcomponent {
    private LogIncidentImpl(LogIncidentActivity instance) {
    }

    @Override
    public void a(LogIncidentActivity instance) {
      injectLogIncidentActivity(instance);
    }

    private LogIncidentActivity injectLogIncidentActivity(LogIncidentActivity instance) {
      q6.c_2.a(instance, getDispatchingAndroidInjector());
      LogIncidentActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      LogIncidentActivityMembersInjector.injectPreferences(instance, createSessionManager());
      return instance;
    }
  }

  private final class OfflineInjectorFactory implements OfflineStatusActivitySubcomponent.Builder {
    @Override
    public OfflineStatusActivitySubcomponent a(OfflineStatusActivity instance) {
      r6.h_2.b(instance);
      return new OfflineImpl(instance);
    }
  }

  private final class OfflineImpl implements OfflineStatusActivitySubcomponent {
    private OfflineImpl(OfflineStatusActivity instance) {
    }

    @Override
    public void a(OfflineStatusActivity instance) {
      injectOfflineStatusActivity(instance);
    }

    /**
     * Receives the view model factory but no Preferences.
     */
    private OfflineStatusActivity injectOfflineStatusActivity(OfflineStatusActivity instance) {
      q6.c_2.a(instance, getDispatchingAndroidInjector());
      OfflineStatusActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class MyRotaInjectorFactory implements MyRotaActivitySubcomponent.Builder {
    @Override
    public MyRotaActivitySubcomponent a(MyRotaActivity instance) {
      r6.h_2.b(instance);
      return new MyRotaImpl(instance);
    }
  }

  private final class MyRotaImpl implements MyRotaActivitySubcomponent {
    private MyRotaImpl(MyRotaActivity instance) {
    }

    @Override
    public void a(MyRotaActivity instance) {
      injectMyRotaActivity(instance);
    }

    private MyRotaActivity injectMyRotaActivity(MyRotaActivity instance) {
      q6.c_2.a(instance, getDispatchingAndroidInjector());
      MyRotaActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      MyRotaActivityMembersInjector.injectPreferences(instance, createSessionManager());
      return instance;
    }
  }

  private final class NewObservationInjectorFactory implements NewObservationActivitySubcomponent.Builder {
    @Override
    public NewObservationActivitySubcomponent a(NewObservationActivity instance) {
      r6.h_2.b(instance);
      return new NewObservationImpl(instance);
    }
  }

  private final class NewObservationImpl implements NewObservationActivitySubcomponent {
    private NewObservationImpl(NewObservationActivity instance) {
    }

    @Override
    public void a(NewObservationActivity instance) {
      injectNewObservationActivity(instance);
    }

    /**
     * Receives the view model factory but no Preferences.
     */
    private NewObservationActivity injectNewObservationActivity(NewObservationActivity instance) {
      q6.c_2.a(instance, getDispatchingAndroidInjector());
      NewObservationActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ContactsInjectorFactory implements ProfessionalContactsActivitySubcomponent.Builder {
    @Override
    public ProfessionalContactsActivitySubcomponent a(ProfessionalContactsActivity instance) {
      r6.h_2.b(instance);
      return new ContactsImpl(instance);
    }
  }

  private final class ContactsImpl implements ProfessionalContactsActivitySubcomponent {
    private ContactsImpl(ProfessionalContactsActivity instance) {
    }

    @Override
    public void a(ProfessionalContactsActivity instance) {
      injectProfessionalContactsActivity(instance);
    }

    private ProfessionalContactsActivity injectProfessionalContactsActivity(
        ProfessionalContactsActivity instance) {
      q6.c_2.a(instance, getDispatchingAndroidInjector());
      ProfessionalContactsActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ProfessionalContactsActivityMembersInjector.injectPreferences(instance, createSessionManager());
      return instance;
    }
  }

  /**
   * Serves WbViewAcitivityHtml. WebViewActivity uses WebViewInjectorFactory, and the two must stay
   * apart in the map.
   */
  private final class WebInjectorFactory implements WbViewAcitivityHtmlSubcomponent.Builder {
    @Override
    public WbViewAcitivityHtmlSubcomponent a(WbViewAcitivityHtml instance) {
      r6.h_2.b(instance);
      return new WebImpl(instance);
    }
  }

  private final class WebImpl implements WbViewAcitivityHtmlSubcomponent {
    private WebImpl(WbViewAcitivityHtml instance) {
    }

    @Override
    public void a(WbViewAcitivityHtml instance) {
      injectWbViewAcitivityHtml(instance);
    }

    private WbViewAcitivityHtml injectWbViewAcitivityHtml(WbViewAcitivityHtml instance) {
      q6.c_2.a(instance, getDispatchingAndroidInjector());
      WbViewActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      WbViewActivityMembersInjector.injectPreferences(instance, createSessionManager());
      return instance;
    }
  }

  /**
   * Bound to HomeFragment through its key in getActivityInjectorMap, not through its name. Several
   * builders below also carry names unrelated to the screen they serve, so go by the implemented
   * interface.
   */
  private final class MenuInjectorFactory implements HomeFragmentSubcomponent.Builder {
    @Override
    public HomeFragmentSubcomponent a(HomeFragment instance) {
      r6.h_2.b(instance);
      return new MenuImpl(instance);
    }
  }

  private final class MenuImpl implements HomeFragmentSubcomponent {
    private MenuImpl(HomeFragment instance) {
    }

    /**
     * Fragment subcomponents inject inline in a(...) and go through q6.h_2.a. Activities instead
     * use q6.c_2.a from a separate inject method.
     */
    @Override
    public void a(HomeFragment instance) {
      q6.h_2.a(instance, getDispatchingAndroidInjector());
      HomeFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  /**
   * Serves MealPlannerFragment, whose provider field carries a 2 suffix.
   */
  private final class DetailInjectorFactory implements MealPlannerFragmentSubcomponent.Builder {
    @Override
    public MealPlannerFragmentSubcomponent a(MealPlannerFragment instance) {
      r6.h_2.b(instance);
      return new DetailImpl(instance);
    }
  }

  private final class DetailImpl implements MealPlannerFragmentSubcomponent {
    private DetailImpl(MealPlannerFragment instance) {
    }

    @Override
    public void a(MealPlannerFragment instance) {
      q6.h_2.a(instance, getDispatchingAndroidInjector());
      MealPlannerFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  /**
   * Serves FeedbackFragment.
   */
  private final class ListInjectorFactory implements FeedbackFragmentSubcomponent.Builder {
    @Override
    public FeedbackFragmentSubcomponent a(FeedbackFragment instance) {
      r6.h_2.b(instance);
      return new ListImpl(instance);
    }
  }

  private final class ListImpl implements FeedbackFragmentSubcomponent {
    private ListImpl(FeedbackFragment instance) {
    }

    @Override
    public void a(FeedbackFragment instance) {
      q6.h_2.a(instance, getDispatchingAndroidInjector());
      FeedbackFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  /**
   * Serves OrdersFragment.
   */
  private final class ProfileEditInjectorFactory implements OrdersFragmentSubcomponent.Builder {
    @Override
    public OrdersFragmentSubcomponent a(OrdersFragment instance) {
      r6.h_2.b(instance);
      return new ProfileEditImpl(instance);
    }
  }

  private final class ProfileEditImpl implements OrdersFragmentSubcomponent {
    private ProfileEditImpl(OrdersFragment instance) {
    }

    @Override
    public void a(OrdersFragment instance) {
      // One of the fragments that also takes its own Preferences instance, built fresh by
      // createSessionManager().
      q6.h_2.a(instance, getDispatchingAndroidInjector());
      OrdersFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      OrdersFragmentMembersInjector.injectPreferences(instance, createSessionManager());
    }
  }

  /**
   * Serves UpcomingFragment.
   */
  private final class ChatInjectorFactory implements UpcomingFragmentSubcomponent.Builder {
    @Override
    public UpcomingFragmentSubcomponent a(UpcomingFragment instance) {
      r6.h_2.b(instance);
      return new ChatImpl(instance);
    }
  }

  private final class ChatImpl implements UpcomingFragmentSubcomponent {
    private ChatImpl(UpcomingFragment instance) {
    }

    @Override
    public void a(UpcomingFragment instance) {
      q6.h_2.a(instance, getDispatchingAndroidInjector());
      UpcomingFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  /**
   * Serves MealPlanFragment. ProfessionalContactsActivity uses ContactsInjectorFactory.
   */
  private final class ContactInjectorFactory implements MealPlanFragmentSubcomponent.Builder {
    @Override
    public MealPlanFragmentSubcomponent a(MealPlanFragment instance) {
      r6.h_2.b(instance);
      return new ContactImpl(instance);
    }
  }

  private final class ContactImpl implements MealPlanFragmentSubcomponent {
    private ContactImpl(MealPlanFragment instance) {
    }

    /**
     * This fragment receives the dispatching injector through its own members injector, after the
     * view model factory, instead of through q6.h_2.a.
     */
    @Override
    public void a(MealPlanFragment instance) {
      MealPlanFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      MealPlanFragmentMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
    }
  }

  /**
   * Serves AddFeedbackFragment.
   */
  private final class ShiftInjectorFactory implements AddFeedbackFragmentSubcomponent.Builder {
    @Override
    public AddFeedbackFragmentSubcomponent a(AddFeedbackFragment instance) {
      r6.h_2.b(instance);
      return new ShiftImpl(instance);
    }
  }

  private final class ShiftImpl implements AddFeedbackFragmentSubcomponent {
    private ShiftImpl(AddFeedbackFragment instance) {
    }

    /**
     * The dispatching injector is set through the members injector before the view model factory.
     */
    @Override
    public void a(AddFeedbackFragment instance) {
      AddFeedbackFragmentMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      AddFeedbackFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  /**
   * Serves PlaceOrderFragment.
   */
  private final class LogInjectorFactory implements PlaceOrderFragmentSubcomponent.Builder {
    @Override
    public PlaceOrderFragmentSubcomponent a(PlaceOrderFragment instance) {
      r6.h_2.b(instance);
      return new LogImpl(instance);
    }
  }

  private final class LogImpl implements PlaceOrderFragmentSubcomponent {
    private LogImpl(PlaceOrderFragment instance) {
    }

    /**
     * The dispatching injector is set through the members injector, with no q6.h_2.a call.
     */
    @Override
    public void a(PlaceOrderFragment instance) {
      PlaceOrderFragmentMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      PlaceOrderFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  /**
   * Serves RecordingMediaDialog.
   */
  private final class ReportInjectorFactory implements RecordingMediaDialogSubcomponent.Builder {
    @Override
    public RecordingMediaDialogSubcomponent a(RecordingMediaDialog instance) {
      r6.h_2.b(instance);
      return new ReportImpl(instance);
    }
  }

  private final class ReportImpl implements RecordingMediaDialogSubcomponent {
    private ReportImpl(RecordingMediaDialog instance) {
    }

    /**
     * Dialogs go through q6.f_2.a rather than the fragment path. This one receives only
     * Preferences and no view model factory.
     */
    @Override
    public void a(RecordingMediaDialog instance) {
      q6.f_2.a(instance, getDispatchingAndroidInjector());
      RecordingMediaDialogMembersInjector.injectPreferences(instance, createSessionManager());
    }
  }

  /**
   * Serves FileMediaDialog. MyRotaActivity uses MyRotaInjectorFactory.
   */
  private final class RotaInjectorFactory implements FileMediaDialogSubcomponent.Builder {
    @Override
    public FileMediaDialogSubcomponent a(FileMediaDialog instance) {
      r6.h_2.b(instance);
      return new RotaImpl(instance);
    }
  }

  private final class RotaImpl implements FileMediaDialogSubcomponent {
    private RotaImpl(FileMediaDialog instance) {
    }

    /**
     * Goes through q6.f_2.a, the same dialog path as RecordingMediaDialog.
     */
    @Override
    public void a(FileMediaDialog instance) {
      q6.f_2.a(instance, getDispatchingAndroidInjector());
      FileMediaDialogMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      FileMediaDialogMembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
    }
  }

  /**
   * Serves ObservationBottomSheet.
   */
  private final class AlertsInjectorFactory implements ObservationBottomSheetSubcomponent.Builder {
    @Override
    public ObservationBottomSheetSubcomponent a(ObservationBottomSheet instance) {
      r6.h_2.b(instance);
      return new AlertsImpl(instance);
    }
  }

  private final class AlertsImpl implements ObservationBottomSheetSubcomponent {
    private AlertsImpl(ObservationBottomSheet instance) {
    }

    /**
     * The sheet receives its dispatching injector through its members injector, not through
     * q6.h_2.a or q6.f_2.a.
     */
    @Override
    public void a(ObservationBottomSheet instance) {
      ObservationBottomSheetMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      ObservationBottomSheetMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  /**
   * Serves ObservationsFragment2. HomeFragment is served by MenuInjectorFactory.
   */
  private final class HomeInjectorFactory implements ObservationsFragment2Subcomponent.Builder {
    @Override
    public ObservationsFragment2Subcomponent a(ObservationsFragment2 instance) {
      r6.h_2.b(instance);
      return new HomeImpl(instance);
    }
  }

  private final class HomeImpl implements ObservationsFragment2Subcomponent {
    private HomeImpl(ObservationsFragment2 instance) {
    }

    @Override
    public void a(ObservationsFragment2 instance) {
      q6.h_2.a(instance, getDispatchingAndroidInjector());
      ObservationsFragment2MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ObservationsFragment2MembersInjector.injectPreferences(instance, createSessionManager());
    }
  }

  /**
   * Serves AddMultiCategoryLogNotesFragment. TasksActivity uses TasksActivityInjectorFactory.
   */
  private final class TasksInjectorFactory implements AddMultiCategoryLogNotesFragmentSubcomponent.Builder {
    @Override
    public AddMultiCategoryLogNotesFragmentSubcomponent a(
        AddMultiCategoryLogNotesFragment instance) {
      r6.h_2.b(instance);
      return new TasksImpl(instance);
    }
  }

  private final class TasksImpl implements AddMultiCategoryLogNotesFragmentSubcomponent {
    private TasksImpl(AddMultiCategoryLogNotesFragment instance) {
    }

    @Override
    public void a(AddMultiCategoryLogNotesFragment instance) {
      q6.h_2.a(instance, getDispatchingAndroidInjector());
      AddMultiCategoryLogNotesFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      AddMultiCategoryLogNotesFragmentMembersInjector.injectPreferences(instance, createSessionManager());
    }
  }

  /**
   * Serves AddMultiLogObservationsFragment. MyProfileActivty uses MyProfileInjectorFactory.
   */
  private final class ProfileInjectorFactory implements AddMultiLogObservationsFragmentSubcomponent.Builder {
    @Override
    public AddMultiLogObservationsFragmentSubcomponent a(
        AddMultiLogObservationsFragment instance) {
      r6.h_2.b(instance);
      return new ProfileImpl(instance);
    }
  }

  private final class ProfileImpl implements AddMultiLogObservationsFragmentSubcomponent {
    private ProfileImpl(AddMultiLogObservationsFragment instance) {
    }

    @Override
    public void a(AddMultiLogObservationsFragment instance) {
      q6.h_2.a(instance, getDispatchingAndroidInjector());
      AddMultiLogObservationsFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  /**
   * Serves ObservationPagerFragment.
   */
  private final class SettingsInjectorFactory implements ObservationPagerFragmentSubcomponent.Builder {
    @Override
    public ObservationPagerFragmentSubcomponent a(ObservationPagerFragment instance) {
      r6.h_2.b(instance);
      return new SettingsImpl(instance);
    }
  }

  private final class SettingsImpl implements ObservationPagerFragmentSubcomponent {
    private SettingsImpl(ObservationPagerFragment instance) {
    }

    @Override
    public void a(ObservationPagerFragment instance) {
      q6.h_2.a(instance, getDispatchingAndroidInjector());
      ObservationPagerFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  /**
   * Serves CarePlanFragment, not any observations screen.
   */
  private final class ObservationsInjectorFactory implements CarePlanFragmentSubcomponent.Builder {
    @Override
    public CarePlanFragmentSubcomponent a(CarePlanFragment instance) {
      r6.h_2.b(instance);
      return new ObservationsImpl(instance);
    }
  }

  private final class ObservationsImpl implements CarePlanFragmentSubcomponent {
    private ObservationsImpl(CarePlanFragment instance) {
    }

    @Override
    public void a(CarePlanFragment instance) {
      q6.h_2.a(instance, getDispatchingAndroidInjector());
      CarePlanFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      CarePlanFragmentMembersInjector.injectPreferences(instance, createSessionManager());
    }
  }

  /**
   * Serves ResidentDetailsFragment. MessagesActivity has its own builder, MessagesInjectorFactory.
   */
  private final class MessagesActivityInjectorFactory implements ResidentDetailsFragmentSubcomponent.Builder {
    @Override
    public ResidentDetailsFragmentSubcomponent a(ResidentDetailsFragment instance) {
      r6.h_2.b(instance);
      return new MessagesActivityImpl(instance);
    }
  }

  private final class MessagesActivityImpl implements ResidentDetailsFragmentSubcomponent {
    private MessagesActivityImpl(ResidentDetailsFragment instance) {
    }

    @Override
    public void a(ResidentDetailsFragment instance) {
      q6.h_2.a(instance, getDispatchingAndroidInjector());
      ResidentDetailsFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ResidentDetailsFragmentMembersInjector.injectPreferences(instance, createSessionManager());
    }
  }

  /**
   * Serves IncidentsFragment. It has nothing to do with the worker factory built from
   * RecordsSyncWorkerFactory.
   */
  private final class RecordsSyncInjectorFactory implements IncidentsFragmentSubcomponent.Builder {
    @Override
    public IncidentsFragmentSubcomponent a(IncidentsFragment instance) {
      r6.h_2.b(instance);
      return new RecordsSyncImpl(instance);
    }
  }

  private final class RecordsSyncImpl implements IncidentsFragmentSubcomponent {
    private RecordsSyncImpl(IncidentsFragment instance) {
    }

    /**
     * IncidentsFragment receives only the dispatching injector, with no view model factory and no
     * Preferences.
     */
    @Override
    public void a(IncidentsFragment instance) {
      q6.h_2.a(instance, getDispatchingAndroidInjector());
    }
  }

  /**
   * Serves LogIncidentFragment. LogIncidentActivity uses LogIncidentInjectorFactory.
   */
  private final class OrdersSyncInjectorFactory implements LogIncidentFragmentSubcomponent.Builder {
    @Override
    public LogIncidentFragmentSubcomponent a(LogIncidentFragment instance) {
      r6.h_2.b(instance);
      return new OrdersSyncImpl(instance);
    }
  }

  private final class OrdersSyncImpl implements LogIncidentFragmentSubcomponent {
    private OrdersSyncImpl(LogIncidentFragment instance) {
    }

    /**
     * Preferences is set before the view model factory here. Nothing shown orders the two.
     */
    @Override
    public void a(LogIncidentFragment instance) {
      q6.h_2.a(instance, getDispatchingAndroidInjector());
      LogIncidentFragmentMembersInjector.injectPreferences(instance, createSessionManager());
      LogIncidentFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  /**
   * Serves CreateAlertFragment. It has nothing to do with the worker factory built from
   * FeedbackPostSyncWorkerFactory.
   */
  private final class FeedbackSyncInjectorFactory implements CreateAlertFragmentSubcomponent.Builder {
    @Override
    public CreateAlertFragmentSubcomponent a(CreateAlertFragment instance) {
      r6.h_2.b(instance);
      return new FeedbackSyncImpl(instance);
    }
  }

  private final class FeedbackSyncImpl implements CreateAlertFragmentSubcomponent {
    private FeedbackSyncImpl(CreateAlertFragment instance) {
    }

    /**
     * Both fields come through the members injector, with no q6.h_2.a call.
     */
    @Override
    public void a(CreateAlertFragment instance) {
      CreateAlertFragmentMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
      CreateAlertFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }
}
