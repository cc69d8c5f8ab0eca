// Stand-in for the device's camera app, which answers MediaStore.ACTION_IMAGE_CAPTURE. There is no
// camera on this host: the picture "taken" is the file named by the system property
// "camera.picture", the same property the other camera stand-ins read.
package camerastub;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * Takes one picture as soon as it is created and finishes: the picture's bytes are written to the
 * content Uri given in MediaStore.EXTRA_OUTPUT and the answer is RESULT_OK, as a camera app does.
 * RESULT_CANCELED means no picture: no EXTRA_OUTPUT, no readable picture file, or the Uri could
 * not be written.
 */
public class ImageCaptureActivity extends Activity {

    private static final String TAG = "ImageCapture";

    /**
     * System property naming the picture file the camera sees.
     */
    public static final String PICTURE_PROPERTY = "camera.picture";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        String picturePath = System.getProperty(PICTURE_PROPERTY);
        File picture = TextUtils.isEmpty(picturePath) ? null : new File(picturePath);
        if (output == null || picture == null || !picture.isFile()) {
            Log.w(TAG, "No picture: output " + output + ", " + PICTURE_PROPERTY + " = " + picturePath);
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            if (out == null) {
                throw new IOException("cannot open " + output);
            }
            Files.copy(picture.toPath(), out);
            setResult(RESULT_OK);
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "Picture not written to " + output, e);
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
