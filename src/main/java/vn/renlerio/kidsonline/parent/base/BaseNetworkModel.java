/*
 * Gson-mapped response envelope: the "status" number is exposed as a StatusCode, and the
 * "dataElement" payload stays raw JSON for callers to parse.
 */
package vn.renlerio.kidsonline.parent.base;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import vn.renlerio.kidsonline.parent.data.network.StatusCode;

public class BaseNetworkModel {
	@SerializedName("dataElement")
	private JsonElement jsonElement;
	@SerializedName("status")
	private Integer status;

	public JsonElement getJsonElement() {
		return jsonElement;
	}

	public void setJsonElement(JsonElement jsonElement) {
		this.jsonElement = jsonElement;
	}

	public StatusCode getStatus() {
		// A missing status becomes UNDEFINED, which BaseFragment.handlerResponseStatus ignores
		// without any message.
		if (status == null) return StatusCode.UNDEFINED;
		return StatusCode.valueOf(status);
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}
