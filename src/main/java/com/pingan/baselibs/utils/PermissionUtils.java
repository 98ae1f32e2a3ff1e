/*
 * Checks the permissions first and calls back at once when all are granted. Otherwise it toasts
 * the reason and adds a RequestFragment with no view, which asks the system and calls back only if
 * every permission was granted. On denial nothing is called.
 */
package com.pingan.baselibs.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for permissions, with a word on why, and goes on once they are all granted.
 */
public class PermissionUtils {

    public interface PermissionCallback {
        void onRequestSuccess();
    }

    /** Camera and microphone, for video. */
    public static void requestPermission(Activity activity, String reason, PermissionCallback callback) {
        request(activity, reason, callback, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** The pictures on the device, for an upload. */
    public static void requestUploadPermission(Activity activity, String reason, PermissionCallback callback) {
        request(activity, reason, callback, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static void request(Activity activity, String reason, PermissionCallback callback, String... permissions) {
        // granted starts true and is ANDed with each check: camera granted but audio not gives
        // true & true & false = false, so the whole set is requested.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onRequestSuccess();
            return;
        }
        ToastUtils.show(reason);
        // The activity must be a FragmentActivity for the cast below; commitNow adds the fragment
        // at once, after callback and permissions are set.
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.permissions = permissions;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitNow();
    }

    /** Receives the answer to one request, then goes away. */
    public static class RequestFragment extends Fragment {
        PermissionCallback callback;
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Fields set before adding are lost when the system recreates the fragment, leaving
            // permissions null; such a copy removes itself without asking.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            // An empty result array, which the system gives when a request is interrupted, counts
            // as denied.
            boolean granted = results.length > 0;
            for (int result : results) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // The fragment is removed whatever the answer, so each request uses a fresh one.
            getParentFragmentManager().beginTransaction().remove(this).commit();
            if (granted) {
                callback.onRequestSuccess();
            }
        }
    }
}
