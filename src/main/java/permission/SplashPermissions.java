/*
 * Requests storage, camera and phone-state permissions together for SplashActivity.
 * initSdkOnPermissionGranted runs either at once or after the answer arrives through
 * handleRequestResult with code 3. No rationale step is offered here.
 */
package permission;

import android.support.v4.app.ActivityCompat;

import com.valrira.physicalsc.activity.SplashActivity;

import permissionutil.PermissionUtils;

public final class SplashPermissions {
    public static final String[] splashPermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.READ_PHONE_STATE"};
    /**
     * Only this code is handled; a result with any other code leaves the switch without effect.
     */
    public static final int splashRequestCode = 3;

    public static void requestPermissions(SplashActivity target) {
        if (PermissionUtils.hasPermissions(target, splashPermissions)) {
            target.initSdkOnPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(target, splashPermissions, splashRequestCode);
        }
    }

    public static void handleRequestResult(SplashActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case splashRequestCode:
                // Proceeds only if the device is API 23 or newer, or the permissions are held, and
                // also grantResults is all granted. Example: API 21 with permissions missing skips
                // initialisation whatever grantResults holds.
                if ((PermissionUtils.getSdkVersion(target) >= 23 || PermissionUtils.hasPermissions(target, splashPermissions)) && PermissionUtils.allGranted(grantResults)) {
                    target.initSdkOnPermissionGranted();
                    break;
                }
        }
    }
}
