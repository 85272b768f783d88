/*
 * Guards two actions of SubmitFeedActivity: taking a photo, which needs camera plus storage (code
 * 4), and picking an image, which needs storage only (code 5). requestCameraStorage and
 * requestStorage each run the action if the set is held. Otherwise they pass a matching request
 * object to the activity's rationale UI, or open the system dialog. The dialog's answer must reach
 * handleRequestResult. That method runs the action on a full grant, shows a denied dialog when the
 * rationale check is false, and otherwise does nothing.
 */
package permission;

import android.support.v4.app.ActivityCompat;

import com.valrira.physicalsc.activity.SubmitFeedActivity;

import java.lang.ref.WeakReference;

import permissionutil.PermissionRequest;
import permissionutil.PermissionUtils;

public final class SubmitFeedPermissions {
    /**
     * Holds three permissions, so grantResults for code 4 has three entries; if any one is
     * refused, the camera is not started.
     */
    public static final String[] cameraStoragePermissions = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static final int cameraStorageRequestCode = 4;
    public static final String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * A separate code lets one handler tell the image-picker result from the camera result,
     * although both check storage.
     */
    public static final int storageRequestCode = 5;

    public static final class SubmitCameraStorageRequest implements PermissionRequest {
        /**
         * Weak, so the activity is not pinned by a rationale dialog holding this request; proceed
         * does nothing once the activity is gone.
         */
        public final WeakReference<SubmitFeedActivity> weakTarget;

        public SubmitCameraStorageRequest(SubmitFeedActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            SubmitFeedActivity target = this.weakTarget.get();
            if (target != null) {
                // Reuses the camera code so the answer reaches the first case of
                // handleRequestResult.
                ActivityCompat.requestPermissions(target, SubmitFeedPermissions.getCameraStoragePermissions(), SubmitFeedPermissions.cameraStorageRequestCode);
            } else {
                return;
            }
        }

        @Override
        public void cancel() {
        }
    }

    public static final class SubmitStorageRequest implements PermissionRequest {
        public final WeakReference<SubmitFeedActivity> weakTarget;

        public SubmitStorageRequest(SubmitFeedActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            SubmitFeedActivity target = this.weakTarget.get();
            if (target != null) {
                // Reuses the storage code, so the answer ends in pickImageWithPermission or
                // showStorageDeniedDialog.
                ActivityCompat.requestPermissions(target, SubmitFeedPermissions.getStoragePermissions(), SubmitFeedPermissions.storageRequestCode);
            } else {
                return;
            }
        }

        @Override
        public void cancel() {
        }
    }

    public static String[] getCameraStoragePermissions() {
        return cameraStoragePermissions;
    }

    public static String[] getStoragePermissions() {
        return storagePermissions;
    }

    public static void requestCameraStorage(SubmitFeedActivity target) {
        // The check covers the whole set; having only storage is not enough and leads to the
        // rationale or dialog path.
        if (PermissionUtils.hasPermissions(target, cameraStoragePermissions)) {
            target.startCameraWithPermission();
        } else if (PermissionUtils.shouldShowRationale(target, cameraStoragePermissions)) {
            target.showCameraRationale(new SubmitCameraStorageRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, cameraStoragePermissions, cameraStorageRequestCode);
        }
    }

    public static void requestStorage(SubmitFeedActivity target) {
        if (PermissionUtils.hasPermissions(target, storagePermissions)) {
            target.pickImageWithPermission();
        } else if (PermissionUtils.shouldShowRationale(target, storagePermissions)) {
            target.showStorageRationale(new SubmitStorageRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, storagePermissions, storageRequestCode);
        }
    }

    public static void handleRequestResult(SubmitFeedActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case cameraStorageRequestCode:
                // Below API 23 with the permissions absent, the method returns with no callback.
                if (PermissionUtils.getSdkVersion(target) < 23 && !PermissionUtils.hasPermissions(target, cameraStoragePermissions)) {
                    return;
                }
                if (PermissionUtils.allGranted(grantResults)) {
                    target.startCameraWithPermission();
                    return;
                } else if (!PermissionUtils.shouldShowRationale(target, cameraStoragePermissions)) {
                    target.showCameraDeniedDialog();
                    return;
                } else {
                    return;
                }
            // Every branch of the camera case returns, so control never falls into this case from
            // above.
            case storageRequestCode:
                if (PermissionUtils.getSdkVersion(target) < 23 && !PermissionUtils.hasPermissions(target, storagePermissions)) {
                    return;
                }
                if (PermissionUtils.allGranted(grantResults)) {
                    target.pickImageWithPermission();
                    return;
                } else if (!PermissionUtils.shouldShowRationale(target, storagePermissions)) {
                    target.showStorageDeniedDialog();
                    return;
                } else {
                    return;
                }
            default:
                break;
        }
    }
}
