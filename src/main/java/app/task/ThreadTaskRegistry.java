/*
 * Keeps registered tasks in a synchronized list and starts each one on its own new daemon thread
 * at registration; closeAll closes every task still listed.
 */
package app.task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.thread.TaskThread;

/**
 * 线程任务注册
 */
public class ThreadTaskRegistry implements TaskRegistry {
    public final List<ManagedTask> tasks = Collections.synchronizedList(new ArrayList<>());
    public long requestCount = 0;



    @Override
    public void closeAll() {
        // Iterates over a copy so that a close() which unregisters its own task cannot change the
        // list mid-loop.
        for (ManagedTask task : new ArrayList<>(tasks)) {
            task.close();
        }
    }

    public List<ManagedTask> getTasks() {
        return tasks;
    }

    public Thread createThread(ManagedTask task) {
        // The cast throws ClassCastException unless the task also implements Runnable.
        final Thread thread = new TaskThread((Runnable) task);
        //守护线程
        thread.setDaemon(true);
        thread.setName("Request thread  " + requestCount);
        return thread;
    }

    @Override
    public void register(ManagedTask task) {
        // Counted before the thread is made, so the first thread is named "Request thread  1".
        requestCount++;
        tasks.add(task);
        Thread thread = createThread(task);
        thread.start();
    }

    @Override
    public void unregister(ManagedTask task) {
        tasks.remove(task);
    }
}
