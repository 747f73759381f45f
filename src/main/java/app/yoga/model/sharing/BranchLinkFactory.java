/*
 * Builds shareable Branch links for exercises and workouts. The entity and workout helpers derive
 * a language-prefixed path from the exercise id and pass it, with the localized title, description
 * and image, to createLink. createLink configures a Branch universal object and wraps it with the
 * context in a ShareLinkHelper. No link generation happens here; that is left to the returned
 * helper.
 */
package app.yoga.model.sharing;

import android.content.Context;

import app.locale.LocaleRepository;

import io.branch.indexing.BranchUniversalObject;

import kotlin.jvm.internal.Intrinsics;

import yoga.face.fitness.db.yoga.entities.YogaEntity;
import yoga.face.fitness.db.yoga.entities.YogaWorkout;

public final class BranchLinkFactory {
    public final Context context;
    public final LocaleRepository localeRepository;

    public BranchLinkFactory(Context context, LocaleRepository localeRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(localeRepository, "localeRepository");
        this.context = context;
        this.localeRepository = localeRepository;
    }

    /**
     * The custom path is both the canonical identifier and the suffix of the canonical URL, so two
     * calls with the same path describe the same content. Public and local indexing are both
     * enabled.
     */
    public final ShareLinkHelper createLink(String customUrl, String title, String description, String imageUrl) {
        Intrinsics.checkNotNullParameter(customUrl, "customUrl");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        BranchUniversalObject branchUniversalObject = new BranchUniversalObject();
        branchUniversalObject.setCanonicalUrl("https://share-links.example/" + customUrl);
        branchUniversalObject.setCanonicalIdentifier(customUrl);
        branchUniversalObject.setTitle(title);
        branchUniversalObject.setContentDescription(description);
        branchUniversalObject.setContentImageUrl(imageUrl);
        BranchUniversalObject.CONTENT_INDEX_MODE indexMode = BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC;
        branchUniversalObject.setContentIndexingMode(indexMode);
        branchUniversalObject.setLocalIndexMode(indexMode);
        Intrinsics.checkNotNullExpressionValue(branchUniversalObject, "buo");
        return new ShareLinkHelper(this.context, branchUniversalObject);
    }

    /**
     * Path is the language, then "/faceyoga/", then the exercise id: language "en" and id 42 give
     * "en/faceyoga/42".
     */
    public final ShareLinkHelper createEntityLink(YogaEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        return createLink(this.localeRepository.getLanguage() + "/faceyoga/" + entity.getYogaExerciseEntity().getId(), entity.getTranslations().getTitle(), entity.getTranslations().getDescription(), entity.getImageUrl());
    }

    /**
     * Same path shape, taken from the workout's exercise, so a workout and an entity of the same
     * exercise share one identifier.
     */
    public final ShareLinkHelper createWorkoutLink(YogaWorkout entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        return createLink(this.localeRepository.getLanguage() + "/faceyoga/" + entity.getExercise().getId(), entity.getTranslations().getTitle(), entity.getTranslations().getDescription(), entity.getImageUrl());
    }
}
