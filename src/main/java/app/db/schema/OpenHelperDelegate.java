/*
 * Creates, drops, opens and checks the SQLite schemas of two Room databases, chosen by the kind
 * field: the WorkManager tables (kind 0) and five quiz tables (kind 1). Each constructor pairs one
 * concrete database class with its kind and schema version, so every later cast of database
 * matches the branch that runs. Room's open helper drives the calls: createAllTables builds the
 * tables and the identity hash row on a new file, and onCreate and onOpen pass the connection to
 * the quiz callbacks. The migration hooks bracket a migration, and onValidateSchema compares each
 * expected table, one at a time, with the table found on the connection.
 */
package app.db.schema;

import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabase.Callback;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.garnero.medical_surgical_nursing.db.QuizDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import tableinfo.Column;
import tableinfo.ForeignKey;
import tableinfo.Index;
import tableinfo.TableInfo;

/**
 * One class serves both databases instead of two delegates, so every overridden method branches on
 * kind before touching SQL or casting database.
 */
public final class OpenHelperDelegate extends androidx.room.RoomOpenHelper.Delegate {
   // 0 = WorkManager database, 1 = quiz database
   public final int kind;
   /**
    * Held as the common RoomDatabase type and cast back to WorkDatabase_Impl or QuizDatabase_Impl
    * by kind. The constructors keep the pair consistent, so no branch meets the wrong concrete
    * type.
    */
   public final RoomDatabase database;

   /**
    * Builds the WorkManager delegate; the quiz delegate is built by the other constructor at the
    * end of the class.
    */
   public OpenHelperDelegate(WorkDatabase_Impl roomDatabase) {
      // Passes 12 to the base delegate as this schema's version, which Room compares with the
      // version stored in the file to decide whether to migrate.
      super(12);
      this.kind = 0;
      this.database = roomDatabase;
   }

   /**
    * Writes the whole schema for the chosen kind. IF NOT EXISTS lets a rerun on a file that
    * already holds some of the tables skip those tables instead of failing.
    */
   @Override
   public final void createAllTables(SupportSQLiteDatabase connection) {
      switch (this.kind) {
         case 0:
            // Dependency has a composite primary key on both columns, and both columns reference
            // WorkSpec(id) with cascade on update and delete, so removing a WorkSpec row removes
            // the edges on either side of it.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
            // Only input_merger_class_name, required_network_type and content_uri_triggers may be
            // NULL here, and onValidateSchema mirrors exactly those three as nullable.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
            connection.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
            connection.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            connection.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
            connection.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            connection.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
            // room_master_table holds the identity hash that Room compares on open, to detect a
            // schema that differs from the one these statements build.
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE on the fixed id 42 keeps a single row, so running createAllTables
            // again overwrites the hash instead of adding a second row.
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
            return;
         // Quiz schema: five independent tables with AUTOINCREMENT integer keys and no foreign
         // keys or indexes, which matches the empty sets built in the quiz branch of
         // onValidateSchema.
         default:
            connection.execSQL("CREATE TABLE IF NOT EXISTS `quiz_details` (`quiz_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `title` TEXT, `category_file_name` TEXT, `quiz_type` TEXT, `is_random_mcqs` INTEGER NOT NULL, `number_of_questions` INTEGER NOT NULL, `quiz_time` INTEGER NOT NULL, `negative_marks` REAL NOT NULL, `difficulty` TEXT, `quiz_start_date_time` TEXT, `quiz_finish_date_time` TEXT, `attempted_questions` INTEGER NOT NULL, `unattempted_questions` INTEGER NOT NULL, `skipped_questions` INTEGER NOT NULL, `questions_answered_right` INTEGER NOT NULL, `questions_answered_wrong` INTEGER NOT NULL, `score` REAL NOT NULL, `percentage` REAL NOT NULL, `grade` TEXT)");
            connection.execSQL("CREATE TABLE IF NOT EXISTS `mock_test` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mock_test_category_id` INTEGER NOT NULL, `mock_test_title` TEXT, `total_questions` INTEGER NOT NULL, `creation_date_time` TEXT)");
            connection.execSQL("CREATE TABLE IF NOT EXISTS `mock_test_questions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `question_id` INTEGER NOT NULL, `mock_test_id` INTEGER NOT NULL)");
            connection.execSQL("CREATE TABLE IF NOT EXISTS `word_favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `creation_date_time` TEXT)");
            connection.execSQL("CREATE TABLE IF NOT EXISTS `mcq_favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mcq_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `creation_date_time` TEXT)");
            // Same master table and fixed row as the WorkManager branch, with this schema's own
            // hash string.
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4cebc146c5df68b482a1c2b1b0a08a0d')");
      }
   }

