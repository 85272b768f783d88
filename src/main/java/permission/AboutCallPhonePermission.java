/*
 * Handles the CALL_PHONE permission for AboutCJKTActivity. requestCallPhone calls callPhone at
 * once if the permission is held. Otherwise it either hands an AboutCallPhoneRequest to the
 * activity's rationale UI or opens the system dialog. The activity must pass the dialog's answer
 * to handleRequestResult, which checks for request code 0 and then calls callPhone or
 * onCallPhoneDenied. The rationale path comes back to the same dialog and code through
 * AboutCallPhoneRequest.proceed, or to onCallPhoneDenied through cancel.
 */
package permission;

import android.support.v4.app.ActivityCompat;

import com.valrira.physicalsc.activity.AboutCJKTActivity;

import java.lang.ref.WeakReference;

import permissionutil.PermissionRequest;
import permissionutil.PermissionUtils;

public final class AboutCallPhonePermission {
    public static final String[] callPhonePermissions = new String[]{"android.permission.CALL_PHONE"};
    /**
     * The system echoes this code back with the result. handleRequestResult acts only on this
     * value, and any other code falls through to default and does nothing.
     */
    public static final int callPhoneRequestCode = 0;

    public static String[] getCallPhonePermissions() {
        return callPhonePermissions;
    }

    public static void requestCallPhone(AboutCJKTActivity target) {
        android.content.Context context = target;
        if (PermissionUtils.hasPermissions(context, callPhonePermissions)) {
            target.callPhone();
        } else if (PermissionUtils.shouldShowRationale(target, callPhonePermissions)) {
            target.showCallPhoneRationale(new AboutCallPhoneRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, callPhonePermissions, callPhoneRequestCode);
        }
    }

    public static void handleRequestResult(AboutCJKTActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case callPhoneRequestCode:
                // Below API 23, a missing permission is reported as denied without reading
                // grantResults. If the permission is held, the grant results still decide.
                if (PermissionUtils.getSdkVersion(target) < 23 && !PermissionUtils.hasPermissions(target, callPhonePermissions)) {
                    target.onCallPhoneDenied();
                } else if (PermissionUtils.allGranted(grantResults)) {
                    target.callPhone();
                } else {
                    target.onCallPhoneDenied();
                }
                break;
            default:
                break;
        }
    }

    public static final class AboutCallPhoneRequest implements PermissionRequest {
        /**
         * A weak reference, so an object kept by a rationale dialog does not keep the activity
         * alive. Once the activity has been collected, proceed and cancel both do nothing.
         */
        public final WeakReference<AboutCJKTActivity> weakTarget;

        public AboutCallPhoneRequest(AboutCJKTActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            AboutCJKTActivity target = this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, AboutCallPhonePermission.getCallPhonePermissions(), AboutCallPhonePermission.callPhoneRequestCode);
            } else {
                return;
            }
        }

        @Override
        public void cancel() {
            AboutCJKTActivity target = this.weakTarget.get();
            if (target != null) {
                // Dismissing the rationale leads to the same denied callback as a refused dialog.
                target.onCallPhoneDenied();
            } else {
                return;
            }
        }
    }
}
