package app.subscription.di;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import yoga.face.fitness.activities.subscription.def.SubscriptionActivity;

public final class SubscriptionNavigator {
    public static final SubscriptionNavigator INSTANCE = new SubscriptionNavigator();

    public final void navigateToSubscription(AppCompatActivity appCompatActivity) {
        // The activity is passed to Intrinsics.checkNotNullParameter under the argument name "from" before anything else uses
        // it.
        Intrinsics.checkNotNullParameter(appCompatActivity, "from");
        // The caller is not finished here, so it stays below SubscriptionActivity.
        appCompatActivity.startActivity(new Intent(appCompatActivity, SubscriptionActivity.class));
    }
}
