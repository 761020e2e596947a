// Stand-in for Firestore's @PropertyName (firebase-firestore is not served by the Maven registry):
// names the document field that a class field is read from by DocumentSnapshot.toObject.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface PropertyName {
    String value();
}
