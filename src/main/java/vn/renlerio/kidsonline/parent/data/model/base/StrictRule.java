/*
 * Holds the strict-mode settings a Policy uses: a deadline clock time, a day offset, messages in
 * two languages, and weekend and invalid-send flags read as true only for 1. Weekend days are
 * stored as a Realm list and handed out as plain integers in ISO numbering.
 */
package vn.renlerio.kidsonline.parent.data.model.base;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import vn.renlerio.kidsonline.parent.data.db.realm.RealmInteger;
import vn.renlerio.kidsonline.parent.utils.language.AppLanguage;

public class StrictRule extends RealmObject {
    @SerializedName("time")
    private String time;

    @SerializedName("date")
    private Integer date;

    @SerializedName("message_en")
    private String messageEn;

    @SerializedName("message_vi")
    private String messageVi;

    @SerializedName("can_send_weekend")
    private Integer canSendWeekend;

    @SerializedName("can_send_invalid")
    private Integer canSendInvalid;

    @SerializedName("weekend_days")
    private RealmList<RealmInteger> weekendDays;

    public StrictRule() {
    }

    public String getTime() {
        return time;
    }

    public Integer getDate() {
        return date;
    }

    public boolean canSendWeekend() {
        return Integer.valueOf(1).equals(canSendWeekend);
    }

    public boolean canSendInvalid() {
        return Integer.valueOf(1).equals(canSendInvalid);
    }


    /**
     * Uses the same fallback as the policy text: English only for EN with non-empty English text,
     * otherwise Vietnamese.
     */
    public String getMessage(AppLanguage language) {
        if (language == AppLanguage.EN && !TextUtils.isEmpty(messageEn)) {
            return messageEn;
        }
        return messageVi;
    }

    /**
     * Builds a new list on every call, so changing it does not touch the stored Realm list. For
     * example, stored values [0, 6] come back as [7, 6], and a null list gives an empty list.
     */
    public List<Integer> getWeekendDays() {
        if (weekendDays == null) return new ArrayList<>();
        // Day 0 is mapped to 7 to match the ISO day-of-week numbering
        return StreamSupport.stream(weekendDays)
                .map(weekendDay -> {
                    if (Integer.valueOf(0).equals(weekendDay.getValue())) {
                        return 7;
                    }
                    return weekendDay.getValue();
                })
                .collect(Collectors.toList());
    }
}
