// Stand-in for Firestore's QueryDocumentSnapshot (see FirebaseFirestore): one document's id and
// fields; toObject fills a class by field name, or by the name its @PropertyName gives.
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class QueryDocumentSnapshot {
    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(field -> {
                PropertyName name = field.getAnnotation(PropertyName.class);
                return name != null ? name.value() : field.getName();
            })
            .create();

    private final String id;
    private final JsonObject data;

    QueryDocumentSnapshot(String id, JsonObject data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public <T> T toObject(Class<T> valueType) {
        return GSON.fromJson(data, valueType);
    }
}
