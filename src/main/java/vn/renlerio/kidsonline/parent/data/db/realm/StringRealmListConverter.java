package vn.renlerio.kidsonline.parent.data.db.realm;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import io.realm.RealmList;

import java.lang.reflect.Type;

/**
 * Gson adapter between a JSON array of strings and a RealmList of RealmString wrappers. Each
 * element is written back as its bare string, so the array reads back the same way.
 */
public class StringRealmListConverter implements JsonSerializer<RealmList<RealmString>>, JsonDeserializer<RealmList<RealmString>> {
	@Override
	public JsonElement serialize(RealmList<RealmString> src, Type type, JsonSerializationContext context) {
		JsonArray ja = new JsonArray();
		for (RealmString e : src) {
			ja.add(context.serialize(e.getValue()));
		}
		return ja;
	}

	@Override
	public RealmList<RealmString> deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
		RealmList<RealmString> realmList = new RealmList<>();
		// Throws if the JSON is not an array. A JSON null element becomes a RealmString holding
		// null.
		for (JsonElement e : json.getAsJsonArray()) {
			realmList.add(new RealmString((String) context.deserialize(e, String.class)));
		}
		return realmList;
	}
}
