/*
 * Wraps one expected column in Room's own Column type, so schema checks can compare it directly
 * with what Room reads from the file.
 */
package tableinfo;

/**
 * One expected column as the schema code lists it: primary-key position (0 outside the key),
 * origin (1 = from an entity), name, type, default value and the NOT NULL flag; room is the same
 * column as Room compares it.
 */
public final class Column {
    public final androidx.room.util.TableInfo.Column room;

    public Column(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        // Room's constructor takes the values in another order, so they are rearranged here: name,
        // type, notNull, key position, default, origin.
        room = new androidx.room.util.TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
