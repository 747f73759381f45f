/*
 * A state-change task bound either to an AppStateTracker (modes 0 and 1) or to a SyncTask (mode
 * 2). Modes 0 and 1 report FOREGROUND to the tracker with code 1 or 2. Any other mode refreshes
 * the sync state and submits a new mode-2 SyncTask when the flag or key differ from it.
 */
package analytics;

import java.util.Collections;

public final class StateChangeTask extends AbstractTask {
   public final int mode;
   public final Object owner;
   public final Object value;
   public final boolean flag;


   public StateChangeTask(SyncTask task, boolean flag, String value) {
       super();
       this.mode = 2;
    this.owner = task;
    this.flag = flag;
    this.value = value;
   }

   /**
    * The state is always FOREGROUND whatever the arguments. mode should be 0 or 1, because the
    * default branch casts owner to SyncTask.
    */
   public StateChangeTask(AppStateTracker tracker, boolean flag, int mode) {
       super();
       AppState state = AppState.FOREGROUND;
       this.mode = mode;
    this.owner = tracker;
    this.value = state;
    this.flag = flag;
   }

   @Override
   public final void runTask() {
      Object value = this.value;
      int mode = this.mode;
      boolean f = this.flag;
      Object owner = this.owner;
      switch(mode) {
      case 0: {
         AppState state = (AppState)value;
         state.name();
         AppStateTracker.notifyState((AppStateTracker)owner, state, 1, f);
         return;
      }
      case 1: {
          AppState state = (AppState)value;
          state.name();
          AppStateTracker.notifyState((AppStateTracker)owner, state, 2, f);
          return;
      }
      default:
          SyncTask task = (SyncTask)owner;
          task.executor.state.refresh();
          SyncExecutor executor = task.executor;
          SyncState state = executor.state;
          // The refresh comes first so the comparison uses current values. For example, flag true
          // against state.enabled false, or a different key, submits a new SyncTask. value must be
          // non-null here.
          if (f != state.enabled || !((String)value).equals(state.key)) {
              Collections.emptyMap();
              executor.submit(new SyncTask(executor, 2));
          }
      }
   }
}
