package vn.renlerio.kidsonline.parent.utils;

import vn.renlerio.kidsonline.parent.BuildConfig;

/**
 * Server addresses in use for the running process, and the storage bucket names. The URLs are
 * replaced at run time from the root preferences ("core_url", "server_url", "main_url",
 * "image_url", "video_url", "file_url", "aws_endpoint") and from the domain lookup at login.
 */
public final class Constants {

    /**
     * Serves the domain lookup by region.
     */
    public static String CORE_URL = "https://portal.example/";
    /**
     * Serves the login call.
     */
    public static String LOGIN_URL = "https://portal.example/";
    /**
     * Base of every other service call and of relative image paths.
     */
    public static String BASE_URL = BuildConfig.API_URL;
    public static String IMAGE_URL = BuildConfig.API_URL;
    public static String VIDEO_URL = BuildConfig.API_URL;
    public static String FILE_URL = BuildConfig.API_URL;
    /**
     * Endpoint of the Rekognition and S3 clients and of the links to uploaded faces, e.g.
     * http://127.0.0.1:8080; null keeps AWS's.
     */
    public static String AWS_ENDPOINT = null;

    /**
     * The storage keys are not part of the source; the face services are reached without them.
     */
    private static final String ACCESS_KEY = "";
    private static final String SECRET_KEY = "";

    private Constants() {
    }

    public static String getFaceBucketName() {
        return BuildConfig.FACE_BUCKET_NAME;
    }

    public static String getAttendanceBucketName() {
        return BuildConfig.ATTENDANCE_BUCKET_NAME;
    }

    public static String getAccessKey() {
        return ACCESS_KEY;
    }

    public static String getSecretKey() {
        return SECRET_KEY;
    }
}
