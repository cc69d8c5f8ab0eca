/*
 * Holds one student's profile as a Realm-stored object that Gson fills from JSON and that Android
 * components can pass around as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order, because values are read back by position. Face photos live in
 * a list beside a separately stored count, current index and limit, and the getters fall back to
 * defaults when the server left these null. copy and safeCopy overwrite this object's fields from
 * another instance, and safeCopy also takes the transporter counts and keeps an existing class
 * name.
 */
package vn.renlerio.kidsonline.parent.data.model.login;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import java8.util.Objects;
import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import vn.renlerio.kidsonline.parent.data.model.FaceIdentity;
import vn.renlerio.kidsonline.parent.data.model.enums.Gender;
import vn.renlerio.kidsonline.parent.utils.GlideHelper;

@SuppressWarnings({"unused", "WeakerAccess"})
public class Student extends RealmObject implements Parcelable {

    // Returns the stored list itself, which may be null; hasFaceIdentities and get3FirstFaces give
    // null-safe views of it.
    public List<FaceIdentity> getFaceIdentities() {
        return faceIdentities;
    }

    // The order here is the wire format: the Parcel constructor reads these values back by
    // position, so adding or moving a field means changing both in step. className and
    // transporterId are not written, so they come back null after a round trip. writeValue is used
    // for the boxed numbers so that a null survives the trip.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.another);
        dest.writeValue(this.gender);
        dest.writeValue(this.dob);
        dest.writeList(this.guardians);
        dest.writeString(this.address);
        dest.writeString(this.description);
        dest.writeString(this.studentCode);
        dest.writeString(this.cover);
        dest.writeValue(this.currentIdentityIndex);
        dest.writeValue(this.countFaceIdentity);
        dest.writeValue(this.maxAllowFaceIdentity);
        dest.writeList(this.faceIdentities);
        dest.writeValue(this.classId);
        dest.writeValue(this.hasAttendance);
        dest.writeValue(this.countTransporter);
        dest.writeValue(this.countTransporterHasImage);
        dest.writeList(this.transporters);
    }

    // Creates the list on first use, then appends and raises the stored counter that
    // getCountFaceIdentity reports; a null counter restarts at 1.
    public void addFaceIdentity(FaceIdentity faceIdentity) {
        if (faceIdentities == null) {
            faceIdentities = new RealmList<>();
        }
        faceIdentities.add(faceIdentity);
        if (countFaceIdentity == null) {
            countFaceIdentity = 1;
        } else {
            countFaceIdentity += 1;
        }
    }

    // Realm primary key; Gson accepts either "id" or "student_id" from JSON, and equals compares
    // students by this value alone.
    @PrimaryKey
    @SerializedName(value = "id", alternate = {"student_id"})
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("avatar")
    @Expose
    private String avatar;

    // Alternative name, read from "another" or "another_name"; getSortName prefers it and
    // getNameWithAnother appends it when it is non-empty.
    @SerializedName(value = "another", alternate = {"another_name"})
    @Expose
    private String another;

    @SerializedName("gender")
    @Expose
    private Integer gender; // sex
    /**
     * Đơn vị: millisecond
     */
    @SerializedName("dob")
    private Long dob; // date of birth

    @SerializedName("guardians")
    private RealmList<Guardian> guardians;

    @SerializedName("address")
    private String address;

    @SerializedName("description")
    private String description;

    // Filled from the JSON key "school_code".
    @SerializedName("school_code")
    private String studentCode;

    @SerializedName("cover")
    private String cover; // ảnh bìa
    /**
     * Index ảnh hiện tại cần học face
     */
    @SerializedName("current_identity_index")
    private Integer currentIdentityIndex;
    /**
     * Số lượng ảnh đã học đc
     */
    @SerializedName("count_face_identity")
    private Integer countFaceIdentity;

    /**
     * Số lượng ảnh tối đa được quét đc
     */
    @SerializedName("max_allow_face_identity")
    private Integer maxAllowFaceIdentity;
    @SerializedName("face_identities")
    private RealmList<FaceIdentity> faceIdentities;
    /**
     * Lớp
     */
    @SerializedName("class_id")
    private Integer classId;
    // Not written to the parcel; safeCopy keeps the current value when the incoming one is empty.
    @SerializedName("class_name")
    private String className;
    /**
     * Flag cho biết có điểm danh chưa
     */
    @SerializedName("has_record_attendance")
    private Integer hasAttendance;

    @SerializedName("count_transporter")
    private Integer countTransporter;

    @SerializedName("count_transporter_has_image")
    private Integer countTransporterHasImage;
    // Read from JSON, but neither parcelled nor copied by copy or safeCopy.
    @SerializedName("transporter_id")
    private String transporterId;

    @SerializedName("transporters")
    private RealmList<TransporterStudent> transporters;

    public RealmList<TransporterStudent> getTransporters() {
        return transporters;
    }

    // A null count from the server reads as 0, so callers can compare it without null checks.
    public Integer getCountTransporter() {
        return countTransporter == null ? 0 : countTransporter;
    }

    public Integer getCountTransporterHasImage() {
        return countTransporterHasImage == null ? 0 : countTransporterHasImage;
    }

    public void setHasAttendance(Integer hasAttendance) {
        this.hasAttendance = hasAttendance;
    }

    // True only when the flag is exactly 1; null, 0 and any other value give false.
    public boolean hasAttendance() {
        return Integer.valueOf(1).equals(hasAttendance);
    }

    public String getClassName() {
        return className;
    }

    // Reads the fields in exactly the order writeToParcel wrote them. The three lists are created
    // fresh before readList fills them, so after unparcelling they are never null.
    protected Student(Parcel in) {

        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        avatar = in.readString();
        another = in.readString();
        gender = (Integer) in.readValue(Integer.class.getClassLoader());
        dob = (Long) in.readValue(Long.class.getClassLoader());
        guardians = new RealmList<>();
        in.readList(guardians, Guardian.class.getClassLoader());
        address = in.readString();
        description = in.readString();
        studentCode = in.readString();
        cover = in.readString();
        currentIdentityIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        countFaceIdentity = (Integer) in.readValue(Integer.class.getClassLoader());
        maxAllowFaceIdentity = (Integer) in.readValue(Integer.class.getClassLoader());
        faceIdentities = new RealmList<>();
        in.readList(faceIdentities, FaceIdentity.class.getClassLoader());
        classId = (Integer) in.readValue(Integer.class.getClassLoader());
        hasAttendance = (Integer) in.readValue(Integer.class.getClassLoader());
        countTransporter = (Integer) in.readValue(Integer.class.getClassLoader());
        countTransporterHasImage = (Integer) in.readValue(Integer.class.getClassLoader());
        transporters = new RealmList<>();
        in.readList(transporters, TransporterStudent.class.getClassLoader());
    }

    // Android uses this to rebuild a Student through the Parcel constructor, or to make an array
    // of the given size.
    public static final Creator<Student> CREATOR = new Creator<Student>() {

        @Override
        public Student createFromParcel(Parcel source) {

            return new Student(source);
        }

        @Override
        public Student[] newArray(int size) {

            return new Student[size];
        }
    };

    // Prefers the stored count; only when that is null does it fall back to the list size, or to 0
    // when there is no list.
    public Integer getCountFaceIdentity() {
        if (countFaceIdentity == null) {
            return faceIdentities != null ? faceIdentities.size() : 0;
        }
        return countFaceIdentity;
    }

    // Uses a limit of 10 photos when the server sent none.
    public Integer getMaxAllowFaceIdentity() {
        if (maxAllowFaceIdentity == null) {
            return 10;
        }
        return maxAllowFaceIdentity;
    }

    // Uses 0, the first photo, when no index was sent.
    public Integer getCurrentIdentityIndex() {
        if (currentIdentityIndex == null) {
            return 0;
        }
        return currentIdentityIndex;
    }

    public Integer getClassId() {
        return classId;
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    // A null list yields a new empty list that is not stored, so items added to it are lost;
    // setGuardians attaches a list.
    public RealmList<Guardian> getGuardians() {
        if (guardians == null) {
            return new RealmList<>();
        }
        return guardians;
    }

    // A missing date of birth reads as 0L rather than null.
    public Long getDob() {
        if (dob == null) {
            return 0L;
        }
        return dob;
    }

    public void setId(Integer id) {

        this.id = id;
    }

    public void setName(String name) {

        this.name = name;
    }

    public void setDob(Long dob) {

        this.dob = dob;
    }

    public void setGuardians(RealmList<Guardian> guardians) {

        this.guardians = guardians;
    }

    public static Creator<Student> getCREATOR() {

        return CREATOR;
    }

    public void setAvatar(String avatar) {

        this.avatar = avatar;
    }

    public void setAnother(String another) {
        this.another = another;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Integer getId() {

        return id;
    }

    public String getName() {

        return name;
    }

    // Returns the stored avatar when GlideHelper.hasImage accepts it, and otherwise tries a face
    // photo.
    public String getAvatar() {
        if (GlideHelper.hasImage(avatar)) {
            return avatar;
        }
        return getFaceIdentityAsAvatar();
    }

    // Picks the first face marked as a feature image, then the last face in the list. If the list
    // is null or empty, or its last entry is null, it returns the stored avatar string.
    public String getFaceIdentityAsAvatar() {
        String avatar = this.avatar;
        if (faceIdentities != null && faceIdentities.size() > 0) {
            Optional<FaceIdentity> faceOptional = StreamSupport.stream(faceIdentities).filter(FaceIdentity::isFeatureImage).findFirst();
            if (faceOptional.isPresent()) {
                return faceOptional.get().getFacePath();
            } else {
                FaceIdentity newFI = faceIdentities.get(faceIdentities.size() - 1);
                if (newFI != null) {
                    return newFI.getFacePath();
                }
            }
        }
        return avatar;
    }

    public String getAnother() {
        return another;
    }

    // Puts the alternative name in brackets after the name, e.g. name "An" and another "Bi" give
    // "An (Bi)". With an empty alternative the name alone is returned.
    public String getNameWithAnother() {
        String result = name;
        if (!TextUtils.isEmpty(getAnother())) {
            result += " (" + getAnother() + ")";
        }
        return result;
    }


    // A null gender counts as MALE; any other number is mapped by Gender.valueOf.
    public Gender getGender() {
        if (gender == null) {
            return Gender.MALE;
        } else {
            return Gender.valueOf(gender);
        }
    }

    // Sort key: the alternative name when present, otherwise the main name.
    public String getSortName() {
        if (!TextUtils.isEmpty(another)) {
            return another;
        } else {
            return name;
        }
    }

    // Overwrites the listed fields from the other student and shares its list objects rather than
    // duplicating them. countTransporter, countTransporterHasImage and transporterId stay as they
    // were, and the source's className replaces this one even when it is empty.
    public void copy(Student student) {
        id = student.id;
        name = student.name;
        avatar = student.avatar;
        another = student.another;
        gender = student.gender;
        dob = student.dob;
        guardians = student.guardians;
        address = student.address;
        description = student.description;
        studentCode = student.studentCode;
        cover = student.cover;
        currentIdentityIndex = student.currentIdentityIndex;
        countFaceIdentity = student.countFaceIdentity;
        maxAllowFaceIdentity = student.maxAllowFaceIdentity;
        faceIdentities = student.faceIdentities;
        className = student.className;
        classId = student.classId;
        hasAttendance = student.hasAttendance;
        transporters = student.transporters;
    }

    // Like copy, but also takes both transporter counts, and keeps this object's className when
    // the source's is null or empty. transporterId is still not copied.
    public void safeCopy(Student student) {
        id = student.id;
        name = student.name;
        avatar = student.avatar;
        another = student.another;
        gender = student.gender;
        dob = student.dob;
        guardians = student.guardians;
        address = student.address;
        description = student.description;
        studentCode = student.studentCode;
        cover = student.cover;
        currentIdentityIndex = student.currentIdentityIndex;
        countFaceIdentity = student.countFaceIdentity;
        maxAllowFaceIdentity = student.maxAllowFaceIdentity;
        faceIdentities = student.faceIdentities;
        if (!TextUtils.isEmpty(student.className)) {
            className = student.className;
        }
        classId = student.classId;
        hasAttendance = student.hasAttendance;

        countTransporterHasImage = student.countTransporterHasImage;
        countTransporter = student.countTransporter;
        transporters = student.transporters;
    }

    public Student() {
    }

    // True only for a non-null list with at least one entry.
    public boolean hasFaceIdentities() {
        return this.faceIdentities != null && this.faceIdentities.size() > 0;
    }

    // With three or more faces this returns a view backed by the list; with fewer it returns a
    // separate copy, and with no list an empty one.
    public List<FaceIdentity> get3FirstFaces() {
        if (this.faceIdentities == null) return new ArrayList<>();
        if (this.faceIdentities.size() >= 3) {
            return this.faceIdentities.subList(0, 3);
        }
        return new ArrayList<>(this.faceIdentities);
    }

    // Does nothing when there are no faces. Otherwise it keeps the faces whose id is not in the
    // given list and swaps in a new RealmList holding them; e.g. ids [2] on faces 1, 2, 3 leave 1
    // and 3. countFaceIdentity and currentIdentityIndex are not changed.
    public void removeFaceId(List<Integer> faceId) {
        if (this.faceIdentities == null || this.faceIdentities.size() == 0) {
            return;
        }
        List<FaceIdentity> newList = StreamSupport.stream(this.faceIdentities).filter(faceIdentity -> !faceId.contains(faceIdentity.getId())).collect(Collectors.toList());
        this.faceIdentities = new RealmList<>();
        this.faceIdentities.addAll(newList);
    }

    // Students are equal when their ids are equal, and that includes two students whose ids are
    // both null.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Student)) return false;
        Student student = (Student) o;
        return Objects.equals(getId(), student.getId());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
