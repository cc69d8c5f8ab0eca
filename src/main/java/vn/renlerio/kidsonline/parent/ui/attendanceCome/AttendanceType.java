/*
 * Maps the integer attendance codes 1, 2 and 3 to COME, LEAVE and TEMPERATURE and back, filling a
 * SparseArray once in a static block so that a lookup by code does not scan the constants.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceCome;

import android.util.SparseArray;

public enum AttendanceType {
    COME(1), LEAVE(2), TEMPERATURE(3);

    private static final SparseArray<AttendanceType> map = new SparseArray<>();
    private int type;

    static {
        for (AttendanceType type : values()) {
            map.put(type.type, type);
        }
    }

    AttendanceType(int type) {
        this.type = type;
    }

    // Falls back to COME for unknown ids
    public static AttendanceType valueOf(Integer id) {
        // SparseArray.get takes an int, so a null id is unboxed and throws before the fallback is
        // reached.
        AttendanceType mV = map.get(id);
        if (mV != null) {
            return mV;
        } else {
            return COME;
        }
    }
    public int getType(){
        return this.type;
    }

}
