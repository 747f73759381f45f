package yoga.db;

import androidx.room.TypeConverter;

import yoga.face.fitness.db.yoga.entities.YogaProgramType;

/**
 * Stores a YogaProgramType as its string key (program_name) and reads it back.
 */
public final class YogaProgramTypeConverter {
    @TypeConverter
    public final String toValue(YogaProgramType type) {
        return type == null ? null : type.getValue();
    }

    /**
     * A key that no YogaProgramType has is an error in the stored data.
     */
    @TypeConverter
    public final YogaProgramType fromValue(String value) {
        if (value == null) {
            return null;
        }
        for (YogaProgramType type : YogaProgramType.values()) {
            if (type.getValue().equals(value)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown program type: " + value);
    }
}
