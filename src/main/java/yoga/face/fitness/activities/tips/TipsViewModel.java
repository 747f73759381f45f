package yoga.face.fitness.activities.tips;

import java.util.List;

import app.locale.LocaleRepository;
import app.tips.di.TipDto;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import yoga.face.fitness.util.LocaleViewModel;

public final class TipsViewModel extends LocaleViewModel {
    public TipsViewModel(LocaleRepository localeRepository) {
        super(localeRepository);
        Intrinsics.checkNotNullParameter(localeRepository, "localeRepository");
    }

    /**
     * true selects the day title, false the other one; it pairs with getBodies for the same flag.
     */
    public final String getTitle(boolean isDay) {
        return isDay ? getString(2131886349) : getString(2131886378);
    }

    /**
     * Each variant always has four tips in display order, each built from a title string and a
     * body string. A new list is built on every call.
     */
    public final List<TipDto> getBodies(boolean isDay) {
        return isDay ? CollectionsKt.listOf(new TipDto(getString(2131886340), getString(2131886341)), new TipDto(getString(2131886342), getString(2131886343)), new TipDto(getString(2131886344), getString(2131886345)), new TipDto(getString(2131886346), getString(2131886347))) : CollectionsKt.listOf(new TipDto(getString(2131886380), getString(2131886381)), new TipDto(getString(2131886382), getString(2131886383)), new TipDto(getString(2131886384), getString(2131886385)), new TipDto(getString(2131886386), getString(2131886387)));
    }
}
