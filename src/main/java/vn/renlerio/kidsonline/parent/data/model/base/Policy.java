/*
 * Holds a student's policy text in two languages and, when strict mode is on, decides whether a
 * request for a given day is past its deadline. isViolatePolicy combines this Policy's flag with
 * the time, day offset and weekend settings of its StrictRule.
 */
package vn.renlerio.kidsonline.parent.data.model.base;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import vn.renlerio.kidsonline.parent.utils.LogUtils;
import vn.renlerio.kidsonline.parent.utils.language.AppLanguage;

public class Policy extends RealmObject {
    @PrimaryKey
    private Integer studentId; //id of student who own this policy

    @SerializedName("policy_en")
    private String policyEn;

    @SerializedName("policy_vi")
    private String policyVi;

    private Integer module;

    @SerializedName("use_strict")
    private Integer useStrict;

    @SerializedName("strict_rules")
    private StrictRule strictRule;

    public Policy() {
    }

    public void setModule(Integer module) {
        this.module = module;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    /**
     * English is returned only for AppLanguage.EN with non-empty English text; otherwise the
     * Vietnamese text is returned, which may be null.
     */
    public String getPolicy(AppLanguage language) {
        if (language == AppLanguage.EN && !TextUtils.isEmpty(policyEn)) {
            return policyEn;
        }
        return policyVi;
    }

    public boolean useStrict() {
        return Integer.valueOf(1).equals(useStrict);
    }

    public StrictRule getStrictRule() {
        return strictRule;
    }

    /**
     * inputTime is in seconds, hence the multiplication by 1000. The deadline is inputTime's day
     * at the rule's clock time, moved back by the rule's date days. With rule time 17:00:00, date
     * 1 and an input day of the 10th, the deadline is the 9th at 17:00, so a call made on the 9th
     * at 18:00 returns true.
     */
    public boolean isViolatePolicy(long inputTime) {
        if (!useStrict() || strictRule == null) {
            return false;
        }

        DateTimeFormatter forPattern = DateTimeFormat.forPattern("HH:mm:ss");
        // The rule time must be in HH:mm:ss form; any other form makes DateTime.parse throw.
        DateTime time = DateTime.parse(strictRule.getTime(), forPattern);
        DateTime inputDateTime = new DateTime(inputTime * 1000).withHourOfDay(time.getHourOfDay()).withMinuteOfHour(time.getMinuteOfHour()).withSecondOfMinute(time.getSecondOfMinute());
        inputDateTime = inputDateTime.minusDays(strictRule.getDate());

        DateTime today = new DateTime();
        // The weekend test uses today's weekday, not the input day's. Joda numbers Monday as 1
        // through Sunday as 7, which matches getWeekendDays.
        if (!strictRule.canSendWeekend() && strictRule.getWeekendDays().contains(today.getDayOfWeek())) {
            return true;
        }

        LogUtils.e("Barrier date", inputDateTime.toString());
        LogUtils.e("date date", today.toString());
        // Being exactly at the deadline already counts as a violation.
        return !today.isBefore(inputDateTime);
    }
}
