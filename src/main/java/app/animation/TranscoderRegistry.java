/*
 * One list of entries serves two roles: keyframes for the AnimatableValue methods, and registered
 * encoder or transcoder entries for the synchronized lookup methods. Lookups scan the list in
 * order and take the first entry whose source class accepts the given class and whose target fits,
 * so registration order decides between overlapping entries. Converting to a type the source
 * already satisfies needs no entry and yields the unit transcoder.
 */
package app.animation;

import app.animator.Animation;
import app.animator.ChainAnimation;
import app.animator.SingleAnimation;
import app.codec.Encoder;
import app.encoder.EncoderEntry;
import app.keyframe.Keyframe;
import app.resource.UnitTranscoder;
import app.transcode.Transcoder;
import app.transcode.TranscoderEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TranscoderRegistry implements AnimatableValue {
    public final List entries;

    public TranscoderRegistry(int i) {
        // Every kind starts out with an empty list.
        if (i != 2) {
            if (i != 3) {
                this.entries = new ArrayList();
                return;
            }
            this.entries = new ArrayList();
            return;
        }
        this.entries = new ArrayList();
    }

    @Override // app.animation.AnimatableValue
    public final Animation createAnimation() {
        List list = this.entries;
        // Reads the first keyframe, so an empty list fails here; a static first keyframe selects
        // ChainAnimation, and any other selects SingleAnimation.
        if (((Keyframe) list.get(0)).isStatic()) {
            return new ChainAnimation(list, 1);
        }
        return new SingleAnimation(list);
    }

    @Override // app.animation.AnimatableValue
    public final List getKeyframes() {
        return this.entries;
    }

    @Override // app.animation.AnimatableValue
    public final boolean isStatic() {
        List list = this.entries;
        // Unlike BaseKeyframes, an empty list is not static here; only a list of exactly one
        // static keyframe counts.
        return list.size() == 1 && ((Keyframe) list.get(0)).isStatic();
    }

    public final synchronized Encoder findEncoder(Class dataClass) {
        List list = this.entries;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry encoderEntry = (EncoderEntry) list.get(i);
            // Matches when the entry's class is the requested class or a supertype of it, so an
            // entry for a base class also serves its subclasses; null comes back when nothing
            // matches.
            if (encoderEntry.dataClass.isAssignableFrom(dataClass)) {
                return encoderEntry.encoder;
            }
        }
        return null;
    }

    public final synchronized Transcoder findTranscoder(Class fromClass, Class toClass) {
        // Already-compatible types, for example a toClass that is a supertype of fromClass, need
        // no conversion and get the shared unit transcoder.
        if (toClass.isAssignableFrom(fromClass)) {
            return UnitTranscoder.INSTANCE;
        }
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            TranscoderEntry transcoderEntry = (TranscoderEntry) it.next();
            if (transcoderEntry.srcClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(transcoderEntry.dstClass)) {
                return transcoderEntry.transcoder;
            }
        }
        // Unlike findEncoder, a missing match throws instead of returning null.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + fromClass + " to " + toClass);
    }

    public final synchronized ArrayList findTranscodeChain(Class fromClass, Class toClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        // When fromClass already fits, the result is just toClass; otherwise it lists each
        // destination class reachable through one registered entry, in entry order, and may be
        // empty.
        if (toClass.isAssignableFrom(fromClass)) {
            arrayList.add(toClass);
        } else {
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                TranscoderEntry transcoderEntry = (TranscoderEntry) it.next();
                // The contains check keeps a destination from appearing twice when several entries
                // convert to the same class.
                if (transcoderEntry.srcClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(transcoderEntry.dstClass) && !arrayList.contains(transcoderEntry.dstClass)) {
                    arrayList.add(transcoderEntry.dstClass);
                }
            }
        }
        return arrayList;
    }

    public TranscoderRegistry(ArrayList entries) {
        this.entries = entries;
    }
}
