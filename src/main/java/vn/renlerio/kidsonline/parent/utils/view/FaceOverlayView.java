package vn.renlerio.kidsonline.parent.utils.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.utils.faceUtils.StudentFound;

/**
 * Shows a photo scaled to fit (centred, aspect kept) and draws a box around each recognised face
 * with the names of the students found for it above the box.
 *
 * A student's face box is its own Face when one is set. Otherwise it is the face at the student's
 * bitmap index among the faces detected in the photo, detected with the same settings as
 * FaceUtils so the order matches the face crops that were searched.
 */
public class FaceOverlayView extends View {

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private Bitmap bitmap;
    /**
     * Face boxes in bitmap pixels, each with the names to show above it.
     */
    private final Map<RectF, String> faceLabels = new LinkedHashMap<>();

    public FaceOverlayView(Context context) {
        super(context);
        init();
    }

    public FaceOverlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FaceOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        int color = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * density);
        boxPaint.setColor(color);
        labelBackgroundPaint.setStyle(Paint.Style.FILL);
        labelBackgroundPaint.setColor(color);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(14 * density);
    }

    /**
     * Replaces the photo and the boxes. Students without a student or without any face position
     * are left out; several students found for the same face share one box, their names joined by
     * commas.
     */
    public void showDataWithStudents(List<StudentFound> students, Bitmap bitmap) {
        this.bitmap = bitmap;
        faceLabels.clear();
        List<Face> detectedFaces = null;
        Map<Object, RectF> boxes = new LinkedHashMap<>();
        if (students != null && bitmap != null) {
            for (StudentFound studentFound : students) {
                if (studentFound == null || studentFound.getStudent() == null) {
                    continue;
                }
                Face face = studentFound.getFace();
                Object key = face;
                if (face == null && studentFound.getBitmapIndex() != null) {
                    if (detectedFaces == null) {
                        detectedFaces = detectFaces(bitmap);
                    }
                    int index = studentFound.getBitmapIndex();
                    if (index >= 0 && index < detectedFaces.size()) {
                        face = detectedFaces.get(index);
                        key = index;
                    }
                }
                if (face == null) {
                    continue;
                }
                RectF box = boxes.get(key);
                if (box == null) {
                    box = new RectF(face.getPosition().x, face.getPosition().y,
                            face.getPosition().x + face.getWidth(), face.getPosition().y + face.getHeight());
                    boxes.put(key, box);
                }
                String name = studentFound.getStudent().getName();
                String label = faceLabels.get(box);
                faceLabels.put(box, label == null ? name : label + ", " + name);
            }
        }
        invalidate();
    }

    private List<Face> detectFaces(Bitmap bitmap) {
        List<Face> result = new ArrayList<>();
        FaceDetector detector = new FaceDetector.Builder(getContext())
                .setTrackingEnabled(false)
                .setLandmarkType(FaceDetector.ALL_LANDMARKS)
                .setMode(FaceDetector.FAST_MODE)
                .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
                .build();
        if (detector.isOperational()) {
            SparseArray<Face> faces = detector.detect(new Frame.Builder().setBitmap(bitmap).build());
            for (int i = 0; i < faces.size(); i++) {
                result.add(faces.valueAt(i));
            }
        }
        detector.release();
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || bitmap.isRecycled() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float left = (getWidth() - bitmap.getWidth() * scale) / 2f;
        float top = (getHeight() - bitmap.getHeight() * scale) / 2f;
        rect.set(left, top, left + bitmap.getWidth() * scale, top + bitmap.getHeight() * scale);
        canvas.drawBitmap(bitmap, null, rect, bitmapPaint);

        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        float labelHeight = metrics.descent - metrics.ascent;
        float padding = labelHeight / 4f;
        for (Map.Entry<RectF, String> entry : faceLabels.entrySet()) {
            RectF box = entry.getKey();
            rect.set(left + box.left * scale, top + box.top * scale, left + box.right * scale, top + box.bottom * scale);
            canvas.drawRect(rect, boxPaint);

            String label = entry.getValue();
            float labelWidth = labelPaint.measureText(label) + 2 * padding;
            // The label sits on top of the box, or inside it when the box touches the top edge.
            float labelBottom = rect.top - labelHeight - 2 * padding < 0 ? rect.top + labelHeight + 2 * padding : rect.top;
            float labelTop = labelBottom - labelHeight - 2 * padding;
            canvas.drawRect(rect.left, labelTop, rect.left + labelWidth, labelBottom, labelBackgroundPaint);
            canvas.drawText(label, rect.left + padding, labelBottom - padding - metrics.descent, labelPaint);
        }
    }
}
