/*
 * Single-method contract receiving a TipsActivity to inject its dependencies into.
 */
package app.tips.di;

import yoga.face.fitness.activities.tips.TipsActivity;

public interface TipsActivityInjector {
    void injectTipsActivity(TipsActivity tipsActivity);
}
