// Stand-in for Firestore's CollectionReference (see FirebaseFirestore): get() fetches the collection
// from the local stub server on a background thread and completes a Play Services Task, whose
// listeners run on the main thread.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CollectionReference {
    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "firestore-stand-in");
        t.setDaemon(true);
        return t;
    });

    private final String path;

    /**
     * Takes any path; Firestore's collection() rejects one with an even number of segments, and
     * this stub does no such check.
     */
    CollectionReference(String path) {
        this.path = path;
    }

    /**
     * Every call reads over HTTP, whereas Firestore's get() falls back to its local cache when
     * offline and fails with a FirebaseFirestoreException rather than the underlying error.
     */
    public Task<QuerySnapshot> get() {
        TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        IO.execute(() -> {
            try {
                source.setResult(fetch());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    private QuerySnapshot fetch() throws Exception {
        String server = System.getProperty("esa.server");
        if (server == null || server.isEmpty()) {
            throw new IllegalStateException("No Firestore server: the property esa.server is not set");
        }
        URL url = new URL(server.replaceAll("/+$", "") + "/firestore/"
                + URLEncoder.encode(path, "UTF-8").replace("+", "%20"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("Firestore read of " + path + " failed: HTTP " + code);
            }
            List<QueryDocumentSnapshot> documents = new ArrayList<>();
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject body = JsonParser.parseReader(reader).getAsJsonObject();
                for (JsonElement element : body.getAsJsonArray("documents")) {
                    JsonObject document = element.getAsJsonObject();
                    documents.add(new QueryDocumentSnapshot(
                            document.get("id").getAsString(), document.getAsJsonObject("data")));
                }
            }
            return new QuerySnapshot(documents);
        } finally {
            connection.disconnect();
        }
    }
}
