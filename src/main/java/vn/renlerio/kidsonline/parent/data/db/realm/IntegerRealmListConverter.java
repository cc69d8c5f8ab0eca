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
 * Gson adapter between a JSON array of numbers and a RealmList of RealmInteger wrappers. Each
 * element is written back as its bare number, so the array reads back the same way.
 */
public class IntegerRealmListConverter implements JsonSerializer<RealmList<RealmInteger>>, JsonDeserializer<RealmList<RealmInteger>> {
	@Override
	public JsonElement serialize(RealmList<RealmInteger> src, Type type, JsonSerializationContext context) {
		JsonArray ja = new JsonArray();
		for (RealmInteger e : src) {
			ja.add(context.serialize(e.getValue()));
		}
		return ja;
	}

	@Override
	public RealmList<RealmInteger> deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
		RealmList<RealmInteger> realmList = new RealmList<>();
		// Throws if the JSON is not an array. A JSON null element becomes a RealmInteger holding
		// null.
		for (JsonElement e : json.getAsJsonArray()) {
			realmList.add(new RealmInteger((Integer) context.deserialize(e, Integer.class)));
		}
		return realmList;
	}
}
