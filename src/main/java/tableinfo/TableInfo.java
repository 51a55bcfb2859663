/*
 * Turns the schema code's wrapper objects into Room's TableInfo, or reads one from an open
 * database, so expected and actual tables can be compared with equals. Equality, hashing and text
 * all delegate to the wrapped Room object, so two wrappers compare exactly as Room would compare
 * its own.
 */
package tableinfo;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A table as the schema code expects it (built from Column, ForeignKey and Index) or as read from
 * the database file; both sides are Room's TableInfo, so equals and toString are Room's.
 */
public final class TableInfo {
    public final androidx.room.util.TableInfo room;

    /**
     * The parameters are raw Map and Set types. Map keys must be column names and values Column
     * wrappers, and the sets must hold ForeignKey and Index wrappers, or the casts below throw
     * ClassCastException.
     */
    public TableInfo(String name, Map columns, Set foreignKeys, Set indices) {
        Map<String, androidx.room.util.TableInfo.Column> roomColumns = new HashMap<>();
        for (Object entry : columns.entrySet()) {
            Map.Entry column = (Map.Entry) entry;
            roomColumns.put((String) column.getKey(), ((Column) column.getValue()).room);
        }
        Set<androidx.room.util.TableInfo.ForeignKey> roomForeignKeys = new HashSet<>();
        for (Object foreignKey : foreignKeys) {
            roomForeignKeys.add(((ForeignKey) foreignKey).room);
        }
        Set<androidx.room.util.TableInfo.Index> roomIndices = new HashSet<>();
        for (Object index : indices) {
            roomIndices.add(((Index) index).room);
        }
        room = new androidx.room.util.TableInfo(name, roomColumns, roomForeignKeys, roomIndices);
    }

    /**
     * Used only by read, to wrap the table Room has already read from the file.
     */
    private TableInfo(androidx.room.util.TableInfo room) {
        this.room = room;
    }

    /**
     * Reads the table's actual columns, foreign keys and indices through Room, giving an object
     * comparable with one built by the public constructor.
     */
    public static TableInfo read(SupportSQLiteDatabase database, String tableName) {
        return new TableInfo(androidx.room.util.TableInfo.read(database, tableName));
    }

    @Override
    public boolean equals(Object other) {
        // Only another wrapper can be equal, so comparing with a bare Room TableInfo always gives
        // false.
        return other instanceof TableInfo && room.equals(((TableInfo) other).room);
    }

    @Override
    public int hashCode() {
        return room.hashCode();
    }

    @Override
    public String toString() {
        return room.toString();
    }
}
