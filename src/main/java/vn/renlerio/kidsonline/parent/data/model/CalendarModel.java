/*
 * Mutable state for one calendar item: a Joda DateTime date plus an expanded flag and an enabled
 * flag.
 */
package vn.renlerio.kidsonline.parent.data.model;

import org.joda.time.DateTime;

public class CalendarModel {
    DateTime date;
    private boolean calendarExpanded;
    private boolean enable;

    public void setDate(DateTime date) {
        this.date = date;
    }
    public DateTime getDate() {
        return date;
    }

    /**
     * Enabled starts true only for an expanded model. A collapsed one stays false until setEnable
     * is called.
     */
    public CalendarModel(boolean calendarExpanded) {
        this.calendarExpanded = calendarExpanded;
        if (calendarExpanded) {
            enable = true;
        }
    }

    public void setCalendarExpanded(boolean calendarExpanded) {
        this.calendarExpanded = calendarExpanded;
    }

    public boolean isCalendarExpanded() {
        return calendarExpanded;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
