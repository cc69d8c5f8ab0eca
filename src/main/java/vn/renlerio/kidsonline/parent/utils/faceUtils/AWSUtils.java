/*
 * Builds AWS Rekognition and S3 clients from the credentials and optional endpoint in Constants,
 * names per-school face collections and storage keys, and turns Rekognition face-search results
 * into a student or transporter choice. Enrolled faces carry external ids such as studentId_n, and
 * getStudentIdFromImageId reads the student id back from them so that search hits can be grouped
 * per student. findStudentByFacesResult takes a search result and either reports a transporter
 * match or passes the hits to findStudent, which scores students known to DataManager and reports
 * through the listener. No state is kept between calls, and each call to getAmazonRekognition or
 * getAmazonS3Client builds a fresh client.
 */
package vn.renlerio.kidsonline.parent.utils.faceUtils;

import android.os.StrictMode;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.rekognition.AmazonRekognition;
import com.amazonaws.services.rekognition.AmazonRekognitionClient;
import com.amazonaws.services.rekognition.model.CreateCollectionRequest;
import com.amazonaws.services.rekognition.model.DescribeCollectionRequest;
import com.amazonaws.services.rekognition.model.DescribeCollectionResult;
import com.amazonaws.services.rekognition.model.FaceMatch;
import com.amazonaws.services.rekognition.model.ResourceNotFoundException;
import com.amazonaws.services.rekognition.model.SearchFacesByImageResult;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import java8.util.Comparators;
import java8.util.stream.Collector;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.joda.time.DateTime;

import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.data.model.login.School;
import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.data.model.login.TransporterStudent;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.AttendanceType;
import vn.renlerio.kidsonline.parent.utils.Constants;

public class AWSUtils {
    /**
     * Joins the face bucket name and the school id with a dot, so each school gets its own
     * Rekognition collection.
     */
    public static String getFacesCollectionName(School school) {
        return Constants.getFaceBucketName() + "." + school.getId();
    }

    /**
     * A fixed prefix plus the school id; unlike getFacesCollectionName it does not read Constants.
     */
    public static String getOriginalCollectionName(School school) {
        return "omt.kidsonline.original." + school.getId();
    }

    /**
     * True when describeCollection succeeds and false when the collection is missing; other
     * service or network errors propagate as exceptions.
     */
    public static boolean isFacesCollectionExist(School school) {
        DescribeCollectionResult collectionResult = getFacesCollection(school);
        boolean exist = collectionResult != null;
        return exist;
    }

