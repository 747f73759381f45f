/*
 * Converts between Date and epoch-millisecond Long for Room columns, in both directions, mapping
 * null to null so a missing date stays missing.
 */
package app.database;

import androidx.room.TypeConverter;

import java.util.Date;

public final class DateConverter {
    @TypeConverter
    public final Long toTimestamp(Date date) {
        if (date != null) {
            return Long.valueOf(date.getTime());
        }
        return null;
    }

    @TypeConverter
    public final Date fromTimestamp(Long l) {
        if (l != null) {
            return new Date(l.longValue());
        }
        return null;
    }
}
