/*
 * Static factory that builds TaskExecutionViewModel_AssistedFactory from thirteen Providers
 * covering workout and personal data, sharing links, the break sound and exercise video players,
 * downloads, analytics, volume, billing, locale, headphones and speech.
 */
package app.tasks;

import javax.inject.Provider;

import app.locale.LocaleRepository;
import app.yoga.model.PersonalDataRepository;
import app.yoga.model.VolumeController;
import app.yoga.model.YogaRepository;
import app.yoga.model.sharing.BranchLinkFactory;
import app.download.file.DownloadFileRepository;
import app.download.file.ExecutionSoundPlayer;
import app.download.file.ExecutionVideoPlayer;
import app.download.file.SpeechHelper;
import s.a.a.q.speech.audio.VolumeMonitor;
import s.a.a.q.speech.power.HeadphonesRepository;
import app.billing.BillingRepository;
import app.analytics.events.AnalyticsTracker;

import yoga.face.fitness.executing.TaskExecutionViewModel_AssistedFactory;

public final class ExecutionViewModelFactoryProvider {
    /**
     * The Providers are handed over without calling get, so no dependency is created here. The
     * argument order follows the factory constructor's parameter order, so adding a dependency
     * means extending this parameter list and that constructor together.
     */
    public static TaskExecutionViewModel_AssistedFactory createFactory(
            Provider<YogaRepository> yogaRepository,
            Provider<PersonalDataRepository> personalDataRepository,
            Provider<BranchLinkFactory> branchLinkFactory,
            Provider<ExecutionSoundPlayer> soundPlayer,
            Provider<DownloadFileRepository> downloadFileRepository,
            Provider<AnalyticsTracker> analyticsTracker,
            Provider<ExecutionVideoPlayer> videoPlayer,
            Provider<VolumeMonitor> volumeMonitor,
            Provider<BillingRepository> billingRepository,
            Provider<VolumeController> volumeController,
            Provider<LocaleRepository> localeRepository,
            Provider<HeadphonesRepository> headphonesRepository,
            Provider<SpeechHelper> speechHelper) {
        return new TaskExecutionViewModel_AssistedFactory(
                yogaRepository,
                personalDataRepository,
                branchLinkFactory,
                soundPlayer,
                downloadFileRepository,
                analyticsTracker,
                videoPlayer,
                volumeMonitor,
                billingRepository,
                volumeController,
                localeRepository,
                headphonesRepository,
                speechHelper);
    }
}
