// Stand-in for Amazon Rekognition and Amazon S3, the two AWS services the app reaches through the
// AWS Android SDK (AWSUtils, FaceUtils, S3Utils). It answers on 127.0.0.1 in the services' own wire
// formats: Rekognition's JSON 1.1 (POST with X-Amz-Target: RekognitionService.<Operation>) and S3's
// REST API in path style (/bucket/key). Any signature is accepted; collections, faces and objects
// are kept in memory.
//
// Telling whose face is in a picture is beyond any package this project can have. This server does
// NOT recognise faces: the face is the largest patch of skin-coloured pixels (the rule of the Play
// services vision stand-in), and a searched face matches an indexed one by a plain comparison of
// the two face images (both shrunk to 16x16 grey values and correlated).
package awsstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import skinpatch.SkinPatch;

/**
 * Local Rekognition and S3. Rekognition: CreateCollection, DescribeCollection, IndexFaces and
 * SearchFacesByImage, the image given as Bytes or as an S3Object stored here. S3: PutObject, the
 * multipart upload (initiate, part, complete, abort) that TransferUtility uses for large files, and
 * GetObject. Buckets need no creating: a bucket holds whatever was put in it.
 */
public final class AwsStubServer {

    /**
     * Side of the grey square a face is reduced to for comparing.
     */
    private static final int SIGNATURE_SIZE = 16;
    /**
     * Grid cells along the long side of a picture when looking for skin.
     */
    private static final int GRID_SIZE = 160;
    private static final String FACE_MODEL_VERSION = "stand-in";
    private static final String S3_XMLNS = "http://s3.amazonaws.com/doc/2006-03-01/";

    private final HttpServer server;
    private final ExecutorService executor;
    private final Gson gson = new Gson();

    private final Map<String, FaceCollection> collections = new HashMap<>();
    private final Map<String, StoredObject> objects = new HashMap<>();
    private final Map<String, MultipartUpload> uploads = new HashMap<>();

