/*
 * Pairs one student found by face search with the match statistics gathered for that student, plus
 * optional per-detection data: source image index, name and URL, the bitmap, the detected vision
 * Face, a thermograph reading and a selection flag. Equality and hashing depend only on the
 * student, so two instances for the same student count as equal whatever their match data or
 * selection state. That lets sets and list lookups treat each student once. All fields are
 * mutable, and only setThermograph returns this for chaining.
 */
package vn.renlerio.kidsonline.parent.utils.faceUtils;

import android.graphics.Bitmap;

import com.google.android.gms.vision.face.Face;

import java8.util.Objects;

import vn.renlerio.kidsonline.parent.data.model.attendance.Thermograph;
import vn.renlerio.kidsonline.parent.data.model.login.Student;

public class StudentFound {
    private Student student;
    private StudentFilterInfo studentFilterInfo;
    /**
     * The index is boxed and stays null until setBitmapIndex is called, so unboxing
     * getBitmapIndex() before that throws a NullPointerException.
     */
    private Integer bitmapIndex;
    private String imageName;
    private String imageUrl;
    private Bitmap bitmap;
    private Face face;
    private Thermograph thermograph;
    private boolean selected = false;

    public StudentFound(Student student, StudentFilterInfo studentFilterInfo) {
        this.student = student;
        this.studentFilterInfo = studentFilterInfo;
    }

    public Thermograph getThermograph() {
        return thermograph;
    }

    public StudentFound setThermograph(Thermograph thermograph) {
        this.thermograph = thermograph;
        return this;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setStudent(Student student) {
        this.student = student;
    }

    public Student getStudent() {
        return student;
    }

    public void setStudentFilterInfo(StudentFilterInfo studentFilterInfo) {
        this.studentFilterInfo = studentFilterInfo;
    }

    public StudentFilterInfo getStudentFilterInfo() {
        return studentFilterInfo;
    }

    public void setBitmapIndex(int bitmapIndex) {
        this.bitmapIndex = bitmapIndex;
    }

    public Integer getBitmapIndex() {
        return bitmapIndex;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setFace(Face face) {
        this.face = face;
    }

    public Face getFace() {
        return face;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StudentFound)) return false;
        StudentFound that = (StudentFound) o;
        // java8.util.Objects.equals treats two null students as equal. Changing the student with
        // setStudent after the object is stored in a hash-based collection breaks later lookups,
        // because the hash changes with it.
        return Objects.equals(getStudent(), that.getStudent());
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the student in an array, so the value differs from student.hashCode()
        // but stays consistent with equals.
        return Objects.hash(getStudent());
    }
}
