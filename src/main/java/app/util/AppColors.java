/*
 * Holds four theme colors that are resolved once from the app's color resources when the class
 * initializes, and serves them through the single INSTANCE.
 */
package app.util;

import androidx.core.content.ContextCompat;

import yoga.face.fitness.R;
import yoga.face.fitness.YogaApplication;

public final class AppColors {
    private final int primaryColor;
    private final int secondaryColor;
    private final int accentColor;
    private final int backgroundColor;
    public static final AppColors INSTANCE;

    public final int getPrimaryColor() {
        return this.primaryColor;
    }

    public final int getSecondaryColor() {
        return this.secondaryColor;
    }

    public final int getAccentColor() {
        return this.accentColor;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    /**
     * Needs YogaApplication.appContext to be set first. If AppColors is touched before onCreate
     * assigns it, requireAppContext throws, class initialization fails, and the class stays
     * unusable.
     */
    private AppColors() {
        YogaApplication.Companion companion = YogaApplication.companion;
        this.primaryColor = ContextCompat.getColor(companion.requireAppContext(), R.color.colorPrimary);
        ContextCompat.getColor(companion.requireAppContext(), R.color.colorPrimaryLight);
        this.secondaryColor = ContextCompat.getColor(companion.requireAppContext(), R.color.colorSecondary);
        ContextCompat.getColor(companion.requireAppContext(), R.color.colorInactive);
        this.backgroundColor = ContextCompat.getColor(companion.requireAppContext(), R.color.colorBackground);
        // accentColor reads the same resource as primaryColor, so the two hold the same value.
        this.accentColor = ContextCompat.getColor(companion.requireAppContext(), R.color.colorPrimary);
    }

    static {
        AppColors instance = new AppColors();
        INSTANCE = instance;
    }
}
