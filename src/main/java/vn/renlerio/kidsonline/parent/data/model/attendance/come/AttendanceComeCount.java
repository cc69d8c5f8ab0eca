/*
 * Extends a status option with a counter. It copies the code, both labels, the child list and the
 * count_going flag from an existing status, then counts up through plusCount or setCount.
 */
package vn.renlerio.kidsonline.parent.data.model.attendance.come;

public class AttendanceComeCount extends AttendanceCheckStatus {
    public int count;
    public int countTotal;

    public AttendanceComeCount(AttendanceCheckStatus attendanceCheckStatus) {
        super.setCode(attendanceCheckStatus.getCode());
        super.setLabelEn(attendanceCheckStatus.getLabelEn());
        super.setLabelVi(attendanceCheckStatus.getLabelVi());
        // The child list is shared with the source status, not copied.
        super.setChilds(attendanceCheckStatus.getChilds());
        super.setCountGoing(attendanceCheckStatus.getCountGoing());
        this.count = 0;
        // countTotal stays at -1 until setCountTotal is called.
        this.countTotal = -1;
    }

    public void plusCount() {
        this.count +=  1;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCountTotal(int countTotal) {
        this.countTotal = countTotal;
    }

    public int getCount() {
        return count;
    }

    public int getCountTotal() {
        return countTotal;
    }


}
