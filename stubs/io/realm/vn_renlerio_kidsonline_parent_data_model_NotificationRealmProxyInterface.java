// Stand-in for Realm (io.realm): Realm's native core, librealm-jni.so, cannot load on this JVM.
// Holds only what the app calls, backed by objects kept in memory (see RealmStore).
package io.realm;

/**
 * Field accessors of Notification, one realmGet$ and one realmSet$ per stored field.
 */
public interface vn_renlerio_kidsonline_parent_data_model_NotificationRealmProxyInterface {
    Integer realmGet$action();
    String realmGet$avatar();
    Integer realmGet$classId();
    Long realmGet$createdAt();
    Long realmGet$date();
    String realmGet$icon();
    Integer realmGet$id();
    Integer realmGet$isHandle();
    Integer realmGet$isRead();
    Integer realmGet$itemId();
    Integer realmGet$itemType();
    String realmGet$message();
    Integer realmGet$messageType();
    String realmGet$popupContent();
    Integer realmGet$postId();
    String realmGet$postUrl();
    String realmGet$receiverId();
    Integer realmGet$schoolId();
    Integer realmGet$senderId();
    String realmGet$senderName();
    Integer realmGet$studentId();
    String realmGet$subTitle();
    String realmGet$subTitleEn();
    Integer realmGet$surveyId();
    String realmGet$title();
    String realmGet$titleEn();
    Integer realmGet$type();
    String realmGet$url();
    Integer realmGet$userId();
    void realmSet$action(Integer action);
    void realmSet$avatar(String avatar);
    void realmSet$classId(Integer classId);
    void realmSet$createdAt(Long createdAt);
    void realmSet$date(Long date);
    void realmSet$icon(String icon);
    void realmSet$id(Integer id);
    void realmSet$isHandle(Integer isHandle);
    void realmSet$isRead(Integer isRead);
    void realmSet$itemId(Integer itemId);
    void realmSet$itemType(Integer itemType);
    void realmSet$message(String message);
    void realmSet$messageType(Integer messageType);
    void realmSet$popupContent(String popupContent);
    void realmSet$postId(Integer postId);
    void realmSet$postUrl(String postUrl);
    void realmSet$receiverId(String receiverId);
    void realmSet$schoolId(Integer schoolId);
    void realmSet$senderId(Integer senderId);
    void realmSet$senderName(String senderName);
    void realmSet$studentId(Integer studentId);
    void realmSet$subTitle(String subTitle);
    void realmSet$subTitleEn(String subTitleEn);
    void realmSet$surveyId(Integer surveyId);
    void realmSet$title(String title);
    void realmSet$titleEn(String titleEn);
    void realmSet$type(Integer type);
    void realmSet$url(String url);
    void realmSet$userId(Integer userId);
}
