/*
 * Describes one fixed downloadable file, default_yoga_music.mp3 in the music directory, as a
 * shared singleton DownloadEntity. Its id is whatever DownloadEntity.EntityUtils.getPath returns
 * for it. matches rejects a null argument, then compares ids through EntityUtils.hasSameId.
 */
package app.image.glide;

import app.download.core.DownloadEntity;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultMusicTrack implements DownloadEntity {
    public static final DefaultMusicTrack INSTANCE = new DefaultMusicTrack();

    @Override
    public String getDirectory() {
        return "music";
    }

    @Override
    public String getId() {
        return DownloadEntity.EntityUtils.getPath(this);
    }

    @Override
    public String getName() {
        return "default_yoga_music.mp3";
    }

    @Override
    public boolean matches(DownloadEntity downloadEntity) {
        Intrinsics.checkNotNullParameter(downloadEntity, "to");
        return DownloadEntity.EntityUtils.hasSameId(this, downloadEntity);
    }
}
