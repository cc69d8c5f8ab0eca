// Stand-in for com.sandrios.sandriosCamera.internal.SandriosCamera (sandriosCamera, the app maker's
// camera module, which no registry serves). The camera is a device: launchCamera starts the
// stand-in CameraActivity, which takes its picture from a file (see CameraActivity).
package com.sandrios.sandriosCamera.internal;

import android.app.Activity;
import android.content.Intent;

import com.sandrios.sandriosCamera.internal.ui.CameraActivity;

/**
 * Builder of one camera launch. The result comes back to the launching activity's
 * onActivityResult with request code RESULT_CODE.
 */
public class SandriosCamera {

    /**
     * Request code of the camera's result.
     */
    public static final int RESULT_CODE = 956;

    public static final String EXTRA_SHOW_PICKER = "com.sandrios.sandriosCamera.show_picker";
    public static final String EXTRA_ENABLE_PREVIEW = "com.sandrios.sandriosCamera.enable_preview";
    public static final String EXTRA_MEDIA_ACTION = "com.sandrios.sandriosCamera.media_action";
    public static final String EXTRA_ENABLE_CROP = "com.sandrios.sandriosCamera.enable_crop";
    public static final String EXTRA_ROOT_MEDIA_PATH = "com.sandrios.sandriosCamera.root_media_path";
    public static final String EXTRA_TEXT = "com.sandrios.sandriosCamera.extra_text";
    public static final String EXTRA_REQUEST_TEMP = "com.sandrios.sandriosCamera.request_temp";
    public static final String EXTRA_USE_THERMOMETER = "com.sandrios.sandriosCamera.use_thermometer";
    public static final String EXTRA_MUST_CONNECT_THERMOMETER = "com.sandrios.sandriosCamera.must_connect_thermometer";
    public static final String EXTRA_AUTO_CONNECT_THERMOMETER = "com.sandrios.sandriosCamera.auto_connect_thermometer";
    public static final String EXTRA_MESSAGE_UPLOAD = "com.sandrios.sandriosCamera.count_image_upload";

    private boolean showPicker;
    private boolean enablePreview;
    private int mediaAction;
    private boolean enableImageCropping;
    private String rootMediaPath;
    private String extraText;
    private String requestTemp;
    private boolean useThermometer;
    private boolean mustConnectThermometer;
    private boolean autoConnectThermometer;
    private String messageUpload;

    private SandriosCamera() {
    }

    public static SandriosCamera with() {
        return new SandriosCamera();
    }

    public SandriosCamera setShowPicker(boolean showPicker) {
        this.showPicker = showPicker;
        return this;
    }

    public SandriosCamera setEnablePreview(boolean enablePreview) {
        this.enablePreview = enablePreview;
        return this;
    }

    public SandriosCamera setMediaAction(int mediaAction) {
        this.mediaAction = mediaAction;
        return this;
    }

    public SandriosCamera enableImageCropping(boolean enableImageCropping) {
        this.enableImageCropping = enableImageCropping;
        return this;
    }

    /**
     * Folder the captured file is written to; CameraHelper.CAPTURED_IMAGES_DIR when not set.
     */
    public SandriosCamera setRootMediaPath(String rootMediaPath) {
        this.rootMediaPath = rootMediaPath;
        return this;
    }

    /**
     * Title shown on the camera screen.
     */
    public SandriosCamera setExtraText(String extraText) {
        this.extraText = extraText;
        return this;
    }

    /**
     * Prompt shown while the camera waits for a temperature reading.
     */
    public SandriosCamera setRequestTemp(String requestTemp) {
        this.requestTemp = requestTemp;
        return this;
    }

    /**
     * When set, the result carries the thermometer reading taken with the picture.
     */
    public SandriosCamera setUseThermometer(boolean useThermometer) {
        this.useThermometer = useThermometer;
        return this;
    }

    /**
     * When set, no picture is returned without a thermometer reading.
     */
    public SandriosCamera setMustConnectThermometer(boolean mustConnectThermometer) {
        this.mustConnectThermometer = mustConnectThermometer;
        return this;
    }

    public SandriosCamera setAutoConnectThermometer(boolean autoConnectThermometer) {
        this.autoConnectThermometer = autoConnectThermometer;
        return this;
    }

    /**
     * Pending-upload text shown on the camera screen.
     */
    public SandriosCamera setMessageUpload(String messageUpload) {
        this.messageUpload = messageUpload;
        return this;
    }

    /**
     * Starts the camera screen for a result with request code RESULT_CODE.
     */
    public void launchCamera(Activity activity) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(EXTRA_SHOW_PICKER, showPicker);
        intent.putExtra(EXTRA_ENABLE_PREVIEW, enablePreview);
        intent.putExtra(EXTRA_MEDIA_ACTION, mediaAction);
        intent.putExtra(EXTRA_ENABLE_CROP, enableImageCropping);
        intent.putExtra(EXTRA_ROOT_MEDIA_PATH, rootMediaPath);
        intent.putExtra(EXTRA_TEXT, extraText);
        intent.putExtra(EXTRA_REQUEST_TEMP, requestTemp);
        intent.putExtra(EXTRA_USE_THERMOMETER, useThermometer);
        intent.putExtra(EXTRA_MUST_CONNECT_THERMOMETER, mustConnectThermometer);
        intent.putExtra(EXTRA_AUTO_CONNECT_THERMOMETER, autoConnectThermometer);
        intent.putExtra(EXTRA_MESSAGE_UPLOAD, messageUpload);
        activity.startActivityForResult(intent, RESULT_CODE);
    }
}
