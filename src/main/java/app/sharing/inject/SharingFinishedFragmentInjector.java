/*
 * Member injection hook for SharingFinishedFragment's injected fields.
 */
package app.sharing.inject;

import yoga.face.fitness.executing.sharing.SharingFinishedFragment;

public interface SharingFinishedFragmentInjector {
  void inject(SharingFinishedFragment sharingFinishedFragment);
}
