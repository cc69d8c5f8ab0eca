package vn.renlerio.kidsonline.parent;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ko_standee";
  public static final int VERSION_CODE = 7600;
  public static final String VERSION_NAME = "1.0.0";
  public static final String APPLICATION_ID = "com.kidsonline.attendance";
  public static final String COPYRIGHT = "KidsOnline";
  public static final String API_URL = "https://api.school.example/";
  public static final String FACE_BUCKET_NAME = "example-faces-bucket";
  public static final String ATTENDANCE_BUCKET_NAME = "example-attendance-bucket";
  public static final boolean USE_INTERNATIONAL = true;
}
