/*
 * Drives an UploadTask from a daemon Timer by taking one action per tick from a lock-guarded
 * queue. An upload action requests a token and marks the scheduler as uploading, and a finish
 * action pauses the task and clears that mark. Before any action, each tick makes sure the task
 * has a file id, deriving one from an MD5 of the file when it has none. An upload that arrives
 * while another is still marked running waits on pausedCondition, which a finish action signals.
 */
package upload;

import com.easefun.polyvsdk.upload.PolyvUploader;

import java.io.FileInputStream;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class UploadScheduler extends TimerTask {
    public Timer timer;
    public boolean uploading;
    public final Lock lock;
    public final Condition pausedCondition;
    public final Condition runningCondition;
    public UploadTask task;
    public LinkedList<Integer> actions;
    public boolean finishing;
    public String filePath;
    public String fileId;

    public static final int ACTION_UPLOAD = 1;
    public static final int ACTION_FINISH = 2;

    public UploadScheduler(UploadTask task, String filePath, String fileId) {
        lock = new ReentrantLock();
        pausedCondition = lock.newCondition();
        runningCondition = lock.newCondition();
        this.task = task;
        this.filePath = filePath;
        this.fileId = fileId;
        actions = new LinkedList<Integer>();
    }

    /**
     * Only the first call starts the timer, with no delay and the given period in milliseconds;
     * later calls are ignored while the timer exists.
     */
    public void schedule(long period) {
        if (timer == null) {
            timer = new Timer(true);
            timer.schedule(this, 0, period);
        }
    }

    /**
     * Drops pending actions and stops both this task and its timer. A cancelled TimerTask cannot
     * be scheduled again, so a later schedule call would have Timer throw IllegalStateException.
     */
    public void cancelTimer() {
        actions.clear();
        cancel();
        timer.cancel();
        timer.purge();
        timer = null;
        System.gc();
    }

    @Override
    public void run() {
        // When no id can be derived because the file cannot be read, the tick does nothing and the
        // next tick tries again.
        if (task.getFileId() == null) {
            String key = buildFileKey(fileId, filePath);
            if (key == null) {
                return;
            }
            task.setFileId(key);
        }
        lock.lock();
        try {
            // Only the head action is handled per tick and it is removed once acted on, so a queue
            // of two actions needs two ticks.
            if (!actions.isEmpty()) {
                int action = actions.getFirst();
                switch (action) {
                    case ACTION_UPLOAD:
                        // await releases the lock while waiting and returns after a finish signals
                        // pausedCondition; an interrupt is swallowed and the upload goes ahead.
                        if (uploading) {
                            try {
                                pausedCondition.await();
                            } catch (InterruptedException e) {
                            }
                        }
                        task.requestUploadToken();
                        actions.removeFirst();
                        uploading = true;
                        runningCondition.signal();
                        break;
                    case ACTION_FINISH:
                        // A finish that arrives while not uploading is discarded without pausing
                        // the task.
                        if (!uploading) {
                            actions.removeFirst();
                            break;
                        }
                        task.pause();
                        actions.removeFirst();
                        uploading = false;
                        pausedCondition.signal();
                        break;
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Skips a finish that is already at the tail; otherwise it queues one and sets finishing,
     * which makes enqueue refuse finish actions until an upload is queued.
     */
    public void enqueueFinish() {
        lock.lock();
        try {
            if (!actions.isEmpty() && actions.getLast() == ACTION_FINISH) {
                return;
            }
            actions.addLast(ACTION_FINISH);
            finishing = true;
        } finally {
            lock.unlock();
        }
    }

    public void enqueue(int action) {
        lock.lock();
        try {
            // Rejects an action equal to the tail, and any finish while finishing is set; queuing
            // an upload clears finishing. Example: with [UPLOAD] queued, enqueue(UPLOAD) is
            // ignored and enqueue(FINISH) gives [UPLOAD, FINISH].
            if (!actions.isEmpty() && actions.getLast() == action || finishing && action == ACTION_FINISH) {
                return;
            }
            if (finishing && action == ACTION_UPLOAD) {
                finishing = false;
            }
            actions.addLast(action);
        } finally {
            lock.unlock();
        }
    }


    /**
     * Puts the action at the head so the next tick runs it, unless the head already holds that
     * action; finishing is left as it was.
     */
    public void enqueueFirst(int action) {
        lock.lock();
        try {
            if (!actions.isEmpty() && actions.getFirst() == action) {
                return;
            }
            actions.addFirst(action);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Uses the first 22 hex digits of the file's MD5, framed by fileId and its first character.
     * Example: fileId "ab" with a digest starting 0123 gives "ab0123…_a". fileId must be
     * non-empty, and the result is null when the file cannot be read.
     */
    private String buildFileKey(String fileId, String filePath) {
        String key = "";
        try (FileInputStream in = new FileInputStream(filePath)) {
            key = new String(PolyvUploader.encodeHex(PolyvUploader.md5(in)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        key = key.substring(0, 22);
        return fileId + key + "_" + fileId.substring(0, 1);
    }
}
