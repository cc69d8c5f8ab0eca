/*
 * Helpers for Retrofit calls to a JSON API that answers with status and data fields. They read
 * those fields from a JsonObject body, map data into model classes with Gson, and build request
 * bodies for images, text and numbers, including a body that reports upload progress to an RxJava
 * emitter. Most methods are static. The single instance from getInstance holds a Context only for
 * the instance form of isSuccess. Status code 1 means success.
 */
package vn.renlerio.kidsonline.parent.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.FlowableEmitter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Response;

import vn.renlerio.kidsonline.parent.uploadImage.api.response.CountingRequestBody;

public class HTTPUtils {

    /**
     * volatile makes the double-checked locking in getInstance see a fully built instance.
     */
    private static volatile HTTPUtils instance;

    public final Context mContext;

    private HTTPUtils(Context context) {
        this.mContext = context;
    }



    /**
     * Creates the instance lazily under a class lock; the context from the first call is kept, and
     * contexts passed later are ignored.
     */
    public static HTTPUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (HTTPUtils.class) {
                if (instance == null) {
                    instance = new HTTPUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * True for HTTP codes 200 to 299; the status field inside the body is not checked.
     */
    public static boolean isSuccess(Response response) {
        if (response.isSuccessful()) {
            return true;
        }
        return false;
    }

    /**
     * context is not used; only code 1 counts as success.
     */
    public static boolean isSuccess(Context context, int code) {
        return code == 1;
    }

    /**
     * Returns false when context is null, otherwise gives the same result as isSuccess.
     */
    public static boolean isSuccessPromo(Context context,int code) {
        if (context == null){
            return false;
        }
        return isSuccess(context,code);
    }

    /**
     * Gives the data field as JSON text; a null body or a missing data field throws
     * NullPointerException.
     */
    public static String getDataString(Response<JsonObject> response) {
        return response.body()
                .get("data")
                .toString();
    }

    /**
     * Returns 1000 when status is absent or cannot be read as an int. For example, "status":"2"
     * gives 2, while "status":"ok" or a JSON null throws inside getAsInt and gives 1000.
     */
    public static int getStatus(Response<JsonObject> response) {
        if (response.body().get("status") == null){
            return 1000;
        }

        try {
           return response.body().get("status")
                    .getAsInt();
        } catch (Exception exception){
            return 1000;
        }


    }

    /**
     * Turns data back into text and parses it into clazz, using a new Gson on each call.
     */
    public static <T> T getData(Class<T> clazz, Response<JsonObject> response) {
        Gson gson = new GsonBuilder().create();
        T data = gson.fromJson(getDataString(response), clazz);
        return data;
    }

    /**
     * data must be a JSON array, and each element becomes one clazz object in the same order. An
     * empty array gives an empty list. A missing data field makes getAsJsonArray return null, so
     * the loop throws.
     */
    public static <T> List<T> getDataList(Class<T> clazz, Response<JsonObject> response) {
        Gson gson = new GsonBuilder().create();
        List<T> myClasses = new ArrayList<T>();
        for (JsonElement objectJSON : response.body().getAsJsonArray("data")) {
            myClasses.add(gson.fromJson(objectJSON, clazz));
        }
        return myClasses;
    }

    public static void postDetail(Call<JsonObject> call) {
    }

    private static String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null) request.writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Instance form of isSuccess(Context, int), using the stored context.
     */
    public boolean isSuccess(int code){
        return isSuccess(mContext, code);
    }

    /**
     * Starts at JPEG quality 90 and lowers it by 5 per pass while the size in whole kilobytes is
     * over 512, stopping at 0 even if the image is still larger. Integer division means 525,311
     * bytes (512 KB) passes, while 525,312 bytes (513 KB) triggers another pass. A 600 KB first
     * result is retried at 85, then 80, and so on.
     */
    public static RequestBody createRequestBody(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        byte[] byteArray = stream.toByteArray();
        LogUtils.e("Size", (byteArray.length / 1024) + "kb");
        // Lower the JPEG quality until the image fits in 512 KB or quality reaches 0
        while ((byteArray.length / 1024) > 512 && quality > 0) {
            quality -= 5;
            stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            byteArray = stream.toByteArray();
            LogUtils.e("Size", (byteArray.length / 1024) + "kb");
        }
        return RequestBody.create(MediaType.parse("image/*"), byteArray);
    }

    /**
     * Each write reports bytesWritten divided by contentLength, computed in double, so 256 KB of 1
     * MB gives 0.25. A content length of 0 gives NaN or Infinity rather than an exception. This
     * method does not complete the emitter.
     */
    public static CountingRequestBody createCountingRequestBody(RequestBody requestBody,
            FlowableEmitter<Double> uploadProgressEmitter) {
        CountingRequestBody countingRequestBody =
                new CountingRequestBody(requestBody, (bytesWritten, contentLength) -> {
                    Double progress = (bytesWritten * 1.0) / (contentLength * 1.0);
                    uploadProgressEmitter.onNext(progress);
                });

        return countingRequestBody;
    }

    /**
     * Wraps the text as a text/plain body for form fields.
     */
    public static RequestBody getPlainTextRequestBody(String string) {
        return RequestBody.create(MediaType.parse("text/plain"), string);
    }

    /**
     * String.valueOf turns 5 into "5" and 2.5 into "2.5"; a null number becomes the text "null".
     */
    public static RequestBody getPlainTextRequestBody(Number number) {
        return getPlainTextRequestBody(String.valueOf(number));
    }

}