    private AwsStubServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    /**
     * Starts on a free port of 127.0.0.1.
     */
    public static AwsStubServer start() throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ExecutorService executor = Executors.newCachedThreadPool();
        AwsStubServer stub = new AwsStubServer(httpServer, executor);
        httpServer.createContext("/", stub::handle);
        httpServer.setExecutor(executor);
        httpServer.start();
        return stub;
    }

    /**
     * The endpoint both clients are pointed at, e.g. http://127.0.0.1:41234.
     */
    public String getEndpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // Requests are told apart by the X-Amz-Target header alone, and no signature or
            // credential is checked, whereas Rekognition and S3 reject a request whose SigV4
            // signature does not verify.
            String target = exchange.getRequestHeaders().getFirst("X-Amz-Target");
            if ("POST".equals(exchange.getRequestMethod()) && target != null
                    && target.startsWith("RekognitionService.")) {
                handleRekognition(exchange, target.substring("RekognitionService.".length()));
            } else {
                handleS3(exchange);
            }
        } catch (RuntimeException e) {
            // Any runtime failure is answered as a JSON error, even for an S3 request, whereas S3
            // itself reports errors as XML.
            sendJson(exchange, 500, error("InternalServerError", String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    // ---------------------------------------------------------------- Rekognition

    private void handleRekognition(HttpExchange exchange, String operation) throws IOException {
        JsonObject request = gson.fromJson(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8),
                JsonObject.class);
        if (request == null) {
            request = new JsonObject();
        }
        JsonObject response;
        try {
            switch (operation) {
                case "CreateCollection":
                    response = createCollection(request);
                    break;
                case "DescribeCollection":
                    response = describeCollection(request);
                    break;
                case "IndexFaces":
                    response = indexFaces(request);
                    break;
                case "SearchFacesByImage":
                    response = searchFacesByImage(request);
                    break;
                default:
                    sendJson(exchange, 400, error("UnknownOperationException", "Unknown operation " + operation));
                    return;
            }
        } catch (ServiceError e) {
            exchange.getResponseHeaders().set("x-amzn-ErrorType", e.code + ":");
            sendJson(exchange, 400, error(e.code, e.getMessage()));
            return;
        }
        sendJson(exchange, 200, response);
    }

    private synchronized JsonObject createCollection(JsonObject request) throws ServiceError {
        String id = string(request, "CollectionId");
        if (collections.containsKey(id)) {
            throw new ServiceError("ResourceAlreadyExistsException",
                    "The collection id: " + id + " already exists");
        }
        FaceCollection collection = new FaceCollection(id);
        collections.put(id, collection);
        JsonObject response = new JsonObject();
        response.addProperty("StatusCode", 200);
        response.addProperty("CollectionArn", collection.arn);
        response.addProperty("FaceModelVersion", FACE_MODEL_VERSION);
        return response;
    }

    private synchronized JsonObject describeCollection(JsonObject request) throws ServiceError {
        FaceCollection collection = collection(request);
        JsonObject response = new JsonObject();
        response.addProperty("FaceCount", collection.faces.size());
        response.addProperty("FaceModelVersion", FACE_MODEL_VERSION);
        response.addProperty("CollectionARN", collection.arn);
        response.addProperty("CreationTimestamp", collection.createdMillis / 1000.0);
        return response;
    }

    /**
     * Indexes the largest face of the image (MaxFaces is at most one face here, as one face is all
     * the finder sees); an image without a face indexes nothing.
     */
    private JsonObject indexFaces(JsonObject request) throws ServiceError {
        String collectionId = string(request, "CollectionId");
        synchronized (this) {
            collection(request);
        }
        BufferedImage image = image(request);
        FoundFace found = findFace(image);
        String imageId = UUID.randomUUID().toString();
        JsonArray records = new JsonArray();
        if (found != null && (!request.has("MaxFaces") || request.get("MaxFaces").getAsInt() > 0)) {
            IndexedFace face = new IndexedFace(UUID.randomUUID().toString(), imageId,
                    request.has("ExternalImageId") ? request.get("ExternalImageId").getAsString() : null,
                    found.box, found.signature);
            synchronized (this) {
                FaceCollection collection = collections.get(collectionId);
                if (collection == null) {
                    throw new ServiceError("ResourceNotFoundException",
                            "The collection id: " + collectionId + " does not exist");
                }
                collection.faces.add(face);
            }
            // The face detail carries only BoundingBox and Confidence, while Rekognition's default
            // attributes also include Landmarks, Pose and Quality.
            JsonObject detail = new JsonObject();
            detail.add("BoundingBox", found.box.toJson());
            detail.addProperty("Confidence", found.confidence);
            JsonObject record = new JsonObject();
            record.add("Face", face.toJson(found.confidence));
            record.add("FaceDetail", detail);
            records.add(record);
        }
        JsonObject response = new JsonObject();
        response.add("FaceRecords", records);
        // UnindexedFaces is always empty here, whereas Rekognition lists the faces it detected but
        // left out, for example those beyond MaxFaces.
        response.add("UnindexedFaces", new JsonArray());
        response.addProperty("FaceModelVersion", FACE_MODEL_VERSION);
        return response;
    }

    /**
     * Compares the largest face of the image with every face of the collection; those at least as
     * similar as FaceMatchThreshold (80 when absent) are returned, most similar first.
     */
    private JsonObject searchFacesByImage(JsonObject request) throws ServiceError {
        List<IndexedFace> faces;
        synchronized (this) {
            faces = new ArrayList<>(collection(request).faces);
        }
        BufferedImage image = image(request);
        FoundFace found = findFace(image);
        if (found == null) {
            throw new ServiceError("InvalidParameterException",
                    "There are no faces in the image. Should be at least 1.");
        }
        float threshold = request.has("FaceMatchThreshold") ? request.get("FaceMatchThreshold").getAsFloat() : 80f;
        int maxFaces = request.has("MaxFaces") ? request.get("MaxFaces").getAsInt() : 80;
        List<float[]> matches = new ArrayList<>();
        for (int i = 0; i < faces.size(); i++) {
            float similarity = similarity(found.signature, faces.get(i).signature);
            if (similarity >= threshold) {
                matches.add(new float[]{similarity, i});
            }
        }
        matches.sort((a, b) -> Float.compare(b[0], a[0]));
        JsonArray faceMatches = new JsonArray();
        for (int i = 0; i < matches.size() && i < maxFaces; i++) {
            JsonObject match = new JsonObject();
            match.addProperty("Similarity", matches.get(i)[0]);
            match.add("Face", faces.get((int) matches.get(i)[1]).toJson(100f));
            faceMatches.add(match);
        }
        JsonObject response = new JsonObject();
        response.add("SearchedFaceBoundingBox", found.box.toJson());
        response.addProperty("SearchedFaceConfidence", found.confidence);
        response.add("FaceMatches", faceMatches);
        response.addProperty("FaceModelVersion", FACE_MODEL_VERSION);
        return response;
    }

    private FaceCollection collection(JsonObject request) throws ServiceError {
        String id = string(request, "CollectionId");
        FaceCollection collection = collections.get(id);
        if (collection == null) {
            throw new ServiceError("ResourceNotFoundException", "The collection id: " + id + " does not exist");
        }
        return collection;
    }

    /**
     * The request's Image: its Bytes, or the S3Object stored here.
     */
    private BufferedImage image(JsonObject request) throws ServiceError {
        JsonObject image = request.has("Image") ? request.getAsJsonObject("Image") : null;
        if (image == null) {
            throw new ServiceError("ValidationException", "1 validation error detected: Value null at 'image'");
        }
        byte[] bytes;
        if (image.has("Bytes")) {
            bytes = Base64.getDecoder().decode(image.get("Bytes").getAsString());
        } else if (image.has("S3Object")) {
            JsonObject s3Object = image.getAsJsonObject("S3Object");
            StoredObject stored;
            synchronized (this) {
                stored = objects.get(objectKey(string(s3Object, "Bucket"), string(s3Object, "Name")));
            }
            if (stored == null) {
                throw new ServiceError("InvalidS3ObjectException",
                        "Unable to get object metadata from S3. Check object key, region and/or access permissions.");
            }
            bytes = stored.bytes;
        } else {
            throw new ServiceError("InvalidParameterException", "Image has neither Bytes nor S3Object");
        }
        BufferedImage decoded;
        try {
            decoded = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            decoded = null;
        }
        if (decoded == null) {
            throw new ServiceError("InvalidImageFormatException", "Request has invalid image format");
        }
        return decoded;
    }

    private static String string(JsonObject object, String name) throws ServiceError {
        if (!object.has(name) || object.get(name).isJsonNull()) {
            throw new ServiceError("ValidationException",
                    "1 validation error detected: Value null at '" + name + "' failed to satisfy constraint: Member must not be null");
        }
        return object.get(name).getAsString();
    }

    private static JsonObject error(String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("__type", code);
        error.addProperty("Message", message);
        return error;
    }

    private void sendJson(HttpExchange exchange, int status, JsonObject body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/x-amz-json-1.1");
        exchange.getResponseHeaders().set("x-amzn-RequestId", UUID.randomUUID().toString());
        send(exchange, status, gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- face finding and comparing

    /**
     * The face SkinPatch finds on a grid of about GRID_SIZE cells along the long side, with its grey
     * signature; null when there is none.
     */
    private static FoundFace findFace(BufferedImage image) {
        int[] box = SkinPatch.find(image.getWidth(), image.getHeight(), GRID_SIZE, image::getRGB);
        if (box == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        // The rule gives a yes or no; a patch it accepts is reported as certain.
        return new FoundFace(new Box((float) box[2] / width, (float) box[3] / height,
                (float) box[0] / width, (float) box[1] / height), 100f, signature(image, box[0], box[1], box[2], box[3]));
    }

    /**
     * The face box shrunk to SIGNATURE_SIZE x SIGNATURE_SIZE mean grey values.
     */
    private static float[] signature(BufferedImage image, int x, int y, int width, int height) {
        float[] grey = new float[SIGNATURE_SIZE * SIGNATURE_SIZE];
        for (int cy = 0; cy < SIGNATURE_SIZE; cy++) {
            int top = y + cy * height / SIGNATURE_SIZE;
            int bottom = Math.max(top + 1, y + (cy + 1) * height / SIGNATURE_SIZE);
            for (int cx = 0; cx < SIGNATURE_SIZE; cx++) {
                int left = x + cx * width / SIGNATURE_SIZE;
                int right = Math.max(left + 1, x + (cx + 1) * width / SIGNATURE_SIZE);
                double sum = 0;
                for (int py = top; py < bottom; py++) {
                    for (int px = left; px < right; px++) {
                        int pixel = image.getRGB(px, py);
                        sum += 0.299 * ((pixel >> 16) & 0xff) + 0.587 * ((pixel >> 8) & 0xff) + 0.114 * (pixel & 0xff);
                    }
                }
                grey[cy * SIGNATURE_SIZE + cx] = (float) (sum / ((bottom - top) * (right - left)));
            }
        }
        return grey;
    }

    /**
     * 100 times the correlation of the two grey signatures, 0 when they do not correlate.
     */
    private static float similarity(float[] a, float[] b) {
        double meanA = 0, meanB = 0;
        for (int i = 0; i < a.length; i++) {
            meanA += a[i];
            meanB += b[i];
        }
        meanA /= a.length;
        meanB /= b.length;
        double cross = 0, varA = 0, varB = 0;
        for (int i = 0; i < a.length; i++) {
            cross += (a[i] - meanA) * (b[i] - meanB);
            varA += (a[i] - meanA) * (a[i] - meanA);
            varB += (b[i] - meanB) * (b[i] - meanB);
        }
        if (varA == 0 || varB == 0) {
            return varA == varB && meanA == meanB ? 100f : 0f;
        }
        return (float) Math.max(0, 100 * cross / Math.sqrt(varA * varB));
    }

    // ---------------------------------------------------------------- S3

    private void handleS3(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int slash = path.indexOf('/', 1);
        // Only object paths in path style are served: a request on a bucket alone, such as listing
        // its objects, gets 501 here, while S3 serves bucket operations and virtual-hosted
        // addressing.
        if (slash < 0 || slash == path.length() - 1) {
            sendS3Error(exchange, 501, "NotImplemented", "Only object requests are served", path);
            return;
        }
        String bucket = path.substring(1, slash);
        String key = path.substring(slash + 1);
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String method = exchange.getRequestMethod();

        if ("PUT".equals(method) && query.containsKey("partNumber") && query.containsKey("uploadId")) {
            byte[] body = objectBody(exchange);
            MultipartUpload upload;
            synchronized (this) {
                // The upload is found by its id only, so a part sent with another bucket or key
                // still lands in it; S3 ties an upload id to its bucket and key and answers
                // NoSuchUpload otherwise.
                upload = uploads.get(query.get("uploadId"));
                if (upload != null) {
                    upload.parts.put(Integer.parseInt(query.get("partNumber")), body);
                }
            }
            if (upload == null) {
                sendS3Error(exchange, 404, "NoSuchUpload", "The specified upload does not exist.", key);
                return;
            }
            exchange.getResponseHeaders().set("ETag", "\"" + md5Hex(body) + "\"");
            send(exchange, 200, new byte[0]);
        } else if ("PUT".equals(method)) {
            byte[] body = objectBody(exchange);
            String etag = "\"" + md5Hex(body) + "\"";
            synchronized (this) {
                // The object is stored under any bucket name; S3 answers NoSuchBucket for a bucket
                // that was never created.
                objects.put(objectKey(bucket, key),
                        new StoredObject(body, exchange.getRequestHeaders().getFirst("Content-Type"), etag));
            }
            exchange.getResponseHeaders().set("ETag", etag);
            send(exchange, 200, new byte[0]);
        } else if ("POST".equals(method) && query.containsKey("uploads")) {
            readAll(exchange.getRequestBody());
            String uploadId = UUID.randomUUID().toString();
            synchronized (this) {
                uploads.put(uploadId, new MultipartUpload(exchange.getRequestHeaders().getFirst("Content-Type")));
            }
            sendXml(exchange, 200, "<InitiateMultipartUploadResult xmlns=\"" + S3_XMLNS + "\">"
                    + "<Bucket>" + xml(bucket) + "</Bucket><Key>" + xml(key) + "</Key>"
                    + "<UploadId>" + uploadId + "</UploadId></InitiateMultipartUploadResult>");
        } else if ("POST".equals(method) && query.containsKey("uploadId")) {
            completeMultipartUpload(exchange, bucket, key, query.get("uploadId"));
        } else if ("DELETE".equals(method) && query.containsKey("uploadId")) {
            readAll(exchange.getRequestBody());
            synchronized (this) {
                uploads.remove(query.get("uploadId"));
            }
            send(exchange, 204, null);
        } else if ("GET".equals(method)) {
            StoredObject stored;
            synchronized (this) {
                stored = objects.get(objectKey(bucket, key));
            }
            // Range headers are not read: the whole object is always returned with 200, whereas S3
            // answers a Range request with 206 and just the asked bytes.
            if (stored == null) {
                sendS3Error(exchange, 404, "NoSuchKey", "The specified key does not exist.", key);
                return;
            }
            exchange.getResponseHeaders().set("ETag", stored.etag);
            exchange.getResponseHeaders().set("Content-Type",
                    stored.contentType != null ? stored.contentType : "application/octet-stream");
            send(exchange, 200, stored.bytes);
        } else {
            // HEAD and DELETE of an object, as well as copies, end here with 501, while S3 serves
            // HeadObject, DeleteObject and CopyObject.
            sendS3Error(exchange, 501, "NotImplemented", "A header or query you provided is not served here", key);
        }
    }

    /**
     * Joins the listed parts in the listed order into the object; its ETag is the MD5 of the parts'
     * MD5s followed by the part count, as S3 gives it.
     */
    private void completeMultipartUpload(HttpExchange exchange, String bucket, String key, String uploadId)
            throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        List<Integer> partNumbers = new ArrayList<>();
        try {
            NodeList parts = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(body)).getElementsByTagName("Part");
            for (int i = 0; i < parts.getLength(); i++) {
                // Only PartNumber is read from each Part; S3 also compares each listed ETag with
                // the stored part and answers InvalidPart when they differ.
                partNumbers.add(Integer.parseInt(((Element) parts.item(i))
                        .getElementsByTagName("PartNumber").item(0).getTextContent().trim()));
            }
        } catch (Exception e) {
            sendS3Error(exchange, 400, "MalformedXML", "The XML you provided was not well-formed", key);
            return;
        }
        MultipartUpload upload;
        synchronized (this) {
            upload = uploads.remove(uploadId);
        }
        if (upload == null) {
            sendS3Error(exchange, 404, "NoSuchUpload", "The specified upload does not exist.", key);
            return;
        }
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        ByteArrayOutputStream digests = new ByteArrayOutputStream();
        // Parts are joined in the listed order, with no size limit. S3 instead answers
        // InvalidPartOrder when the part numbers do not ascend, and EntityTooSmall when any part
        // but the last is under 5 MiB.
        for (int number : partNumbers) {
            byte[] part = upload.parts.get(number);
            if (part == null) {
                sendS3Error(exchange, 400, "InvalidPart", "One or more of the specified parts could not be found.", key);
                return;
            }
            joined.write(part);
            digests.write(md5(part));
        }
        String etag = "\"" + toHex(md5(digests.toByteArray())) + "-" + partNumbers.size() + "\"";
        synchronized (this) {
            objects.put(objectKey(bucket, key), new StoredObject(joined.toByteArray(), upload.contentType, etag));
        }
        sendXml(exchange, 200, "<CompleteMultipartUploadResult xmlns=\"" + S3_XMLNS + "\">"
                + "<Location>" + xml(getEndpoint() + "/" + bucket + "/" + key) + "</Location>"
                + "<Bucket>" + xml(bucket) + "</Bucket><Key>" + xml(key) + "</Key>"
                + "<ETag>" + xml(etag) + "</ETag></CompleteMultipartUploadResult>");
    }

    /**
     * The object's bytes; a SigV4 streaming body (aws-chunked) is taken out of its chunks.
     */
    private static byte[] objectBody(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String contentSha = exchange.getRequestHeaders().getFirst("x-amz-content-sha256");
        if (!"STREAMING-AWS4-HMAC-SHA256-PAYLOAD".equals(contentSha)) {
            return body;
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        int pos = 0;
        while (pos < body.length) {
            int lineEnd = pos;
            while (lineEnd + 1 < body.length && !(body[lineEnd] == '\r' && body[lineEnd + 1] == '\n')) {
                lineEnd++;
            }
            String header = new String(body, pos, lineEnd - pos, StandardCharsets.US_ASCII);
            int semicolon = header.indexOf(';');
            int size = Integer.parseInt(semicolon >= 0 ? header.substring(0, semicolon) : header, 16);
            if (size == 0) {
                break;
            }
            // Each chunk's signature after the semicolon is dropped unchecked, whereas S3 verifies
            // every chunk signature of a streaming SigV4 body.
            data.write(body, lineEnd + 2, size);
            pos = lineEnd + 2 + size + 2;
        }
        return data.toByteArray();
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals >= 0 ? pair.substring(0, equals) : pair;
            String value = equals >= 0 ? pair.substring(equals + 1) : "";
            query.put(java.net.URLDecoder.decode(name, StandardCharsets.UTF_8),
                    java.net.URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static String objectKey(String bucket, String key) {
        return bucket + "/" + key;
    }

    private void sendS3Error(HttpExchange exchange, int status, String code, String message, String resource)
            throws IOException {
        sendXml(exchange, status, "<Error><Code>" + code + "</Code><Message>" + xml(message) + "</Message>"
                + "<Resource>" + xml(resource) + "</Resource>"
                + "<RequestId>" + UUID.randomUUID() + "</RequestId></Error>");
    }

    private static void sendXml(HttpExchange exchange, int status, String body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        send(exchange, status, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + body).getBytes(StandardCharsets.UTF_8));
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- plumbing

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static byte[] md5(byte[] bytes) {
        try {
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5Hex(byte[] bytes) {
        return toHex(md5(bytes));
    }

    private static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * A Rekognition error: its code (the exception name the SDK maps) and message.
     */
    private static final class ServiceError extends Exception {
        final String code;

        ServiceError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class FaceCollection {
        final String arn;
        final long createdMillis = System.currentTimeMillis();
        final List<IndexedFace> faces = new ArrayList<>();

        FaceCollection(String id) {
            this.arn = "aws:rekognition:local:000000000000:collection/" + id;
        }
    }

    private static final class IndexedFace {
        final String faceId;
        final String imageId;
        final String externalImageId;
        final Box box;
        final float[] signature;

        IndexedFace(String faceId, String imageId, String externalImageId, Box box, float[] signature) {
            this.faceId = faceId;
            this.imageId = imageId;
            this.externalImageId = externalImageId;
            this.box = box;
            this.signature = signature;
        }

        JsonObject toJson(float confidence) {
            JsonObject face = new JsonObject();
            face.addProperty("FaceId", faceId);
            face.add("BoundingBox", box.toJson());
            face.addProperty("ImageId", imageId);
            if (externalImageId != null) {
                face.addProperty("ExternalImageId", externalImageId);
            }
            face.addProperty("Confidence", confidence);
            return face;
        }
    }

    /**
     * A face box as shares of the picture's width and height.
     */
    private static final class Box {
        final float width;
        final float height;
        final float left;
        final float top;

        Box(float width, float height, float left, float top) {
            this.width = width;
            this.height = height;
            this.left = left;
            this.top = top;
        }

        JsonObject toJson() {
            JsonObject box = new JsonObject();
            box.addProperty("Width", width);
            box.addProperty("Height", height);
            box.addProperty("Left", left);
            box.addProperty("Top", top);
            return box;
        }
    }

    private static final class FoundFace {
        final Box box;
        final float confidence;
        final float[] signature;

        FoundFace(Box box, float confidence, float[] signature) {
            this.box = box;
            this.confidence = confidence;
            this.signature = signature;
        }
    }

    private static final class StoredObject {
        final byte[] bytes;
        final String contentType;
        final String etag;

        StoredObject(byte[] bytes, String contentType, String etag) {
            this.bytes = bytes;
            this.contentType = contentType;
            this.etag = etag;
        }
    }

    private static final class MultipartUpload {
        final String contentType;
        final Map<Integer, byte[]> parts = new TreeMap<>();

        MultipartUpload(String contentType) {
            this.contentType = contentType;
        }
    }
}
