/*
 * Gson fills data from the response's "data" array, while the status sits in BaseNetworkModel.
 */
package vn.renlerio.kidsonline.parent.data.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.renlerio.kidsonline.parent.base.BaseNetworkModel;

/**
 * A server response whose data is a list of T.
 */
public class ApiList<T> extends BaseNetworkModel {
    @SerializedName("data")
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Joins the base class's status with the list's own toString.
        return "ApiList{status=" + getStatus() + ", data=" + data + '}';
    }
}
