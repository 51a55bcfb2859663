/*
 * Wraps one expected foreign key in Room's ForeignKey type, the form Room's table comparison works
 * on.
 */
package tableinfo;

import java.util.List;

/**
 * One expected foreign key: referenced table, ON DELETE and ON UPDATE actions, the columns and
 * the referenced columns; room is the same key as Room compares it.
 */
public final class ForeignKey {
    public final androidx.room.util.TableInfo.ForeignKey room;

    public ForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
        // Arguments pass through in the same order. The two column lists pair up by position, the
        // first column referencing the first referenced column.
        room = new androidx.room.util.TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
    }
}
