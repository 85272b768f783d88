/*
 * Gates VideoDetailActivity's download of the item at a given position behind storage permission,
 * using request code 8. If the permission is held, requestDownload calls downloadVideoPermitted at
 * once. Otherwise it stores the arguments in a VideoDetailDownloadRequest in the static
 * pendingCallback and shows either the rationale or the system dialog. handleRequestResult must
 * receive the dialog's answer: on a full grant it replays the stored download through runPending,
 * and then it clears the field.
 */
package permission;

import android.support.v4.app.ActivityCompat;

import com.valrira.physicalsc.activity.VideoDetailActivity;

import java.lang.ref.WeakReference;

import permissionutil.PermissionCallback;
import permissionutil.PermissionUtils;

public final class VideoDetailPermissions {
    public static final int downloadRequestCode = 8;
    // Download waiting for the result of the storage permission request
    public static PermissionCallback pendingCallback;
    public static final String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static final class VideoDetailDownloadRequest implements PermissionCallback {
        /**
         * Kept with position so that a download deferred until the permission answer is replayed
         * with its original arguments.
         */
        public final boolean booleanFlag;
        public final int position;
        /**
         * Weak, so the pending request stored in a static field does not keep the activity alive;
         * runPending and proceed do nothing once it is collected.
         */
        public final WeakReference<VideoDetailActivity> weakTarget;

        public VideoDetailDownloadRequest(VideoDetailActivity target, int position, boolean booleanFlag) {
            this.weakTarget = new WeakReference<>(target);
            this.position = position;
            this.booleanFlag = booleanFlag;
        }

        @Override
        public void runPending() {
            VideoDetailActivity target = this.weakTarget.get();
            if (target != null) {
                target.downloadVideoPermitted(this.position, this.booleanFlag);
            } else {
                return;
            }
        }

        @Override
        public void proceed() {
            VideoDetailActivity target = this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, VideoDetailPermissions.getStoragePermissions(), VideoDetailPermissions.downloadRequestCode);
            } else {
                return;
            }
        }

        @Override
        public void cancel() {
        }
    }

    public static String[] getStoragePermissions() {
        return storagePermissions;
    }

    public static void requestDownload(VideoDetailActivity target, int position, boolean booleanFlag) {
        if (PermissionUtils.hasPermissions(target, storagePermissions)) {
            target.downloadVideoPermitted(position, booleanFlag);
            return;
        }
        // Stored before the rationale or dialog is shown, so the result handler can find it. A new
        // request replaces any earlier pending one.
        pendingCallback = new VideoDetailDownloadRequest(target, position, booleanFlag);
        if (PermissionUtils.shouldShowRationale(target, storagePermissions)) {
            target.showStorageRationale(pendingCallback);
        } else {
            ActivityCompat.requestPermissions(target, storagePermissions, downloadRequestCode);
        }
    }

    public static void handleRequestResult(VideoDetailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case downloadRequestCode:
                if (PermissionUtils.getSdkVersion(target) < 23 && !PermissionUtils.hasPermissions(target, storagePermissions)) {
                    return;
                }
                if (PermissionUtils.allGranted(grantResults)) {
                    // The null check covers a grant that arrives with no stored request.
                    if (pendingCallback != null) {
                        pendingCallback.runPending();
                    }
                } else if (!PermissionUtils.shouldShowRationale(target, storagePermissions)) {
                    // A refusal with the rationale check false shows the denied message. With the
                    // check true, nothing is shown, and the pending request is still dropped
                    // below.
                    target.showStoragePermissionDenied();
                }
                // Cleared after both grants and refusals, so a later result cannot replay this
                // download.
                pendingCallback = null;
                return;
            default:
                return;
        }
    }
}
