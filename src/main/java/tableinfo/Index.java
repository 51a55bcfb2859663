/*
 * Wraps one expected index in Room's Index type.
 */
package tableinfo;

import java.util.List;

/**
 * One expected index (never unique in these schemas); room is the same index as Room compares it.
 */
public final class Index {
    public final androidx.room.util.TableInfo.Index room;

    public Index(String name, List<String> columns) {
        // The false argument is Room's unique flag, fixed for every index built here.
        room = new androidx.room.util.TableInfo.Index(name, false, columns);
    }
}
