/*
 * Shows a numbered list of tips for either a day set or a night set, chosen by a boolean extra on
 * the launching intent. Callers build that intent with createIntent. onCreate reads the extra,
 * which defaults to day when absent, asks the view model for the matching title and tips, and
 * inflates one row per tip into the container. It then calls goInterstitial. The view model is
 * resolved lazily on first use, through the injected default factory and this activity's
 * view-model store.
 */
package yoga.face.fitness.activities.tips;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.tips.di.TipDto;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import yoga.face.fitness.R;

public final class TipsActivity extends Hilt_TipsActivity {

    private static final String PARAM_DAY_NIGHT = ":param:day:night";
    /**
     * Single shared launcher; the null marker only selects the overload that delegates to the
     * no-argument constructor.
     */
    public static final IntentLauncher Companion = new IntentLauncher(null);
    private final Lazy viewModelDelegate;

    public static final class IntentLauncher {
        public IntentLauncher() {
        }

        public IntentLauncher(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(FragmentActivity activity, boolean isDay) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
            // The extra key is private to this class, so intents for this screen should be built
            // here to match what onCreate reads.
            Intent intent = new Intent(activity, TipsActivity.class).putExtra(TipsActivity.PARAM_DAY_NIGHT, isDay);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intent, "Intent(activity, TipsAct…a(PARAM_DAY_NIGHT, isDay)");
            return intent;
        }
    }

    /**
     * Static form of Companion.createIntent, for Kotlin callers that write TipsActivity.createIntent.
     */
    public static Intent createIntent(FragmentActivity activity, boolean isDay) {
        return Companion.createIntent(activity, isDay);
    }

    public TipsActivity() {
        // Producers are lambdas so that the factory and the store are fetched on first access to
        // the view model, not during construction when the activity is not yet attached.
        kotlin.jvm.functions.Function0<ViewModelProvider.Factory> factoryProducer = () -> getDefaultViewModelProviderFactory();
        kotlin.jvm.functions.Function0<ViewModelStore> storeProducer = () -> getViewModelStore();
        this.viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TipsViewModel.class), storeProducer, factoryProducer);
    }

    /**
     * The first call creates or fetches the TipsViewModel from the store; later calls return the
     * same instance, including across configuration changes, since the instance lives in the
     * store.
     */
    private final TipsViewModel getViewModel() {
        return (TipsViewModel) this.viewModelDelegate.getValue();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tips);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        TextView titleLabel = (TextView) findViewById(R.id.titleLabel);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(titleLabel, "titleLabel");
        // A missing extra reads as true, so the day title and day tips are shown by default. The
        // list below reads the same extra with the same default, so title and tips always match.
        titleLabel.setText(getViewModel().getTitle(getIntent().getBooleanExtra(PARAM_DAY_NIGHT, true)));
        LayoutInflater inflater = LayoutInflater.from(this);
        // index is the zero-based count of rows added so far; position is the one-based number
        // printed in each row, so the first tip shows 1 and the fourth shows 4.
        int index = 0;
        for (TipDto entry : getViewModel().getBodies(getIntent().getBooleanExtra(PARAM_DAY_NIGHT, true))) {
            int position = index + 1;
            if (index >= 0) {
                TipDto tip = entry;
                // Inflated against the container for its layout parameters but not attached; the
                // row is added only after its labels are filled.
                View itemView = inflater.inflate(R.layout.tip_layout, (LinearLayout) findViewById(R.id.container), false);
                TextView itemTitleLabel = (TextView) itemView.findViewById(R.id.titleLabel);
                TextView bodyLabel = (TextView) itemView.findViewById(R.id.bodyLabel);
                TextView indexerLabel = (TextView) itemView.findViewById(R.id.indexLabel);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(indexerLabel, "indexerLabel");
                indexerLabel.setText(String.valueOf(position));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bodyLabel, "bodyLabel");
                bodyLabel.setText(tip.getBody());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemTitleLabel, "titleLabel");
                itemTitleLabel.setText(tip.getTitle());
                Unit unit = Unit.INSTANCE;
                ((LinearLayout) findViewById(R.id.container)).addView(itemView);
                index = position;
            } else {
                // Reached only if index has wrapped past Integer.MAX_VALUE into negative values,
                // in which case it throws rather than numbering rows wrongly.
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        // Runs after every row is in the container.
        goInterstitial();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItem, "item");
        // Finishes on a match with this constant id, but still passes the item to super so that
        // super's handling and return value are kept.
        if (menuItem.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
