/*
 * Static helpers that request runtime permissions through the grantor library's PermissionsUtil.
 * Each helper builds an anonymous PermissionListener and passes it with one permission name, or
 * with a group in getAllPermission. Most helpers ignore a grant and show the same short toast on a
 * denial. The toast text asks the user to grant the permission so the feature keeps working.
 * getPhonePermission instead forwards both outcomes to the caller's IPermissionListener.
 * getAlertPermission skips the library on Android 6.0 and later and sends the user to the system
 * overlay settings.
 */
package com.dortefen.jiansport.utils.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;

public class PermissionUtils {

    /**
     * Asks in one call for camera, phone call, fine location, audio recording, overlay, external
     * storage write and SMS. Both callbacks are empty, so the caller learns nothing about the
     * outcome and no toast appears.
     */
    public static void getAllPermission(Context context) {
        PermissionListener listener = new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
            }
        };
        PermissionsUtil.requestPermission(context, listener,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                        Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.SYSTEM_ALERT_WINDOW ,Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.SEND_SMS}, false, null);
    }

    /**
     * Requests CAMERA alone. The anonymous listener captures context, which is why context must be
     * effectively final for the toast.
     */
    public static void getCameraPermission(Context context) {
        PermissionListener listener = new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                Toast.makeText(context, "请给予相应权限，避免使用受到影响", Toast.LENGTH_SHORT).show();
            }
        };
        PermissionsUtil.requestPermission(context, listener,
                Manifest.permission.CAMERA);
    }

    /**
     * iPermissionListener must not be null, because both callbacks call it without a check.
     */
    public static void getPhonePermission(Context context, final IPermissionListener iPermissionListener) {
        PermissionListener listener = new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                iPermissionListener.success();
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
               // On a denial, fail() runs before the toast is shown.
               iPermissionListener.fail();
                Toast.makeText(context, "请给予相应权限，避免使用受到影响", Toast.LENGTH_SHORT).show();
            }
        };
        PermissionsUtil.requestPermission(context, listener,
                Manifest.permission.CALL_PHONE);
    }
    /**
     * Same pattern as getCameraPermission for ACCESS_FINE_LOCATION.
     */
    public static void getLocationPermission(Context context) {
        PermissionListener listener = new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                Toast.makeText(context, "请给予相应权限，避免使用受到影响", Toast.LENGTH_SHORT).show();
            }
        };
        PermissionsUtil.requestPermission(context, listener,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }
    /**
     * Same pattern for RECORD_AUDIO: a grant does nothing, and a denial shows the toast.
     */
    public static void getMicroPermission(Context context) {
        PermissionListener listener = new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                Toast.makeText(context, "请给予相应权限，避免使用受到影响", Toast.LENGTH_SHORT).show();
            }
        };
        PermissionsUtil.requestPermission(context, listener,
                Manifest.permission.RECORD_AUDIO);
    }
    /**
     * Same pattern for SEND_SMS.
     */
    public static void getSmsPermission(Context context) {
        PermissionListener listener = new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                Toast.makeText(context, "请给予相应权限，避免使用受到影响", Toast.LENGTH_SHORT).show();
            }
        };
        PermissionsUtil.requestPermission(context, listener,
                Manifest.permission.SEND_SMS);
    }
    /**
     * Requests the overlay permission; on Android 6.0 and later the overlay settings screen is
     * opened when it is not yet granted, otherwise a denial shows the toast.
     */
    public static void getAlertPermission(Context context) {
        PermissionListener listener = new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                Toast.makeText(context, "请给予相应权限，避免使用受到影响", Toast.LENGTH_SHORT).show();
            }
        };
        // From API 23 the overlay right is granted on a system settings screen rather than through
        // a runtime dialog, so this branch never reaches the library request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If the app can already draw overlays, nothing happens. Otherwise the overlay page
            // for this app's own package opens through a package: URI.
            if (!Settings.canDrawOverlays(context)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + context.getPackageName()));
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity,
                // such as an application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            // On these versions neither callback runs and no toast appears. The result can only be
            // learned by checking canDrawOverlays again later.
            return;
        }
        // Below API 23, SYSTEM_ALERT_WINDOW goes through the library like the other permissions.
        PermissionsUtil.requestPermission(context, listener,
                Manifest.permission.SYSTEM_ALERT_WINDOW);
    }
    /**
     * Same pattern for WRITE_EXTERNAL_STORAGE.
     */
    public static void getStoragePermission(Context context) {
        PermissionListener listener = new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                Toast.makeText(context, "请给予相应权限，避免使用受到影响", Toast.LENGTH_SHORT).show();
            }
        };
        PermissionsUtil.requestPermission(context, listener,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
