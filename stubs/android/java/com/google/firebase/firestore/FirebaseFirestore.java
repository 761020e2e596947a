// Stand-in for Cloud Firestore's client (firebase-firestore is not served by the Maven registry).
// Collections are read as JSON from the local stub server named by the JVM property `esa.server`
// (GET <esa.server>/firestore/<collection>); with the property unset there is no server, and every
// read reports failure to its listeners.
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private FirebaseFirestore() {}

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
