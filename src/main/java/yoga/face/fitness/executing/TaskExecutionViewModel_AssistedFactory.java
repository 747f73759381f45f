/*
 * Builds TaskExecutionViewModel instances for the saved-state view-model machinery. It receives
 * thirteen Providers at construction and resolves none of them then. Each create call asks every
 * provider for an instance and passes the results straight to the view model's constructor in a
 * fixed order. Whether two view models share a dependency instance depends on how each provider's
 * binding is scoped.
 */
package yoga.face.fitness.executing;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.locale.LocaleRepository;
import app.yoga.model.PersonalDataRepository;
import app.yoga.model.VolumeController;
import app.yoga.model.YogaRepository;
import app.yoga.model.sharing.BranchLinkFactory;
import app.download.file.DownloadFileRepository;
import app.download.file.ExecutionSoundPlayer;
import app.download.file.ExecutionVideoPlayer;
import app.download.file.SpeechHelper;
import s.a.a.q.speech.power.HeadphonesRepository;
import s.a.a.q.speech.audio.VolumeMonitor;
import app.analytics.events.AnalyticsTracker;
import app.billing.BillingRepository;

import javax.inject.Provider;

public final class TaskExecutionViewModel_AssistedFactory implements ViewModelAssistedFactory<TaskExecutionViewModel> {
   /**
    * Supplies the YogaRepository passed as the first constructor argument. When editing, match
    * each field by its Provider type rather than by its name.
    */
   private final Provider<YogaRepository> databaseRepository;

   private final Provider<PersonalDataRepository> personalRepository;

   private final Provider<BranchLinkFactory> branchRepository;

   private final Provider<ExecutionSoundPlayer> dingManager;

   private final Provider<DownloadFileRepository> musicRepository;

   private final Provider<AnalyticsTracker> eventFacade;

   private final Provider<ExecutionVideoPlayer> executorMusicManager;

   /**
    * Supplies the VolumeMonitor passed eighth, which is a different type from the VolumeController
    * passed tenth.
    */
   private final Provider<VolumeMonitor> volumeController;

   /**
    * Supplies the BillingRepository passed ninth.
    */
   private final Provider<BillingRepository> payrollKtxRepository;

   private final Provider<VolumeController> audioController;

   private final Provider<LocaleRepository> localeRepository;

   private final Provider<HeadphonesRepository> headphonesRepository;

   private final Provider<SpeechHelper> speechManager;

   /**
    * Only stores the providers and requests no instance, so constructing this factory creates no
    * dependencies.
    */
   public TaskExecutionViewModel_AssistedFactory(Provider<YogaRepository> databaseRepository, Provider<PersonalDataRepository> personalRepository, Provider<BranchLinkFactory> branchRepository, Provider<ExecutionSoundPlayer> dingManager, Provider<DownloadFileRepository> musicRepository, Provider<AnalyticsTracker> eventFacade, Provider<ExecutionVideoPlayer> executorMusicManager, Provider<VolumeMonitor> volumeController, Provider<BillingRepository> payrollKtxRepository, Provider<VolumeController> audioController, Provider<LocaleRepository> localeRepository, Provider<HeadphonesRepository> headphonesRepository, Provider<SpeechHelper> speechManager) {
      this.databaseRepository = databaseRepository;
      this.personalRepository = personalRepository;
      this.branchRepository = branchRepository;
      this.dingManager = dingManager;
      this.musicRepository = musicRepository;
      this.eventFacade = eventFacade;
      this.executorMusicManager = executorMusicManager;
      this.volumeController = volumeController;
      this.payrollKtxRepository = payrollKtxRepository;
      this.audioController = audioController;
      this.localeRepository = localeRepository;
      this.headphonesRepository = headphonesRepository;
      this.speechManager = speechManager;
   }

   @Override
   @NonNull
   public TaskExecutionViewModel create(SavedStateHandle handle) {
      // Calls get on all thirteen providers, left to right, for each new view model. Adding a
      // dependency to TaskExecutionViewModel needs a matching field, constructor parameter and
      // argument here in the same position.
      return new TaskExecutionViewModel(this.databaseRepository.get(), this.personalRepository.get(), this.branchRepository.get(), this.dingManager.get(), this.musicRepository.get(), this.eventFacade.get(), this.executorMusicManager.get(), this.volumeController.get(), this.payrollKtxRepository.get(), this.audioController.get(), this.localeRepository.get(), this.headphonesRepository.get(), this.speechManager.get());
   }
}
