/*
 * Holds one labelled profile section whose string list generateData turns into an HTML snippet.
 * getStringData returns null until generateData has run.
 */
package vn.renlerio.kidsonline.parent.data.model.login;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import java8.util.stream.StreamSupport;

public class Profile {

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("data")
    private List<String> data;

    private String stringData;

    public Profile() {
    }

    public void generateData() {
        // A null, empty or all-blank list yields "" rather than an empty html wrapper. The null
        // check short-circuits before the stream touches data.
        if (getData() == null || getData().size() == 0 ||
                StreamSupport.stream(data).allMatch(TextUtils::isEmpty)) {
            stringData = "";
            return;
        }
        StringBuilder sb = new StringBuilder("<html>");
        // Each entry gets a star prefix and a line break, including blank entries in a mixed list;
        // ["A","B"] gives two starred lines inside the html tags.
        for (String value : getData()) {
            sb.append("<font color=\"#00afef\">&bigstar;</font> ");
            sb.append(value).append("<br/>");
        }
        sb.append("</html>");
        stringData = sb.toString();
    }

    public String getStringData() {
        return stringData;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

}
