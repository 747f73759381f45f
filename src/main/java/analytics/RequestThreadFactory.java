/*
 * Creates threads in one shared group, each named from the group name plus its thread id, for
 * example HttpRequestManager:42, and set to priority 1, the lowest Java allows.
 */
package analytics;

import java.util.concurrent.ThreadFactory;

public final class RequestThreadFactory implements ThreadFactory {

    public final ThreadGroup group;
    public final int priority;

    public RequestThreadFactory() {
        group = new ThreadGroup("HttpRequestManager");
        priority = 1;
    }

    @Override
    public final Thread newThread(Runnable runnable) {

        Thread thread = new Thread(this.group, runnable);
        thread.setName(group.getName() + ":" + thread.getId());
        thread.setPriority(priority);

        return thread;
    }
}
