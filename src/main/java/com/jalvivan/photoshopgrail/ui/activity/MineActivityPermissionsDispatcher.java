/*
 * Gates MineActivity.initPermisson behind the external-storage write permission. The check method
 * runs it at once when the permission is already held, or asks the system otherwise. The activity
 * must forward its permission result here so the answer leads to initPermisson or
 * onPermissionDenied.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MineActivityPermissionsDispatcher {
  private static final int REQUEST_INITPERMISSON = 0;

  private static final String[] PERMISSION_INITPERMISSON = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private MineActivityPermissionsDispatcher() {
  }

  static void initPermissonWithPermissionCheck(@NonNull MineActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITPERMISSON)) {
      target.initPermisson();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_INITPERMISSON, REQUEST_INITPERMISSON);
    }
  }

  static void onRequestPermissionsResult(@NonNull MineActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITPERMISSON:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.initPermisson();
      } else {
        target.onPermissionDenied();
      }
      break;
      // Results for any other request code are ignored, leaving them to whoever made that request.
      default:
      break;
    }
  }
}
