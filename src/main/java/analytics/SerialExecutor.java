/*
 * Runs submitted tasks in order by handing them to the parent executor. In serial mode, current
 * holds the one task that has been handed on, and SerialFutureTask.done calls enqueue to clear it
 * and start the next task. post blocks the caller until a marker task reaches the head of the
 * queue and has run, runs the given runnable, and then releases the marker through enqueue.
 */
package analytics;

import java.util.LinkedList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

/**
 * Queues tasks and hands them to the parent executor. Unless {@code ready} is set,
 * only one task is handed on at a time.
 */
public abstract class SerialExecutor extends ExecutorChain {
    /**
     * Tasks not yet handed to the parent, in FIFO order.
     */
    public final LinkedList queue = new LinkedList();
    /**
     * The task handed on and not yet reported finished; while it is non-null, serial mode hands on
     * nothing else.
     */
    public ChainedFutureTask current;

    public SerialExecutor(ExecutorConfig config, boolean onScreen) {
        super(config, onScreen);
    }

    private synchronized void drainQueue() {

    // Ready mode hands every pending task on at once and drops those already done, for example
    // cancelled ones.
    if (this.ready) {
        while(this.queue.size() > 0) {
            final ChainedFutureTask first = (ChainedFutureTask) this.queue.remove();
            if (first.isDone())
                continue;
            this.current = first;
            // A refused task goes back to the front of the queue and current is cleared, so the
            // next drain retries it first.
            if (!this.delegateToParent(first)) {
                this.current = null;
                this.queue.addFirst(first);
                return;
            }
        }

        return;
   }

   // Serial mode stops after one task is handed on, because current is then non-null.
   while(this.current == null && this.queue.size() > 0) {
       final ChainedFutureTask first = (ChainedFutureTask)this.queue.remove();
       if (!first.isDone()) {
           this.current = first;
           if (!this.delegateToParent(first)) {
               this.current = null;
               this.queue.addFirst(first);
               return;
           }
       }
   }
  }

  @Override
  public final void enqueue(Runnable runnable) {
      synchronized(this) {
          // Only the task that holds current frees the slot; a finished task that was handed on in
          // ready mode leaves current as it is.
          if (current == runnable) {
              current = null;
          }
      }
      drainQueue();
  }

  @Override
  public Future submit(Runnable runnable) {
   ChainedFutureTask task;
   if(runnable instanceof ChainedFutureTask) {
       task = (ChainedFutureTask)runnable;
   } else{
      // Wrapping the runnable makes its completion call enqueue, which starts the next queued
      // task.
      task = new SerialFutureTask(this, this, runnable);
   }

   synchronized(this) {
      this.queue.add(task);
      this.drainQueue();
      return task;
   }
  }

   @Override
   public void post(TaskRunnable taskRunnable) {
       // The marker waits in the queue like any other task, so post runs only after the tasks
       // queued before it.
       ChainedFutureTask marker = new ChainedFutureTask(this, ExecutorChain.noOpTask);
       synchronized (this)
       {
           queue.add(marker);
           drainQueue();
       }
       if (async)
       {
           for (ExecutorChain chain = parent; chain != null; chain = chain.parent)
           {
               chain.onTaskCreated(marker);
           }
       }

       while (!marker.isDone())
       {
           try
           {
               // get blocks until the marker has run; cancellation is rethrown, and other
               // exceptions just repeat the wait.
               marker.get();
               continue;
           }
           catch (CancellationException cancellationexception)
           {

               throw cancellationexception;
           }


           catch (Exception exception)
           {

           }


       }

       // accept always returns false here, so execute handles the runnable.
       if (!accept(taskRunnable))
       {
           execute(taskRunnable);
       }
       // Clears current if the marker still holds it, then drains, letting the next queued task
       // start.
       enqueue(marker);
   }

   @Override
   public boolean accept(Runnable runnable)
   {
       return false;
   }

  public boolean delegateToParent(ChainedFutureTask task) {
   if(this.parent != null) {
      // Returns true even when there is no parent, so the task still counts as handed on.
      this.parent.submit(task);
   }

   return true;
  }
}
