/*
 * Follows a pick-up person's face from capture to deletion. The camera reads its frame from the
 * file named in the camera.picture property, FaceTrainingActivity stores it, and the server's
 * record for that person gains one face identity. The face is then searched against the current
 * school's collection, matching the same picture and not a different one. Once the person list
 * reloads, the detail dialog lists the face, which opens FaceManagerActivity; there a selected
 * face is deleted after confirmation and the server's list empties. Each screen is built from the
 * intent the previous one recorded.
 */
package vn.renlerio.kidsonline.parent.ui.transporterList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import schoolserver.SchoolServer;
import vn.renlerio.kidsonline.parent.AppTestSupport;
import vn.renlerio.kidsonline.parent.Application;
import vn.renlerio.kidsonline.parent.FaceTestSupport;
import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.model.login.School;
import vn.renlerio.kidsonline.parent.data.model.login.TransporterStudent;
import vn.renlerio.kidsonline.parent.ui.attendance.HomeAttendanceActivity;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.StudentDetailDialog;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.faceManager.FaceManagerActivity;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.takePhoto.FaceTrainingActivity;
import vn.renlerio.kidsonline.parent.ui.transporterList.detail.TransporterDetailDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransporterListActivityTest {

    @After
    public void unplugCamera() {
        // The property is cleared after each test so that a later test's camera does not read this
        // file.
        System.clearProperty("camera.picture");
    }

    @Test
    public void pickUpPersonFaceIsCapturedFoundAndDeleted() throws Exception {
        File picture = FaceTestSupport.facePicture(true);
        // Points the camera at this picture, which the shutter in the training screen captures
        // later.
        System.setProperty("camera.picture", picture.getPath());
        SchoolServer server = AppTestSupport.useServer();
        HomeAttendanceActivity home = FaceTestSupport.logIn();

        // The student's pick-up people, as the server lists them; the first one's detail.
        StudentDetailDialog student = FaceTestSupport.openFirstStudent(home);
        student.getDialog().findViewById(R.id.tv_list_transporter).performClick();
        TransporterListActivity list = Robolectric.buildActivity(TransporterListActivity.class,
                FaceTestSupport.next(student.requireActivity())).setup().get();
        RecyclerView people = list.findViewById(R.id.rv_classes);
        AppTestSupport.waitUntil(() -> people.getAdapter() != null && people.getAdapter().getItemCount() > 0);
        FaceTestSupport.click(people, 0);
        // Clicking a row shows the detail as a dialog fragment, which is then looked up by its
        // TAG.
        TransporterDetailDialog detail = (TransporterDetailDialog) list.getSupportFragmentManager()
                .findFragmentByTag(TransporterDetailDialog.TAG);

        // Capture: add a face, the shutter takes the camera's next frame.
        RecyclerView.Adapter<?> shown = people.getAdapter();
        detail.getDialog().findViewById(R.id.btn_create).performClick();
        ActivityController<FaceTrainingActivity> training = Robolectric.buildActivity(FaceTrainingActivity.class,
                FaceTestSupport.next(list)).setup();
        // The transporter id comes from the parcelable extra of the training intent; it is used to
        // query the server and to build the first face's external id, transporterId_1.
        String transporterId = training.getIntent().<TransporterStudent>getParcelableExtra("transporter").getTransporterId();
        training.get().findViewById(R.id.shutter).performClick();
        // Success is judged by the server's record for that person holding exactly one face
        // identity.
        AppTestSupport.waitUntil(() -> server.transporter(transporterId).getAsJsonArray("face_identities").size() == 1);
        // The training screen is torn down once its face is stored, before the list is used again.
        training.pause().stop().destroy();

        // The indexed face is found by the same picture, not by another person's.
        School school = ((Application) home.getApplication()).getComponent().getDataManager().getCurrentSchool();
        assertTrue(FaceTestSupport.searchFaces(school, picture).contains(transporterId + "_1"));
        // The second picture, from facePicture(false), must not return the indexed face.
        assertFalse(FaceTestSupport.searchFaces(school, FaceTestSupport.facePicture(false)).contains(transporterId + "_1"));

        // The list is loaded again; the person's detail now shows the face, which opens the faces.
        AppTestSupport.waitUntil(() -> people.getAdapter() != shown);
        FaceTestSupport.click(people, 0);
        detail = (TransporterDetailDialog) list.getSupportFragmentManager().findFragmentByTag(TransporterDetailDialog.TAG);
        // Clicking the first face in the detail's face list starts FaceManagerActivity for that
        // person.
        FaceTestSupport.click(detail.getDialog().findViewById(R.id.rv_faces), 0);
        FaceManagerActivity manager = Robolectric.buildActivity(FaceManagerActivity.class,
                FaceTestSupport.next(list)).setup().get();
        RecyclerView faces = manager.findViewById(R.id.rv_classes);
        assertEquals(1, faces.getAdapter().getItemCount());

        // A long press selects; the selected face is deleted after a yes.
        FaceTestSupport.item(faces, 0).findViewById(R.id.iv_face).performLongClick();
        FaceTestSupport.item(faces, 0).findViewById(R.id.iv_face).performClick();
        manager.findViewById(R.id.btn_delete).performClick();
        // android.R.id.button1 is the positive button of the latest dialog, the yes that confirms
        // the delete.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        AppTestSupport.waitUntil(() -> faces.getAdapter().getItemCount() == 0);
        // The deletion is checked on the server as well as in the list.
        assertEquals(0, server.transporter(transporterId).getAsJsonArray("face_identities").size());
    }
}
