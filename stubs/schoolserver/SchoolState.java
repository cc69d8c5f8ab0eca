/*
 * STAND-IN: part of the replacement for the school's server (see SchoolServer). Holds the school's
 * records in memory, seeded at start, and carries out every call of the app's AppApi on them.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

/**
 * One school with its classes, students, guardians (who are also the students' transporters),
 * staff accounts, attendance marks per student, day and kind, uploaded files and OTPs. Calls fail
 * by throwing Fail with the app's status code; callers hold the lock (every method is reached
 * through synchronized entry points in SchoolServer).
 */
final class SchoolState {

    /** Status codes from the app's StatusCode. */
    static final int OK = 1, MISSING = 2, UNAUTHORIZED = 3, UNSUCCESSFUL = 6, NO_USER_FROM_TOKEN = 101,
            INVALID_TOKEN = 103, INVALID_PASSWORD = 303, NO_USERNAME = 306, NO_SCHOOL = 401, NO_STUDENT = 402,
            NO_CLASS = 404, FACE_EXISTS = 501, DATE_IN_PAST = 702, NOT_COME_YET = 707, CARRIER_NOT_STUDENT = 802,
            NO_SHUTTLE = 803, OTP_NOT_FOUND = 1120, OTP_USED = 1121, OTP_EXPIRED = 1122, NO_ACCOUNT = 1125,
            NO_PHONE = 1126;

    /** Attendance kinds (AttendanceType): arrival and leave. */
    static final int COME = 1, LEAVE = 2;
    /** Arrival statuses; PRESENT and LATE count as going. */
    static final int PRESENT = 1, EXCUSED = 2, UNEXCUSED = 3, LATE = 4;
    /** Leave statuses as the leave sheet sets them: left, picked up late, late with a photo. */
    static final int LEFT = 1, LEFT_LATE = 2, LEFT_LATE_PHOTO = 4;

    static final int MAX_FACES = 10;
    static final long TOKEN_LIFETIME = 7 * 24 * 3600, OTP_LIFETIME = 300;

    /** A refused call: the status it answers with. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** What one request brings: its JSON body or form parts, the caller and its token. */
    static final class Call {
        JsonObject body = new JsonObject();
        List<Multipart> parts;
        Account user;
        String tokenId;
        String otpToken;
    }

    static final class Account {
        int id;
        String username, password, name, email, phone, address, avatar, cover, language = "vi";
        Integer gender;
        Long dob;
    }

    static final class Room {
        int id;
        String name;
        final List<Kid> kids = new ArrayList<>();
    }

    /** A student or a transporter: the one whose faces are registered. */
    abstract static class FaceOwner {
        int identityIndex;
        final List<Face> faces = new ArrayList<>();
    }

    static final class Kid extends FaceOwner {
        int id;
        Room room;
        String name, another, avatar, cover, address, description, code;
        Integer gender;
        Long dob;
        final List<Person> guardians = new ArrayList<>();
    }

    /** A guardian, who is also one of the student's transporters. */
    static final class Person extends FaceOwner {
        int id, pickupType;
        Kid kid;
        String transporterId, name, relationship, phone, avatar;
        Integer gender;
        Long dob;
    }

    static final class Face {
        int id, feature;
        String imagePath, imageName, bucket, collection, faceId, imageId;
        long createdAt;
    }

    static final class Image {
        int id;
        String path;
        long createdAt;
    }

    /** One student's arrival or leave on one day. */
    static final class Mark {
        Integer type, confirmed, autoDetected, autoCreated, transportId, classLateId;
        String note, time, noteLate, faceImage, thermometerId, thermometerName;
        Float temperature, temperatureEnv;
        Image image;
    }

    static final class Otp {
        Account account;
        String code, token;
        long expiresAt;
        boolean used;
    }

    final String baseUrl;
    final ZoneId zone = ZoneId.systemDefault();
    final int schoolId = 1;
    final String schoolName = "Trường Mầm non Hoa Sen";
    final List<Integer> dayOffs = new ArrayList<>();
    /** use_face_recognition: check-in by face, or by picking the class and the student. */
    boolean useFaceRecognition = true;
    final Map<Integer, Room> rooms = new LinkedHashMap<>();
    final Map<Integer, Kid> kids = new LinkedHashMap<>();
    final Map<Integer, Person> people = new LinkedHashMap<>();
    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final Map<String, Mark> marks = new HashMap<>();
    final Map<String, String> sheetNotes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, Account> schoolPicks = new HashMap<>();
    final Set<String> revokedTokens = new HashSet<>();
    final Jwt jwt = new Jwt();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 5000;

    SchoolState(String baseUrl) {
        this.baseUrl = baseUrl;
        seed();
    }

    // ---- seed -----------------------------------------------------------------------------

    private void seed() {
        seedAccounts();
        String[][] classes = {
                {"10", "Lớp Mầm 1", "Nguyễn Minh Anh", "Trần Gia Bảo", "Lê Khánh Chi", "Phạm Đức Duy"},
                {"20", "Lớp Chồi 2", "Hoàng Ngọc Hân", "Vũ Quang Huy", "Đặng Thu Hà", "Bùi Tuấn Khang"},
                {"30", "Lớp Lá 3", "Đỗ Bảo Ngọc", "Ngô Nhật Minh", "Dương Phương Linh", "Lý Hoàng Nam"}};
        String[] fathers = {"Văn Hùng", "Quốc Toàn", "Đức Thắng", "Minh Tuấn"};
        String[] mothers = {"Phạm Thị Mai", "Lê Thu Hằng", "Trần Ngọc Lan", "Võ Thị Hoa"};
        for (int c = 0; c < classes.length; c++) {
            Room room = new Room();
            room.id = Integer.parseInt(classes[c][0]);
            room.name = classes[c][1];
            rooms.put(room.id, room);
            for (int i = 0; i < 4; i++) {
                Kid kid = new Kid();
                kid.id = room.id * 10 + i + 1;
                kid.room = room;
                kid.name = classes[c][2 + i];
                kid.gender = i % 2 == 0 ? 0 : 1;
                kid.dob = LocalDate.of(2021 - c, 1 + i * 3, 5 + i).atStartOfDay(zone).toEpochSecond();
                kid.code = "HS" + kid.id;
                kid.another = kid.name.substring(kid.name.lastIndexOf(' ') + 1);
                kid.address = (12 + i) + " Hoa Sen, Hà Nội";
                room.kids.add(kid);
                kids.put(kid.id, kid);
                String surname = kid.name.substring(0, kid.name.indexOf(' '));
                guardian(kid, kid.id * 10 + 1, surname + " " + fathers[i], "Bố", 1, 1);
                guardian(kid, kid.id * 10 + 2, mothers[i], "Mẹ", 0, 3);
            }
        }
    }

    /** The staff accounts as seeded; called again, puts them back as they were. */
    void seedAccounts() {
        account(1, "teacher", "Nguyễn Thị Lan", "0987654321", "lan.nguyen@hoasen.edu.vn", 0);
        // Same phone as the teacher: an OTP asked for by that phone has to pick the account.
        account(2, "principal", "Trần Văn Minh", "0987654321", "minh.tran@hoasen.edu.vn", 1);
    }

