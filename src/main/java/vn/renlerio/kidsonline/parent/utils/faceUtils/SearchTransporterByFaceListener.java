/*
 * Callback invoked when a transporter face search finishes, passing one transporter id.
 */
package vn.renlerio.kidsonline.parent.utils.faceUtils;

public interface SearchTransporterByFaceListener {
    void onDoneSearch(String transporterId);
}
