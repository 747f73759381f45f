/*
 * Passes thirteen providers from the component into the assisted factory of
 * TaskExecutionViewModel, in the order they arrive. The method only moves Provider handles, and it
 * calls get on none of them, so it builds none of the repositories, players, volume objects or the
 * speech helper itself.
 */
package app.core.executing;

import javax.inject.Provider;

import app.analytics.events.AnalyticsTracker;
import app.billing.BillingRepository;
import app.download.file.DownloadFileRepository;
import app.download.file.ExecutionSoundPlayer;
import app.download.file.ExecutionVideoPlayer;
import app.download.file.SpeechHelper;
import app.locale.LocaleRepository;
import app.yoga.model.PersonalDataRepository;
import app.yoga.model.VolumeController;
import app.yoga.model.YogaRepository;
import app.yoga.model.sharing.BranchLinkFactory;
import s.a.a.q.speech.audio.VolumeMonitor;
import s.a.a.q.speech.power.HeadphonesRepository;

import yoga.face.fitness.executing.TaskExecutionViewModel_AssistedFactory;

/**
 * Builds the assisted factory of TaskExecutionViewModel from the component's providers; nothing is
 * resolved until the factory creates its view model.
 */
public final class TaskExecutionViewModel_AssistedFactory_Factory {
  /**
   * Private so that the class is used only through its static newInstance.
   */
  private TaskExecutionViewModel_AssistedFactory_Factory() {
  }

  /**
   * Parameter names do not follow their types: volumeController carries a VolumeMonitor and
   * audioController the VolumeController, so wire by the type.
   */
  public static TaskExecutionViewModel_AssistedFactory newInstance(Provider<YogaRepository> databaseRepository,
      Provider<PersonalDataRepository> personalRepository, Provider<BranchLinkFactory> branchRepository,
      Provider<ExecutionSoundPlayer> dingManager, Provider<DownloadFileRepository> musicRepository,
      Provider<AnalyticsTracker> eventFacade, Provider<ExecutionVideoPlayer> executorMusicManager,
      Provider<VolumeMonitor> volumeController, Provider<BillingRepository> payrollKtxRepository,
      Provider<VolumeController> audioController, Provider<LocaleRepository> localeRepository,
      Provider<HeadphonesRepository> headphonesRepository, Provider<SpeechHelper> speechManager) {
    return new TaskExecutionViewModel_AssistedFactory(databaseRepository, personalRepository, branchRepository,
        dingManager, musicRepository, eventFacade, executorMusicManager, volumeController, payrollKtxRepository,
        audioController, localeRepository, headphonesRepository, speechManager);
  }
}
