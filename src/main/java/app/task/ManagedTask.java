/*
 * Declares a task that a TaskRegistry can stop by calling close.
 */
package app.task;

/**
 * 可管理的任务接口
 */
public interface ManagedTask {
    void close();
}
