package vn.renlerio.kidsonline.parent.data.network;

import com.google.gson.annotations.SerializedName;

import vn.renlerio.kidsonline.parent.base.BaseNetworkModel;

/**
 * A server response whose data is one object of type T.
 */
public class ApiObject<T> extends BaseNetworkModel {
    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ApiObject{status=" + getStatus() + ", data=" + data + '}';
    }
}
