/*
 * Holds one attendance status option read from JSON: a numeric code, the labels labelEn and
 * labelVi, a count_going flag and a list of child statuses of the same type. getLabel picks the
 * label to show for the app language. The Parcelable methods write and read the same five fields
 * in one fixed order, so the object can be passed between Android components.
 */
package vn.renlerio.kidsonline.parent.data.model.attendance.come;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import vn.renlerio.kidsonline.parent.utils.language.AppLanguage;

public class AttendanceCheckStatus implements Parcelable {

    @SerializedName("value")
    @PrimaryKey
    private Integer code;

    @SerializedName("label_en")
    private String labelEn;

    @SerializedName("label")
    private String labelVi;
    @SerializedName("count_going")
    private Integer countGoing;

    /**
     * True only when count_going is exactly 1. A missing value (null), 0 or any other number gives
     * false.
     */
    public boolean countGoing() {
        return Integer.valueOf(1).equals(countGoing);
    }

    public Integer getCountGoing() {
        return countGoing;
    }

    public void setCountGoing(Integer countGoingStatus) {
        this.countGoing = countGoingStatus;
    }

    @SerializedName("childs")
    private List<AttendanceCheckStatus> childs;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getLabelVi() {
        return labelVi;
    }

    public void setLabelVi(String labelVi) {
        this.labelVi = labelVi;
    }

    public String getLabelEn() {
        return labelEn;
    }

    public void setLabelEn(String labelEn) {
        this.labelEn = labelEn;
    }

    public List<AttendanceCheckStatus> getChilds() {
        return childs;
    }

    public void setChilds(List<AttendanceCheckStatus> childs) {
        this.childs = childs;
    }

    /**
     * Returns labelEn only for AppLanguage.EN, and only when labelEn is non-empty. For example, EN
     * with labelEn "" or null falls back to labelVi, and every other language also gets labelVi,
     * which may itself be null.
     */
    public String getLabel(AppLanguage language) {
        if (language == AppLanguage.EN && !TextUtils.isEmpty(labelEn)) {
            return labelEn;
        }
        return labelVi;
    }

    public AttendanceCheckStatus() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order must match the Parcel constructor read for read: code, labelVi, labelEn,
     * countGoing, childs. A new field has to be added at the same spot in both, or every later
     * value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.code);
        dest.writeString(this.labelVi);
        dest.writeString(this.labelEn);
        dest.writeValue(this.countGoing);
        dest.writeList(this.childs);
    }

    protected AttendanceCheckStatus(Parcel in) {
        this.code = (Integer) in.readValue(Integer.class.getClassLoader());
        this.labelVi = in.readString();
        this.labelEn = in.readString();
        this.countGoing = (Integer) in.readValue(Integer.class.getClassLoader());
        // A fresh list is made because readList adds into the list it is given, so the rebuilt
        // object always has a non-null childs list.
        this.childs = new ArrayList<AttendanceCheckStatus>();
        in.readList(this.childs, AttendanceCheckStatus.class.getClassLoader());
    }

    public static final Creator<AttendanceCheckStatus> CREATOR = new Creator<AttendanceCheckStatus>() {
        @Override
        public AttendanceCheckStatus createFromParcel(Parcel source) {
            return new AttendanceCheckStatus(source);
        }

        @Override
        public AttendanceCheckStatus[] newArray(int size) {
            return new AttendanceCheckStatus[size];
        }
    };
}
