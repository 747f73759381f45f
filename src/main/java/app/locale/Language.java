/*
 * Enumerates the app's selectable languages. Each constant pairs an ISO language code with a
 * native-script display name, a flag drawable and a right-to-left flag. toString yields the bare
 * code, so ARABIC prints as "ar".
 */
package app.locale;

import androidx.annotation.DrawableRes;

import yoga.face.fitness.base.R;

public enum Language {
    ENGLISH("en", "English", R.drawable.ic_flag_en, false),
    RUSSIAN("ru", "Русский", R.drawable.ic_flag_ru, false),
    SPANISH("es", "Español", R.drawable.ic_flag_es, false),
    PORTUGUESE("pt", "Português", R.drawable.ic_flag_pt, false),
    FRENCH("fr", "Français", R.drawable.ic_flag_fr, false),
    GERMAN("de", "Deutsch", R.drawable.ic_flag_de, false),
    ITALIAN("it", "Italiano", R.drawable.ic_flag_it, false),
    JAPANESE("ja", "日本語", R.drawable.ic_flag_ja, false),
    KOREAN("ko", "한국어", R.drawable.ic_flag_ko, false),
    /**
     * ARABIC is the only constant whose rightToLeft is true.
     */
    ARABIC("ar", "العربية", R.drawable.ic_flag_ar,true),
    CHINESE("zh", "汉语", R.drawable.ic_flag_zh, false);


    public final String code;
    public final String displayName;
    public final int flagResId;
    public final boolean rightToLeft;

    Language(
            String code,
            String displayName,
            @DrawableRes int flagResId,
            boolean rightToLeft
    ) {
        this.code = code;
        this.displayName = displayName;
        this.flagResId = flagResId;
        this.rightToLeft = rightToLeft;
    }

    /**
     * Returns the code rather than the constant name, so string concatenation or String.valueOf
     * gives "ru" instead of "RUSSIAN".
     */
    @Override
    public String toString() {
        return this.code;
    }

    public final int getFlagResId() {
        return this.flagResId;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final boolean getRightToLeft() {
        return this.rightToLeft;
    }
}
