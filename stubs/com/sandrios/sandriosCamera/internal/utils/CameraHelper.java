// Stand-in for com.sandrios.sandriosCamera.internal.utils.CameraHelper (sandriosCamera, the app
// maker's camera module, which no registry serves). Names the folders the camera writes to.
package com.sandrios.sandriosCamera.internal.utils;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Folder layout under CAPTURED_IMAGES_DIR:
 * attendance/&lt;schoolId&gt;/&lt;yyyyMMdd&gt;/ for attendance pictures and faces/&lt;customerId&gt;/ for
 * registered faces.
 */
public class CameraHelper {

    /**
     * Root of every captured file. The app points it at its external media dir at start.
     */
    public static String CAPTURED_IMAGES_DIR = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
            .getAbsolutePath();

    /**
     * Today's folder name, e.g. "20240131", so names compare as numbers.
     */
    public static String getDateFolder() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /**
     * Holds one date folder per day of a school's attendance pictures.
     */
    public static String getFolderAttendanceImageSchool(int schoolId) {
        return CAPTURED_IMAGES_DIR + File.separator + "attendance" + File.separator + schoolId;
    }

    /**
     * Today's attendance picture folder of a school.
     */
    public static String getPathImageAttendance(int schoolId) {
        return getFolderAttendanceImageSchool(schoolId) + File.separator + getDateFolder();
    }

    /**
     * Face pictures registered for one customer (a student or a transporter).
     */
    public static String getFolderFaceSchool(Integer customerId) {
        return CAPTURED_IMAGES_DIR + File.separator + "faces" + File.separator + customerId;
    }
}
