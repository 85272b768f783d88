/*
 * Asks for READ_PHONE_STATE for MainActivity using request code 2, and follows the same flow as
 * the login variant with MainActivity's callback names. If the permission is missing and a
 * rationale is due, a MainPhoneStateRequest goes to showPhoneStateRationale. Otherwise the system
 * dialog opens. The activity's result handler must call handleRequestResult, which maps the answer
 * to granted, denied or never-ask-again. The rationale object's proceed reopens the same dialog
 * with the same code, so every path ends in that handler.
 */
package permission;

import android.support.v4.app.ActivityCompat;

import com.valrira.physicalsc.activity.MainActivity;

import java.lang.ref.WeakReference;

import permissionutil.PermissionRequest;
import permissionutil.PermissionUtils;

public final class MainPhoneStatePermission {
    public static final String[] phoneStatePermissions = new String[]{"android.permission.READ_PHONE_STATE"};
    /**
     * Distinct from the login class's code 1, so handleRequestResult ignores results that belong
     * to other requests.
     */
    public static final int phoneStateRequestCode = 2;

    public static String[] getPhoneStatePermissions() {
        return phoneStatePermissions;
    }

    /**
     * When the permission is already held, this calls onPhoneStateGranted, the same method
     * as the all-granted result branch.
     */
    public static void requestPhoneState(MainActivity target) {
        android.content.Context context = target;
        if (PermissionUtils.hasPermissions(context, phoneStatePermissions)) {
            target.onPhoneStateGranted();
        } else if (PermissionUtils.shouldShowRationale(target, phoneStatePermissions)) {
            target.showPhoneStateRationale(new MainPhoneStateRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, phoneStatePermissions, phoneStateRequestCode);
        }
    }

    public static void handleRequestResult(MainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case phoneStateRequestCode:
                // Below API 23, grantResults is not trusted when the permission is absent, and the
                // result is a denial.
                if (PermissionUtils.getSdkVersion(target) < 23 && !PermissionUtils.hasPermissions(target, phoneStatePermissions)) {
                    target.onPhoneStateDenied();
                } else if (PermissionUtils.allGranted(grantResults)) {
                    target.onPhoneStateGranted();
                } else if (!PermissionUtils.shouldShowRationale(target, phoneStatePermissions)) {
                    target.onPhoneStateNeverAskAgain();
                } else {
                    target.onPhoneStateDenied();
                }
                break;
            default:
                break;
        }
    }

    public static final class MainPhoneStateRequest implements PermissionRequest {
        /**
         * Weak reference: the activity may be destroyed while the rationale is shown, and then
         * proceed and cancel become no-ops.
         */
        public final WeakReference<MainActivity> weakTarget;

        public MainPhoneStateRequest(MainActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MainActivity target = this.weakTarget.get();
            if (target != null) {
                // Same permissions and code as the direct request, so the answer is routed through
                // handleRequestResult in the usual way.
                ActivityCompat.requestPermissions(target, MainPhoneStatePermission.getPhoneStatePermissions(), MainPhoneStatePermission.phoneStateRequestCode);
            } else {
                return;
            }
        }

        @Override
        public void cancel() {
            MainActivity target = this.weakTarget.get();
            if (target != null) {
                target.onPhoneStateDenied();
            } else {
                return;
            }
        }
    }
}
