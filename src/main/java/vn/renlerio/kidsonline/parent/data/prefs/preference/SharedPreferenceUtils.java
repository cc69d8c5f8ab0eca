package vn.renlerio.kidsonline.parent.data.prefs.preference;

import android.content.Context;
import android.content.SharedPreferences;

import vn.renlerio.kidsonline.parent.data.prefs.AppPreferencesHelper;

/**
 * Opens the app's preference files: the root file shared by every account, and a default file of
 * the signed-in user, chosen by invalidate(userId).
 */
public final class SharedPreferenceUtils {

    private static final String ROOT_PREF = "root_pref";
    private static final String USER_PREF = "user_pref_";

    private static Integer currentUserId;

    private SharedPreferenceUtils() {
    }

    public static SharedPreferences getRootPref(Context context) {
        return context.getSharedPreferences(ROOT_PREF, Context.MODE_PRIVATE);
    }

    /**
     * The file of the user last given to invalidate; before any, of the user stored in the root
     * file.
     */
    public static SharedPreferences getDefaultPref(Context context) {
        int userId = currentUserId != null ? currentUserId
                : getRootPref(context).getInt(AppPreferencesHelper.KEY_CURRENT_USER_ID, 0);
        return context.getSharedPreferences(USER_PREF + userId, Context.MODE_PRIVATE);
    }

    /**
     * A file named by a folder and a file name, such as ("giaogiao", "state.xml").
     */
    public static SharedPreferences getPref(Context context, String folder, String fileName) {
        String name = fileName.endsWith(".xml") ? fileName.substring(0, fileName.length() - 4) : fileName;
        return context.getSharedPreferences(folder + "_" + name, Context.MODE_PRIVATE);
    }

    public static void invalidate(int userId) {
        currentUserId = userId;
    }
}
