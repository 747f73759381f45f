/*
 * Tracks playing, reading and current period ids plus a candidate list, and keeps a map from each
 * tracked id to a timeline that contains it. The static resolvePeriod picks the id that matches
 * the player's current period and ad position, preferring candidates. Update rebuilds the map from
 * a new timeline and falls back to previously stored timelines for ids the new one lacks.
 */
package app.dispatch;

import collect.ArrayFrozenList;
import collect.ArrayFrozenMap;
import collect.FrozenList;
import collect.FrozenMap;
import collect.FrozenMapBuilder;
import collect.ListCursor;

import common.Checks;

import player.Period;
import player.Player;
import player.Timeline;

import source.PeriodId;

import util.ByteUtil;

public final class SelectionResolver {
    public PeriodId currentPeriod;
    public PeriodId playingPeriod;
    public PeriodId readingPeriod;
    public final Period timeline;
    /**
     * Starts as the shared empty list; while it stays empty, update and resolvePeriod work from
     * the single period fields instead.
     */
    public FrozenList candidates = ArrayFrozenList.EMPTY;
    /**
     * Replaced by a fresh map on each update, so ids no longer tracked drop out.
     */
    public ArrayFrozenMap timelineByPeriod = ArrayFrozenMap.EMPTY;

    public SelectionResolver(Period select) {
        this.timeline = select;
        ListCursor emptyCursor = FrozenList.emptyCursor;
    }

    public static PeriodId resolvePeriod(Player selectedPeriod, FrozenList candidates, PeriodId period, Period timeline) {

        Timeline timelinePeriod = selectedPeriod.currentTimeline();
        int currentWindowIndex = selectedPeriod.currentPeriodIndex();
        // An empty timeline gives a null uid, which no PeriodId with a non-null periodUid equals,
        // so nothing can match.
        Object uid = timelinePeriod.isEmpty() ? null : timelinePeriod.periodUid(currentWindowIndex);
        // In content, finds the ad group after the content position converted by toMicros, minus
        // the period's offset in its window. For example, 2000000 from toMicros and an offset of
        // 500000 look up the group after 1500000. During an ad, or with an empty timeline, the
        // value is -1.
        int nextAdGroupIndex = (selectedPeriod.isPlayingAd() || timelinePeriod.isEmpty()) ? -1 : timelinePeriod.period(currentWindowIndex, timeline).adGroupIndexAfter(ByteUtil.toMicros(selectedPeriod.contentPosition()) - timeline.positionInWindowUs());
        // Returns the first matching candidate, so list order decides which of several matches
        // wins.
        for (int i = 0; i < candidates.size(); i++) {
            PeriodId currentPeriod = (PeriodId) candidates.get(i);
            if (matchesPeriod(currentPeriod, uid, selectedPeriod.isPlayingAd(), selectedPeriod.currentAdGroupIndex(), selectedPeriod.currentAdIndex(), nextAdGroupIndex)) {
                return currentPeriod;
            }
        }
        // The fallback period is tried only when there are no candidates; a non-empty list with no
        // match returns null even if period would match.
        if (candidates.isEmpty() && period != null && matchesPeriod(period, uid, selectedPeriod.isPlayingAd(), selectedPeriod.currentAdGroupIndex(), selectedPeriod.currentAdIndex(), nextAdGroupIndex)) {
            return period;
        }
        return null;
    }

    public static boolean matchesPeriod(PeriodId period, Object uid, boolean inAd, int adGroupIndex, int adIndex, int adIndexAfterPlaceholder) {

        // A null periodUid on the id throws NullPointerException here.
        if (!period.periodUid.equals(uid)) {
            return false;
        }
        // In an ad, the ad group and ad index must both equal the player's. In content, the id
        // must have no ad group (-1) and the same next ad group; for example, next group 2 matches
        // an id with adGroupIndex -1 and nextAdGroupIndex 2.
        return (inAd && period.adGroupIndex == adGroupIndex && period.adIndex == adIndex) || (!inAd && period.adGroupIndex == -1 && period.nextAdGroupIndex == adIndexAfterPlaceholder);
    }

    public final void addPeriod(FrozenMapBuilder builder, PeriodId periodId, Timeline newTimeline) {
        if (periodId == null) {
            return;
        }
        // An id present in the new timeline maps to it. Otherwise it keeps its previously stored
        // timeline, and an id found in neither is left out.
        if (newTimeline.indexOf(periodId.periodUid) != -1) {
            builder.put(periodId, newTimeline);
            return;
        }

        Timeline storedTimeline = (Timeline) this.timelineByPeriod.get(periodId);
        if (storedTimeline != null) {
            builder.put(periodId, storedTimeline);
        }
    }

    public final void update(Timeline newTimeline) {
        FrozenMapBuilder builder = FrozenMap.builder();
        if (this.candidates.isEmpty()) {
            addPeriod(builder, this.playingPeriod, newTimeline);
            // The null-safe Checks.equal tests make each distinct id go into the builder once.
            if (!Checks.equal(this.readingPeriod, this.playingPeriod)) {
                addPeriod(builder, this.readingPeriod, newTimeline);
            }
            if (!Checks.equal(this.currentPeriod, this.playingPeriod) && !Checks.equal(this.currentPeriod, this.readingPeriod)) {
                addPeriod(builder, this.currentPeriod, newTimeline);
            }
        } else {
            for (int i = 0; i < this.candidates.size(); i++) {
                addPeriod(builder, (PeriodId) this.candidates.get(i), newTimeline);
            }

            // currentPeriod is added on its own only when the candidates do not already contain
            // it, keeping each id single.
            if (!this.candidates.contains(this.currentPeriod)) {
                addPeriod(builder, this.currentPeriod, newTimeline);
            }
        }
        // The old map is read only during this rebuild and is then replaced, not merged.
        this.timelineByPeriod = builder.build();
    }
}
