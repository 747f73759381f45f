/*
 * Hosts the exercise pager: it inflates the layout, subscribes to the view model's entity list on
 * an io thread with results delivered on the main thread to YogaEntitiesConsumer, and disposes
 * that subscription when destroyed.
 */
package yoga.face.fitness.activities.exercisesset

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import yoga.face.fitness.databinding.ActivityYogaExercisesSetBinding

@AndroidEntryPoint
class YogaExercisesSetActivity : AppCompatActivity() {

    /**
     * Public so the consumer can reach the pager and bottom views; assigned in onCreate before the
     * subscription starts.
     */
    lateinit var binding: ActivityYogaExercisesSetBinding

    private val viewModel by viewModels<YogaExercisesSetViewModel>()

    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYogaExercisesSetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        disposable.add(
            viewModel.yogaEntitiesFlowable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .distinctUntilChanged()
                .subscribe(YogaEntitiesConsumer(this, savedInstanceState), { it.printStackTrace() })
        )
    }

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up closes the screen; the item still goes to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val PARAM_PREPOSITION_ID = ":param:preposition:id"
    }
}
