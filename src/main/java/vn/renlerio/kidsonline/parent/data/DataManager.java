/*
 * Merges the preferences, API and database helper contracts into one type and adds static API
 * configuration and lookups of the current student and school.
 */
package vn.renlerio.kidsonline.parent.data;

import android.content.SharedPreferences;

import vn.renlerio.kidsonline.parent.data.db.DbHelper;
import vn.renlerio.kidsonline.parent.data.model.login.School;
import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.data.network.ApiHelper;
import vn.renlerio.kidsonline.parent.data.prefs.PreferencesHelper;

public interface DataManager extends PreferencesHelper, ApiHelper, DbHelper {
    @Override
    SharedPreferences getPrefs();

    void configAuth(String auth, String deviceId);

    void reConfigAppApi();

    /**
     * Redeclared from DbHelper; distinct from the API's logout(PostUserIdDeviceId) overload.
     */
    @Override
    void logout();

    Student getCurrentStudent();

    School getCurrentSchool();

    @Override
    void validate(int userId);
}
