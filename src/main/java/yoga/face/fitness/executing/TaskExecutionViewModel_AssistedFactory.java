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

import k.a.a;

/**
 * Keeps one provider per dependency and resolves none of them until create is called.
 */
public final class TaskExecutionViewModel_AssistedFactory implements ViewModelAssistedFactory<TaskExecutionViewModel> {
   private final a<YogaRepository> databaseRepository;

   private final a<PersonalDataRepository> personalRepository;

   private final a<BranchLinkFactory> branchRepository;

   private final a<ExecutionSoundPlayer> dingManager;

   private final a<DownloadFileRepository> musicRepository;

   private final a<AnalyticsTracker> eventFacade;

   private final a<ExecutionVideoPlayer> executorMusicManager;

   private final a<VolumeMonitor> volumeController;

   private final a<BillingRepository> payrollKtxRepository;

   private final a<VolumeController> audioController;

   private final a<LocaleRepository> localeRepository;

   private final a<HeadphonesRepository> headphonesRepository;

   private final a<SpeechHelper> speechManager;

   /**
    * Providers are stored as given, with no null check. A null provider only fails, with
    * NullPointerException, when create calls get on it.
    */
   public TaskExecutionViewModel_AssistedFactory(a<YogaRepository> databaseRepository, a<PersonalDataRepository> personalRepository, a<BranchLinkFactory> branchRepository, a<ExecutionSoundPlayer> dingManager, a<DownloadFileRepository> musicRepository, a<AnalyticsTracker> eventFacade, a<ExecutionVideoPlayer> executorMusicManager, a<VolumeMonitor> volumeController, a<BillingRepository> payrollKtxRepository, a<VolumeController> audioController, a<LocaleRepository> localeRepository, a<HeadphonesRepository> headphonesRepository, a<SpeechHelper> speechManager) {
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
      // Every provider's get is called on each create, in field order. That order must match the
      // parameter types of the TaskExecutionViewModel constructor. Match them by type rather than
      // by field name; dingManager, for example, holds an ExecutionSoundPlayer.
      return new TaskExecutionViewModel(this.databaseRepository.get(), this.personalRepository.get(), this.branchRepository.get(), this.dingManager.get(), this.musicRepository.get(), this.eventFacade.get(), this.executorMusicManager.get(), this.volumeController.get(), this.payrollKtxRepository.get(), this.audioController.get(), this.localeRepository.get(), this.headphonesRepository.get(), this.speechManager.get());
   }
}
