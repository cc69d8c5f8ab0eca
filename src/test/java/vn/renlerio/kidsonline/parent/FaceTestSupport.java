package vn.renlerio.kidsonline.parent;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.services.rekognition.model.FaceMatch;
import com.amazonaws.services.rekognition.model.Image;
import com.amazonaws.services.rekognition.model.SearchFacesByImageResult;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import vn.renlerio.kidsonline.parent.data.model.login.School;
import vn.renlerio.kidsonline.parent.ui.attendance.HomeAttendanceActivity;
import vn.renlerio.kidsonline.parent.ui.classes.ClassListActivity;
import vn.renlerio.kidsonline.parent.ui.studentList.StudentListActivity;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.StudentDetailDialog;
import vn.renlerio.kidsonline.parent.utils.faceUtils.AWSUtils;
import vn.renlerio.kidsonline.parent.utils.faceUtils.FaceUtils;
import vn.renlerio.kidsonline.parent.utils.faceUtils.SearchFaceListener;

/**
 * For the face jobs: face pictures for the camera stand-in, the way from Home to a student's
 * detail, and a search of the school's face collection.
 */
public final class FaceTestSupport {

    private FaceTestSupport() {
    }

    /**
     * A face on a grey-blue background: a skin oval of 200 x 260 at (left, top). The other person
     * has close-set eyes, thick brows and an open mouth.
     */
    public static Bitmap face(int width, int height, int left, int top, boolean otherPerson) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(120, 140, 170));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(225, 172, 140));
        canvas.drawOval(new RectF(left, top, left + 200, top + 260), paint);
        paint.setColor(Color.rgb(40, 30, 30));
        if (otherPerson) {
            canvas.drawRect(left + 55, top + 70, left + 145, top + 84, paint);
            canvas.drawCircle(left + 78, top + 100, 10, paint);
            canvas.drawCircle(left + 122, top + 100, 10, paint);
            canvas.drawOval(new RectF(left + 50, top + 170, left + 150, top + 225), paint);
        } else {
            canvas.drawCircle(left + 60, top + 110, 14, paint);
            canvas.drawCircle(left + 140, top + 110, 14, paint);
            canvas.drawRect(left + 80, top + 190, left + 120, top + 198, paint);
        }
        return bitmap;
    }

    /**
     * Writes a PNG picture of a face to a temporary file.
     */
    public static File facePicture(boolean otherPerson) {
        Bitmap bitmap = face(400, 360, 90, 50, otherPerson);
        try {
            File file = File.createTempFile(otherPerson ? "other-face" : "face", ".png");
            file.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Logs in as the teacher, with the camera and storage permissions granted.
     */
    public static HomeAttendanceActivity logIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES);
        HomeAttendanceActivity home = AppTestSupport.logIn("teacher", "123456");
        RecyclerView modules = home.findViewById(R.id.rv_modules);
        AppTestSupport.waitUntil(() -> modules.getVisibility() == View.VISIBLE);
        return home;
    }

    /**
     * From Home's class list module, picks the first class, then its first student (as the
     * server lists them), and returns the student detail shown over the student list.
     */
    public static StudentDetailDialog openFirstStudent(HomeAttendanceActivity home) {
        RecyclerView modules = home.findViewById(R.id.rv_modules);
        int module = 0;
        while (!home.getString(R.string.class_list).contentEquals(
                ((TextView) item(modules, module).findViewById(R.id.tv_name)).getText())) {
            module++;
        }
        click(modules, module);
        ClassListActivity classes = Robolectric.buildActivity(ClassListActivity.class, next(home)).setup().get();
        RecyclerView classList = classes.findViewById(R.id.rv_classes);
        AppTestSupport.waitUntil(() -> classList.getAdapter() != null && classList.getAdapter().getItemCount() > 0);
        click(classList, 0);
        StudentListActivity students = Robolectric.buildActivity(StudentListActivity.class, next(home)).setup().get();
        RecyclerView studentList = students.findViewById(R.id.rv_classes);
        AppTestSupport.waitUntil(() -> studentList.getAdapter() != null && studentList.getAdapter().getItemCount() > 0);
        click(studentList, 0);
        return (StudentDetailDialog) students.getSupportFragmentManager().findFragmentByTag(StudentDetailDialog.TAG);
    }

    /**
     * The intent of the activity the given one started last.
     */
    public static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /**
     * Clicks the item at the position, or the part of it that takes clicks.
     */
    public static void click(RecyclerView list, int position) {
        View item = item(list, position);
        if (!item.hasOnClickListeners()) {
            item = item.findViewById(R.id.tv_name);
        }
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lays the list out on a phone-sized area and returns the view of the item at the position.
     */
    public static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * External image ids of the faces in the school's collection that the face in the picture
     * matches at the school's similarity, searched as check-in searches.
     */
    public static List<String> searchFaces(School school, File picture) throws IOException {
        Image image = new Image().withBytes(ByteBuffer.wrap(Files.readAllBytes(picture.toPath())));
        AtomicReference<List<String>> found = new AtomicReference<>();
        new FaceUtils.SearchFaceAsyncTask(AWSUtils.getFacesCollectionName(school), image,
                school.getAllowSimilarity()).execute(new SearchFaceListener() {
            @Override
            public void onDone(SearchFacesByImageResult result, List<FaceMatch> faceMatches) {
                List<String> ids = new ArrayList<>();
                for (FaceMatch match : faceMatches) {
                    ids.add(match.getFace().getExternalImageId());
                }
                found.set(ids);
            }

            @Override
            public void onError(Throwable throwable) {
                throw new AssertionError(throwable);
            }
        });
        AppTestSupport.waitUntil(() -> found.get() != null);
        return found.get();
    }
}
