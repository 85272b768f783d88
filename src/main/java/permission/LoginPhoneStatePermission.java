/*
 * Asks for READ_PHONE_STATE for LoginActivity and reports the outcome through the activity's
 * granted, rationale, denied and never-ask callbacks. requestPhoneState takes one of three paths:
 * it calls onPhonePermissionGranted at once, passes a LoginPhoneStateRequest to the rationale UI,
 * or opens the system dialog with code 1. The activity must forward the dialog result to
 * handleRequestResult. That method tells a plain refusal apart from one after which the rationale
 * check returns false.
 */
package permission;

import android.support.v4.app.ActivityCompat;

import com.valrira.physicalsc.activity.LoginActivity;

import java.lang.ref.WeakReference;

import permissionutil.PermissionRequest;
import permissionutil.PermissionUtils;

public final class LoginPhoneStatePermission {
    public static final String[] phoneStatePermissions = new String[]{"android.permission.READ_PHONE_STATE"};
    /**
     * Must match the code that handleRequestResult switches on; proceed reuses it so a result
     * requested from the rationale reaches the same case.
     */
    public static final int phoneStateRequestCode = 1;

    public static String[] getPhoneStatePermissions() {
        return phoneStatePermissions;
    }

    public static void requestPhoneState(LoginActivity target) {
        android.content.Context context = target;
        if (PermissionUtils.hasPermissions(context, phoneStatePermissions)) {
            target.onPhonePermissionGranted();
        } else if (PermissionUtils.shouldShowRationale(target, phoneStatePermissions)) {
            target.onPhonePermissionRationale(new LoginPhoneStateRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, phoneStatePermissions, phoneStateRequestCode);
        }
    }

    public static void handleRequestResult(LoginActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case phoneStateRequestCode:
                // Below API 23, a missing permission counts as denied regardless of grantResults.
                if (PermissionUtils.getSdkVersion(target) < 23 && !PermissionUtils.hasPermissions(target, phoneStatePermissions)) {
                    target.onPhonePermissionDenied();
                } else if (PermissionUtils.allGranted(grantResults)) {
                    target.onPhonePermissionGranted();
                } else if (!PermissionUtils.shouldShowRationale(target, phoneStatePermissions)) {
                    target.onPhonePermissionNeverAsk();
                } else {
                    target.onPhonePermissionDenied();
                }
                break;
            default:
                break;
        }
    }

    public static final class LoginPhoneStateRequest implements PermissionRequest {
        /**
         * Held weakly so that a pending rationale does not pin the activity; if the activity is
         * gone, both methods return silently.
         */
        public final WeakReference<LoginActivity> weakTarget;

        public LoginPhoneStateRequest(LoginActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            LoginActivity target = this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, LoginPhoneStatePermission.getPhoneStatePermissions(), LoginPhoneStatePermission.phoneStateRequestCode);
            } else {
                return;
            }
        }

        @Override
        public void cancel() {
            LoginActivity target = this.weakTarget.get();
            if (target != null) {
                // Cancelling the rationale reports a plain denial, never the never-ask case.
                target.onPhonePermissionDenied();
            } else {
                return;
            }
        }
    }
}
