/*
 * Abstract source of preloadable items, emitted as a flow of lists for one user id and yoga id.
 */
package app.preloading.model;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public abstract class PreloadingRepository {
  public abstract Flow<List<PreloadingDto>> loadPreloadingItems(long userId, int yogaId);
}
