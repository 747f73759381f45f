/*
 * Wraps a yoga entity or a yoga workout as a download entity whose directory is always "videos"
 * and whose name is the wrapped object's video URI. Both overloads build the same anonymous
 * adapter, and id and matching come from the download interface's default implementations rather
 * than from the wrapped object.
 */
package app.yoga.model;

import app.download.core.DownloadEntity;

import kotlin.jvm.internal.Intrinsics;

import yoga.face.fitness.db.yoga.entities.YogaEntity;
import yoga.face.fitness.db.yoga.entities.YogaWorkout;

public final class EntityMappersKt {
    /**
     * The adapter keeps a reference to the entity and reads videoUri on each getName call rather
     * than copying it; a null receiver fails the parameter check before anything is built.
     */
    public static final DownloadEntity toXiEntity(final YogaEntity toXiEntity) {
        Intrinsics.checkNotNullParameter(toXiEntity, "$this$toXiEntity");
        return new DownloadEntity() {

            @Override
            public String getDirectory() {
                return "videos";
            }

            @Override
            public String getId() {
                return DownloadEntity.DefaultImpls.getId(this);
            }

            @Override
            public String getName() {
                return toXiEntity.videoUri();
            }

            @Override
            public boolean matches(DownloadEntity to) {
                Intrinsics.checkNotNullParameter(to, "to");
                return DownloadEntity.DefaultImpls.matches(this, to);
            }
        };
    }

    /**
     * Same adapter shape for a workout, so code that consumes download entities need not tell the
     * two sources apart.
     */
    public static final DownloadEntity toXiEntity(final YogaWorkout toXiEntity) {
        Intrinsics.checkNotNullParameter(toXiEntity, "$this$toXiEntity");
        return new DownloadEntity() {

            @Override
            public String getDirectory() {
                return "videos";
            }

            @Override
            public String getId() {
                return DownloadEntity.DefaultImpls.getId(this);
            }

            @Override
            public String getName() {
                return toXiEntity.videoUri();
            }

            @Override
            public boolean matches(DownloadEntity to) {
                Intrinsics.checkNotNullParameter(to, "to");
                return DownloadEntity.DefaultImpls.matches(this, to);
            }
        };
    }
}
