/*
 * Uploads a local file, or a bitmap first written to a file, to an S3 bucket with public-read
 * access and relays transfer events to an optional S3Listener. A caller sets up S3Upload through
 * its Builder, whose build() turns a bitmap into a file only when no file was given, and then
 * calls upload(). upload() builds a TransferUtility from the shared S3 client and attaches a
 * listener. That listener forwards state and progress, builds a path-style URL on completion, and
 * records errors in Crashlytics before forwarding them. Every forward checks the listener for null
 * first.
 */
package vn.renlerio.kidsonline.parent.utils.faceUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.rekognition.model.S3Object;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;

import vn.renlerio.kidsonline.parent.utils.CommonUtils;
import vn.renlerio.kidsonline.parent.utils.Constants;
import vn.renlerio.kidsonline.parent.utils.LogUtils;

public class S3Utils {
    public static class S3Upload {
        private Context context;
        private String bucketName;
        private String fileName;
        private File file;
        private S3Listener s3Listener;

        private S3Upload(Builder builder) {
            this.context = builder.context;
            this.bucketName = builder.bucketName;
            this.fileName = builder.fileName;
            this.file = builder.file;
            this.s3Listener = builder.s3Listener;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public void upload() {
            LogUtils.e("Start upload s3");
            // With no file, whether none was set or no bitmap could be converted, nothing is
            // uploaded and the listener never hears back, so a caller waiting for onCompleted or
            // onError gets no callback.
            if (file == null) {
                return;
            }
            // The network-loss handler is obtained before the TransferUtility is built, so the SDK
            // can pause and resume transfers when connectivity drops.
            TransferNetworkLossHandler.getInstance(context);
            AmazonS3Client s3Client = AWSUtils.getAmazonS3Client();
            TransferUtility transferUtility = TransferUtility.builder().s3Client(s3Client).context(context).build();

            // fileName becomes the object key, and PublicRead makes the object readable at the
            // plain URL built on completion.
            final TransferObserver observer = transferUtility.upload(bucketName, fileName, file, CannedAccessControlList.PublicRead);
            observer.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    if (s3Listener != null) {
                        s3Listener.onStateChanged(id, state);
                    }
                    // The COMPLETED state reaches the listener's onStateChanged first, and then
                    // onCompleted is called with the same id.
                    if (state == TransferState.COMPLETED) {
                        LogUtils.e("End upload s3");
                        String bucketUrl = (Constants.AWS_ENDPOINT != null ? Constants.AWS_ENDPOINT : "https://s3.ap-southeast-1.amazonaws.com") + "/" + bucketName + "/" + observer.getKey();
                        if (s3Listener != null) {
                            // The S3Object names the same bucket and key that were uploaded, so a
                            // Rekognition request can refer to the image without downloading it
                            // again.
                            s3Listener.onCompleted(id, state, bucketUrl, new S3Object().withBucket(bucketName).withName(fileName));
                        }
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    if (s3Listener != null) {
                        s3Listener.onProgressChanged(id, bytesCurrent, bytesTotal);
                    }
                }

                @Override
                public void onError(int id, Exception ex) {
                    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                    crashlytics.setCustomKey("error_transfer_id", String.valueOf(id));
                    // file is non-null here because upload() returned early otherwise. The size is
                    // sent in whole kilobytes by integer division, so 1536 bytes is recorded as
                    // "1".
                    crashlytics.setCustomKey("error_file_size", String.valueOf(file.length() / 1024L));
                    crashlytics.recordException(ex);
                    if (s3Listener != null) {
                        s3Listener.onError(id, ex);
                    }
                }
            });
        }

        public static final class Builder {
            private Context context;
            private String bucketName;
            private String fileName;
            private S3Listener s3Listener;
            private File file;
            /**
             * The bitmap is used only inside build() and is never passed on to S3Upload.
             */
            private Bitmap bitmap;

            private Builder() {
            }

            public Builder bitmap(Bitmap val) {
                bitmap = val;
                return this;
            }

            public Builder context(Context val) {
                context = val;
                return this;
            }

            public Builder bucketName(String val) {
                bucketName = val;
                return this;
            }

            public Builder fileName(String val) {
                fileName = val;
                return this;
            }

            public Builder file(File val) {
                file = val;
                return this;
            }

            public Builder s3Listener(S3Listener val) {
                s3Listener = val;
                return this;
            }

            /**
             * A bitmap is converted only when a context is also set. Without a context the bitmap
             * is silently dropped, file stays null and upload() does nothing.
             */
            public S3Upload build() {
                // A bitmap is written to a file only when no file was given
                if (file == null && bitmap != null && context != null) {
                    file = CommonUtils.fileFromBitmap(context, bitmap);
                    Log.d("Lanpt", "build() called" + file);
                }
                return new S3Upload(this);
            }
        }
    }

}
