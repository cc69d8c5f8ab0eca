package vn.renlerio.kidsonline.parent.utils;

import android.hardware.Camera;

import com.google.android.gms.vision.CameraSource;

import java.lang.reflect.Field;

/**
 * Camera helpers for the face tracker's CameraSource.
 */
public class CameraUtils {

    /**
     * The android.hardware.Camera a CameraSource drives, e.g. to switch the torch. CameraSource
     * keeps it in a private field, found here by its type. Null when the source is null, not
     * started (no camera open yet) or the field cannot be read.
     */
    public static Camera getCamera(CameraSource cameraSource) {
        if (cameraSource == null) {
            return null;
        }
        for (Field field : CameraSource.class.getDeclaredFields()) {
            if (field.getType() == Camera.class) {
                field.setAccessible(true);
                try {
                    return (Camera) field.get(cameraSource);
                } catch (IllegalAccessException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
