/*
 * Shows a selectable list of languages and a continue button, both driven by LanguageViewModel.
 * Row taps arrive in didReceive and go to the view model's change. Each new selection state
 * refreshes the adapter's list and the button's enabled state. Continue asks the view model to
 * save. On success the screen closes, first starting MainActivity if the launch intent carried
 * PARAM_LAUNCH_MAIN. Both subscriptions are registered with the disposable field in onCreate, and
 * disposable.d() is called in onDestroy.
 */
package yoga.face.fitness.activities.language

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.d_2
import yoga.language.ui.Action
import yoga.language.ui.ActionHandler
import yoga.language.ui.SelectionChanged
import yoga.face.fitness.R
import yoga.face.fitness.activities.main.MainActivity
import yoga.face.fitness.databinding.ActivityLanguageBinding
import z9.b

class LanguageActivity : Hilt_LanguageActivity(), ActionHandler {

    companion object {
        /**
         * When the starting intent sets this extra to true, the up arrow stays hidden and a
         * successful save also opens MainActivity.
         */
        private const val PARAM_LAUNCH_MAIN = ":app:launch:main"
    }

    private val viewModel: LanguageViewModel by viewModels()
    private val disposable: b = b()
    internal lateinit var binding: ActivityLanguageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        this.title = getString(R.string.select_language)

        // The extra defaults to false, so the up arrow is shown unless the caller opts in; tapping
        // it reaches android.R.id.home below and closes the screen.
        if (!intent.getBooleanExtra(PARAM_LAUNCH_MAIN, false)) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // Change animations are off, so a row whose selected flag flips is redrawn in place rather
        // than cross-faded.
        binding.recyclerView.itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val adapter = LanguageAdapter(this)
        binding.recyclerView.adapter = adapter

        d_2.V(
            disposable,
            viewModel.localesFlowable
                .d(x9.b.a())
                .subscribe(adapter::submitList)
        )

        // The button is enabled only while a locale is chosen; tapping the chosen row again emits
        // SelectionState(null) and disables it.
        d_2.V(
            disposable,
            viewModel.selectionSubject
                .map { it.locale != null }
                .d(x9.b.a())
                .subscribe { binding.buttonContinue.isEnabled = it }
        )

        binding.buttonContinue.setOnClickListener {
            // A false result means nothing was selected, so the screen stays open.
            if (viewModel.saveLanguage()) {
                if (intent.getBooleanExtra(PARAM_LAUNCH_MAIN, false)) {
                    startActivity(Intent(this, MainActivity::class.java))
                }
                this.finish()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.d()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> this.finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun didReceive(action: Action) {
        when (action) {
            is SelectionChanged -> {
                // The view model toggles, so a second tap on the same locale clears the selection.
                viewModel.change(action.locales)
            }
        }
    }
}
