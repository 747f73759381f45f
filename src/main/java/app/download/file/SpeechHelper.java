/*
 * Speaks a localized string resource followed by a name through Android's TextToSpeech, holding
 * requests back until the engine has initialised. initTts builds a fresh engine with this object
 * as its init listener. onInit then sets the language, falling back to English, picks the matching
 * localizedContext for string lookup, marks the helper ready and replays queued requests in their
 * original order. Utterance callbacks publish playback through the speaking flow, and exceptions
 * throughout are caught and ignored.
 */
package app.download.file;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import androidx.annotation.StringRes;

import app.locale.LocaleRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SpeechHelper implements TextToSpeech.OnInitListener {
    public final String tag = "SpeechCompat";
    /**
     * Captured at construction; onInit logs the milliseconds elapsed since then.
     */
    public final long startTime = System.currentTimeMillis();

    public final Context context;
    public final LocaleRepository localeRepository;

    public TextToSpeech mTextToSpeech;
    /**
     * Starts as the constructor context and is replaced in onInit by a context for the language
     * the engine actually accepted.
     */
    public Context localizedContext;

    /**
     * False until onInit succeeds and again after each initTts; while it is false, speak queues
     * instead of speaking.
     */
    public boolean ready;
    /**
     * Filled by speak while not ready, replayed and emptied by onInit, and emptied by stop.
     */
    public final List<PendingSpeech> pending = new ArrayList<>();

    /**
     * True from an utterance's start until its completion or error, and set false again on
     * shutdown.
     */
    public final MutableStateFlow<Boolean> speaking = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public SpeechHelper(Context compatActivity, LocaleRepository localeRepository) {
        this.context = compatActivity;
        this.localeRepository = localeRepository;
        this.localizedContext = compatActivity;
    }

    public final void initTts() {
        // Releases any earlier engine before replacing it, and clears ready so that calls made
        // before the new engine reports in are queued.
        shutdownTts();
        ready = false;
        mTextToSpeech = new TextToSpeech(context, this);
        mTextToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                try {
                    speaking.setValue(Boolean.TRUE);
                } catch (Exception e) {
                }
            }

            @Override
            public void onDone(String utteranceId) {
                try {
                    speaking.setValue(Boolean.FALSE);
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String utteranceId) {
                try {
                    speaking.setValue(Boolean.FALSE);
                } catch (Exception e) {
                }
            }
        });
    }

    public final MutableStateFlow<Boolean> getSpeaking() {
        return speaking;
    }

    /**
     * Clears the queue before touching the engine, so queued requests are dropped even if no
     * engine exists yet and the stop call throws.
     */
    public final void stop() {
        try {
            pending.clear();
            mTextToSpeech.stop();
        } catch (Exception e) {
        }
    }

    public final void shutdownTts() {
        if (mTextToSpeech != null) {
            try {
                mTextToSpeech.stop();
                mTextToSpeech.shutdown();
            } catch (Exception e) {
            } finally {
                // Runs in finally, so speaking reads false after shutdown even when stop or
                // shutdown throws.
                speaking.setValue(Boolean.FALSE);
            }
        }
    }

    public final void speak(@StringRes int stringRes, String workoutName) {
        try {
            // Requests made before the engine is initialised are queued and replayed in onInit
            if (!ready) {
                pending.add(new PendingSpeech(stringRes, workoutName));
                return;
            }

            // With a resource reading "Next" and the name "Plank", the text is "Next Plank"; a
            // stringRes of 0 skips the lookup and yields " Plank".
            String text = (stringRes != 0 ? localizedContext.getString(stringRes) : "") + " " + workoutName;
            // QUEUE_ADD appends behind any speech already playing; the random utterance ID is what
            // the progress listener receives, and the returned status is only logged.
            if (Build.VERSION.SDK_INT >= 21) {
                Bundle params = new Bundle();
                params.putInt("streamType", AudioManager.STREAM_MUSIC);
                int result = mTextToSpeech.speak(text, TextToSpeech.QUEUE_ADD, params, UUID.randomUUID().toString());
                Log.d(tag, String.valueOf(result));
            } else {
                // The older overload takes string parameters, so the stream type is stringified
                // and the utterance ID goes in under KEY_PARAM_UTTERANCE_ID.
                HashMap<String, String> params = new HashMap<>();
                params.put("streamType", String.valueOf(AudioManager.STREAM_MUSIC));
                params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, UUID.randomUUID().toString());
                mTextToSpeech.speak(text, TextToSpeech.QUEUE_ADD, params);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Holds the arguments of one speak call made before the engine was ready.
     */
    public static final class PendingSpeech {
        public final int stringRes;
        public final String workoutName;

        public PendingSpeech(@StringRes int stringRes, String workoutName) {
            this.stringRes = stringRes;
            this.workoutName = workoutName;
        }

        public final int getStringRes() {
            return stringRes;
        }

        public final String getWorkoutName() {
            return workoutName;
        }
    }

    @Override
    public void onInit(int status) {
        // Any other status leaves ready false, so later speak calls keep queuing.
        if (status == TextToSpeech.SUCCESS) {
            try {
                int result = mTextToSpeech.setLanguage(localeRepository.getLocale());
                // Fall back to English when the current locale is not available
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    mTextToSpeech.setLanguage(new Locale("en"));
                    localizedContext = localeRepository.getContextForLanguage("en");
                } else {
                    localizedContext = localeRepository.getLocalizedContext();
                }

                // Must be set before the replay loop; otherwise each replayed speak call would
                // queue itself again instead of speaking.
                ready = true;

                if (!pending.isEmpty()) {
                    int size = pending.size();
                    for (int i = 0; i < size; i++) {
                        speak(pending.get(i).getStringRes(), pending.get(i).getWorkoutName());
                    }

                    pending.clear();
                }

                Log.d(tag, String.valueOf(System.currentTimeMillis() - startTime));
            } catch (Exception e) {
            }
        }
    }
}
