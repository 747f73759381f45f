/*
 * Gives the finishing screen one access point to localized strings, the stored activity level,
 * analytics and speech. The activity reads the level and strings and starts or pauses speech
 * through it, and the speech engine is shut down when the view model is cleared.
 */
package yoga.face.fitness.executing.done

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import locale.LocaleRepository
import app.media2.SpeechCompat
import model.ActivityLevel
import app.userprefs.UserLocalRepository

class DoneTaskViewModel(
	private val speechCompat: SpeechCompat,
	private val localeRepository: LocaleRepository,
	private val profileRepository: UserLocalRepository,
	private val eventFacade: AnalyticsTracker
) : ViewModel() {
	override fun onCleared() {
		this.speechCompat.shutdown()
		super.onCleared()
	}

	/**
	 * Read from the repository on every access, not cached.
	 */
	val current: ActivityLevel
		get() = this.profileRepository.activityLevel

	fun getString(@StringRes stringResId: Int): String = this.localeRepository.getString(stringResId)
	fun logEvent(event: AnalyticsEvent) = this.eventFacade.trackEvent(event)
	fun pause() = this.speechCompat.pauseSpeaking()
	/**
	 * The empty string is passed as the second argument just as given.
	 */
	fun spell(messageResId: Int) = this.speechCompat.speakWorkout(messageResId, "")
}
