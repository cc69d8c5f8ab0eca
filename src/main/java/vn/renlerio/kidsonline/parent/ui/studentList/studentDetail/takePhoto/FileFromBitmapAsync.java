package vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.takePhoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import vn.renlerio.kidsonline.parent.utils.LogUtils;

/**
 * Writes a bitmap as a PNG to the path given to execute, off the main thread. The context is not
 * needed for that.
 */
public class FileFromBitmapAsync extends AsyncTask<String, Void, File> {

    private final Bitmap bitmap;

    public FileFromBitmapAsync(Bitmap bitmap, Context context) {
        this.bitmap = bitmap;
    }

    @Override
    protected File doInBackground(String... paths) {
        File file = new File(paths[0]);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) return null;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            LogUtils.e(e);
            return null;
        }
    }
}