   /**
    * Drops every table that createAllTables makes for the same kind. IF EXISTS keeps each
    * statement from failing on a file where that table is already gone.
    */
   @Override
   public final void dropAllTables(SupportSQLiteDatabase connection) {
      RoomDatabase db = this.database;
      switch (this.kind) {
         case 0:
            // Dependency is dropped before WorkSpec, the table its foreign keys reference; the
            // other WorkSpec children follow and Preference comes last.
            connection.execSQL("DROP TABLE IF EXISTS `Dependency`");
            connection.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
            connection.execSQL("DROP TABLE IF EXISTS `WorkTag`");
            connection.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
            connection.execSQL("DROP TABLE IF EXISTS `WorkName`");
            connection.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
            connection.execSQL("DROP TABLE IF EXISTS `Preference`");
            WorkDatabase_Impl workDatabase = (WorkDatabase_Impl)db;


            return;
         default:
            // Mirrors the quiz CREATE statements. These tables reference none of the others, so
            // their drop order does not matter.
            connection.execSQL("DROP TABLE IF EXISTS `quiz_details`");
            connection.execSQL("DROP TABLE IF EXISTS `mock_test`");
            connection.execSQL("DROP TABLE IF EXISTS `mock_test_questions`");
            connection.execSQL("DROP TABLE IF EXISTS `word_favorite`");
            connection.execSQL("DROP TABLE IF EXISTS `mcq_favorite`");
            // getCallbacks may return null, so the list is only walked after this check.
            if (((QuizDatabase_Impl)db).getCallbacks() != null) {
               for (Callback callback : (List<Callback>)((QuizDatabase_Impl)db).getCallbacks()) {
                  callback.getClass();
               }
            }
      }
   }

   /**
    * Runs on every open, after creation or migration has finished, and prepares the connection for
    * the chosen kind.
    */
   @Override
   public final void onOpen(SupportSQLiteDatabase connection) {
      switch (this.kind) {
         case 0:
            connection.execSQL("PRAGMA foreign_keys = ON");


            return;
         // The quiz database first takes this connection and starts its invalidation tracker on
         // it, so callbacks that run next see a database that is ready for queries.
         default:
            ((QuizDatabase_Impl)this.database).setDatabase(connection);
            ((QuizDatabase_Impl)this.database).internalInitInvalidationTracker(connection);
            if (((QuizDatabase_Impl)this.database).getCallbacks() != null) {
               for (Callback callback : (List<Callback>)((QuizDatabase_Impl)this.database).getCallbacks()) {
                  // getClass() throws NullPointerException on a null entry, so a null in the
                  // callback list stops the loop before onOpen is reached.
                  callback.getClass();
                  callback.onOpen(connection);
               }
            }
      }
   }

   /**
    * Called only when the database file is new, after createAllTables, so callbacks can seed data
    * once.
    */
   @Override
   public final void onCreate(SupportSQLiteDatabase connection) {
      // The WorkManager kind has no work here. For the quiz kind, every registered callback gets
      // the new connection, in list order.
      if (this.kind != 0 && ((QuizDatabase_Impl)this.database).getCallbacks() != null) {
         for (Callback callback : ((QuizDatabase_Impl)this.database).getCallbacks()) {
            callback.onCreate(connection);
         }
      }
   }

   /**
    * Called before migrations run. For kind 0 nothing is executed on the connection. For the quiz
    * kind, the callback list is only walked when getCallbacks is non-null.
    */
   @Override
   public final void onPreMigrate(SupportSQLiteDatabase connection) {
      RoomDatabase db = this.database;
      switch (this.kind) {
         case 0:
            WorkDatabase_Impl workDatabase = (WorkDatabase_Impl)db;


            return;
         default:
            if (((QuizDatabase_Impl)db).getCallbacks() != null) {
               for (Callback callback : (List<Callback>)((QuizDatabase_Impl)db).getCallbacks()) {
                  callback.getClass();
               }
            }
      }
   }

