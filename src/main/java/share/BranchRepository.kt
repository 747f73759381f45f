/*
 * Builds BranchShareLink objects whose BranchUniversalObject gets a URL path, title, description
 * and image. The two helpers make the path from the locale language code and an id, then call
 * build.
 */
package share

import android.content.Context
import analytics.AppConfig
import io.branch.indexing.BranchUniversalObject
import locale.LocaleRepository
import yoga.face.fitness.db.yoga.entities.YogaEntity
import yoga.face.fitness.db.yoga.entities.YogaWorkout

class BranchRepository(
    val context: Context,
    val localeRepository: LocaleRepository,
) {
    fun build(
        customUrl: String,
        title: String,
        description: String,
        imageUrl: String,
    ): BranchShareLink {
        val branchUniversalObject = BranchUniversalObject().apply {
            e = "https://${AppConfig.APP_DOMAIN}/$customUrl"
            d = customUrl
            i = title
            t = description
            u = imageUrl
            w = 1
            z = 1
        }

        return BranchShareLink(context, branchUniversalObject)
    }

    fun buildForEntity(entity: YogaEntity): BranchShareLink {
        return build(
            "${localeRepository.languageCode()}/faceyoga/${entity.yogaExerciseEntity.id}",
            entity.translations.title,
            entity.translations.description,
            entity.imageUrl,
        )
    }

    /**
     * The path uses the workout's exercise id, so it matches what buildForEntity gives for that
     * exercise's id.
     */
    fun buildForWorkout(entity: YogaWorkout): BranchShareLink {
        return build(
            "${localeRepository.languageCode()}/faceyoga/${entity.exercise.id}",
            entity.translations.title,
            entity.translations.description,
            entity.imageUrl,
        )
    }
}
