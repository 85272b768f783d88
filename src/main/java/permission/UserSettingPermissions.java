/*
 * Guards UserSettingActivity's camera capture, which needs camera plus storage (code 6), and its
 * image picking, which needs storage only (code 7). Each request method runs the action when the
 * whole set is held. Otherwise it passes a UserSetting request object to the matching rationale
 * method, or opens the system dialog. The activity must route the dialog's answer to
 * handleRequestResult. There a full grant runs the action, a refusal with a false rationale check
 * shows the matching denied message, and any other outcome returns.
 */
package permission;

import android.support.v4.app.ActivityCompat;

import com.valrira.physicalsc.activity.UserSettingActivity;

import java.lang.ref.WeakReference;

import permissionutil.PermissionRequest;
import permissionutil.PermissionUtils;

public final class UserSettingPermissions {
    public static final String[] cameraStoragePermissions = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Distinct from code 7, so one handler separates camera results from image-picker results even
     * though both sets include storage.
     */
    public static final int cameraStorageRequestCode = 6;
    public static final String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static final int storageRequestCode = 7;

    public static final class UserSettingCameraStorageRequest implements PermissionRequest {
        /**
         * Weak so the rationale UI holding this object does not prevent the activity from being
         * collected; proceed returns if it has been.
         */
        public final WeakReference<UserSettingActivity> weakTarget;

        public UserSettingCameraStorageRequest(UserSettingActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            UserSettingActivity target = this.weakTarget.get();
            if (target != null) {
                // Reissues the dialog with the camera code so its answer goes through the first
                // case below.
                ActivityCompat.requestPermissions(target, UserSettingPermissions.getCameraStoragePermissions(), UserSettingPermissions.cameraStorageRequestCode);
            } else {
                return;
            }
        }

        @Override
        public void cancel() {
        }
    }

    public static final class UserSettingStorageRequest implements PermissionRequest {
        public final WeakReference<UserSettingActivity> weakTarget;

        public UserSettingStorageRequest(UserSettingActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            UserSettingActivity target = this.weakTarget.get();
            if (target != null) {
                // Storage code reused so the result ends in pickImageWithPermission or
                // showStoragePermissionDenied.
                ActivityCompat.requestPermissions(target, UserSettingPermissions.getStoragePermissions(), UserSettingPermissions.storageRequestCode);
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

    public static void requestCameraStorage(UserSettingActivity target) {
        // Needs all three permissions; storage alone still goes on to the rationale or dialog
        // path.
        if (PermissionUtils.hasPermissions(target, cameraStoragePermissions)) {
            target.startCameraWithPermission();
        } else if (PermissionUtils.shouldShowRationale(target, cameraStoragePermissions)) {
            target.showCameraPermissionRationale(new UserSettingCameraStorageRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, cameraStoragePermissions, cameraStorageRequestCode);
        }
    }

    public static void requestStorage(UserSettingActivity target) {
        if (PermissionUtils.hasPermissions(target, storagePermissions)) {
            target.pickImageWithPermission();
        } else if (PermissionUtils.shouldShowRationale(target, storagePermissions)) {
            target.showStoragePermissionRationale(new UserSettingStorageRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, storagePermissions, storageRequestCode);
        }
    }

    public static void handleRequestResult(UserSettingActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case cameraStorageRequestCode:
                // Below API 23, a missing permission ends the handling with no callback.
                if (PermissionUtils.getSdkVersion(target) < 23 && !PermissionUtils.hasPermissions(target, cameraStoragePermissions)) {
                    return;
                }
                if (PermissionUtils.allGranted(grantResults)) {
                    target.startCameraWithPermission();
                    return;
                } else if (!PermissionUtils.shouldShowRationale(target, cameraStoragePermissions)) {
                    target.showCameraPermissionDenied();
                    return;
                } else {
                    return;
                }
            // The camera case returns on every branch, so there is no fall-through into this case.
            case storageRequestCode:
                if (PermissionUtils.getSdkVersion(target) < 23 && !PermissionUtils.hasPermissions(target, storagePermissions)) {
                    return;
                }
                if (PermissionUtils.allGranted(grantResults)) {
                    target.pickImageWithPermission();
                    return;
                } else if (!PermissionUtils.shouldShowRationale(target, storagePermissions)) {
                    target.showStoragePermissionDenied();
                    return;
                } else {
                    return;
                }
            default:
                break;
        }
    }
}