    public static DescribeCollectionResult getFacesCollection(School school) {
        AmazonRekognition rekognition = getAmazonRekognition();
        String collectionName = getFacesCollectionName(school);
        DescribeCollectionRequest describeCollectionRequest = new DescribeCollectionRequest()
                .withCollectionId(collectionName);

        // Lifts StrictMode checks on the calling thread so the blocking network call below is not
        // flagged if it runs on the main thread; the relaxed policy stays on that thread after
        // this method returns.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        try {
            DescribeCollectionResult describeCollectionResult = rekognition.describeCollection(describeCollectionRequest);
            return describeCollectionResult;
        } catch (final ResourceNotFoundException e) {
            return null;
        }
    }

    /**
     * Returns the school's collection description when the collection exists; errors other than a
     * missing collection propagate to the caller.
     */
    public static DescribeCollectionResult getOrCreateFacesCollection(School school) {
        AmazonRekognition rekognition = getAmazonRekognition();
        String collectionName = getFacesCollectionName(school);
        DescribeCollectionRequest describeCollectionRequest = new DescribeCollectionRequest()
                .withCollectionId(collectionName);

        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        DescribeCollectionResult describeCollectionResult;
        try {
            // se tra ve null neu khong co
            describeCollectionResult = rekognition.describeCollection(describeCollectionRequest);
        } catch (final ResourceNotFoundException e) {
            // Creating takes the place of describing, so null is returned right after a successful
            // create and means the collection was just made; create failures are not caught here.
            createFacesCollection(school);
            describeCollectionResult = null;
        }
        return describeCollectionResult;
    }

    /**
     * Same as the School overload but for an explicit collection id; the FaceUtils tasks call it
     * to create a missing collection before their single retry.
     */
    public static DescribeCollectionResult getOrCreateFacesCollection(String collectionName) {
        AmazonRekognition rekognition = getAmazonRekognition();
        DescribeCollectionRequest describeCollectionRequest = new DescribeCollectionRequest()
                .withCollectionId(collectionName);

        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        DescribeCollectionResult describeCollectionResult;
        try {
            // se tra ve null neu khong co
            describeCollectionResult = rekognition.describeCollection(describeCollectionRequest);
        } catch (final ResourceNotFoundException e) {
            createFacesCollection(collectionName);
            describeCollectionResult = null;
        }
        return describeCollectionResult;
    }

    /**
     * Path-style address on the fixed ap-southeast-1 S3 host with the attendance bucket as the
     * first path segment; the key is inserted as given without encoding, and AWS_ENDPOINT is not
     * consulted.
     */
    public static String getPathImage(String key) {
        return String.format("https://s3.ap-southeast-1.amazonaws.com/%s/%s", Constants.getAttendanceBucketName(), key);
    }

    /**
     * Exceptions from createCollection are not caught and reach the getOrCreate caller.
     */
    private static void createFacesCollection(School school) {
        AmazonRekognition rekognition = getAmazonRekognition();
        String collectionName = getFacesCollectionName(school);
        CreateCollectionRequest collectionRequest = new CreateCollectionRequest()
                .withCollectionId(collectionName);
        rekognition.createCollection(collectionRequest);
    }

    private static void createFacesCollection(String collectionName) {
        AmazonRekognition rekognition = getAmazonRekognition();
        CreateCollectionRequest collectionRequest = new CreateCollectionRequest()
                .withCollectionId(collectionName);
        rekognition.createCollection(collectionRequest);
    }

    /**
     * Builds a new client on every call with static credentials from Constants, pinned to
     * AP_SOUTHEAST_1; a non-null AWS_ENDPOINT then replaces the regional endpoint because
     * setEndpoint runs after setRegion.
     */
    public static AmazonRekognition getAmazonRekognition() {
        BasicAWSCredentials awsCredentials = new BasicAWSCredentials(Constants.getAccessKey(), Constants.getSecretKey());
        AmazonRekognition rekognition = new AmazonRekognitionClient(awsCredentials);
        rekognition.setRegion(Region.getRegion(Regions.AP_SOUTHEAST_1));
        if (Constants.AWS_ENDPOINT != null) {
            rekognition.setEndpoint(Constants.AWS_ENDPOINT);
        }
        return rekognition;
    }

    public static AmazonS3Client getAmazonS3Client() {
        BasicAWSCredentials awsCredentials = new BasicAWSCredentials(Constants.getAccessKey(), Constants.getSecretKey());
        AmazonS3Client amazonS3Client = new AmazonS3Client(awsCredentials, Region.getRegion(Regions.AP_SOUTHEAST_1));
        amazonS3Client.setRegion(Region.getRegion(Regions.AP_SOUTHEAST_1));
        if (Constants.AWS_ENDPOINT != null) {
            amazonS3Client.setEndpoint(Constants.AWS_ENDPOINT);
            // With a custom endpoint, path-style access puts the bucket in the request path
            // instead of making it a subdomain of that host.
            amazonS3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
        return amazonS3Client;
    }

    /**
     * index is zero-based but the stored name is one-based: school 3, student 42 and index 0 give
     * 3/42_1.jpg.
     */
    public static String getFaceName(School school, Student student, int index) {
        return school.getId() + "/" + student.getId() + "_" + (index + 1) + ".jpg";
    }
    /**
     * Same naming as above for a bare student id string.
     */
    public static String getFaceName(School school, String studentId, int index) {
        return school.getId() + "/" + studentId + "_" + (index + 1) + ".jpg";
    }
    /**
     * Rekognition external id, e.g. student 42 at index 1 gives 42_2; getStudentIdFromImageId
     * recovers 42 from the part before the first underscore.
     */
    public static String getStudentExternalId(Student student, int index) {
        return student.getId() + "_" + (index+1);
    }
    public static String getStudentExternalId(String studentId, int index) {
        return studentId + "_" + (index+1);
    }

    /**
     * Returns an object key, not a full URL: prefix, school id, the current day in the default
     * time zone, then epoch millis with a random suffix appended without a separator, so millis
     * 1700 with random 57 end the key in /170057.png.
     */
    public static String getAttendanceFaceImageUrl(School school) {
        DateTime dt = new DateTime();

        return "attendance-face-image/"   + school.getId() + "/"
                + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dt.getMillis())  + "/"
                + dt.getMillis() + random(0, 1000000) + ".png";
    }

    /**
     * Same layout with studentId_ placed before the millis, so one student's keys for one day
     * share a prefix.
     */
    public static String getAttendanceFaceImageUrl(School school, Student student) {
        DateTime dt = new DateTime();

        return "attendance-face-image/"   + school.getId() + "/"
                + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dt.getMillis())  + "/"
                + student.getId() + "_"
                + dt.getMillis() + random(0, 1000000) + ".png";
    }

    /**
     * Same layout as the Student overload; only the source of the id differs.
     */
    public static String getAttendanceFaceImageUrl(School school, TransporterStudent student) {
        DateTime dt = new DateTime();

        return "attendance-face-image/"   + school.getId() + "/"
                + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dt.getMillis())  + "/"
                + student.getId() + "_"
                + dt.getMillis() + random(0, 1000000) + ".png";
    }

    /**
     * Same key scheme under the attendance-image prefix, with no student id.
     */
    public static String getAttendanceImageUrl(School school) {
        DateTime dt = new DateTime();

        return "attendance-image/"   + school.getId() + "/"
                + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dt.getMillis()) + "/"
                + dt.getMillis() + random(0, 1000000) + ".png";
    }

    /**
     * Both ends are inclusive: nextInt(max - min + 1) yields 0 to max - min, so random(0, 1000000)
     * returns one of 1000001 values; a new Random is made on each call.
     */
    private static int random(int min, int max) {
        if (min >= max) {
            throw new IllegalArgumentException("max must be greater than min");
        }
        Random r = new Random();
        return r.nextInt((max - min) + 1) + min;
    }

    /**
     * Accepts a bare number ("42" gives 42) or an underscore-separated id whose first part is
     * numeric ("42_3" gives 42); anything else, such as "abc_1", gives 0.
     */
    public static Integer getStudentIdFromImageId(String imageId) {
        try {
            return Integer.parseInt(imageId);
        } catch (Exception e) {
            String s = imageId.split("_")[0];
            try {
                return Integer.parseInt(s);
            } catch (Exception e2) {
                return 0;
            }
        }
    }

    /**
     * Keeps matches at or above allowSimilarity (which must be non-null, since it is unboxed),
     * sums their similarity per student id and returns the id with the largest sum, or 0 when
     * nothing passes; 5_1 at 95 and 5_2 at 90 give student 5 a sum of 185, which beats student 7
     * with a single match at 99.
     */
    public static int findMaxSimilarityStudent(SearchFacesByImageResult result, Float allowSimilarity) {
        List<FaceMatch> faceMatches = result.getFaceMatches();
        Map<Integer, Double> studentSimilarities = StreamSupport.stream(faceMatches)
                .filter(faceMatch -> faceMatch.getSimilarity() >= allowSimilarity)
                .collect(Collectors.groupingBy(faceMatch -> getStudentIdFromImageId(faceMatch.getFace().getExternalImageId()),
                        Collectors.summingDouble(AWSUtils::getFacePoint)));
        if (studentSimilarities.isEmpty()) {
            return 0;
        }
        Map.Entry<Integer, Double> maxEntry = Collections
                .max(studentSimilarities.entrySet(),
                        Comparators.comparingDouble(Map.Entry::getValue));
        return maxEntry.getKey();
    }

    /**
     * Each match adds its raw similarity, so the per-student score is a plain sum.
     */
    private static double getFacePoint(FaceMatch faceMatch) {
        return faceMatch.getSimilarity();
    }

    /**
     * When both listeners fire on the transporter path, listener receives no student and an empty
     * list while trListener receives the id; trListener may be null, but listener must not be,
     * because every path calls it.
     */
    public static void findStudentByFacesResult(SearchFacesByImageResult result,
                                                                      Float allowSimilarity,
                                                                      Float countRatio,
                                                                      DataManager dataManager, AttendanceType type,
                                                                      SearchStudentByFaceResultListener listener,
                                                                      SearchTransporterByFaceListener trListener) {
        // neu diem danh ve thi tim theo thong tin tren td truoc neu tim khong thay th lam nhu binh thuong
        boolean useAttendanceTransporter = dataManager.getCurrentSchool().useAttendanceTransporter();
        List<FaceMatch> faceMatches = result.getFaceMatches();
            if (useAttendanceTransporter && type == AttendanceType.LEAVE) {
                String trId = findTransporterId(faceMatches);
                if (trId != null) {
                    if (trListener != null) {
                        trListener.onDoneSearch(trId);
                    }
                    listener.onDone(null, new ArrayList<>());
                } else {
                    findStudent(allowSimilarity, countRatio, dataManager, listener, faceMatches);
                }
            } else {
                findStudent(allowSimilarity, countRatio, dataManager, listener, faceMatches);
        }
    }

    /**
     * Ranks candidates two ways: maxEntry is the student with the largest summed similarity and is
     * sent as the first onDone argument, while studentFounds holds the candidates ordered by
     * average similarity, highest first, and its head is the entry marked selected, so the two
     * arguments can name different students.
     */
    private static void findStudent(Float allowSimilarity, Float countRatio,
                                    DataManager dataManager, SearchStudentByFaceResultListener listener,
                                    List<FaceMatch> faceMatches) {
        Map<Integer, StudentFilterInfo> mapStudentFilterInfoByStudentId = getMapStudentFilterInfoByStudentId(allowSimilarity, dataManager, faceMatches);
        // No acceptable match: report no student and an empty list, then stop.
        if (mapStudentFilterInfoByStudentId.size() == 0) {
            listener.onDone(null, new ArrayList<>());
            return;
        }
        // Ranking by summed similarity favours a student with several matching enrolled faces over
        // a single very close match.
        Map.Entry<Integer, StudentFilterInfo> maxEntry = Collections
                .max(mapStudentFilterInfoByStudentId.entrySet(),
                        (o1, o2) -> Double.compare(o1.getValue().getSumSimilarity(), o2.getValue().getSumSimilarity()));
        // Only map entries that also appear in getStudents() make it into this list.
        List<StudentFound> studentFounds = StreamSupport.stream(dataManager.getStudents())
                .filter(student -> mapStudentFilterInfoByStudentId.containsKey(student.getId()))
                .map(student -> new StudentFound(student, mapStudentFilterInfoByStudentId.get(student.getId())))
                .sorted((o1, o2) -> o2.getStudentFilterInfo().getAvgSimilarity().compareTo(o1.getStudentFilterInfo().getAvgSimilarity()))
                .collect(Collectors.toList());
        StudentFound studentFound = new StudentFound(dataManager.getStudent(maxEntry.getKey()), maxEntry.getValue());
        // The tie-break runs only with two or more candidates; a lone candidate goes straight to
        // being selected.
        if (studentFounds.size() > 1) {
            StudentFound second = studentFounds.get(1);
            double secondSimilarity = second != null ?
                    second.getStudentFilterInfo().getAvgSimilarity() : 0;
            // With a positive countRatio (unboxed, so non-null), the top-by-sum student wins alone
            // if its average is at least 99.99 while the second entry's is below that, or if its
            // match count reaches allowSimilarity percent of its enrolled face count (80 with 5
            // faces needs 4 matches). Otherwise every candidate whose count is under countRatio
            // times its face count is dropped (0.5 with 4 faces needs 2 matches), and this can
            // empty the list.
            if (countRatio > 0 &&
                    ((studentFound.getStudentFilterInfo().getAvgSimilarity() >= 99.99 && secondSimilarity < 99.99)
                    || (studentFound.getStudent() != null
                    && maxEntry.getValue().getCount() >= (allowSimilarity * studentFound.getStudent().getCountFaceIdentity() / 100.0f)))) {
                List<StudentFound> selectStudentFounds = new ArrayList<>();
                selectStudentFounds.add(studentFound);
                studentFound.setSelected(true);
                listener.onDone(studentFound, selectStudentFounds);
                return;
            } else if (countRatio > 0) {
                // lay cai nhieu nhat > ratio
                studentFounds = (List<StudentFound>) StreamSupport.stream(studentFounds)
                        .filter(sf -> sf.getStudent()!=null && sf.getStudentFilterInfo().getCount() >= (sf.getStudent().getCountFaceIdentity() * countRatio))
                        .collect(Collectors.toList());
            }
        }
        // Marks the highest-average survivor; if filtering removed every candidate, nothing is
        // selected and an empty list is sent.
        if (studentFounds.size() > 0) {
            StudentFound selected = studentFounds.get(0);
            selected.setSelected(true);
        }
        listener.onDone(studentFound, studentFounds);
    }

    /**
     * Groups acceptable matches by parsed student id into StudentFilterInfo accumulators through a
     * custom collector: each match sets the student's name and is passed to accept, partial
     * results are merged with combine, and IDENTITY_FINISH makes the accumulator itself the map
     * value.
     */
    private static Map<Integer, StudentFilterInfo> getMapStudentFilterInfoByStudentId(Float allowSimilarity, DataManager dataManager, List<FaceMatch> faceMatches) {
        return StreamSupport.stream(faceMatches)
                            .filter(faceMatch -> isFaceMatchAcceptable(allowSimilarity, dataManager, faceMatch))
                            .collect(Collectors.groupingBy(faceMatch -> AWSUtils.getStudentIdFromImageId(faceMatch.getFace().getExternalImageId()),
                                    Collectors.of(StudentFilterInfo::new, (StudentFilterInfo filterInfos, FaceMatch faceMatch) -> {
                                        Student student =
                                                dataManager.getStudent(
                                                        AWSUtils.getStudentIdFromImageId(faceMatch.getFace().getExternalImageId())
                                                );
                                        // A match whose student cannot be found leaves the
                                        // accumulator unchanged.
                                        if (student != null){
                                            filterInfos.setStudentName(student.getName());
                                            filterInfos.accept(faceMatch);
                                        }
                                    }, (StudentFilterInfo studentFilterInfo, StudentFilterInfo studentFilterInfo2) -> {
                                        studentFilterInfo.combine(studentFilterInfo2);
                                        return studentFilterInfo;
                                    }, Collector.Characteristics.IDENTITY_FINISH)));

    }

    /**
     * The one allowSimilarity threshold is applied to both match similarity and face confidence;
     * ids that parse to 0 pass only if getStudent(0) returns a student.
     */
    private static boolean isFaceMatchAcceptable(Float allowSimilarity,
                                                 DataManager dataManager, FaceMatch faceMatch) {
        // diem giong nhau phai >= diem qui dinh
        // do tin cay phai >= diem qui dinh
        // co 1 bo mat nam trong danh sach hien tai
        return faceMatch.getSimilarity() >= allowSimilarity
                && faceMatch.getFace().getConfidence() >= allowSimilarity
                && dataManager.getStudent(getStudentIdFromImageId(faceMatch.getFace().getExternalImageId())) != null;
    }

    /**
     * Transporter faces are recognised by external ids with three or more underscore-separated
     * parts, and the highest-similarity such match yields its first two parts, so 12_34_1 gives
     * 12_34. Student ids such as 42_1 have two parts and are ignored; the result is null when no
     * match has that shape.
     */
    private static String findTransporterId(List<FaceMatch> faceMatches) {
        FaceMatch bestMatches = StreamSupport.stream(faceMatches)
                                             .filter(fm -> {
                                                 String[] split = fm.getFace()
                                                                    .getExternalImageId().split("_");
                                                 return split.length > 2;
                                             })
                                             .max((o1, o2) -> Float.compare(o1.getSimilarity(), o2.getSimilarity()))
                                             .orElse(null);
        if (bestMatches != null) {
            if (bestMatches.getFace() != null && bestMatches.getFace()
                                                            .getExternalImageId() != null) {
                String[] split = bestMatches.getFace()
                                            .getExternalImageId().split("_");
                return String.format("%s_%s", split[0], split[1]);
            }
        }
        return null;
    }
}
