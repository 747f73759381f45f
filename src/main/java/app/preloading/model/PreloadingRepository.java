package app.preloading.model;

import java.util.List;

import m.b.l3.f_2;

public abstract class PreloadingRepository {
  /**
   * Returns the preloading items for a user and a yoga id.
   */
  public abstract f_2<List<PreloadingDto>> loadPreloadingItems(long userId, int yogaId);
}
