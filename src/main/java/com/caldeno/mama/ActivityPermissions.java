/*
 * Checks Android runtime permissions for a BaseActivity and runs the action that needed them. Each
 * request method runs its action at once when every permission in its set is already held.
 * Otherwise most of them either give the activity a request object for its rationale UI or ask the
 * system directly, using a fixed request code. The activity has to forward its permission results
 * to onPermissionsResult, which matches the code and then repeats the action, reports
 * never-ask-again or reports a denial. Actions that need arguments park a request object in a
 * static slot until the result arrives, and the slot is cleared afterwards.
 */
package com.caldeno.mama;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

/**
 * All members are static, so the pending-request slots are shared by every activity that calls in,
 * not kept per activity.
 */
final class ActivityPermissions {
    /**
     * Both fine and coarse location are in the set, so startLocation runs directly only when both
     * are held.
     */
    private static final String[] LOCATION_PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String[] PHONE_STATE_PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE};
    private static final String[] CALL_PHONE_PERMISSIONS = new String[]{Manifest.permission.CALL_PHONE};
    private static final String[] CAMERA_PERMISSIONS = new String[]{Manifest.permission.CAMERA};
    private static final String[] CAMERA_STORAGE_PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] CAMERA_RECORD_STORAGE_PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] STORAGE_PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Same set as STORAGE_PERMISSIONS, kept separate so its own request code routes the result to
     * shareWithFlag instead of share.
     */
    private static final String[] STORAGE_FLAG_PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] ALERT_WINDOW_PERMISSIONS = new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW};

    /**
     * These codes are passed to requestPermissions and matched again in onPermissionsResult, so
     * they must stay distinct. If two sets shared a code, a result would be routed to the wrong
     * branch and the wrong action would run.
     */
    private static final int REQUEST_LOCATION = 0;
    private static final int REQUEST_PHONE_STATE = 1;
    private static final int REQUEST_CALL_PHONE = 2;
    private static final int REQUEST_CAMERA = 3;
    private static final int REQUEST_CAMERA_STORAGE = 4;
    private static final int REQUEST_CAMERA_RECORD_STORAGE = 5;
    private static final int REQUEST_STORAGE = 6;
    private static final int REQUEST_STORAGE_FLAG = 7;

    /**
     * There is one slot per kind of deferred action. A second call made before the first result
     * arrives replaces the stored arguments. Location, camera and phone-state have no slot,
     * because their follow-up action needs no arguments.
     */
    private static permissions.dispatcher.GrantableRequest cameraRecordRequest;
    private static permissions.dispatcher.GrantableRequest cameraStorageRequest;
    private static permissions.dispatcher.GrantableRequest storageRequest;
    private static permissions.dispatcher.GrantableRequest storageFlagRequest;
    private static permissions.dispatcher.GrantableRequest callPhoneRequest;

    /**
     * There are three outcomes: act now, show a rationale whose proceed asks later with the same
     * code, or ask now. The rationale object is not stored, because the result branch calls
     * startLocation directly.
     */
    static void requestLocation(BaseActivity target) {
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(target, LOCATION_PERMISSIONS)) {
            target.startLocation();
        } else if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
            target.showLocationRationale(new LocationPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, REQUEST_LOCATION);
        }
    }

    /**
     * This method has no rationale step and no denial callback. If the permission is refused, the
     * REQUEST_PHONE_STATE branch does nothing.
     */
    static void requestPhoneState(BaseActivity target) {
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(target, PHONE_STATE_PERMISSIONS)) {
            target.uploadDeviceId();
        } else {
            ActivityCompat.requestPermissions(target, PHONE_STATE_PERMISSIONS, REQUEST_PHONE_STATE);
        }
    }


    /**
     * The request is stored before the rationale check, so callPhoneRequest is filled whichever
     * way the system dialog is reached. The number to dial is then found when the result comes
     * back.
     */
    static void callPhone(BaseActivity target, String phone) {
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
            target.callPhone(phone);
        } else {
            callPhoneRequest = new CallPhonePermissionRequest(target, phone);
            if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
                target.showCallPhoneRationale(callPhoneRequest);
            } else {
                ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
            }
        }
    }

    /**
     * This follows the same pattern as requestLocation: no stored state, and the result branch
     * calls takePhoto directly.
     */
    static void requestCamera(BaseActivity target) {
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(target, CAMERA_PERMISSIONS)) {
            target.takePhoto();
        } else if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_PERMISSIONS)) {
            target.showCameraRationale(new CameraPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, CAMERA_PERMISSIONS, REQUEST_CAMERA);
        }
    }
    /**
     * Camera and both storage permissions must all be held before openImageEditor runs directly.
     */
    static void requestCameraStorage(BaseActivity target, Context context, int count) {
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(target, CAMERA_STORAGE_PERMISSIONS)) {
            target.openImageEditor(context, count);
        } else {
            // Keeps context and count for openImageEditor after the grant.
            cameraStorageRequest = new CameraStoragePermissionRequest(target, context, count);
            if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_STORAGE_PERMISSIONS)) {
                target.showEditorRationale(cameraStorageRequest);
            } else {
                ActivityCompat.requestPermissions(target, CAMERA_STORAGE_PERMISSIONS, REQUEST_CAMERA_STORAGE);
            }
        }
    }
    /**
     * Four permissions are needed: camera, audio recording and both storage permissions. All five
     * video-chat arguments are saved for the grant.
     */
    static void requestCameraRecordStorage(BaseActivity target, Context context, String role, int interviewId, String account, String roomName) {
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(target, CAMERA_RECORD_STORAGE_PERMISSIONS)) {
            target.startVideoChat(context, role, interviewId, account, roomName);
        } else {
            cameraRecordRequest = new CameraRecordPermissionRequest(target, context, role, interviewId, account, roomName);
            if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_RECORD_STORAGE_PERMISSIONS)) {
                target.showVideoRationale(cameraRecordRequest);
            } else {
                ActivityCompat.requestPermissions(target, CAMERA_RECORD_STORAGE_PERMISSIONS, REQUEST_CAMERA_RECORD_STORAGE);
            }
        }
    }

    /**
     * Uses the storage-only set. The share arguments are saved in storageRequest so that a later
     * grant can share with them.
     */
    static void requestStorage(BaseActivity target, Activity activity, String title, String content, String url, String image) {
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
            target.share(activity, title, content, url, image);
        } else {
            // Keeps the share arguments for share after the grant.
            storageRequest = new StoragePermissionRequest(target, activity, title, content, url, image);
            if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                target.showStorageRationale(storageRequest);
            } else {
                ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, REQUEST_STORAGE);
            }
        }
    }

    /**
     * Checks the same permissions as requestStorage but uses its own code and slot, so a grant
     * runs shareWithFlag with the saved showDialog value. It reuses showStorageRationale for the
     * rationale.
     */
    static void requestStorageFlag(BaseActivity target, Activity activity, String title, String content, String url, String image, boolean showDialog) {
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(target, STORAGE_FLAG_PERMISSIONS)) {
            target.shareWithFlag(activity, title, content, url, image, showDialog);
        } else {
            storageFlagRequest = new StorageFlagPermissionRequest(target, activity, title, content, url, image, showDialog);
            if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_FLAG_PERMISSIONS)) {
                target.showStorageRationale(storageFlagRequest);
            } else {
                ActivityCompat.requestPermissions(target, STORAGE_FLAG_PERMISSIONS, REQUEST_STORAGE_FLAG);
            }
        }
    }
    /**
     * Handles a result by matching the request code. If verifyPermissions accepts grantResults,
     * the action runs or the stored request's grant is called. On refusal, the rationale check is
     * asked again: if the system would no longer show a rationale, the refusal counts as
     * never-ask-again, otherwise as a plain denial. For example, a user who denies the camera and
     * ticks don't-ask-again gets onCameraNeverAskAgain. Codes not listed here are ignored.
     */
    static void onPermissionsResult(BaseActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LOCATION:
                if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    target.startLocation();
                } else if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
                    target.onLocationNeverAskAgain();
                } else {
                    target.onLocationDenied();
                }
                break;
            case REQUEST_PHONE_STATE:
                if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    target.uploadDeviceId();
                }
                break;
            case REQUEST_CALL_PHONE:
                if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    // If the slot is empty when this code's result arrives, nothing runs on grant.
                    if (callPhoneRequest != null) {
                        callPhoneRequest.grant();
                    }
                } else if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
                    target.onCallPhoneNeverAskAgain();
                } else {
                    target.onCallPhoneDenied();
                }
                // The slot is cleared after a grant and after a denial. Later results then cannot
                // reuse old arguments, and the saved number is released.
                callPhoneRequest = null;
                break;
            case REQUEST_CAMERA:
                if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhoto();
                } else if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_PERMISSIONS)) {
                    target.onCameraNeverAskAgain();
                } else {
                    target.onCameraDenied();
                }
                break;
            case REQUEST_CAMERA_STORAGE:
                if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    if (cameraStorageRequest != null) {
                        cameraStorageRequest.grant();
                    }
                } else if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_STORAGE_PERMISSIONS)) {
                    target.onEditorNeverAskAgain();
                } else {
                    target.onEditorDenied();
                }
                // Clearing here drops the stored Context and count whatever the outcome.
                cameraStorageRequest = null;
                break;
            case REQUEST_CAMERA_RECORD_STORAGE:
                if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    if (cameraRecordRequest != null) {
                        cameraRecordRequest.grant();
                    }
                } else if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_RECORD_STORAGE_PERMISSIONS)) {
                    target.onVideoNeverAskAgain();
                } else {
                    target.onVideoDenied();
                }
                // Clearing here drops the saved video-chat arguments and their Context.
                cameraRecordRequest = null;
                break;
            case REQUEST_STORAGE:
                if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    if (storageRequest != null) {
                        storageRequest.grant();
                    }
                } else if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                    target.onStorageNeverAskAgain();
                } else {
                    target.onStorageDenied();
                }
                storageRequest = null;
                break;
            case REQUEST_STORAGE_FLAG:
                if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    if (storageFlagRequest != null) {
                        storageFlagRequest.grant();
                    }
                } else if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_FLAG_PERMISSIONS)) {
                    // Both storage codes share the same never-ask-again and denial callbacks. Only
                    // their grant action differs.
                    target.onStorageNeverAskAgain();
                } else {
                    target.onStorageDenied();
                }
                storageFlagRequest = null;
                break;
            // A code that none of these cases match produces no callback.
            default:
                break;
        }
    }

    /**
     * Given to the activity's rationale UI. proceed asks the system with REQUEST_LOCATION, so the
     * answer comes back to the location branch of onPermissionsResult. cancel reports a denial.
     * The activity is held only weakly, so a pending rationale does not keep it alive.
     */
    private static final class LocationPermissionRequest implements permissions.dispatcher.PermissionRequest {
        private final WeakReference<BaseActivity> weakTarget;
        private LocationPermissionRequest(BaseActivity target) {
            weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            BaseActivity target = weakTarget.get();
            // Once the activity has been collected, proceed does nothing.
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, REQUEST_LOCATION);
        }

        @Override
        public void cancel() {
            BaseActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onLocationDenied();
        }
    }

    /**
     * Adds grant, which onPermissionsResult calls after a successful result to dial the number
     * saved when callPhone was called.
     */
    private static final class CallPhonePermissionRequest implements permissions.dispatcher.GrantableRequest {
        private final WeakReference<BaseActivity> weakTarget;
        private final String phone;
        private CallPhonePermissionRequest(BaseActivity target, String phone) {
            this.weakTarget = new WeakReference<>(target);
            this.phone = phone;
        }
        @Override
        public void proceed() {
            BaseActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            // Uses the same code as callPhone, so the stored callPhoneRequest receives the result.
            ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
        }

        @Override
        public void cancel() {
            BaseActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onCallPhoneDenied();
        }

        @Override
        public void grant() {
            BaseActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.callPhone(phone);
        }
    }

    /**
     * Camera counterpart of LocationPermissionRequest: proceed asks with REQUEST_CAMERA and cancel
     * reports onCameraDenied.
     */
    private static final class CameraPermissionRequest implements permissions.dispatcher.PermissionRequest {
        private final WeakReference<BaseActivity> weakTarget;
        private CameraPermissionRequest(BaseActivity target) {
            weakTarget = new WeakReference<>(target);
        }
        @Override
        public void proceed() {
            BaseActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, CAMERA_PERMISSIONS, REQUEST_CAMERA);
        }
        @Override
        public void cancel() {
            BaseActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onCameraDenied();
        }
    }

    /**
     * The activity is held weakly, while context is a normal strong reference held until the slot
     * is cleared.
     */
    private static final class CameraStoragePermissionRequest implements permissions.dispatcher.GrantableRequest {
        private final WeakReference<BaseActivity> weakTarget;
        private final Context context;
        private final int count;
        private CameraStoragePermissionRequest(BaseActivity target, Context context_, int count_) {
            weakTarget = new WeakReference<>(target);
            context = context_;
            count = count_;
        }
        @Override
        public void proceed() {
            BaseActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, CAMERA_STORAGE_PERMISSIONS, REQUEST_CAMERA_STORAGE);
        }

        @Override
        public void cancel() {
            BaseActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onEditorDenied();
        }

        /**
         * Runs openImageEditor with the context and count captured at request time, not with any
         * later values.
         */
        @Override
        public void grant() {
            BaseActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.openImageEditor(context, count);
        }
    }

    /**
     * Carries every startVideoChat argument, so a grant after the system dialog starts the same
     * chat that was asked for.
     */
    private static final class CameraRecordPermissionRequest implements permissions.dispatcher.GrantableRequest {
        private final WeakReference<BaseActivity> weakTarget;
        private final Context context;
        private final String role;
        private final int interviewId;
        private final String account;
        private final String roomName;
        private CameraRecordPermissionRequest(BaseActivity target, Context context_, String role_, int interviewId_, String account_, String roomName_) {
            weakTarget = new WeakReference<>(target);
            context = context_;
            role = role_;
            interviewId = interviewId_;
            account = account_;
            roomName = roomName_;
        }

        @Override
        public void proceed() {
            BaseActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, CAMERA_RECORD_STORAGE_PERMISSIONS, REQUEST_CAMERA_RECORD_STORAGE);
        }

        @Override
        public void cancel() {
            BaseActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onVideoDenied();
        }

        /**
         * Nothing starts if the activity has been collected by the time the result arrives.
         */
        @Override
        public void grant() {
            BaseActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.startVideoChat(context, role, interviewId, account, roomName);
        }
    }

    /**
     * Saves the share arguments. proceed re-asks with REQUEST_STORAGE, so the result goes to the
     * storageRequest slot.
     */
    private static final class StoragePermissionRequest implements permissions.dispatcher.GrantableRequest {
        private final WeakReference<BaseActivity> weakTarget;
        private final Activity activity;
        private final String title;
        private final String content;
        private final String url;
        private final String image;
        private StoragePermissionRequest(BaseActivity target, Activity activity_, String title_, String content_, String url_, String image_) {
            weakTarget = new WeakReference<>(target);
            activity = activity_;
            title = title_;
            content = content_;
            url = url_;
            image = image_;
        }

        @Override
        public void proceed() {
            BaseActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, REQUEST_STORAGE);
        }

        @Override
        public void cancel() {
            BaseActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onStorageDenied();
        }

        @Override
        public void grant() {
            BaseActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            // activity is the one passed into requestStorage, which may differ from target.
            target.share(activity, title, content, url, image);
        }
    }

    /**
     * showDialog is carried through unchanged to shareWithFlag.
     */
    private static final class StorageFlagPermissionRequest implements permissions.dispatcher.GrantableRequest {
        private final WeakReference<BaseActivity> weakTarget;
        private final Activity activity;
        private final String title;
        private final String content;
        private final String url;
        private final String image;
        private final boolean showDialog;
        private StorageFlagPermissionRequest(BaseActivity target, Activity activity_, String title_, String content_, String url_, String image_, boolean showDialog_) {
            weakTarget = new WeakReference<>(target);
            activity = activity_;
            title = title_;
            content = content_;
            url = url_;
            image = image_;
            showDialog = showDialog_;
        }

        /**
         * Asks with REQUEST_STORAGE_FLAG, so the result reaches storageFlagRequest and
         * shareWithFlag rather than share.
         */
        @Override
        public void proceed() {
            BaseActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, STORAGE_FLAG_PERMISSIONS, REQUEST_STORAGE_FLAG);
        }

        @Override
        public void cancel() {
            BaseActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            // Reports the same denial callback as the plain share request.
            target.onStorageDenied();
        }

        @Override
        public void grant() {
            BaseActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.shareWithFlag(activity, title, content, url, image, showDialog);
        }
    }


}
