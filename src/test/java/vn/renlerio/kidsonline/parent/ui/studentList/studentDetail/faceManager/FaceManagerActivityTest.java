/*
 * Robolectric test, with native graphics, that follows one face from capture to deletion. The
 * camera returns the picture named by the camera.picture system property, and unplugCamera clears
 * it after each test. The shutter uploads a face, the server stores it, and face search finds it
 * with the same picture but not with another person's. FaceManagerActivity then lists the face,
 * sets it as the avatar from the slideshow menu and deletes it after a long-press selection.
 */
package vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.faceManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import schoolserver.SchoolServer;
import vn.renlerio.kidsonline.parent.AppTestSupport;
import vn.renlerio.kidsonline.parent.Application;
import vn.renlerio.kidsonline.parent.FaceTestSupport;
import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.model.login.School;
import vn.renlerio.kidsonline.parent.ui.attendance.HomeAttendanceActivity;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.StudentDetailDialog;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.takePhoto.FaceTrainingActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceManagerActivityTest {

    @After
    public void unplugCamera() {
        // Clearing the property keeps this picture from feeding the camera in later tests.
        System.clearProperty("camera.picture");
    }

    @Test
    public void capturedFaceIsListedFoundSetAsAvatarAndDeleted() throws Exception {
        File picture = FaceTestSupport.facePicture(false);
        System.setProperty("camera.picture", picture.getPath());
        SchoolServer server = AppTestSupport.useServer();
        HomeAttendanceActivity home = FaceTestSupport.logIn();

        // Capture: student detail, add a face, the shutter takes the camera's next frame.
        StudentDetailDialog detail = FaceTestSupport.openFirstStudent(home);
        detail.getDialog().findViewById(R.id.btn_create).performClick();
        ActivityController<FaceTrainingActivity> training = Robolectric.buildActivity(FaceTrainingActivity.class,
                FaceTestSupport.next(detail.requireActivity())).setup();
        // The student id comes from the training intent; it is 0 if the extra is missing.
        int studentId = training.getIntent().getIntExtra("studentId", 0);
        training.get().findViewById(R.id.shutter).performClick();
        TextView status = detail.getDialog().findViewById(R.id.tv_status);
        // The status ending in " 1/10" shows one captured face counted against a total of ten.
        AppTestSupport.waitUntil(() -> status.getText().toString().endsWith(" 1/10"));
        // The training screen is taken down through pause, stop and destroy before the server's
        // records are read.
        training.pause().stop().destroy();
        JsonObject face = server.student(studentId).getAsJsonArray("face_identities").get(0).getAsJsonObject();
        JsonElement facePath = face.get("face_path");
        // face_path is a URL. Downloading and decoding it proves that an actual image was
        // uploaded.
        try (InputStream in = new URL(facePath.getAsString()).openStream()) {
            assertNotNull("uploaded face", BitmapFactory.decodeStream(in));
        }

        // The indexed face is found by the same picture, not by another person's.
        School school = ((Application) home.getApplication()).getComponent().getDataManager().getCurrentSchool();
        // Search results name a face as the student id, an underscore and the face number, so the
        // first face is "<id>_1".
        assertTrue(FaceTestSupport.searchFaces(school, picture).contains(studentId + "_1"));
        assertFalse(FaceTestSupport.searchFaces(school, FaceTestSupport.facePicture(true)).contains(studentId + "_1"));

        // The student's faces, as the server lists them again.
        detail = FaceTestSupport.openFirstStudent(home);
        // Reopening the detail lists the faces again from the server, and clicking row 0 starts
        // FaceManagerActivity.
        FaceTestSupport.click(detail.getDialog().findViewById(R.id.rv_faces), 0);
        FaceManagerActivity manager = Robolectric.buildActivity(FaceManagerActivity.class,
                FaceTestSupport.next(detail.requireActivity())).setup().get();
        RecyclerView faces = manager.findViewById(R.id.rv_classes);
        assertEquals(1, faces.getAdapter().getItemCount());

        // A tap opens the slideshow, whose menu sets the face as the avatar after a yes.
        FaceTestSupport.item(faces, 0).findViewById(R.id.iv_face).performClick();
        // The slideshow's Toolbar is found by searching the dialog's view tree. Its subtitle "1/1"
        // is the current position over the total.
        Toolbar bar = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Toolbar.class);
        assertEquals("1/1", bar.getSubtitle().toString());
        bar.getMenu().performIdentifierAction(R.id.set_as_avatar, 0);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // The wait compares against the same face_path JsonElement, so the avatar must be that
        // face's exact URL.
        AppTestSupport.waitUntil(() -> facePath.equals(server.student(studentId).get("avatar")));

        // A long press selects; the selected face is deleted after a yes.
        FaceTestSupport.item(faces, 0).findViewById(R.id.iv_face).performLongClick();
        FaceTestSupport.item(faces, 0).findViewById(R.id.iv_face).performClick();
        manager.findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        AppTestSupport.waitUntil(() -> faces.getAdapter().getItemCount() == 0);
        // The deleted face is gone from the server's records as well as from the list.
        assertEquals(0, server.student(studentId).getAsJsonArray("face_identities").size());
    }

    /**
     * Depth-first search that checks a view before its children and returns the first one of the
     * given type, or null if none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
