/*
 * Holds a class's "come" attendance counts (a total, then on-class, unexcused, excused and late),
 * which Gson fills from the annotated keys and Parcelable passes between components. Every count
 * is a boxed Integer, so a key missing from the JSON stays null rather than 0. Unboxing such a
 * null for arithmetic throws a NullPointerException.
 */
package vn.renlerio.kidsonline.parent.data.model.attendance.come;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AttendanceComeSummary implements Parcelable {

    @SerializedName("total")
    private Integer total;

    @SerializedName("on_class")
    private Integer onClass;

    @SerializedName("unexcused_absences")
    private Integer unexcusedAbsences;

    @SerializedName("excused_absences")
    private Integer excusedAbsences;

    @SerializedName("late")
    private Integer late;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getOnClass() {
        return onClass;
    }

    public void setOnClass(Integer onClass) {
        this.onClass = onClass;
    }

    public Integer getUnexcusedAbsences() {
        return unexcusedAbsences;
    }

    public void setUnexcusedAbsences(Integer unexcusedAbsences) {
        this.unexcusedAbsences = unexcusedAbsences;
    }

    public Integer getExcusedAbsences() {
        return excusedAbsences;
    }

    public void setExcusedAbsences(Integer excusedAbsences) {
        this.excusedAbsences = excusedAbsences;
    }

    public Integer getLate() {
        return late;
    }

    public void setLate(Integer late) {
        this.late = late;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue keeps a null count distinct from zero across a Parcel, and the Parcel constructor
     * reads the five values back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.total);
        dest.writeValue(this.onClass);
        dest.writeValue(this.unexcusedAbsences);
        dest.writeValue(this.excusedAbsences);
        dest.writeValue(this.late);
    }

    /**
     * Leaves every count null until Gson or the setters fill it.
     */
    public AttendanceComeSummary() {
    }

    protected AttendanceComeSummary(Parcel in) {
        this.total = (Integer) in.readValue(Integer.class.getClassLoader());
        this.onClass = (Integer) in.readValue(Integer.class.getClassLoader());
        this.unexcusedAbsences = (Integer) in.readValue(Integer.class.getClassLoader());
        this.excusedAbsences = (Integer) in.readValue(Integer.class.getClassLoader());
        this.late = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<AttendanceComeSummary> CREATOR = new Parcelable.Creator<AttendanceComeSummary>() {
        @Override
        public AttendanceComeSummary createFromParcel(Parcel source) {
            return new AttendanceComeSummary(source);
        }

        @Override
        public AttendanceComeSummary[] newArray(int size) {
            return new AttendanceComeSummary[size];
        }
    };
}
