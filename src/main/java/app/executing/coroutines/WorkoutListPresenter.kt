/*
 * Loads the workouts of one program day in the current language from Room as an Rx Flowable. Each
 * emission is pushed into a state flow, and getExerciseAt reads indexed InflaterWrapper items from
 * it. Room re-runs the query whenever any of the three listed tables changes. The subscription is
 * kept in disposables, which dispose() hands on to.
 */
package app.executing.coroutines

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.rxjava3.RxRoom
import dao.AdapterDelegatesFactory
import database.YogaRepository
import io.reactivex.rxjava3.core.Flowable
import java.util.Optional
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import locale.LocaleRepository
import yoga.face.fitness.db.yoga.entities.YogaWorkout
import yoga.query.YogaQueryCallable

class WorkoutListPresenter(
    /**
     * Repositories
     */
    val localeRepository: LocaleRepository,
    databaseRepository: YogaRepository,
    
    val programId: Int,
    val dayIndex: Int
) : z9.c_2 {
    
    val disposables = z9.b()
    
    /**
     * Stays null until the first query result arrives.
     */
    private val firstState = MutableStateFlow<List<YogaWorkout>?>(null)
	private val secondState = MutableStateFlow<Optional<Exception>?>(null)
	
	/**
	 * mapNotNull drops the initial null, so collectors wait for real data.
	 */
	private val firstFlow = firstState.mapNotNull {
		it
	}
	
	/**
	 * The index is the workout's position in the sequence-ordered result; for example, the third
	 * row gets 2.
	 */
	private val listFlow = firstFlow.map { workouts ->
		workouts.mapIndexed { index, workout -> InflaterWrapper(workout, index) }
	}
	
	private val thirdFlow = secondState.filter {
		it != null
	}
	
	private val pageFlow = thirdFlow.filterNotNull()
	
	
	init {
		// The language is read once here and bound into the query, so this presenter queries only
		// in that language.
		val selectLanguage = databaseRepository.languageSource.currentLanguage()
		// Watches the workouts of the selected day and program in the current language
		val workouts = (databaseRepository.databaseHolder.factory as AdapterDelegatesFactory).let { dao ->

			RoomSQLiteQuery.acquire(
				"SELECT * FROM workout_table as yogaWorkoutEntity, exercise_table as yogaExerciseEntity JOIN exercise_translation_table as translations ON translations.parent_id = yogaWorkoutEntity.exercise_id AND yogaExerciseEntity.id = yogaWorkoutEntity.exercise_id AND translations.language = ? WHERE yogaWorkoutEntity.day = ? AND yogaWorkoutEntity.program = ? ORDER BY yogaWorkoutEntity.sequence ASC",
				3
			).let {

				// Bindings follow the placeholder order: language, then day, then program. This
				// matches the three arguments given to acquire.
				it.bindString(1, selectLanguage)
				it.bindLong(2, dayIndex.toLong())
				it.bindLong(3, programId.toLong())

				// true runs each query in a transaction. The table array is what Room watches to
				// trigger a re-query.
				RxRoom.createFlowable(
					dao.database as RoomDatabase,
					true,
					arrayOf(
						"workout_table",
						"exercise_table",
						"exercise_translation_table"
					),
					YogaQueryCallable(dao, it, 1)
				)
			}
		}.subscribeOn(
			qa.e_2.c
		)
		
		val subscription = fa.a1_2(workouts.switchMap { Flowable.just(it) })
			.subscribe {
				// Each new list replaces the previous one, so lookups see the latest result.
				firstState.value = it
			}
		com.bumptech.glide.d_2.V(disposables, subscription)
    }
	
	/**
	 * Returns null for a negative position or one past the end. For example, with 5 workouts, 5
	 * gives null and 4 gives the last.
	 */
	suspend fun getExerciseAt(position: Int): InflaterWrapper? {
		if (position < 0) return null
		// Suspends until the first list has loaded. After that it returns the current list at
		// once.
		val list = listFlow.first()
		if (position >= list.size) return null
		return list[position]
	}
	
	override fun dispose() {
		disposables.d()
	}
}
