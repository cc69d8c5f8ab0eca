/*
 * Deletes old dated attendance image folders for the current school, at most about once a week.
 * clean() checks canCleanFile(), records the clean time through DataManager, then deletes each
 * numerically named subfolder that is at least 7 behind CameraHelper's current date folder number.
 */
package vn.renlerio.kidsonline.parent.utils;

import com.blankj.utilcode.util.FileUtils;
import com.sandrios.sandriosCamera.internal.utils.CameraHelper;

import java.io.File;
import java.util.Objects;

import javax.inject.Inject;

import vn.renlerio.kidsonline.parent.data.DataManager;

public class ImageFileHelper {

    DataManager dataManager;

    @Inject
    public ImageFileHelper(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * The time is saved before deleting, so a clean that fails part way still waits a week before
     * the next try. A folder name that is not a number throws inside the try and is logged and
     * skipped.
     */
    public void clean() {
        if (canCleanFile()) {
            dataManager.setLastTimeClean();
            File folderAttendance = new File(CameraHelper.getFolderAttendanceImageSchool(dataManager.getCurrentSchoolId()));
            if (folderAttendance.exists()) {
                for (File dateFolder : Objects.requireNonNull(folderAttendance.listFiles())) {
                    if (dateFolder.isDirectory()) {
                        try {
                            Integer fileInt = Integer.parseInt(dateFolder.getName());
                            if (Integer.parseInt(CameraHelper.getDateFolder()) - fileInt >= 7) {
                                FileUtils.delete(dateFolder);
                            }
                        } catch (Exception e) {
                            LogUtils.e(e);
                        }
                    }
                }
            }
        }
    }

    /**
     * A school id of 0 means no school, so nothing is cleaned. A saved time of 0 means no clean
     * has run yet. The week, 604,800,000 ms, fits in an int, so the product does not overflow.
     */
    private boolean canCleanFile() {
        if(dataManager.getCurrentSchoolId() == 0) {
            return false;
        }
        long lastTime = dataManager.getLastTimeClean();
        if(lastTime == 0) {
            return true;
        } else {
            long interval = System.currentTimeMillis() - lastTime;
            // Clean at most once a week
            return interval > 7 * 24 * 3600 * 1000;
        }
    }

}