   /**
    * Called after migrations and before schema validation. Both kinds make the same call, so the
    * switch does not change the outcome.
    */
   @Override
   public final void onPostMigrate(SupportSQLiteDatabase connection) {
      switch (this.kind) {
         case 0:
            // Removes the full-text-search content-sync triggers found on the connection, the same
            // step the default branch takes.
            DBUtil.dropFtsSyncTriggers(connection);
            return;
         default:
            DBUtil.dropFtsSyncTriggers(connection);
      }
   }

   /**
    * Builds the expected shape of each table and compares it with the table read back, stopping at
    * the first table that does not match. A false result carries a message with the expected and
    * found shapes, while true with a null message means every table matched.
    */
   @Override
   public final ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
      switch (this.kind) {
         case 0:
            // Each map is sized to its column count, for example 2 here and 25 for WorkSpec, and
            // is keyed by column name, so column order does not affect the comparison.
            HashMap dependencyColumns = new HashMap(2);
            // The first argument follows the table's PRIMARY KEY clause in createAllTables: 1 and
            // 2 for the two parts of a composite key, 1 for a single key column, 0 for other
            // columns. The boolean is true for NOT NULL columns.
            dependencyColumns.put("work_spec_id", new Column(1, 1, "work_spec_id", "TEXT", null, true));
            dependencyColumns.put("prerequisite_id", new Column(2, 1, "prerequisite_id", "TEXT", null, true));
            HashSet dependencyForeignKeys = new HashSet(2);
            // Both foreign keys target WorkSpec(id) with CASCADE on update and delete, matching
            // the two FOREIGN KEY clauses of the CREATE statement; a set keeps them unordered.
            dependencyForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
            dependencyForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
            HashSet dependencyIndices = new HashSet(2);
            dependencyIndices.add(new Index("index_Dependency_work_spec_id", Arrays.asList("work_spec_id")));
            dependencyIndices.add(new Index("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id")));
            // Expected and found are compared with equals, so a single differing column type,
            // nullability, key or index makes the whole table a mismatch.
            TableInfo dependencyExpected = new TableInfo("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices);
            TableInfo dependencyFound = TableInfo.read(db, "Dependency");
            // A mismatch returns at once, and later tables are not read. For example, if
            // Dependency matches but WorkSpec lacks index_WorkSpec_period_start_time, the result
            // names WorkSpec and WorkTag is never checked.
            if (!dependencyExpected.equals(dependencyFound)) {
               return new ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + dependencyExpected + "\n Found:\n" + dependencyFound);
            } else {
               // WorkSpec has 25 columns and only id is in the primary key, so it alone gets 1 as
               // its first argument.
               HashMap workSpecColumns = new HashMap(25);
               workSpecColumns.put("id", new Column(1, 1, "id", "TEXT", null, true));
               workSpecColumns.put("state", new Column(0, 1, "state", "INTEGER", null, true));
               workSpecColumns.put("worker_class_name", new Column(0, 1, "worker_class_name", "TEXT", null, true));
               // false matches the CREATE statement, which leaves this column without NOT NULL.
               workSpecColumns.put("input_merger_class_name", new Column(0, 1, "input_merger_class_name", "TEXT", null, false));
               workSpecColumns.put("input", new Column(0, 1, "input", "BLOB", null, true));
               workSpecColumns.put("output", new Column(0, 1, "output", "BLOB", null, true));
               workSpecColumns.put("initial_delay", new Column(0, 1, "initial_delay", "INTEGER", null, true));
               workSpecColumns.put("interval_duration", new Column(0, 1, "interval_duration", "INTEGER", null, true));
               workSpecColumns.put("flex_duration", new Column(0, 1, "flex_duration", "INTEGER", null, true));
               workSpecColumns.put("run_attempt_count", new Column(0, 1, "run_attempt_count", "INTEGER", null, true));
               workSpecColumns.put("backoff_policy", new Column(0, 1, "backoff_policy", "INTEGER", null, true));
               workSpecColumns.put("backoff_delay_duration", new Column(0, 1, "backoff_delay_duration", "INTEGER", null, true));
               workSpecColumns.put("period_start_time", new Column(0, 1, "period_start_time", "INTEGER", null, true));
               workSpecColumns.put("minimum_retention_duration", new Column(0, 1, "minimum_retention_duration", "INTEGER", null, true));
               workSpecColumns.put("schedule_requested_at", new Column(0, 1, "schedule_requested_at", "INTEGER", null, true));
               workSpecColumns.put("run_in_foreground", new Column(0, 1, "run_in_foreground", "INTEGER", null, true));
               workSpecColumns.put("out_of_quota_policy", new Column(0, 1, "out_of_quota_policy", "INTEGER", null, true));
               workSpecColumns.put("required_network_type", new Column(0, 1, "required_network_type", "INTEGER", null, false));
               workSpecColumns.put("requires_charging", new Column(0, 1, "requires_charging", "INTEGER", null, true));
               workSpecColumns.put("requires_device_idle", new Column(0, 1, "requires_device_idle", "INTEGER", null, true));
               workSpecColumns.put("requires_battery_not_low", new Column(0, 1, "requires_battery_not_low", "INTEGER", null, true));
               workSpecColumns.put("requires_storage_not_low", new Column(0, 1, "requires_storage_not_low", "INTEGER", null, true));
               workSpecColumns.put("trigger_content_update_delay", new Column(0, 1, "trigger_content_update_delay", "INTEGER", null, true));
               workSpecColumns.put("trigger_max_content_delay", new Column(0, 1, "trigger_max_content_delay", "INTEGER", null, true));
               workSpecColumns.put("content_uri_triggers", new Column(0, 1, "content_uri_triggers", "BLOB", null, false));
               // WorkSpec declares no foreign keys, so the expected set stays empty and a found
               // table with any foreign key would not match.
               HashSet workSpecForeignKeys = new HashSet(0);
               HashSet workSpecIndices = new HashSet(2);
               workSpecIndices.add(new Index("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at")));
               workSpecIndices.add(new Index("index_WorkSpec_period_start_time", Arrays.asList("period_start_time")));
               TableInfo workSpecExpected = new TableInfo("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices);
               TableInfo workSpecFound = TableInfo.read(db, "WorkSpec");
               if (!workSpecExpected.equals(workSpecFound)) {
                  return new ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + workSpecExpected + "\n Found:\n" + workSpecFound);
               } else {
                  // WorkTag follows the same pattern as Dependency: a composite key (tag,
                  // work_spec_id), one cascading foreign key to WorkSpec and an index on
                  // work_spec_id.
                  HashMap workTagColumns = new HashMap(2);
                  workTagColumns.put("tag", new Column(1, 1, "tag", "TEXT", null, true));
                  workTagColumns.put("work_spec_id", new Column(2, 1, "work_spec_id", "TEXT", null, true));
                  HashSet workTagForeignKeys = new HashSet(1);
                  workTagForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                  HashSet workTagIndices = new HashSet(1);
                  workTagIndices.add(new Index("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id")));
                  TableInfo workTagExpected = new TableInfo("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices);
                  TableInfo workTagFound = TableInfo.read(db, "WorkTag");
                  if (!workTagExpected.equals(workTagFound)) {
                     return new ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + workTagExpected + "\n Found:\n" + workTagFound);
                  } else {
                     // SystemIdInfo is keyed by work_spec_id alone and has no index, so its index
                     // set is empty.
                     HashMap systemIdInfoColumns = new HashMap(2);
                     systemIdInfoColumns.put("work_spec_id", new Column(1, 1, "work_spec_id", "TEXT", null, true));
                     systemIdInfoColumns.put("system_id", new Column(0, 1, "system_id", "INTEGER", null, true));
                     HashSet systemIdInfoForeignKeys = new HashSet(1);
                     systemIdInfoForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                     HashSet systemIdInfoIndices = new HashSet(0);
                     TableInfo systemIdInfoExpected = new TableInfo("SystemIdInfo", systemIdInfoColumns, systemIdInfoForeignKeys, systemIdInfoIndices);
                     TableInfo systemIdInfoFound = TableInfo.read(db, "SystemIdInfo");
                     if (!systemIdInfoExpected.equals(systemIdInfoFound)) {
                        return new ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + systemIdInfoExpected + "\n Found:\n" + systemIdInfoFound);
                     } else {
                        // WorkName repeats the WorkTag shape, with name as the first part of its
                        // key.
                        HashMap workNameColumns = new HashMap(2);
                        workNameColumns.put("name", new Column(1, 1, "name", "TEXT", null, true));
                        workNameColumns.put("work_spec_id", new Column(2, 1, "work_spec_id", "TEXT", null, true));
                        HashSet workNameForeignKeys = new HashSet(1);
                        workNameForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                        HashSet workNameIndices = new HashSet(1);
                        workNameIndices.add(new Index("index_WorkName_work_spec_id", Arrays.asList("work_spec_id")));
                        TableInfo workNameExpected = new TableInfo("WorkName", workNameColumns, workNameForeignKeys, workNameIndices);
                        TableInfo workNameFound = TableInfo.read(db, "WorkName");
                        if (!workNameExpected.equals(workNameFound)) {
                           return new ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + workNameExpected + "\n Found:\n" + workNameFound);
                        } else {
                           // WorkProgress has a single-column key and a required BLOB, with no
                           // index.
                           HashMap workProgressColumns = new HashMap(2);
                           workProgressColumns.put("work_spec_id", new Column(1, 1, "work_spec_id", "TEXT", null, true));
                           workProgressColumns.put("progress", new Column(0, 1, "progress", "BLOB", null, true));
                           HashSet workProgressForeignKeys = new HashSet(1);
                           workProgressForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                           HashSet workProgressIndices = new HashSet(0);
                           TableInfo workProgressExpected = new TableInfo("WorkProgress", workProgressColumns, workProgressForeignKeys, workProgressIndices);
                           TableInfo workProgressFound = TableInfo.read(db, "WorkProgress");
                           if (!workProgressExpected.equals(workProgressFound)) {
                              return new ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + workProgressExpected + "\n Found:\n" + workProgressFound);
                           } else {
                              // Preference is the last WorkManager table; long_value is the only
                              // nullable column, matching the CREATE statement.
                              HashMap preferenceColumns = new HashMap(2);
                              preferenceColumns.put("key", new Column(1, 1, "key", "TEXT", null, true));
                              preferenceColumns.put("long_value", new Column(0, 1, "long_value", "INTEGER", null, false));
                              HashSet preferenceForeignKeys = new HashSet(0);
                              HashSet preferenceIndices = new HashSet(0);
                              TableInfo preferenceExpected = new TableInfo("Preference", preferenceColumns, preferenceForeignKeys, preferenceIndices);
                              TableInfo preferenceFound = TableInfo.read(db, "Preference");
                              // Reaching this point means the six earlier tables matched, so a
                              // match here gives the only valid result for kind 0.
                              return !preferenceExpected.equals(preferenceFound)
                                 ? new ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + preferenceExpected + "\n Found:\n" + preferenceFound)
                                 : new ValidationResult(true, null);
                           }
                        }
                     }
                  }
               }
            }
         // Every path through case 0 ends in a return, so control never falls through into the
         // quiz checks.
         default:
            // 20 columns, matching the quiz_details CREATE statement; the TEXT columns are
            // nullable, and the INTEGER and REAL columns are NOT NULL.
            HashMap quizDetailsColumns = new HashMap(20);
            // quiz_id is the sole primary key column and is declared NOT NULL, so it is expected
            // with 1 and true.
            quizDetailsColumns.put("quiz_id", new Column(1, 1, "quiz_id", "INTEGER", null, true));
            quizDetailsColumns.put("category_id", new Column(0, 1, "category_id", "INTEGER", null, true));
            quizDetailsColumns.put("title", new Column(0, 1, "title", "TEXT", null, false));
            quizDetailsColumns.put("category_file_name", new Column(0, 1, "category_file_name", "TEXT", null, false));
            quizDetailsColumns.put("quiz_type", new Column(0, 1, "quiz_type", "TEXT", null, false));
            quizDetailsColumns.put("is_random_mcqs", new Column(0, 1, "is_random_mcqs", "INTEGER", null, true));
            quizDetailsColumns.put("number_of_questions", new Column(0, 1, "number_of_questions", "INTEGER", null, true));
            quizDetailsColumns.put("quiz_time", new Column(0, 1, "quiz_time", "INTEGER", null, true));
            quizDetailsColumns.put("negative_marks", new Column(0, 1, "negative_marks", "REAL", null, true));
            quizDetailsColumns.put("difficulty", new Column(0, 1, "difficulty", "TEXT", null, false));
            quizDetailsColumns.put("quiz_start_date_time", new Column(0, 1, "quiz_start_date_time", "TEXT", null, false));
            quizDetailsColumns.put("quiz_finish_date_time", new Column(0, 1, "quiz_finish_date_time", "TEXT", null, false));
            quizDetailsColumns.put("attempted_questions", new Column(0, 1, "attempted_questions", "INTEGER", null, true));
            quizDetailsColumns.put("unattempted_questions", new Column(0, 1, "unattempted_questions", "INTEGER", null, true));
            quizDetailsColumns.put("skipped_questions", new Column(0, 1, "skipped_questions", "INTEGER", null, true));
            quizDetailsColumns.put("questions_answered_right", new Column(0, 1, "questions_answered_right", "INTEGER", null, true));
            quizDetailsColumns.put("questions_answered_wrong", new Column(0, 1, "questions_answered_wrong", "INTEGER", null, true));
            quizDetailsColumns.put("score", new Column(0, 1, "score", "REAL", null, true));
            quizDetailsColumns.put("percentage", new Column(0, 1, "percentage", "REAL", null, true));
            quizDetailsColumns.put("grade", new Column(0, 1, "grade", "TEXT", null, false));
            HashSet quizDetailsForeignKeys = new HashSet(0);
            HashSet quizDetailsIndices = new HashSet(0);
            // Quiz tables declare no foreign keys or indexes, so each expected table here carries
            // two empty sets.
            TableInfo quizDetailsExpected = new TableInfo("quiz_details", quizDetailsColumns, quizDetailsForeignKeys, quizDetailsIndices);
            TableInfo quizDetailsFound = TableInfo.read(db, "quiz_details");
            // As in the WorkManager branch, the first mismatch returns and the remaining quiz
            // tables are not read.
            if (!quizDetailsExpected.equals(quizDetailsFound)) {
               return new ValidationResult(false, "quiz_details(com.garnero.medical_surgical_nursing.db.QuizDetails).\n Expected:\n" + quizDetailsExpected + "\n Found:\n" + quizDetailsFound);
            } else {
               // mock_test: an id key, two required integers, and nullable title and creation
               // time.
               HashMap mockTestColumns = new HashMap(5);
               mockTestColumns.put("id", new Column(1, 1, "id", "INTEGER", null, true));
               mockTestColumns.put("mock_test_category_id", new Column(0, 1, "mock_test_category_id", "INTEGER", null, true));
               mockTestColumns.put("mock_test_title", new Column(0, 1, "mock_test_title", "TEXT", null, false));
               mockTestColumns.put("total_questions", new Column(0, 1, "total_questions", "INTEGER", null, true));
               mockTestColumns.put("creation_date_time", new Column(0, 1, "creation_date_time", "TEXT", null, false));
               HashSet mockTestForeignKeys = new HashSet(0);
               HashSet mockTestIndices = new HashSet(0);
               TableInfo mockTestExpected = new TableInfo("mock_test", mockTestColumns, mockTestForeignKeys, mockTestIndices);
               TableInfo mockTestFound = TableInfo.read(db, "mock_test");
               if (!mockTestExpected.equals(mockTestFound)) {
                  return new ValidationResult(false, "mock_test(com.garnero.medical_surgical_nursing.db.entity.MockTestEntity).\n Expected:\n" + mockTestExpected + "\n Found:\n" + mockTestFound);
               } else {
                  // mock_test_questions holds only integers, all NOT NULL. mock_test_id is a plain
                  // column here, not a foreign key, so nothing cascades from mock_test.
                  HashMap mockTestQuestionsColumns = new HashMap(4);
                  mockTestQuestionsColumns.put("id", new Column(1, 1, "id", "INTEGER", null, true));
                  mockTestQuestionsColumns.put("category_id", new Column(0, 1, "category_id", "INTEGER", null, true));
                  mockTestQuestionsColumns.put("question_id", new Column(0, 1, "question_id", "INTEGER", null, true));
                  mockTestQuestionsColumns.put("mock_test_id", new Column(0, 1, "mock_test_id", "INTEGER", null, true));
                  HashSet mockTestQuestionsForeignKeys = new HashSet(0);
                  HashSet mockTestQuestionsIndices = new HashSet(0);
                  TableInfo mockTestQuestionsExpected = new TableInfo("mock_test_questions", mockTestQuestionsColumns, mockTestQuestionsForeignKeys, mockTestQuestionsIndices);
                  TableInfo mockTestQuestionsFound = TableInfo.read(db, "mock_test_questions");
                  if (!mockTestQuestionsExpected.equals(mockTestQuestionsFound)) {
                     return new ValidationResult(
                        false, "mock_test_questions(com.garnero.medical_surgical_nursing.db.entity.MockTestQuestionsEntity).\n Expected:\n" + mockTestQuestionsExpected + "\n Found:\n" + mockTestQuestionsFound
                     );
                  } else {
                     // word_favorite and mcq_favorite share a shape: an id key, two required
                     // integer ids and a nullable creation time.
                     HashMap wordFavoriteColumns = new HashMap(4);
                     wordFavoriteColumns.put("id", new Column(1, 1, "id", "INTEGER", null, true));
                     wordFavoriteColumns.put("word_id", new Column(0, 1, "word_id", "INTEGER", null, true));
                     wordFavoriteColumns.put("category_id", new Column(0, 1, "category_id", "INTEGER", null, true));
                     wordFavoriteColumns.put("creation_date_time", new Column(0, 1, "creation_date_time", "TEXT", null, false));
                     HashSet wordFavoriteForeignKeys = new HashSet(0);
                     HashSet wordFavoriteIndices = new HashSet(0);
                     TableInfo wordFavoriteExpected = new TableInfo("word_favorite", wordFavoriteColumns, wordFavoriteForeignKeys, wordFavoriteIndices);
                     TableInfo wordFavoriteFound = TableInfo.read(db, "word_favorite");
                     if (!wordFavoriteExpected.equals(wordFavoriteFound)) {
                        return new ValidationResult(
                           false, "word_favorite(com.garnero.medical_surgical_nursing.db.entity.WordFavoriteEntity).\n Expected:\n" + wordFavoriteExpected + "\n Found:\n" + wordFavoriteFound
                        );
                     } else {
                        // Last quiz table; the columns differ from word_favorite only in mcq_id.
                        HashMap mcqFavoriteColumns = new HashMap(4);
                        mcqFavoriteColumns.put("id", new Column(1, 1, "id", "INTEGER", null, true));
                        mcqFavoriteColumns.put("mcq_id", new Column(0, 1, "mcq_id", "INTEGER", null, true));
                        mcqFavoriteColumns.put("category_id", new Column(0, 1, "category_id", "INTEGER", null, true));
                        mcqFavoriteColumns.put("creation_date_time", new Column(0, 1, "creation_date_time", "TEXT", null, false));
                        HashSet mcqFavoriteForeignKeys = new HashSet(0);
                        HashSet mcqFavoriteIndices = new HashSet(0);
                        TableInfo mcqFavoriteExpected = new TableInfo("mcq_favorite", mcqFavoriteColumns, mcqFavoriteForeignKeys, mcqFavoriteIndices);
                        TableInfo mcqFavoriteFound = TableInfo.read(db, "mcq_favorite");
                        // Valid only after all five quiz tables have matched in order.
                        return !mcqFavoriteExpected.equals(mcqFavoriteFound)
                           ? new ValidationResult(false, "mcq_favorite(com.garnero.medical_surgical_nursing.db.entity.McqFavoriteEntity).\n Expected:\n" + mcqFavoriteExpected + "\n Found:\n" + mcqFavoriteFound)
                           : new ValidationResult(true, null);
                     }
                  }
               }
            }
      }
   }

   /**
    * Builds the quiz delegate, setting kind 1 so every switch takes its default branch for this
    * instance.
    */
   public OpenHelperDelegate(QuizDatabase_Impl roomDatabase) {
      // Schema version 1 for the quiz database, compared by Room with the version stored in the
      // file.
      super(1);
      this.kind = 1;
      this.database = roomDatabase;
   }
}