    private void account(int id, String username, String name, String phone, String email, int gender) {
        Account a = new Account();
        a.id = id;
        a.username = username;
        a.password = "123456";
        a.name = name;
        a.phone = phone;
        a.email = email;
        a.gender = gender;
        a.address = "25 Hoa Sen, Hà Nội";
        a.dob = LocalDate.of(1985 + id, 3 * id, 12).atStartOfDay(zone).toEpochSecond();
        accounts.put(id, a);
    }

    private void guardian(Kid kid, int id, String name, String relationship, int gender, int pickupType) {
        Person p = new Person();
        p.id = id;
        p.kid = kid;
        p.transporterId = "T_" + id;
        p.name = name;
        p.relationship = relationship;
        p.gender = gender;
        p.pickupType = pickupType;
        p.phone = String.format("0912%06d", id);
        p.dob = LocalDate.of(1986 + id % 5, 1 + id % 12, 1 + id % 28).atStartOfDay(zone).toEpochSecond();
        kid.guardians.add(p);
        people.put(id, p);
    }

    // ---- routing --------------------------------------------------------------------------

    /** Calls that carry no bearer token. */
    static boolean isPublic(String route) {
        return route.equals("api/get-domain-by-region") || route.equals("api/v4/attendance/login")
                || route.equals("api/v4/attendance/get-otp") || route.equals("api/v4/attendance/reset-password");
    }

    /** Every call of the app's AppApi, by path. */
    private final Map<String, Function<Call, JsonElement>> routes = new HashMap<>();

    {
        String v4 = "api/v4/attendance/";
        routes.put("api/get-domain-by-region", this::domain);
        routes.put(v4 + "login", this::login);
        routes.put(v4 + "logout", this::logout);
        routes.put(v4 + "change-password", this::changePassword);
        routes.put(v4 + "update-user-info", this::updateUserInfo);
        routes.put(v4 + "get-otp", this::getOtp);
        routes.put(v4 + "reset-password", this::resetPassword);
        routes.put(v4 + "students-in-class", this::studentsInClass);
        routes.put(v4 + "class-info", c -> classJson(room(c.body), today(), COME));
        routes.put(v4 + "school-students", this::schoolStudents);
        routes.put(v4 + "parent-student", this::parentStudent);
        routes.put(v4 + "by-school", c -> bySchool(c, COME));
        routes.put(v4 + "leave-by-school", c -> bySchool(c, LEAVE));
        routes.put(v4 + "result", c -> resultJson(room(c.body), day(c.body, "date"), COME));
        routes.put(v4 + "leave-result", c -> resultJson(room(c.body), day(c.body, "date"), LEAVE));
        routes.put(v4 + "update-come", this::updateCome);
        routes.put(v4 + "accept", this::accept);
        routes.put(v4 + "leave", c -> leaveJson(room(c.body), day(c.body, "date")));
        routes.put(v4 + "update-leave", this::updateLeave);
        routes.put(v4 + "delete-image", this::deleteImage);
        routes.put(v4 + "update-student-appearance", this::appearance);
        routes.put(v4 + "update-student-attendance-image", c -> attendanceImage(c, false));
        routes.put(v4 + "update-student-attendance-face-image", c -> attendanceImage(c, true));
        routes.put(v4 + "temperature", this::temperature);
        routes.put(v4 + "resources-temperature", this::resourcesTemperature);
        routes.put(v4 + "no-detect", this::noDetect);
        routes.put(v4 + "register-student-face", c -> registerFace(c, false));
        routes.put(v4 + "register-face-transporter", c -> registerFace(c, true));
        routes.put(v4 + "delete-face-identities", c -> deleteFaces(c, false));
        routes.put(v4 + "delete-face-transporter", c -> deleteFaces(c, true));
        routes.put(v4 + "set-face-as-avatar", this::setFaceAsAvatar);
    }

    boolean knows(String route) {
        return routes.containsKey(route);
    }

    /** Carries out one call; the caller has checked the token unless the route is public. */
    JsonElement dispatch(String route, Call c) {
        return routes.get(route).apply(c);
    }

    /**
     * The account behind an Authorization header: "Bearer x", "bearerx" or the bare token.
     */
    Account authenticate(String header, Call c) {
        String token = header == null ? "" : header.trim();
        if (token.regionMatches(true, 0, "bearer", 0, 6)) token = token.substring(6).trim();
        Jwt.Check check = jwt.check(token);
        if (check.status != OK) throw new Fail(check.status, "token refused");
        String tokenId = check.claims.has("jti") ? check.claims.get("jti").getAsString() : "";
        if (revokedTokens.contains(tokenId)) throw new Fail(INVALID_TOKEN, "token logged out");
        Account account;
        try {
            account = accounts.get(Integer.parseInt(check.claims.get("sub").getAsString()));
        } catch (RuntimeException e) {
            account = null;
        }
        if (account == null) throw new Fail(NO_USER_FROM_TOKEN, "no user for token");
        c.tokenId = tokenId;
        return account;
    }

    // ---- account calls --------------------------------------------------------------------

    private JsonElement domain(Call c) {
        String region = str(c.body, "region");
        if (!"VN".equals(region) && !"INTERNATIONAL".equals(region)) throw new Fail(MISSING, "region");
        JsonObject o = new JsonObject();
        o.addProperty("domain", baseUrl);
        return o;
    }

    private JsonElement login(Call c) {
        String username = str(c.body, "username"), password = str(c.body, "password");
        if (isEmpty(username) || isEmpty(password)) throw new Fail(MISSING, "username and password");
        Account a = accountByUsername(username);
        if (a == null) throw new Fail(NO_USERNAME, "unknown username");
        if (!a.password.equals(password)) throw new Fail(INVALID_PASSWORD, "wrong password");
        if (!isEmpty(str(c.body, "language"))) a.language = str(c.body, "language");
        JsonObject o = new JsonObject();
        o.addProperty("token", jwt.issue(a.id, TOKEN_LIFETIME));
        o.add("user", userJson(a));
        o.addProperty("version", 7600);
        o.add("school", schoolJson());
        o.add("about", aboutJson());
        return o;
    }

    private JsonElement logout(Call c) {
        Integer userId = integer(c.body, "user_id");
        if (userId != null && userId != 0 && userId != c.user.id) throw new Fail(UNAUTHORIZED, "other user");
        revokedTokens.add(c.tokenId);
        return JsonNull.INSTANCE;
    }

    private JsonElement changePassword(Call c) {
        String old = str(c.body, "old_password"), fresh = str(c.body, "new_password"),
                confirm = str(c.body, "confirm_password");
        if (isEmpty(old) || isEmpty(fresh) || isEmpty(confirm)) throw new Fail(MISSING, "passwords");
        if (!fresh.equals(confirm) || fresh.length() < 6) throw new Fail(MISSING, "new password");
        if (!c.user.password.equals(old)) throw new Fail(INVALID_PASSWORD, "wrong old password");
        c.user.password = fresh;
        return JsonNull.INSTANCE;
    }

