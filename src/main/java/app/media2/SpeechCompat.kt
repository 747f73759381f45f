/*
 * Wraps Android TextToSpeech so that requests made before the engine is ready are queued and
 * spoken once onInit succeeds. onInit takes the language from LocaleRepository, falls back to
 * English when it is unsupported or lacks data, and sets the Context used to resolve string
 * resources. mTextToSpeech is lateinit and never assigned inside this class, so it must be set
 * before onInit or speakWorkout runs. shutdown checks that it is initialized and always resets
 * speaking to false.
 */
package app.media2

import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import java.util.ArrayList
import java.util.Locale
import java.util.UUID
import hd.LocaleRepository
import s1.ProgramTypeMapper
import sb.MutableStateFlowImpl

class SpeechCompat(
    compatActivity: Context,
    val localeRepository: LocaleRepository,
) : TextToSpeech.OnInitListener {

    val logTag = "SpeechCompat"
    val context: Context = compatActivity
    val startTime: Long = System.currentTimeMillis()
    val pendingSpeeches: ArrayList<PendingSpeech> = ArrayList()
    val speaking: MutableStateFlowImpl<Boolean> = com.bumptech.glide.c_2.b(false)
    lateinit var mTextToSpeech: TextToSpeech
    /**
     * Only onInit sets this to true, after the language is chosen; until then, speakWorkout queues
     * instead of speaking.
     */
    var ready: Boolean = false
    /**
     * Starts as the constructor context, and onInit replaces it with one localized to the chosen
     * language for getString.
     */
    var localizedContext: Context = context

    fun shutdown() {
        if (::mTextToSpeech.isInitialized) {
            val sf = speaking
            // Exceptions from stop or shutdown are swallowed, and finally still resets speaking.
            try {
                mTextToSpeech.stop()
                mTextToSpeech.shutdown()
            } catch (e: Exception) {
            } finally {
                sf.setValue(false)
            }
        }
    }

    fun speakWorkout(stringResId: Int, workoutName: String) {
        try {
            if (!ready) {
                pendingSpeeches.add(PendingSpeech(stringResId, workoutName))
            } else {
                val text = StringBuilder()
                // Id 0 gives an empty prefix, so id 0 with the name "Neck" speaks " Neck", with a
                // leading space.
                val prefix = if (stringResId != 0) {
                    localizedContext.getString(stringResId)
                } else {
                    ""
                }
                text.append(prefix)
                text.append(" ")
                text.append(workoutName)
                val params = Bundle()
                params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, 3)
                // QUEUE_ADD appends after any speech already playing instead of interrupting it,
                // and a random UUID gives each utterance its own id; the result code is only
                // logged.
                val result = mTextToSpeech.speak(text.toString(), TextToSpeech.QUEUE_ADD, params, UUID.randomUUID().toString())
                Log.d(logTag, result.toString())
            }
        } catch (e: Exception) {
        }
    }

    override fun onInit(status: Int) {
        val repo = localeRepository
        // On failure nothing changes: ready stays false and requests keep queuing.
        if (status != TextToSpeech.SUCCESS) return
        try {
            val speech = mTextToSpeech
            var locale = repo.cachedLocale
            if (locale == null) {
                // Builds a language-only locale with no country and caches it in the repository
                // for later calls.
                val newLocale = Locale(repo.language(), "")
                repo.cachedLocale = newLocale
                locale = newLocale
            }
            val result = speech.setLanguage(locale!!)
            // -2 matches TextToSpeech.LANG_NOT_SUPPORTED, so either an unsupported language or
            // missing data switches both the engine and the resource context to English.
            val newContext = if (result == -2 || result == TextToSpeech.LANG_MISSING_DATA) {
                mTextToSpeech.setLanguage(Locale("en"))
                ProgramTypeMapper.createLocalizedContext(repo.context, "en")
            } else {
                repo.localizedContext()
            }
            localizedContext = newContext
            // ready is set before draining, so the replayed speakWorkout calls speak rather than
            // add back into the list being iterated.
            ready = true
            val pending = pendingSpeeches
            try {
                if (pending.isNotEmpty()) {
                    val count = pending.size
                    for (i in 0 until count) {
                        speakWorkout(pending[i].stringResId, pending[i].workoutName)
                    }
                    pending.clear()
                }
                // Logs the milliseconds elapsed since construction.
                Log.d(logTag, (System.currentTimeMillis() - startTime).toString())
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }
    }
}
