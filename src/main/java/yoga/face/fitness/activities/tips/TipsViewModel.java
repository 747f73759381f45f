/*
 * Provides the text for the tips screen: a title and a fixed list of four tips for either the day
 * set or the night set. Each string is resolved from resources through getString, inherited from
 * LocaleViewModel. The boolean picks the set, and true selects day.
 */
package yoga.face.fitness.activities.tips;

import yoga.face.fitness.R;
import java.util.List;

import app.locale.LocaleRepository;
import app.tips.di.TipDto;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import yoga.face.fitness.util.LocaleViewModel;

public final class TipsViewModel extends LocaleViewModel {
    public TipsViewModel(LocaleRepository localeRepository) {
        // The repository is handed straight to the parent; this class keeps no state of its own.
        super(localeRepository);
        Intrinsics.checkNotNullParameter(localeRepository, "localeRepository");
    }

    public final String getTitle(boolean isDay) {
        return isDay ? getString(R.string.action_health_tips) : getString(R.string.action_nighttime_ritual);
    }

    public final List<TipDto> getBodies(boolean isDay) {
        // Each TipDto pairs a heading resource with its body resource, and the list order sets the
        // numbers 1 to 4 that the activity prints. Strings are resolved on every call, not cached.
        return isDay ? CollectionsKt.listOf(new TipDto(getString(R.string.first_final_text), getString(R.string.first_tips_final_text)), new TipDto(getString(R.string.second_final_text), getString(R.string.second_tips_final_text)), new TipDto(getString(R.string.third_final_text), getString(R.string.third_tips_final_text)), new TipDto(getString(R.string.fourth_final_text), getString(R.string.fourth_tips_final_text))) : CollectionsKt.listOf(new TipDto(getString(R.string.evening_looking_eyes), getString(R.string.tip_evening_looking_eyes_text)), new TipDto(getString(R.string.stop_blue_light), getString(R.string.tip_stop_blue_light_text)), new TipDto(getString(R.string.create_nighttime_environment), getString(R.string.tip_create_nighttime_environment_text)), new TipDto(getString(R.string.relax_sleep), getString(R.string.tip_relax_sleep_text)));
    }
}
