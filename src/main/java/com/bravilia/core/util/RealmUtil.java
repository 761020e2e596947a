/*
 * Helpers for a Realm database of Reunion meeting records, offering two configurations and
 * transaction-wrapped insert, delete, next-id and list operations. Each method takes a Realm the
 * caller already opened and does not close it; the write helpers run their own transaction, so
 * they must not be called inside another one on the same Realm.
 */
package com.bravilia.core.util;

import com.bravilia.core.realm.Reunion;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class RealmUtil {
    /*
     * Realm configuration with migration.
     * Adjust the Schema version when you make
     * database changes.
     **/
    public static RealmConfiguration realmConfiguration() {
        // Opening an older file with this config runs MyMigration to reach schema version 1.
        return new RealmConfiguration.Builder()
                .schemaVersion(1L)
                .migration(new MyMigration())
                .build();
    }

    /*
     * Realm configuration without migration.
     * It deletes the database when a migration
     * is needed.
     **/
    public static RealmConfiguration realmConfigurationNoMigration() {
        // Any schema mismatch wipes the stored data instead of migrating it.
        return new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();
    }

    public static int getIndex(final Realm mRealm, final Class className, final String idField) {
        // A one-element array lets the transaction lambda write a result the method can return.
        final int[] index = new int[1];
        mRealm.executeTransaction(realm -> {
            // Finds the largest existing id; with ids 3 and 7 the next index is 8, and an empty
            // table gives 1.
            Number currentIdNumber = realm.where(className).max(idField);
            if (currentIdNumber == null) {
                index[0] = 1;
            } else {
                index[0] = currentIdNumber.intValue() + 1;
            }
        });
        return index[0];
    }


    public static void insertMeeting(final Realm realm, final Reunion newReunion) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Writes a new record, or overwrites the one that has the same primary key.
                realm.copyToRealmOrUpdate(newReunion);
            }
        });
    }

    public static void removeMeeting(final Realm realm, final int id) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Removes every Reunion whose id matches; no match deletes nothing.
                RealmResults<Reunion> results = realm.where(Reunion.class).equalTo("id", id).findAll();
                if (results != null && results.isValid()) {
                    results.deleteAllFromRealm();
                }
            }
        });
    }

    public static List<Reunion> getAllMeetings(Realm realm) {
        RealmResults<Reunion> results = realm.where(Reunion.class).findAll();
        List<Reunion> list = new ArrayList<>();
        // Results that are not loaded yield an empty list rather than a partial one.
        if (results != null && results.isLoaded()) {
            list.addAll(results);
        }

        return list;
    }

    public static class MyMigration implements RealmMigration {
        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            realm.getSchema();
        }
    }
}
