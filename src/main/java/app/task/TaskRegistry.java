/*
 * Declares tracking of ManagedTask objects, with one call that closes them all.
 */
package app.task;

/**
 * 任务注册
 */
public interface TaskRegistry {
    void closeAll();

    void unregister(ManagedTask task);

    void register(ManagedTask task);
}
