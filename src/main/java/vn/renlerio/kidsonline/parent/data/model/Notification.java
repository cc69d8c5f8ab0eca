/*
 * Holds one notification record that Gson fills from the JSON keys named in @SerializedName and
 * that Realm stores, keyed by id. Every public getter and setter goes through a
 * realmGet$/realmSet$ pair, which here reads or writes the plain field; Realm's proxy subclass
 * overrides that pair, so the same accessors serve stored and detached objects alike. Several
 * getters replace a null field with a default and write it back. The numeric type and action codes
 * become the nested Type and Action enums through lookup tables that each enum fills once.
 * compareTo orders records by creation time.
 */
package vn.renlerio.kidsonline.parent.data.model;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.vn_renlerio_kidsonline_parent_data_model_NotificationRealmProxyInterface;

import java.util.Random;

import vn.renlerio.kidsonline.parent.utils.language.AppLanguage;

public class Notification extends RealmObject implements Comparable<Notification>,
    vn_renlerio_kidsonline_parent_data_model_NotificationRealmProxyInterface {

  /**
   * Primary key for Realm. If it is null, getId does not read a stored value but returns a new
   * random number on each call.
   */
  @SerializedName("id")
  @PrimaryKey
  private Integer id;
  @SerializedName("date")
  private Long date;
  @SerializedName("class_id")
  private Integer classId;
  @SerializedName("message")
  private String message;
  @SerializedName("morning_message_type")
  private Integer messageType;
  @SerializedName("sender_id")
  private Integer senderId;
  @SerializedName("popup_content")
  private String popupContent;
  @SerializedName("sender_name")
  private String senderName;
  @SerializedName("url")
  private String url;
  @SerializedName("receiver_id")
  private String receiverId;
  @SerializedName("avatar")
  private String avatar;
  @SerializedName("sub_title")
  private String subTitle;
  @SerializedName("sub_title_en")
  private String subTitleEn;
  @Expose
  @SerializedName("title")
  private String title;
  @SerializedName("title_en")
  private String titleEn;
  @Expose
  @SerializedName("type")
  private Integer type;
  @Expose
  @SerializedName("created_at")
  private Long createdAt;
  @SerializedName("icon")
  private String icon;
  @Expose
  @SerializedName("is_handled")
  private Integer isHandle;
  @Expose
  @SerializedName("post_id")
  private Integer postId;
  @SerializedName("survey_id")
  private Integer surveyId;
  @Expose
  @SerializedName("student_id")
  private Integer studentId;
  @Expose
  @SerializedName("action")
  private Integer action;
  @Expose
  @SerializedName("item_id")
  private Integer itemId;
  @Expose
  @SerializedName("is_read")
  private Integer isRead;
  @SerializedName("post_url")
  private String postUrl;
  @SerializedName("userId")
  private Integer userId;
  @Expose
  @SerializedName("school_id")
  private Integer schoolId;
  @SerializedName("item_type")
  private Integer itemType;

  public Notification() {
    // On a Realm proxy instance the object context is injected first, before the realmSet$
    // defaults below run, since the overridden setters act on that proxy.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // Defaults apply to every new instance; Gson or Realm may overwrite them afterwards with
    // stored or parsed values.
    realmSet$isRead(0);
    realmSet$isHandle(0);
  }

  public Integer getItemType() {
    // A null itemType is written back as -1, so later calls and realmGet$itemType also see -1. On
    // a managed object this write happens inside a getter, so it needs an open Realm write
    // transaction.
    if (realmGet$itemType() == null) {
      realmSet$itemType(-1);
    }
    return realmGet$itemType();
  }

  public Long getCreatedAt() {
    return realmGet$createdAt();
  }

  public String getPopupContent() {
    return realmGet$popupContent();
  }

  public void setPopupContent(String popupContent) {
    realmSet$popupContent(popupContent);
  }

  public void setSurveyId(Integer surveyId) {
    realmSet$surveyId(surveyId);
  }

  public void setMessage(String message) {
    realmSet$message(message);
  }

  public String getMessage() {
    return realmGet$message();
  }

  public Integer getSurveyId() {
    // Unlike the getters that repair their field, this returns 0 for a null surveyId without
    // storing it, so realmGet$surveyId still returns null.
    return realmGet$surveyId() == null ? 0 : realmGet$surveyId();
  }

  public Integer getSenderId() {
    return realmGet$senderId();
  }

  public void setSenderId(Integer senderId) {
    realmSet$senderId(senderId);
  }

  public String getSenderName() {
    return realmGet$senderName();
  }

  public void setSenderName(String senderName) {
    realmSet$senderName(senderName);
  }

  public String getReceiverId() {
    return realmGet$receiverId();
  }

  public void setReceiverId(String receiverId) {
    realmSet$receiverId(receiverId);
  }

  public String getAvatar() {
    return realmGet$avatar();
  }

  public void setAvatar(String avatar) {
    realmSet$avatar(avatar);
  }

  public Integer getPostId() {
    return realmGet$postId();
  }

  public void setPostId(Integer postId) {
    realmSet$postId(postId);
  }

  public Integer getSchoolId() {
    // A null schoolId is stored as 0 before it is returned; getClassId and getStudentId follow the
    // same write-back pattern.
    if (realmGet$schoolId() == null) {
      realmSet$schoolId(0);
    }
    return realmGet$schoolId();
  }

  public void setSchoolId(Integer schoolId) {
    realmSet$schoolId(schoolId);
  }

  public Integer getIsHandle() {
    return realmGet$isHandle();
  }

  public void setIsHandle(Integer isHandle) {
    realmSet$isHandle(isHandle);
  }

  public void setCreatedAt(Long createdAt) {
    realmSet$createdAt(createdAt);
  }

  /**
   * Orders ascending by createdAt. A record with no createdAt sorts before any record that has
   * one; two such records count as equal.
   */
  @Override
  public int compareTo(Notification o) {
    // Example: if this createdAt is null and o has 100, Boolean.compare(false, true) gives -1, so
    // this sorts first. If both are null, it gives 0.
    if (o.getCreatedAt() == null || realmGet$createdAt() == null) {
      return Boolean.compare(o.getCreatedAt() == null, realmGet$createdAt() == null);
    }
    // Reached only when both timestamps are set, so Long.compareTo cannot meet a null.
    return getCreatedAt().compareTo(o.getCreatedAt());
  }

  public String getIcon() {
    return realmGet$icon();
  }

  public void setIcon(String icon) {
    realmSet$icon(icon);
  }

  public Integer getClassId() {
    if (realmGet$classId() == null) {
      realmSet$classId(0);
    }
    return realmGet$classId();
  }

  public void setClassId(Integer classId) {
    realmSet$classId(classId);
  }

  public String getSubTitle() {
    return realmGet$subTitle();
  }

  public void setSubTitle(String subTitle) {
    realmSet$subTitle(subTitle);
  }

  public Long getDate() {
    return realmGet$date();
  }

  public void setDate(Long date) {
    realmSet$date(date);
  }

  public Integer getUserId() {
    return realmGet$userId();
  }

  public void setUserId(Integer userId) {
    realmSet$userId(userId);
  }

  public String getPostUrl() {
    return realmGet$postUrl();
  }

  public void setPostUrl(String postUrl) {
    realmSet$postUrl(postUrl);
  }

  public Integer getMessageType() {
    return realmGet$messageType();
  }

  public void setMessageType(Integer messageType) {
    realmSet$messageType(messageType);
  }

  public String getUrl() {
    return realmGet$url();
  }

  public void setUrl(String url) {
    realmSet$url(url);
  }

  public String getTitle(AppLanguage appLanguage) {
    // English is used only when titleEn has text. For example, with EN and titleEn "", the default
    // title is returned. Any other language always gets title.
    if (appLanguage == AppLanguage.EN && !TextUtils.isEmpty(realmGet$titleEn())) {
      return realmGet$titleEn();
    }
    return realmGet$title();
  }

  public String getSubTitle(AppLanguage appLanguage) {
    // Same fallback as getTitle: an empty or null subTitleEn under EN falls back to subTitle.
    if (appLanguage == AppLanguage.EN && !TextUtils.isEmpty(realmGet$subTitleEn())) {
      return realmGet$subTitleEn();
    }
    return realmGet$subTitle();
  }

  public Integer getStudentId() {
    if (realmGet$studentId() == null) {
      realmSet$studentId(0);
    }
    return realmGet$studentId();
  }

  public String getTitle() {
    return realmGet$title();
  }

  public void setTitle(String title) {
    realmSet$title(title);
  }

  public Integer getId() {
    if (realmGet$id() == null) {
      // The random number is not stored. Two calls on the same id-less record give different
      // values, and a value may be negative or match another record's id.
      Random random = new Random();
      return random.nextInt();
    }
    return realmGet$id();
  }

  public void setId(Integer id) {
    realmSet$id(id);
  }

  public Type getType() {
    // Writing -1 first means Type.valueOf never unboxes a null, and -1 maps to UNDEFINED.
    if (realmGet$type() == null) {
      realmSet$type(-1);
    }
    return Type.valueOf(realmGet$type());
  }

  public void setType(Integer type) {
    realmSet$type(type);
  }

  public boolean isRead() {
    // Calling equals on the constant avoids unboxing, so a null isRead gives false rather than an
    // exception.
    return Integer.valueOf(1).equals(realmGet$isRead());
  }

  public void setIsRead(Integer isRead) {
    realmSet$isRead(isRead);
  }

  public boolean isDeleted() {
    // 2 is the code of Action.DELETE. This comparison also tolerates a null action.
    return Integer.valueOf(2).equals(realmGet$action());
  }

  public Action getAction() {
    // A null action maps to NEW. A code with no matching constant comes back as null.
    return Action.valueOf(realmGet$action());
  }

  public void setAction(Integer action) {
    realmSet$action(action);
  }

  public void setStudentId(Integer studentId) {
    realmSet$studentId(studentId);
  }

  public void setTitleEn(String titleEn) {
    realmSet$titleEn(titleEn);
  }

  public String getTitleEn() {
    return realmGet$titleEn();
  }

  public Integer getIsRead() {
    return realmGet$isRead();
  }

  public Integer getItemId() {
    return realmGet$itemId();
  }

  public void setItemId(Integer itemId) {
    realmSet$itemId(itemId);
  }

  /**
   * Returns the given intent as it is; nothing is added to it.
   */
  public Intent handleDailyActivityIntent(Intent intent) {
    return intent;
  }

  /**
   * Proxy-interface accessors. On a detached object they read or write the field directly. Realm's
   * generated proxy overrides them to use the stored row, which is why the public methods above
   * never touch the fields themselves.
   */
  @Override
  public Integer realmGet$action() {
    return action;
  }

  @Override
  public String realmGet$avatar() {
    return avatar;
  }

  @Override
  public Integer realmGet$classId() {
    return classId;
  }

  @Override
  public Long realmGet$createdAt() {
    return createdAt;
  }

  @Override
  public Long realmGet$date() {
    return date;
  }

  @Override
  public String realmGet$icon() {
    return icon;
  }

  @Override
  public Integer realmGet$id() {
    return id;
  }

  @Override
  public Integer realmGet$isHandle() {
    return isHandle;
  }

  @Override
  public Integer realmGet$isRead() {
    return isRead;
  }

  @Override
  public Integer realmGet$itemId() {
    return itemId;
  }

  @Override
  public Integer realmGet$itemType() {
    return itemType;
  }

  @Override
  public String realmGet$message() {
    return message;
  }

  @Override
  public Integer realmGet$messageType() {
    return messageType;
  }

  @Override
  public String realmGet$popupContent() {
    return popupContent;
  }

  @Override
  public Integer realmGet$postId() {
    return postId;
  }

  @Override
  public String realmGet$postUrl() {
    return postUrl;
  }

  @Override
  public String realmGet$receiverId() {
    return receiverId;
  }

  @Override
  public Integer realmGet$schoolId() {
    return schoolId;
  }

  @Override
  public Integer realmGet$senderId() {
    return senderId;
  }

  @Override
  public String realmGet$senderName() {
    return senderName;
  }

  @Override
  public Integer realmGet$studentId() {
    return studentId;
  }

  @Override
  public String realmGet$subTitle() {
    return subTitle;
  }

  @Override
  public String realmGet$subTitleEn() {
    return subTitleEn;
  }

  @Override
  public Integer realmGet$surveyId() {
    return surveyId;
  }

  @Override
  public String realmGet$title() {
    return title;
  }

  @Override
  public String realmGet$titleEn() {
    return titleEn;
  }

  @Override
  public Integer realmGet$type() {
    return type;
  }

  @Override
  public String realmGet$url() {
    return url;
  }

  @Override
  public Integer realmGet$userId() {
    return userId;
  }

  @Override
  public void realmSet$action(Integer action) {
    this.action = action;
  }

  @Override
  public void realmSet$avatar(String avatar) {
    this.avatar = avatar;
  }

  @Override
  public void realmSet$classId(Integer classId) {
    this.classId = classId;
  }

  @Override
  public void realmSet$createdAt(Long createdAt) {
    this.createdAt = createdAt;
  }

  @Override
  public void realmSet$date(Long date) {
    this.date = date;
  }

  @Override
  public void realmSet$icon(String icon) {
    this.icon = icon;
  }

  @Override
  public void realmSet$id(Integer id) {
    this.id = id;
  }

  @Override
  public void realmSet$isHandle(Integer isHandle) {
    this.isHandle = isHandle;
  }

  @Override
  public void realmSet$isRead(Integer isRead) {
    this.isRead = isRead;
  }

  @Override
  public void realmSet$itemId(Integer itemId) {
    this.itemId = itemId;
  }

  @Override
  public void realmSet$itemType(Integer itemType) {
    this.itemType = itemType;
  }

  @Override
  public void realmSet$message(String message) {
    this.message = message;
  }

  @Override
  public void realmSet$messageType(Integer messageType) {
    this.messageType = messageType;
  }

  @Override
  public void realmSet$popupContent(String popupContent) {
    this.popupContent = popupContent;
  }

  @Override
  public void realmSet$postId(Integer postId) {
    this.postId = postId;
  }

  @Override
  public void realmSet$postUrl(String postUrl) {
    this.postUrl = postUrl;
  }

  @Override
  public void realmSet$receiverId(String receiverId) {
    this.receiverId = receiverId;
  }

  @Override
  public void realmSet$schoolId(Integer schoolId) {
    this.schoolId = schoolId;
  }

  @Override
  public void realmSet$senderId(Integer senderId) {
    this.senderId = senderId;
  }

  @Override
  public void realmSet$senderName(String senderName) {
    this.senderName = senderName;
  }

  @Override
  public void realmSet$studentId(Integer studentId) {
    this.studentId = studentId;
  }

  @Override
  public void realmSet$subTitle(String subTitle) {
    this.subTitle = subTitle;
  }

  @Override
  public void realmSet$subTitleEn(String subTitleEn) {
    this.subTitleEn = subTitleEn;
  }

  @Override
  public void realmSet$surveyId(Integer surveyId) {
    this.surveyId = surveyId;
  }

  @Override
  public void realmSet$title(String title) {
    this.title = title;
  }

  @Override
  public void realmSet$titleEn(String titleEn) {
    this.titleEn = titleEn;
  }

  @Override
  public void realmSet$type(Integer type) {
    this.type = type;
  }

  @Override
  public void realmSet$url(String url) {
    this.url = url;
  }

  @Override
  public void realmSet$userId(Integer userId) {
    this.userId = userId;
  }

  public enum Type {
    UNDEFINED(-1),
    UPDATE_CLASS_INFO(301);

    /**
     * Reverse lookup from numeric code to constant. For example, 301 maps to UPDATE_CLASS_INFO and
     * -1 maps to UNDEFINED.
     */
    private static final SparseArray<Type> map = new SparseArray<>();

    static {
      // Runs once when the enum class loads, after all the constants exist, so every declared code
      // is in the map before valueOf is first called.
      for (Type type1 : Type.values()) {
        map.put(type1.type, type1);
      }
    }

    private int type;

    Type(int name) {
      type = name;
    }

    public static Type valueOf(Integer value) {
      // value is unboxed into SparseArray.get(int), so it must not be null. getType guarantees
      // this by writing -1 first.
      Type result = map.get(value);
      // Any code with no constant, such as 5, falls back to UNDEFINED rather than null.
      return result == null ? UNDEFINED : result;
    }

    public int getType() {
      return type;
    }

  }

  public enum Action {
    NEW(0),
    EDIT(1),
    DELETE(2),
    UPDATE(3);

    /**
     * Reverse lookup for action codes 0 to 3, filled once in the static block below.
     */
    private static final SparseArray<Action> map = new SparseArray<>();

    static {
      for (Action type1 : Action.values()) {
        map.put(type1.type, type1);
      }
    }

    private int type;

    Action(int name) {
      type = name;
    }

    public static Action valueOf(Integer value) {
      // A missing action is treated as NEW. The check also keeps a null from being unboxed in
      // map.get.
      if (value == null) {
        return Action.NEW;
      }
      // Unlike Type.valueOf, there is no fallback here: a code such as 7 returns null, so callers
      // of getAction must handle null.
      Action result = map.get(value);
      return result;
    }

    public int getType() {
      return type;
    }
  }
}
