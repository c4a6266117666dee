// Stand-in for XXPermissions (com.hjq.permissions, not served here): asks the platform for runtime
// permissions. Permissions already granted are reported at once; otherwise a headless fragment
// calls requestPermissions and turns the platform's answer into onGranted / onDenied.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... names) {
        for (String name : names) {
            if (!permissions.contains(name)) {
                permissions.add(name);
            }
        }
        return this;
    }

    /** Skips the library's checks of the manifest (this stand-in makes none, so nothing changes). */
    public XXPermissions unchecked() {
        return this;
    }

    public void request(final OnPermissionCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    request(callback);
                }
            });
            return;
        }
        final List<String> asked = new ArrayList<>(permissions);
        // An empty permission list passes this check, so it is reported as all granted, where the
        // library refuses an empty request.
        if (isGranted(activity, asked.toArray(new String[0]))) {
            callback.onGranted(asked, true);
            return;
        }
        // For an activity that is not a FragmentActivity, or is finishing, this stub reports the
        // permissions as they stand without asking the platform; the library asks from any
        // activity and makes no callback for a finishing one.
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            deliver(activity, asked, granted(activity, asked), callback);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = asked;
        fragment.callback = callback;
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        try {
            manager.beginTransaction().add(fragment, RequestFragment.class.getName()).commitNowAllowingStateLoss();
        } catch (IllegalStateException busy) {
            // Called while the fragment manager runs a transaction: add the fragment right after it.
            manager.beginTransaction().add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
        }
    }

    public static boolean isGranted(Context context, String... names) {
        for (String name : names) {
            // Every name goes through checkSelfPermission here, while the library checks special
            // permissions, such as overlay or all-files access, in their own ways.
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static List<String> granted(Context context, List<String> names) {
        List<String> granted = new ArrayList<>();
        for (String name : names) {
            if (isGranted(context, name)) {
                granted.add(name);
            }
        }
        return granted;
    }

    /** Reports the granted ones, then the refused ones. */
    static void deliver(Activity activity, List<String> asked, List<String> granted, OnPermissionCallback callback) {
        List<String> denied = new ArrayList<>(asked);
        denied.removeAll(granted);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean never = false;
            for (String name : denied) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, name)) {
                    never = true;
                }
            }
            callback.onDenied(denied, never);
        }
    }

    /** Receives the platform's answer to one request, then removes itself. */
    public static class RequestFragment extends Fragment {
        static final int REQUEST_CODE = 1025;
        List<String> permissions = Collections.emptyList();
        OnPermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Re-created by the system after the request that made it: nobody waits for it.
                removeSelf();
                return;
            }
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        }

        private void removeSelf() {
            FragmentManager manager = getFragmentManager();
            if (manager != null) {
                manager.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            Activity activity = getActivity();
            removeSelf();
            if (callback == null || activity == null) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> answered = Arrays.asList(names);
            for (int i = 0; i < names.length && i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                }
            }
            // A permission the answer leaves out (request interrupted) counts as it stands now.
            for (String name : permissions) {
                if (!answered.contains(name) && isGranted(activity, name)) {
                    granted.add(name);
                }
            }
            OnPermissionCallback target = callback;
            callback = null;
            deliver(activity, permissions, granted, target);
        }
    }
}
