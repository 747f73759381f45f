/*
 * Immutable, serializable value describing one preloadable exercise: id, title, preview URL,
 * repeat text, seconds and the download entity to fetch. Equality, hash and text form cover all
 * six fields, so two instances with the same values are interchangeable as map keys or list
 * entries.
 */
package app.preloading.model;

import app.download.core.DownloadEntity;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class PreloadingDto implements Serializable {
  public final long id;

  public final String title;

  public final String previewUrl;

  public final String repeats;

  public final int seconds;

  /**
   * The entity to pass to PreloadingSession.observeEntity when tracking this item's download.
   */
  public final DownloadEntity s3Entity;

  public PreloadingDto(long id, String title, String previewUrl, String repeats, int seconds, DownloadEntity s3Entity) {
    this.id = id;
    this.title = title;
    this.previewUrl = previewUrl;
    this.repeats = repeats;
    this.seconds = seconds;
    this.s3Entity = s3Entity;
  }

  public final long getId() {
    return this.id;
  }

  public final String getTitle() {
    return this.title;
  }

  public final String getPreviewUrl() {
    return this.previewUrl;
  }

  public final String getRepeats() {
    return this.repeats;
  }

  public final int getSeconds() {
    return this.seconds;
  }

  public final DownloadEntity getS3Entity() {
    return this.s3Entity;
  }

  @Override
  public boolean equals(Object other) {
    // The same reference short-circuits to true. Otherwise the other object must be a
    // PreloadingDto matching every field, with strings and entity compared null-safely.
    if (this != other) {
      if (other instanceof PreloadingDto) {
        PreloadingDto preloadingDto = (PreloadingDto)other;
        if (id == preloadingDto.id &&
          Intrinsics.areEqual(title, preloadingDto.title) &&
          Intrinsics.areEqual(previewUrl, preloadingDto.previewUrl) &&
          Intrinsics.areEqual(repeats, preloadingDto.repeats) &&
          seconds == preloadingDto.seconds &&
          Intrinsics.areEqual(s3Entity, preloadingDto.s3Entity))
          return true;
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as result*31 plus its hash, with null counting as 0. For id 1, null
    // strings and entity, and seconds 0, this gives 31, then 961, then 29791, then (29791*31+0)*31
    // = 28629151.
    int result = Long.hashCode(this.id) * 31;
    String title = this.title;
    result = (result + (title != null ? title.hashCode() : 0)) * 31;
    String previewUrl = this.previewUrl;
    result = (result + (previewUrl != null ? previewUrl.hashCode() : 0)) * 31;
    String repeats = this.repeats;
    result = ((result + (repeats != null ? repeats.hashCode() : 0)) * 31 + this.seconds) * 31;
    DownloadEntity s3Entity = this.s3Entity;
    return result + (s3Entity != null ? s3Entity.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "PreloadingDto(id=" + this.id + ", title=" + this.title + ", previewUrl=" + this.previewUrl + ", repeats=" + this.repeats + ", seconds=" + this.seconds + ", s3Entity=" + this.s3Entity + ")";
  }
}