    private JsonElement updateUserInfo(Call c) {
        JsonObject b = c.body;
        Integer studentId = integer(b, "student_id");
        if (studentId != null) {
            Kid k = kid(studentId);
            if (!isEmpty(str(b, "name"))) k.name = str(b, "name");
            if (b.has("gender") && integer(b, "gender") != null) k.gender = integer(b, "gender");
            if (lng(b, "dob") != null) k.dob = lng(b, "dob");
            if (str(b, "address") != null) k.address = str(b, "address");
            if (str(b, "description") != null) k.description = str(b, "description");
            if (str(b, "another") != null) k.another = str(b, "another");
            if (!isEmpty(str(b, "avatar"))) k.avatar = storeBase64(str(b, "avatar"), "avatars");
            if (!isEmpty(str(b, "cover"))) k.cover = storeBase64(str(b, "cover"), "covers");
            JsonObject o = new JsonObject();
            o.addProperty("id", k.id);
            o.addProperty("name", k.name);
            o.addProperty("avatar", k.avatar);
            o.addProperty("cover", k.cover);
            o.addProperty("gender", k.gender);
            o.addProperty("dob", k.dob);
            o.addProperty("address", k.address);
            return o;
        }
        Integer id = integer(b, "id");
        if (id != null && id != c.user.id) throw new Fail(UNAUTHORIZED, "other user");
        Account a = c.user;
        if (!isEmpty(str(b, "name"))) a.name = str(b, "name");
        if (str(b, "email") != null) a.email = str(b, "email");
        if (str(b, "phone") != null) a.phone = str(b, "phone");
        if (integer(b, "gender") != null) a.gender = integer(b, "gender");
        if (lng(b, "dob") != null) a.dob = lng(b, "dob");
        if (str(b, "address") != null) a.address = str(b, "address");
        if (!isEmpty(str(b, "avatar"))) a.avatar = storeBase64(str(b, "avatar"), "avatars");
        if (!isEmpty(str(b, "cover"))) a.cover = storeBase64(str(b, "cover"), "covers");
        return userJson(a);
    }

    /**
     * Issues a 6-digit code for the account with this username or phone. When several accounts
     * match and no OTP-Token header picks one, answers call_api_again with one entry per account.
     */
    private JsonElement getOtp(Call c) {
        String username = str(c.body, "username");
        if (isEmpty(username)) throw new Fail(MISSING, "username");
        List<Account> found = new ArrayList<>();
        Account byName = accountByUsername(username);
        if (byName != null) found.add(byName);
        else for (Account a : accounts.values()) if (username.equals(a.phone)) found.add(a);
        if (found.isEmpty()) throw new Fail(NO_ACCOUNT, "no account");
        Account picked = found.size() == 1 ? found.get(0) : null;
        Account chosen = c.otpToken == null ? null : schoolPicks.get(c.otpToken);
        if (chosen != null && found.contains(chosen)) picked = chosen;
        JsonObject o = new JsonObject();
        JsonArray schools = new JsonArray();
        if (picked == null) {
            for (Account a : found) {
                String token = UUID.randomUUID().toString();
                schoolPicks.put(token, a);
                schools.add(schoolOtp(schoolName + " - " + a.name, token));
            }
            o.addProperty("call_api_again", 1);
            o.add("schools", schools);
            return o;
        }
        if (isEmpty(picked.phone)) throw new Fail(NO_PHONE, "no phone");
        Otp otp = new Otp();
        otp.account = picked;
        otp.code = String.format("%06d", random.nextInt(1_000_000));
        otp.token = UUID.randomUUID().toString();
        otp.expiresAt = now() + OTP_LIFETIME;
        otps.put(otp.token, otp);
        // Stands in for the SMS to the account's phone: whoever runs the server reads the code here.
        System.out.println("SMS to " + picked.phone + " (" + picked.username + "): code " + otp.code);
        schools.add(schoolOtp(schoolName, otp.token));
        String phone = picked.phone;
        o.addProperty("note_change_password", "Mã OTP đã được gửi tới số điện thoại ***"
                + phone.substring(Math.max(0, phone.length() - 3)) + " / The OTP was sent to the account's phone.");
        o.addProperty("otp_token", otp.token);
        o.addProperty("expiry", OTP_LIFETIME);
        o.add("schools", schools);
        o.addProperty("call_api_again", 0);
        return o;
    }

    private JsonElement resetPassword(Call c) {
        String code = str(c.body, "otp"), password = str(c.body, "password"), confirm = str(c.body, "confirm_password");
        if (isEmpty(code) || isEmpty(password) || isEmpty(confirm)) throw new Fail(MISSING, "otp and passwords");
        if (!password.equals(confirm) || password.length() < 6) throw new Fail(MISSING, "new password");
        Otp otp = c.otpToken == null ? null : otps.get(c.otpToken);
        if (otp == null || !otp.code.equals(code)) throw new Fail(OTP_NOT_FOUND, "otp not found");
        if (otp.used) throw new Fail(OTP_USED, "otp used");
        if (otp.expiresAt <= now()) throw new Fail(OTP_EXPIRED, "otp expired");
        otp.used = true;
        otp.account.password = password;
        return JsonNull.INSTANCE;
    }

    // ---- classes and students -------------------------------------------------------------

    private JsonElement studentsInClass(Call c) {
        Room r = room(c.body);
        JsonObject o = new JsonObject();
        o.add("class", classJson(r, today(), COME));
        JsonArray list = new JsonArray();
        for (Kid k : r.kids) list.add(studentJson(k));
        o.add("students", list);
        return o;
    }

    private JsonElement schoolStudents(Call c) {
        school(c.body);
        JsonArray list = new JsonArray();
        for (Kid k : kids.values()) list.add(studentJson(k));
        return list;
    }

    private JsonElement parentStudent(Call c) {
        Room r = room(c.body);
        Kid k = kid(integer(c.body, "student_id"));
        if (k.room != r) throw new Fail(NO_STUDENT, "student not in class");
        JsonObject o = new JsonObject();
        o.add("student", studentJson(k));
        JsonArray list = new JsonArray();
        for (Person p : k.guardians) list.add(transporterStudentJson(p));
        o.add("transporters", list);
        return o;
    }

    // ---- attendance -----------------------------------------------------------------------

    private JsonElement bySchool(Call c, int kind) {
        school(c.body);
        LocalDate day = day(c.body, "date");
        JsonObject o = new JsonObject();
        o.addProperty("is_day_off", isDayOff(day) ? 1 : 0);
        JsonArray list = new JsonArray();
        for (Room r : rooms.values()) list.add(classJson(r, day, kind));
        o.add("classes", list);
        return o;
    }

    private JsonElement updateCome(Call c) {
        Room r = room(c.body);
        LocalDate day = day(c.body, "date");
        requireEditable(day);
        List<Kid> rows = rows(r, c.body, "student_id");
        for (JsonElement e : array(c.body, "students")) requireType(e.getAsJsonObject(), PRESENT, EXCUSED, UNEXCUSED, LATE);
        JsonArray students = array(c.body, "students");
        for (int i = 0; i < rows.size(); i++) {
            JsonObject s = students.get(i).getAsJsonObject();
            Integer type = integer(s, "type");
            Mark m = type != null ? mark(rows.get(i), day, COME) : findMark(rows.get(i), day, COME);
            if (m == null) continue;
            if (type != null) {
                m.type = type;
                if (m.time == null && going(type)) m.time = hhmm(now());
            }
            if (s.has("note")) m.note = str(s, "note");
            if (integer(s, "is_confirmed") != null) m.confirmed = integer(s, "is_confirmed");
            if (flt(s, "temperature") != null) m.temperature = flt(s, "temperature");
        }
        sheetNotes.put(sheetKey(r, day, COME), str(c.body, "attendance_come_note"));
        return resultJson(r, day, COME);
    }

