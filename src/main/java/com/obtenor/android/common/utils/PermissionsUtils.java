/*
 * Checks and requests Android runtime permissions through XXPermissions. checkPermissions wraps
 * check-then-request in an RxJava Observable that emits a boolean, and the check helpers only
 * choose which permissions it gets. The request helpers hand a caller's callback straight to
 * XXPermissions. authorizationAllPermissions requests without naming any permission and ignores
 * the result.
 */
package com.obtenor.android.common.utils;

import android.Manifest;
import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.obtenor.android.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * des:权限工具类
 */
public class PermissionsUtils {
    /**
     * 授权所有权限
     *
     * @param activity
     */
    public static void authorizationAllPermissions(Activity activity) {
        // No permission() call is made and onGranted is empty, so the caller learns nothing of the
        // outcome.
        XXPermissions.with(activity).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {

            }
        });
    }


    /**
     * 检测权限
     *
     * @param permissions
     */
    public static Observable<Boolean> checkPermissions(final Activity activity, final String... permissions) {
        // The body runs only when subscribed, once per subscriber. subscribeOn(io) starts the
        // check on an io thread, and observeOn delivers the boolean on the main thread. The body
        // calls onNext but never onComplete or onError.
        return Observable.<Boolean>create(subscriber -> {
            // If every listed permission is already granted, true is emitted at once and no dialog
            // appears.
            if (XXPermissions.isGranted(activity, permissions)) {//是否有权限
                subscriber.onNext(true);
            } else {
                XXPermissions.with(activity)//申请权限
                        .permission(permissions)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // all is true only when every requested permission was granted. A
                                // partial grant therefore emits false.
                                subscriber.onNext(all);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                // A denial emits false and also shows a toast asking the user to
                                // grant the needed permissions.
                                subscriber.onNext(false);
                                ToastUtils.show(activity, activity.getString(R.string.authorise_necessary_authorities));
                            }
                        });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 检测相机权限
     */
    public static Observable<Boolean> checkCamera(Activity activity) {
        // Emits true only if both camera and external-storage write are granted.
        return checkPermissions(activity, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 检测读写权限
     *
     * @param activity
     * @return
     */
    public static Observable<Boolean> checkStorage(Activity activity) {
        // Emits true only if external-storage write is granted.
        return checkPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    //record
    public static Observable<Boolean> checkRecord(Activity activity) {
        // Needs all three of read storage, write storage and audio recording for a true result.
        return checkPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * 跳转  拔打电话权限检查
     *
     * @param activity
     * @return
     */
    public static Observable<Boolean> checkCallPhone(Activity activity) {
        // The single CALL_PHONE permission decides the result.
        return checkPermissions(activity, Manifest.permission.CALL_PHONE);

    }


    /**
     * 定位权限
     *
     * @return
     */
    public static Observable<Boolean> checkLocation(Activity activity) {
        // Passes three permissions, fine location, coarse location and RECORD_AUDIO, and the
        // result is true only when all are granted.
        return checkPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO);

    }

    /**
     * 禁止屏幕休眠
     *
     * @param activity
     * @return
     */
    public static Observable<Boolean> checkWakeLock(Activity activity) {
        // The permission is passed as a literal string rather than a Manifest constant.
        return checkPermissions(activity, "android.permission.WAKE_LOCK");

    }

    /**
     * Requests the READ_MEDIA audio, video and image permissions. The outcome goes to the caller's
     * callback, with no Observable and no toast.
     */
    public static void requestCameraPermission(Activity activity,OnPermissionCallback permissionCallback){
        XXPermissions.with(activity)
                .permission("android.permission.READ_MEDIA_AUDIO")
                .permission("android.permission.READ_MEDIA_VIDEO")
                .permission("android.permission.READ_MEDIA_IMAGES")
                .unchecked()
                .request(permissionCallback);
    }

    /**
     * Requests fine and coarse location together and passes the outcome to the caller's callback.
     */
    public static void requestLocationPermission(Activity activity,OnPermissionCallback permissionCallback){
        XXPermissions.with(activity)
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .permission("android.permission.ACCESS_COARSE_LOCATION")
                .unchecked()
                .request(permissionCallback);
    }
}
