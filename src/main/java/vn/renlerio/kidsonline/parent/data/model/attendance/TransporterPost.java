/*
 * One transporter match inside AttendanceTransporterPost. It holds the transporter id, an image
 * name and AWS path, and confidence and similarity scores. Setters return this so entries can be
 * built by chaining.
 */
package vn.renlerio.kidsonline.parent.data.model.attendance;

import com.google.gson.annotations.SerializedName;

public class TransporterPost {
    /**
     * Serialized as "transporter_id" although the field and its accessors use the name
     * transactionId.
     */
    @SerializedName("transporter_id")
    private String transactionId;
    @SerializedName("image_name")
    private String imageName;
    @SerializedName("image_aws_path")
    private String imageAwsPath;
    @SerializedName("confidence") private Float confidence;
    @SerializedName("similarity") private Float similarity;

    /**
     * Leaves every field null; the chained setters fill them in.
     */
    public TransporterPost() {
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getImageName() {
        return imageName;
    }

    public TransporterPost setTransactionId(String transactionId) {
        this.transactionId = transactionId;
        return this;
    }

    public TransporterPost setImageName(String imageName) {
        this.imageName = imageName;
        return this;
    }

    public TransporterPost setImageAwsPath(String imageAwsPath) {
        this.imageAwsPath = imageAwsPath;
        return this;
    }

    public TransporterPost setConfidence(Float confidence) {
        this.confidence = confidence;
        return this;
    }

    public TransporterPost setSimilarity(Float similarity) {
        this.similarity = similarity;
        return this;
    }

    /**
     * Leaves confidence and similarity null. By default Gson omits null fields, so those keys are
     * absent from the body until set.
     */
    public TransporterPost(String transactionId, String imageName, String imageAwsPath) {
        this.transactionId = transactionId;
        this.imageName = imageName;
        this.imageAwsPath = imageAwsPath;
    }
}
