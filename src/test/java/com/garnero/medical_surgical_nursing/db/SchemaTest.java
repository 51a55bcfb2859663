package com.garnero.medical_surgical_nursing.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import androidx.work.impl.WorkDatabase_Impl;

import com.garnero.medical_surgical_nursing.AppTests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.db.schema.OpenHelperDelegate;

/**
 * Both kinds of the merged open-helper delegate create a schema that their own validation accepts,
 * and the quiz database file carries kind 1's identity hash.
 */
@RunWith(RobolectricTestRunner.class)
public class SchemaTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppTests.reset();
    }

    @Test
    public void quizDatabaseSchemaValidates() {
        QuizDatabase database = QuizDatabase.getInstance(app);
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        RoomOpenHelper.ValidationResult result = new OpenHelperDelegate((QuizDatabase_Impl) database).onValidateSchema(db);
        assertTrue(result.expectedFoundMsg, result.isValid);
        try (android.database.Cursor cursor = db.query("SELECT identity_hash FROM room_master_table WHERE id = 42")) {
            cursor.moveToFirst();
            assertEquals("4cebc146c5df68b482a1c2b1b0a08a0d", cursor.getString(0));
        }
    }

    @Test
    public void workManagerSchemaOfKindZeroValidates() throws Exception {
        SupportSQLiteDatabase db = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(app)
                .name(null).callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                }).build()).getWritableDatabase();
        OpenHelperDelegate delegate = new OpenHelperDelegate(new WorkDatabase_Impl());
        delegate.createAllTables(db);
        RoomOpenHelper.ValidationResult result = delegate.onValidateSchema(db);
        assertTrue(result.expectedFoundMsg, result.isValid);
        db.close();
    }
}