    private JsonElement accept(Call c) {
        Room r = room(c.body);
        LocalDate day = day(c.body, "date");
        requireEditable(day);
        List<Kid> rows = rows(r, c.body, "student_id");
        for (JsonElement e : array(c.body, "students")) requireType(e.getAsJsonObject(), PRESENT, EXCUSED, UNEXCUSED, LATE);
        JsonArray students = array(c.body, "students");
        for (int i = 0; i < rows.size(); i++) {
            JsonObject s = students.get(i).getAsJsonObject();
            Mark m = mark(rows.get(i), day, COME);
            if (integer(s, "type") != null) m.type = integer(s, "type");
            if (s.has("note")) m.note = str(s, "note");
            m.confirmed = integer(s, "is_confirmed") == null ? 1 : integer(s, "is_confirmed");
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement updateLeave(Call c) {
        Room r = room(c.body);
        LocalDate day = day(c.body, "date");
        requireEditable(day);
        List<Kid> rows = rows(r, c.body, "student_id");
        JsonArray students = array(c.body, "students");
        for (int i = 0; i < rows.size(); i++) {
            JsonObject s = students.get(i).getAsJsonObject();
            requireType(s, LEFT, LEFT_LATE, LEFT_LATE_PHOTO);
            if (leaves(s) && !came(rows.get(i), day)) throw new Fail(NOT_COME_YET, "not come yet");
            Integer transportId = integer(s, "transport_id");
            if (transportId != null && transportId != 0) transporterOf(rows.get(i), people.get(transportId));
            Integer lateClass = integer(s, "class_late_id");
            if (lateClass != null && lateClass != 0 && !rooms.containsKey(lateClass)) throw new Fail(NO_CLASS, "late class");
        }
        for (int i = 0; i < rows.size(); i++) {
            JsonObject s = students.get(i).getAsJsonObject();
            Integer type = integer(s, "type");
            Mark m = leaves(s) ? mark(rows.get(i), day, LEAVE) : findMark(rows.get(i), day, LEAVE);
            if (m == null) continue;
            if (type != null) m.type = type;
            else if (m.type == null) m.type = LEFT;
            if (s.has("time")) m.time = isEmpty(str(s, "time")) ? null : str(s, "time");
            if (type != null && m.time == null) m.time = hhmm(now());
            if (s.has("note")) m.note = str(s, "note");
            if (integer(s, "is_confirmed") != null) m.confirmed = integer(s, "is_confirmed");
            if (flt(s, "temperature") != null) m.temperature = flt(s, "temperature");
            if (s.has("transport_id")) m.transportId = zeroToNull(integer(s, "transport_id"));
            if (s.has("class_late_id")) m.classLateId = zeroToNull(integer(s, "class_late_id"));
            if (s.has("note_late")) m.noteLate = str(s, "note_late");
        }
        sheetNotes.put(sheetKey(r, day, LEAVE), null);
        return leaveJson(r, day);
    }

    /**
     * A leave row records a leave when it has a status, a leave time or the person who picked the
     * child up; a row without a status then counts as left.
     */
    private static boolean leaves(JsonObject s) {
        Integer transportId = integer(s, "transport_id");
        return integer(s, "type") != null || !isEmpty(str(s, "time")) || (transportId != null && transportId != 0);
    }

    private JsonElement deleteImage(Call c) {
        Room r = room(c.body);
        LocalDate day = day(c.body, "date");
        int kind = kind(integer(c.body, "attendance_type"));
        Kid k = kid(integer(c.body, "student_id"));
        if (k.room != r) throw new Fail(NO_STUDENT, "student not in class");
        requireEditable(day);
        Mark m = findMark(k, day, kind);
        Integer imageId = integer(c.body, "image_id");
        if (m == null || m.image == null || imageId == null || m.image.id != imageId) throw new Fail(MISSING, "no such image");
        files.remove(m.image.path);
        m.image = null;
        if (kind == LEAVE && Integer.valueOf(LEFT_LATE_PHOTO).equals(m.type)) m.type = LEFT_LATE;
        return JsonNull.INSTANCE;
    }

    /** Students recognised by face: marks them arrived, or left. */
    private JsonElement appearance(Call c) {
        school(c.body);
        int kind = kind(integer(c.body, "attendance_type"));
        long time = time(c.body);
        LocalDate day = dayOf(time);
        requireEditable(day);
        List<Kid> found = detected(c.body, kind, day);
        Integer auto = integer(c.body, "is_auto_detected");
        for (Kid k : found) {
            Mark m = mark(k, day, kind);
            record(m, kind, time);
            m.autoDetected = auto == null ? 1 : auto;
            m.autoCreated = 1;
        }
        return JsonNull.INSTANCE;
    }

    /** The photo (or face crop) of recognised students, with the reading and who picked them up. */
    private JsonElement attendanceImage(Call c, boolean faceCrop) {
        school(c.body);
        int kind = kind(integer(c.body, "attendance_type"));
        long time = time(c.body);
        LocalDate day = dayOf(time);
        requireEditable(day);
        List<Kid> found = detected(c.body, kind, day);
        JsonArray students = array(c.body, "students");
        List<Person> carriers = new ArrayList<>();
        for (int i = 0; i < found.size(); i++) {
            JsonObject s = students.get(i).getAsJsonObject();
            if (isEmpty(str(s, "image_aws_path"))) throw new Fail(MISSING, "image_aws_path");
            Person carrier = null;
            if (s.has("transporter_ids") && s.get("transporter_ids").isJsonArray()) {
                for (JsonElement t : s.getAsJsonArray("transporter_ids")) {
                    carrier = transporterOf(found.get(i), personByTransporterId(t.getAsString()));
                }
            }
            carriers.add(carrier);
        }
        for (int i = 0; i < found.size(); i++) {
            JsonObject s = students.get(i).getAsJsonObject();
            Mark m = mark(found.get(i), day, kind);
            if (faceCrop) {
                m.faceImage = str(s, "image_aws_path");
                continue;
            }
            record(m, kind, time);
            m.image = image(str(s, "image_aws_path"), time);
            if (kind == LEAVE && Integer.valueOf(LEFT_LATE).equals(m.type)) m.type = LEFT_LATE_PHOTO;
            if (carriers.get(i) != null) m.transportId = carriers.get(i).id;
            thermograph(m, s, s);
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement temperature(Call c) {
        school(c.body);
        long time = time(c.body);
        LocalDate day = dayOf(time);
        requireEditable(day);
        int kind = kind(integer(c.body, "type") == null ? COME : integer(c.body, "type"));
        JsonArray students = array(c.body, "students");
        List<Kid> found = new ArrayList<>();
        for (JsonElement e : students) {
            JsonObject s = e.getAsJsonObject();
            found.add(kid(integer(s, "id")));
            if (flt(s, "temperature") == null) throw new Fail(MISSING, "temperature");
        }
        JsonArray out = new JsonArray();
        for (int i = 0; i < found.size(); i++) {
            JsonObject s = students.get(i).getAsJsonObject();
            Mark m = mark(found.get(i), day, kind);
            thermograph(m, s, c.body);
            if (!isEmpty(str(s, "image_aws_path"))) m.faceImage = str(s, "image_aws_path");
            JsonObject t = thermographJson(m, true);
            t.addProperty("student_id", found.get(i).id);
            out.add(t);
        }
        JsonObject o = new JsonObject();
        o.add("students", out);
        return o;
    }

    /** Readings taken in the school on a day, class by class. */
    private JsonElement resourcesTemperature(Call c) {
        school(c.body);
        LocalDate day = c.body.has("date") ? day(c.body, "date") : today();
        JsonArray classes = new JsonArray();
        for (Room r : rooms.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("class_id", r.id);
            o.addProperty("class_name", r.name);
            o.addProperty("total_student", r.kids.size());
            JsonArray students = new JsonArray();
            for (Kid k : r.kids) {
                Mark m = findMark(k, day, COME);
                if (m == null || m.temperature == null) continue;
                JsonObject t = thermographJson(m, day.equals(today()));
                t.addProperty("student_id", k.id);
                t.addProperty("name", k.name);
                students.add(t);
            }
            o.addProperty("count_measured", students.size());
            o.add("students", students);
            classes.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("date", day.atStartOfDay(zone).toEpochSecond());
        o.add("classes", classes);
        return o;
    }

    /** The photo taken without face detection, for the students picked by hand. */
    private JsonElement noDetect(Call c) {
        if (c.parts == null) throw new Fail(MISSING, "multipart body");
        Map<String, String> fields = new HashMap<>();
        List<Integer> ids = new ArrayList<>();
        byte[] photo = null;
        try {
            for (Multipart p : c.parts) {
                if (p.name == null) continue;
                if (p.fileName != null || p.name.equals("image")) {
                    if (p.name.equals("image")) photo = p.data;
                } else if (p.name.equals("student_ids[]")) {
                    ids.add(Integer.parseInt(p.text().replace("\"", "")));
                } else {
                    fields.put(p.name, p.text());
                }
            }
        } catch (NumberFormatException e) {
            throw new Fail(MISSING, "student_ids[]");
        }
        if (photo == null || photo.length == 0 || ids.isEmpty()) throw new Fail(MISSING, "image and student_ids[]");
        JsonObject form = new JsonObject();
        for (Map.Entry<String, String> f : fields.entrySet()) form.addProperty(f.getKey(), f.getValue());
        Room r = room(form);
        Integer type = integer(form, "type");
        int kind = kind(type != null && type == 3 ? Integer.valueOf(COME) : type);
        long time = time(form);
        LocalDate day = dayOf(time);
        requireEditable(day);
        List<Kid> found = new ArrayList<>();
        for (Integer id : ids) {
            Kid k = kid(id);
            if (k.room != r) throw new Fail(NO_STUDENT, "student not in class");
            if (kind == LEAVE && !came(k, day)) throw new Fail(NOT_COME_YET, "not come yet");
            found.add(k);
        }
        int id = nextId++;
        String path = "uploads/attendance/" + id + extension(photo);
        files.put(path, photo);
        Image image = new Image();
        image.id = id;
        image.path = path;
        image.createdAt = time;
        for (Kid k : found) {
            Mark m = mark(k, day, kind);
            record(m, kind, time);
            m.image = image;
            m.autoDetected = 0;
        }
        return imageJson(image);
    }

    // ---- faces ----------------------------------------------------------------------------

    private JsonElement registerFace(Call c, boolean transporter) {
        school(c.body);
        FaceOwner owner = faceOwner(c, transporter);
        List<Face> faces = owner.faces;
        String url = str(c.body, "aws_url");
        if (isEmpty(url)) throw new Fail(MISSING, "aws_url");
        if (faces.size() >= MAX_FACES) throw new Fail(UNSUCCESSFUL, "face limit reached");
        String faceId = str(c.body, "aws_face_collection_face_id");
        for (Face f : faces) {
            if (faceId != null && faceId.equals(f.faceId)) throw new Fail(FACE_EXISTS, "face already registered");
        }
        Face f = new Face();
        f.id = nextId++;
        f.imagePath = url;
        f.imageName = str(c.body, "image_name");
        f.bucket = str(c.body, "aws_bucket_name");
        f.collection = str(c.body, "aws_face_collection_name");
        f.faceId = faceId;
        f.imageId = str(c.body, "aws_face_collection_image_id");
        f.feature = faces.isEmpty() ? 1 : 0;
        f.createdAt = now();
        faces.add(f);
        owner.identityIndex++;
        return faceJson(f);
    }

    /** The transporter of transporter_id, or the student of student_id. */
    private FaceOwner faceOwner(Call c, boolean transporter) {
        if (!transporter) return kid(integer(c.body, "student_id"));
        Person p = personByTransporterId(str(c.body, "transporter_id"));
        if (p == null) throw new Fail(NO_SHUTTLE, "no such transporter");
        return p;
    }

    private JsonElement deleteFaces(Call c, boolean transporter) {
        school(c.body);
        List<Face> faces = faceOwner(c, transporter).faces;
        JsonArray ids = array(c.body, "image_ids");
        Set<Integer> wanted = new HashSet<>();
        for (JsonElement e : ids) wanted.add(e.getAsInt());
        JsonArray deleted = new JsonArray();
        faces.removeIf(f -> {
            if (!wanted.contains(f.id)) return false;
            deleted.add(f.id);
            return true;
        });
        if (deleted.size() == 0) throw new Fail(MISSING, "no such face");
        if (!transporter) return JsonNull.INSTANCE;
        JsonObject o = new JsonObject();
        o.add("deleted_ids", deleted);
        return o;
    }

    private JsonElement setFaceAsAvatar(Call c) {
        school(c.body);
        Kid k = kid(integer(c.body, "student_id"));
        Integer imageId = integer(c.body, "image_id");
        for (Face f : k.faces) {
            if (imageId != null && f.id == imageId) {
                k.avatar = f.imagePath;
                return JsonNull.INSTANCE;
            }
        }
        throw new Fail(MISSING, "no such face");
    }

    // ---- JSON shapes (the app's @SerializedName names) -------------------------------------

    JsonObject userJson(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("avatar", a.avatar);
        o.addProperty("cover", a.cover);
        o.addProperty("name", a.name);
        String[] words = a.name.trim().split("\\s+");
        o.addProperty("last_name", words[0]);
        o.addProperty("first_name", words[words.length - 1]);
        o.addProperty("middle_name", words.length > 2 ? String.join(" ", Arrays.copyOfRange(words, 1, words.length - 1)) : "");
        o.addProperty("email", a.email);
        o.addProperty("phone", a.phone);
        o.addProperty("gender", a.gender);
        o.addProperty("language", a.language);
        o.addProperty("dob", a.dob);
        o.addProperty("address", a.address);
        return o;
    }

    private JsonObject schoolJson() {
        JsonObject o = new JsonObject();
        o.addProperty("id", schoolId);
        o.addProperty("name", schoolName);
        o.addProperty("is_locked", 0);
        JsonArray hotline = new JsonArray();
        hotline.add("02439998888");
        o.add("hotline", hotline);
        o.addProperty("use_face_attendance", 1);
        o.addProperty("use_face_attendance_leave", 1);
        o.addProperty("use_attendance_transporter", 1);
        o.addProperty("need_confirmation", 1);
        JsonArray classes = new JsonArray();
        for (Room r : rooms.values()) classes.add(classJson(r, today(), COME));
        o.add("classes", classes);
        o.addProperty("last_update_config", now());
        JsonArray off = new JsonArray();
        for (Integer d : dayOffs) off.add(d);
        o.add("day_off", off);
        o.addProperty("use_statistic_attendance_temperature", 1);
        o.addProperty("use_face_recognition", useFaceRecognition ? 1 : 0);
        o.addProperty("allow_similarity", 95f);
        o.addProperty("allow_number_of_face_recognized", 0.5f);
        return o;
    }

    private JsonObject aboutJson() {
        JsonObject o = new JsonObject();
        o.addProperty("guide", "");
        JsonObject support = new JsonObject();
        support.addProperty("zalo", "0987000111");
        JsonArray phones = new JsonArray();
        phones.add("02439998888");
        support.add("phone", phones);
        JsonArray emails = new JsonArray();
        emails.add("hotro@hoasen.edu.vn");
        support.add("email", emails);
        support.addProperty("facebook", "");
        support.addProperty("skype", "");
        o.add("support", support);
        JsonArray info = new JsonArray();
        for (String[] page : aboutPages()) {
            JsonObject i = new JsonObject();
            i.addProperty("title", page[1]);
            i.addProperty("url", baseUrl + "about/" + page[0]);
            info.add(i);
        }
        o.add("information", info);
        return o;
    }

    /** The about pages: slug, title, text; served as HTML under about/slug. */
    String[][] aboutPages() {
        return new String[][]{
                {"user-guide", "Hướng dẫn sử dụng", "Chọn Điểm danh đến hoặc Điểm danh về, đưa camera về phía trẻ; "
                        + "kết quả xem ở mục Kết quả điểm danh theo lớp và ngày."},
                {"school", "Giới thiệu " + schoolName, schoolName + " có " + rooms.size() + " lớp và "
                        + kids.size() + " trẻ. Điện thoại: 02439998888."}};
    }

    private JsonObject classJson(Room r, LocalDate day, int kind) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("name", r.name);
        o.addProperty("logo", "");
        o.addProperty("count_student", r.kids.size());
        int withFace = 0, images = 0;
        for (Kid k : r.kids) {
            if (!k.faces.isEmpty()) withFace++;
            Mark m = findMark(k, day, kind);
            if (m != null && m.image != null) images++;
        }
        o.addProperty("count_student_has_image", withFace);
        o.addProperty("count_image", images);
        return o;
    }

    JsonObject studentJson(Kid k) {
        JsonObject o = new JsonObject();
        o.addProperty("id", k.id);
        o.addProperty("name", k.name);
        o.addProperty("avatar", k.avatar);
        o.addProperty("another", k.another);
        o.addProperty("gender", k.gender);
        o.addProperty("dob", k.dob);
        JsonArray guardians = new JsonArray();
        for (Person p : k.guardians) {
            JsonObject g = new JsonObject();
            g.addProperty("id", p.id);
            g.addProperty("name", p.name);
            g.addProperty("avatar", p.avatar);
            g.addProperty("relationship", p.relationship);
            g.addProperty("phone", p.phone);
            guardians.add(g);
        }
        o.add("guardians", guardians);
        o.addProperty("address", k.address);
        o.addProperty("description", k.description);
        o.addProperty("school_code", k.code);
        o.addProperty("cover", k.cover);
        o.addProperty("current_identity_index", k.identityIndex);
        o.addProperty("count_face_identity", k.faces.size());
        o.addProperty("max_allow_face_identity", MAX_FACES);
        o.add("face_identities", facesJson(k.faces));
        o.addProperty("class_id", k.room.id);
        o.addProperty("class_name", k.room.name);
        o.addProperty("has_record_attendance", came(k, today()) ? 1 : 0);
        o.addProperty("count_transporter", k.guardians.size());
        int withFace = 0;
        JsonArray transporters = new JsonArray();
        for (Person p : k.guardians) {
            if (!p.faces.isEmpty()) withFace++;
            transporters.add(transporterStudentJson(p));
        }
        o.addProperty("count_transporter_has_image", withFace);
        o.add("transporters", transporters);
        return o;
    }

    JsonObject transporterStudentJson(Person p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("transporter_id", p.transporterId);
        o.addProperty("name", p.name);
        o.addProperty("avatar", p.avatar);
        o.addProperty("dob", p.dob);
        o.addProperty("gender", p.gender);
        o.add("face_identities", facesJson(p.faces));
        o.addProperty("current_identity_index", p.identityIndex);
        o.addProperty("count_face_identity", p.faces.size());
        o.addProperty("max_allow_face_identity", MAX_FACES);
        o.addProperty("phone", p.phone);
        o.addProperty("relationship", p.relationship);
        return o;
    }

    private JsonArray facesJson(List<Face> faces) {
        JsonArray list = new JsonArray();
        for (Face f : faces) list.add(faceJson(f));
        return list;
    }

    private JsonObject faceJson(Face f) {
        JsonObject o = new JsonObject();
        o.addProperty("id", f.id);
        o.addProperty("source_type", 1);
        o.addProperty("image_path", f.imagePath);
        o.addProperty("image_name", f.imageName);
        o.addProperty("face_path", f.imagePath);
        o.addProperty("aws_url", f.imagePath);
        o.addProperty("aws_bucket_name", f.bucket);
        o.addProperty("aws_face_collection_name", f.collection);
        o.addProperty("aws_face_collection_face_id", f.faceId);
        o.addProperty("aws_face_collection_image_id", f.imageId);
        o.addProperty("is_feature_image", f.feature);
        o.addProperty("created_at", f.createdAt);
        return o;
    }

    private JsonObject imageJson(Image i) {
        if (i == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("id", i.id);
        o.addProperty("image_path", i.path);
        o.addProperty("created_at", i.createdAt);
        return o;
    }

    /** A Thermograph, or null when no reading was taken. */
    private JsonObject thermographJson(Mark m, boolean editable) {
        if (m == null || (m.temperature == null && m.temperatureEnv == null)) return null;
        JsonObject o = new JsonObject();
        o.addProperty("id", m.thermometerId);
        o.addProperty("name", m.thermometerName);
        o.addProperty("temperature", m.temperature);
        o.addProperty("temperature_env", m.temperatureEnv);
        o.addProperty("temperature_color", m.temperature != null && m.temperature >= 37.5f ? "#ef645d" : "#4caf50");
        o.addProperty("can_edit", editable ? 1 : 0);
        return o;
    }

    /** AttendanceResultResponse of a class on a day, arrival or leave. */
    private JsonObject resultJson(Room r, LocalDate day, int kind) {
        boolean editable = editStatus(day) == OK;
        JsonObject o = new JsonObject();
        o.addProperty("check_attendance", recorded(r, day, kind) ? 1 : 0);
        o.addProperty("use_time", 1);
        o.addProperty("is_day_off", isDayOff(day) ? 1 : 0);
        o.addProperty("use_image", 1);
        o.addProperty("default_time", kind == COME ? "07:30" : "17:00");
        JsonArray students = new JsonArray();
        for (Kid k : r.kids) students.add(resultRow(k, day, kind, editable));
        o.add("students", students);
        JsonArray types = new JsonArray();
        if (kind == COME) {
            types.add(status(PRESENT, "Đi học", "Present", 1));
            types.add(status(LATE, "Đi muộn", "Late", 1));
            types.add(status(EXCUSED, "Nghỉ có phép", "Excused absence", 0));
            types.add(status(UNEXCUSED, "Nghỉ không phép", "Unexcused absence", 0));
        } else {
            types.add(status(LEFT, "Đã về", "Picked up", 1));
            types.add(status(LEFT_LATE, "Đón muộn", "Picked up late", 1));
            types.add(status(LEFT_LATE_PHOTO, "Đón muộn (có ảnh)", "Picked up late (photo)", 1));
        }
        o.add("types", types);
        o.addProperty("note", sheetNotes.get(sheetKey(r, day, kind)));
        o.addProperty("can_update", editable);
        return o;
    }

    /** One AttendanceComeStudent row; null fields where nothing was recorded. */
    private JsonObject resultRow(Kid k, LocalDate day, int kind, boolean editable) {
        Mark m = findMark(k, day, kind);
        JsonObject o = new JsonObject();
        o.addProperty("student_id", k.id);
        o.addProperty("name", k.name);
        o.addProperty("avatar", k.avatar);
        o.addProperty("school_code", k.code);
        o.addProperty("has_absent_request", 0);
        o.addProperty("note_check_policy", "");
        o.addProperty("can_take_image", editable ? 1 : 0);
        o.addProperty("can_delete_image", editable && m != null && m.image != null ? 1 : 0);
        o.addProperty("has_record_attendance", m != null && m.type != null ? 1 : 0);
        if (m != null) {
            o.addProperty("note", m.note);
            o.addProperty("type", m.type);
            o.addProperty("is_auto_created", m.autoCreated);
            o.addProperty("is_confirmed", m.confirmed);
            o.addProperty("is_auto_detected", m.autoDetected);
            o.add("image", imageJson(m.image));
            o.addProperty("time", m.time);
            o.add("temperature", thermographJson(m, editable));
        }
        return o;
    }

    private JsonObject status(int code, String label, String labelEn, int countGoing) {
        JsonObject o = new JsonObject();
        o.addProperty("value", code);
        o.addProperty("label", label);
        o.addProperty("label_en", labelEn);
        o.addProperty("count_going", countGoing);
        o.add("childs", new JsonArray());
        return o;
    }

    /** AttendanceLeave of a class on a day. */
    private JsonObject leaveJson(Room r, LocalDate day) {
        boolean editable = editStatus(day) == OK;
        JsonObject o = new JsonObject();
        o.addProperty("can_update", editable);
        o.addProperty("time_can_update", "00:00");
        o.addProperty("title", "Điểm danh về - " + r.name);
        o.addProperty("check_attendance", recorded(r, day, LEAVE) ? 1 : 0);
        JsonArray students = new JsonArray();
        for (Kid k : r.kids) students.add(leaveRow(k, day, editable));
        o.add("students", students);
        o.addProperty("default_leave_time", "17:00");
        o.addProperty("class_id", r.id);
        o.addProperty("date", day.atStartOfDay(zone).toEpochSecond());
        o.addProperty("school_id", schoolId);
        JsonArray late = new JsonArray();
        for (Room other : rooms.values()) {
            JsonObject l = new JsonObject();
            l.addProperty("class_id", other.id);
            l.addProperty("class_name", other.name);
            late.add(l);
        }
        o.add("class_picks_up_late", late);
        o.addProperty("is_transport", 1);
        o.addProperty("is_pick_up_late", 1);
        o.addProperty("check_class", 1);
        return o;
    }

    /** One AttendanceLeaveStudent row; only a student who arrived can be edited. */
    private JsonObject leaveRow(Kid k, LocalDate day, boolean editable) {
        Mark m = findMark(k, day, LEAVE);
        boolean canEdit = editable && came(k, day);
        JsonObject o = new JsonObject();
        o.addProperty("student_id", k.id);
        o.addProperty("student_name", k.name);
        o.addProperty("student_avatar", k.avatar);
        o.addProperty("school_code", k.code);
        o.addProperty("can_edit", canEdit ? 1 : 0);
        o.addProperty("can_take_image", canEdit ? 1 : 0);
        o.addProperty("can_delete_image", canEdit && m != null && m.image != null ? 1 : 0);
        JsonArray transporters = new JsonArray();
        for (Person p : k.guardians) {
            JsonObject t = new JsonObject();
            t.addProperty("id", p.id);
            t.addProperty("name", p.name);
            t.addProperty("avatar", p.avatar);
            t.addProperty("note", p.relationship);
            t.addProperty("mobile_phone", p.phone);
            t.addProperty("is_guardian", 1);
            t.addProperty("type", p.pickupType);
            t.addProperty("transporter_type", p.pickupType);
            transporters.add(t);
        }
        o.add("student_transporters", transporters);
        // "0": no leave time recorded.
        o.addProperty("time", m == null || m.time == null ? "0" : m.time);
        if (m != null) {
            o.addProperty("note", m.note);
            o.addProperty("type", m.type);
            o.addProperty("transport_id", m.transportId);
            o.addProperty("class_late_id", m.classLateId);
            o.addProperty("transport_is_guardian", m.transportId != null ? 1 : 0);
            o.addProperty("type_attendance_late", m.classLateId != null ? 1 : 0);
            o.addProperty("note_late", m.noteLate);
            o.add("image", imageJson(m.image));
            o.addProperty("is_confirmed", m.confirmed);
            o.add("temperature", thermographJson(m, canEdit));
            o.addProperty("is_auto_detected", m.autoDetected);
            o.addProperty("is_auto_created", m.autoCreated);
        }
        return o;
    }

    private static JsonObject schoolOtp(String name, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("school_name", name);
        o.addProperty("otp_token", token);
        return o;
    }

    // ---- records --------------------------------------------------------------------------

    Mark findMark(Kid k, LocalDate day, int kind) {
        return marks.get(k.id + "/" + day + "/" + kind);
    }

    private Mark mark(Kid k, LocalDate day, int kind) {
        return marks.computeIfAbsent(k.id + "/" + day + "/" + kind, key -> new Mark());
    }

    /** Sets the status a recognition or a photo implies, unless one is already there. */
    private void record(Mark m, int kind, long time) {
        if (kind == COME) {
            if (m.type == null || !going(m.type)) m.type = PRESENT;
            if (m.time == null) m.time = hhmm(time);
        } else {
            if (m.type == null) m.type = LEFT;
            m.time = hhmm(time);
        }
    }

    private void thermograph(Mark m, JsonObject reading, JsonObject device) {
        if (flt(reading, "temperature") != null) m.temperature = flt(reading, "temperature");
        Float env = flt(reading, "temperature_env") != null ? flt(reading, "temperature_env") : flt(device, "temperature_env");
        if (env != null) m.temperatureEnv = env;
        String id = str(reading, "temperature_device_id") != null ? str(reading, "temperature_device_id") : str(device, "temperature_device_id");
        String name = str(reading, "temperature_device_name") != null ? str(reading, "temperature_device_name") : str(device, "temperature_device_name");
        if (id != null) m.thermometerId = id;
        if (name != null) m.thermometerName = name;
    }

    private boolean came(Kid k, LocalDate day) {
        Mark m = findMark(k, day, COME);
        return m != null && m.type != null && going(m.type);
    }

    private static boolean going(int type) {
        return type == PRESENT || type == LATE;
    }

    private boolean recorded(Room r, LocalDate day, int kind) {
        if (sheetNotes.containsKey(sheetKey(r, day, kind))) return true;
        for (Kid k : r.kids) {
            Mark m = findMark(k, day, kind);
            if (m != null && m.type != null) return true;
        }
        return false;
    }

    private static String sheetKey(Room r, LocalDate day, int kind) {
        return r.id + "/" + day + "/" + kind;
    }

    private Image image(String path, long time) {
        Image i = new Image();
        i.id = nextId++;
        i.path = path;
        i.createdAt = time;
        return i;
    }

    private String storeBase64(String data, String folder) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(data.substring(data.indexOf(',') + 1));
        } catch (IllegalArgumentException e) {
            throw new Fail(MISSING, "image is not base64");
        }
        if (bytes.length == 0) throw new Fail(MISSING, "empty image");
        String path = "uploads/" + folder + "/" + (nextId++) + extension(bytes);
        files.put(path, bytes);
        return path;
    }

    private static String extension(byte[] data) {
        return data.length > 3 && (data[0] & 0xff) == 0x89 && data[1] == 'P' ? ".png" : ".jpg";
    }

    // ---- lookups and checks ---------------------------------------------------------------

    Account accountByUsername(String username) {
        for (Account a : accounts.values()) if (a.username.equals(username)) return a;
        return null;
    }

    Person personByTransporterId(String transporterId) {
        for (Person p : people.values()) if (p.transporterId.equals(transporterId)) return p;
        return null;
    }

    /** The carrier, checked to be one of the student's transporters. */
    private Person transporterOf(Kid k, Person p) {
        if (p == null) throw new Fail(NO_SHUTTLE, "no such transporter");
        if (p.kid != k) throw new Fail(CARRIER_NOT_STUDENT, "not this student's transporter");
        return p;
    }

    private void school(JsonObject body) {
        Integer id = integer(body, "school_id");
        if (id == null) throw new Fail(MISSING, "school_id");
        if (id != schoolId) throw new Fail(NO_SCHOOL, "no such school");
    }

    private Room room(JsonObject body) {
        school(body);
        Integer id = integer(body, "class_id");
        if (id == null) throw new Fail(MISSING, "class_id");
        Room r = rooms.get(id);
        if (r == null) throw new Fail(NO_CLASS, "no such class");
        return r;
    }

    private Kid kid(Integer id) {
        if (id == null) throw new Fail(MISSING, "student id");
        Kid k = kids.get(id);
        if (k == null) throw new Fail(NO_STUDENT, "no such student");
        return k;
    }

    /** The students of a sheet's rows, each checked to be in the class. */
    private List<Kid> rows(Room r, JsonObject body, String idKey) {
        List<Kid> list = new ArrayList<>();
        for (JsonElement e : array(body, "students")) {
            if (!e.isJsonObject()) throw new Fail(MISSING, "students");
            Kid k = kid(integer(e.getAsJsonObject(), idKey));
            if (k.room != r) throw new Fail(NO_STUDENT, "student not in class");
            list.add(k);
        }
        return list;
    }

    /** The students of a recognition ({id, class_id}); leaving needs an arrival first. */
    private List<Kid> detected(JsonObject body, int kind, LocalDate day) {
        List<Kid> list = new ArrayList<>();
        JsonArray students = array(body, "students");
        if (students.size() == 0) throw new Fail(MISSING, "students");
        for (JsonElement e : students) {
            if (!e.isJsonObject()) throw new Fail(MISSING, "students");
            Kid k = kid(integer(e.getAsJsonObject(), "id"));
            Integer classId = integer(e.getAsJsonObject(), "class_id");
            if (classId != null && classId != k.room.id) throw new Fail(NO_STUDENT, "student not in class");
            if (kind == LEAVE && !came(k, day)) throw new Fail(NOT_COME_YET, "not come yet");
            list.add(k);
        }
        return list;
    }

    private static void requireType(JsonObject s, int... allowed) {
        Integer type = integer(s, "type");
        if (type == null) return;
        for (int a : allowed) if (a == type) return;
        throw new Fail(MISSING, "unknown type " + type);
    }

    private static int kind(Integer attendanceType) {
        if (attendanceType == null || (attendanceType != COME && attendanceType != LEAVE)) {
            throw new Fail(MISSING, "attendance_type");
        }
        return attendanceType;
    }

    /** Only today's sheets can change: 702 for a past day, 6 for a later day or a day off. */
    private int editStatus(LocalDate day) {
        LocalDate today = today();
        if (day.isBefore(today)) return DATE_IN_PAST;
        if (day.isAfter(today) || isDayOff(day)) return UNSUCCESSFUL;
        return OK;
    }

    private void requireEditable(LocalDate day) {
        int status = editStatus(day);
        if (status != OK) throw new Fail(status, "day cannot be changed");
    }

    private boolean isDayOff(LocalDate day) {
        return dayOffs.contains(day.getDayOfWeek().getValue() % 7);
    }

    private LocalDate day(JsonObject body, String key) {
        Long seconds = lng(body, key);
        if (seconds == null) throw new Fail(MISSING, key);
        return dayOf(seconds);
    }

    /** The moment a call took place: "time", else "date", in epoch seconds. */
    private static long time(JsonObject body) {
        Long t = lng(body, "time");
        if (t == null || t == 0) t = lng(body, "date");
        if (t == null || t == 0) throw new Fail(MISSING, "time");
        return t;
    }

    LocalDate dayOf(long epochSeconds) {
        return Instant.ofEpochSecond(epochSeconds).atZone(zone).toLocalDate();
    }

    LocalDate today() {
        return LocalDate.now(zone);
    }

    private String hhmm(long epochSeconds) {
        return Instant.ofEpochSecond(epochSeconds).atZone(zone).format(DateTimeFormatter.ofPattern("HH:mm"));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static Integer zeroToNull(Integer value) {
        return value == null || value == 0 ? null : value;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- reading request JSON (numbers may come as strings) -------------------------------

    private static JsonElement value(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = value(o, key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    static Integer integer(JsonObject o, String key) {
        Long l = lng(o, key);
        return l == null ? null : (int) (long) l;
    }

    static Long lng(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null || s.trim().isEmpty()) return null;
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail(MISSING, key + " is not a number");
        }
    }

    static Float flt(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null || s.trim().isEmpty()) return null;
        try {
            return Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail(MISSING, key + " is not a number");
        }
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = value(o, key);
        if (e == null || !e.isJsonArray()) throw new Fail(MISSING, key);
        return e.getAsJsonArray();
    }
}
