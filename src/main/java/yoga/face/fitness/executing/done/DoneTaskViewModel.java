/*
 * Backs the completion screen with localized strings, the stored training level, text-to-speech
 * and analytics, each delegated to an injected collaborator. The speech engine is shut down in
 * onCleared, so it lives as long as the view model rather than a single activity instance.
 */
package yoga.face.fitness.executing.done;

import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModel;

import app.locale.LocaleRepository;
import app.download.file.SpeechHelper;
import app.preferences.UserLocalRepository;
import app.yoga.model.EnergyLevel;

import app.analytics.events.AnalyticsTracker;
import app.analytics.events.EventLogger;
import app.analytics.events.EventSource;

public final class DoneTaskViewModel extends ViewModel implements EventLogger {

    private final SpeechHelper speechCompat;

    private final LocaleRepository localeRepository;

    private final UserLocalRepository profileRepository;

    private final AnalyticsTracker eventFacade;

    /**
     * The level is read from the profile repository on each call, not cached.
     */
    public final EnergyLevel getCurrent() {
        return profileRepository.getTrainingLevel();
    }

    public final String getString(@StringRes int r_id) {
        return localeRepository.getString(r_id);
    }

    @Override
    public void onCleared() {
        speechCompat.shutdownTts();
        super.onCleared();
    }

    public final void spell(int r_id) {
        speechCompat.speak(r_id, "");
    }

    /**
     * Stops current speech without shutting down the engine, so spell can still be used after
     * pause; onCleared performs the full shutdown.
     */
    public final void pause() {
        speechCompat.stop();
    }

    @Override
    public void logEvent(EventSource eventSource) {
        eventFacade.logEvent(eventSource);
    }

    public DoneTaskViewModel(SpeechHelper speechCompat, LocaleRepository localeRepository, UserLocalRepository profileRepository, AnalyticsTracker eventFacade) {
        super();
        this.speechCompat = speechCompat;
        this.localeRepository = localeRepository;
        this.profileRepository = profileRepository;
        this.eventFacade = eventFacade;
    }
}
