package vn.renlerio.kidsonline.parent.utils.faceUtils;

import com.amazonaws.services.rekognition.model.FaceMatch;

import java.util.ArrayList;
import java.util.List;

public class StudentFilterInfo {
    private double minSimilarity = Double.POSITIVE_INFINITY;
    private double maxSimilarity = Double.NEGATIVE_INFINITY;
    private double sumSimilarity;
    private double simpleSumSimilarity;
    private double minConfidence = Double.POSITIVE_INFINITY;
    private double maxConfidence = Double.NEGATIVE_INFINITY;
    private double sumConfidence;
    private double simpleSumConfidence;
    private long count;
    private List<String> transporterStudents = new ArrayList<>();
    private List<FaceMatch> faceMatches = new ArrayList<>();
    private String studentName;
    private double sumSimilarityCompensation;
    private double sumConfidenceCompensation;

    public List<FaceMatch> getFaceMatches() {
        return faceMatches;
    }

    public StudentFilterInfo setTransporterStudents(List<String> transporterStudents) {
        this.transporterStudents = transporterStudents;
        return this;
    }

    public List<String> getTransporterStudents() {
        return transporterStudents;
    }

    /**
     * Include the given value to the current aggregates.
     */
    public void accept(FaceMatch faceMatch) {
        if (faceMatches == null) {
            faceMatches = new ArrayList<>();
        }
        faceMatches.add(faceMatch);
        ++count;

        simpleSumSimilarity += faceMatch.getSimilarity();
        sumSimilarityWithCompensation(faceMatch.getSimilarity());
        minSimilarity = Math.min(minSimilarity, faceMatch.getSimilarity());
        maxSimilarity = Math.max(maxSimilarity, faceMatch.getSimilarity());
        simpleSumConfidence += faceMatch.getFace().getConfidence();
        sumConfidenceWithCompensation(faceMatch.getFace().getConfidence());
        minConfidence = Math.min(minConfidence, faceMatch.getFace().getConfidence());
        maxConfidence = Math.max(maxConfidence, faceMatch.getFace().getConfidence());
    }

    /**
     * Merge two aggregates together.
     */
    public void combine(StudentFilterInfo studentFilterInfo) {
        if (faceMatches == null) {
            faceMatches = new ArrayList<>();
        }
        faceMatches.addAll(studentFilterInfo.faceMatches);

        count += studentFilterInfo.count;

        simpleSumSimilarity += studentFilterInfo.simpleSumSimilarity;
        sumSimilarityWithCompensation(studentFilterInfo.sumSimilarity);
        sumSimilarityWithCompensation(-studentFilterInfo.sumSimilarityCompensation);
        minSimilarity = Math.min(minSimilarity, studentFilterInfo.minSimilarity);
        maxSimilarity = Math.max(maxSimilarity, studentFilterInfo.maxSimilarity);
        simpleSumConfidence += studentFilterInfo.simpleSumConfidence;
        sumConfidenceWithCompensation(studentFilterInfo.sumConfidence);
        sumConfidenceWithCompensation(-studentFilterInfo.sumConfidenceCompensation);
        minConfidence = Math.min(minConfidence, studentFilterInfo.minConfidence);
        maxConfidence = Math.max(maxConfidence, studentFilterInfo.maxConfidence);
    }

    /**
     * An internal function that updates {@code sumSimilarity} using the Kahan summation algorithm, to
     * account for floating-point errors.
     */
    private void sumSimilarityWithCompensation(double value) {
        double tmp = value - sumSimilarityCompensation;
        double compensatedSum = sumSimilarity + tmp;
        sumSimilarityCompensation = compensatedSum - sumSimilarity - tmp;
        sumSimilarity = compensatedSum;
    }

    /**
     * An internal function that updates {@code sumConfidence} using the Kahan summation algorithm, to
     * account for floating-point errors.
     */
    private void sumConfidenceWithCompensation(double value) {
        double tmp = value - sumConfidenceCompensation;
        double compensatedSum = sumConfidence + tmp;
        sumConfidenceCompensation = compensatedSum - sumConfidence - tmp;
        sumConfidence = compensatedSum;
    }

    /** @return The count of values. */
    public long getCount() {
        return count;
    }

    /** @return The sum of values. */
    public double getSumSimilarity() {
        return sumSimilarity;
    }

    /** @return The value by which we should correct the error in the sum. */
    public double getSumSimilarityCompensation() {
        return sumSimilarityCompensation;
    }

    /** @return The simple sum of the values. */
    public double getSimpleSumSimilarity() {
        return simpleSumSimilarity;
    }

    /** @return The lowest value recorded. */
    public double getMinSimilarity() {
        return minSimilarity;
    }

    /** @return The highest value recorded. */
    public double getMaxSimilarity() {
        return maxSimilarity;
    }

    /** @return The sum of values. */
    public double getSumConfidence() {
        return sumConfidence;
    }

    /** @return The value by which we should correct the error in the sum. */
    public double getSumConfidenceCompensation() {
        return sumConfidenceCompensation;
    }

    /** @return The simple sum of the values. */
    public double getSimpleSumConfidence() {
        return simpleSumConfidence;
    }

    /** @return The lowest value recorded. */
    public double getMinConfidence() {
        return minConfidence;
    }

    /** @return The highest value recorded. */
    public double getMaxConfidence() {
        return maxConfidence;
    }

    /** @return The arithmetic mean (average) of the values. */
    public Double getAvgSimilarity() {
        return sumSimilarity / count;
    }

    /** @return The arithmetic mean (average) of the values. */
    public Double getAvgConfidence() {
        return sumConfidence / count;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentName() {
        return studentName;
    }
}
