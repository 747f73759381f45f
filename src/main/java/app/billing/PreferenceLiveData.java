/*
 * Mirrors one SharedPreferences key as an observable value. The constructor seeds the observed
 * value from the stored entry or the default, getPreferenceValue reads the store afresh on each
 * call, and setPreferenceValue updates the observed value before writing the store.
 */
package app.billing;

import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public class PreferenceLiveData<T> extends KPrefObserver<T> {

    public final SharedPreferences preferences2;

    public final String key;

    public final T defaultValue2;

    public PreferenceLiveData(SharedPreferences sharedPreferences, String key, T defaultValue) {
        super(sharedPreferences, key, defaultValue);
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(key, "observeKey");
        preferences2 = sharedPreferences;
        this.key = key;
        defaultValue2 = defaultValue;
        Object o = sharedPreferences.getAll().get(key);
        if (!(o instanceof Object)) {
            o = null;
        }
        // A missing key yields the default; the stored object is cast unchecked, so an entry of
        // another type fails only where the value is used.
        setValue((T) (o != null ? o : defaultValue));
    }


    public final T getPreferenceValue() {
        Object o = preferences2.getAll().get(key);
        if (!(o instanceof Object)) {
            o = null;
        }
        T t = (T) o;
        return t == null ? defaultValue2 : t;
    }

    /**
     * Only Integer, Long, String, Boolean and Float are written; any other type changes the
     * observed value but leaves the store untouched. apply() updates memory at once and writes to
     * disk in the background.
     */
    public final void setPreferenceValue(@NotNull T value) {
        setValue(value);
        SharedPreferences.Editor editor = preferences2.edit();
        if (value instanceof Integer) {
            editor.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Long) {
            editor.putLong(key, ((Number) value).longValue());
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Number) value).floatValue());
        }
        editor.apply();
    }

}
