/*
 * Backs a value with one field used in one of two ways: as a keyframe list for subclasses built
 * with type 0, or as a bounded pool of reusable objects when built with the no-argument
 * constructor. The keyframe methods and toString's list branch cast that field to a List, while
 * acquire and release cast it to a Queue. Each instance must therefore be used only through the
 * methods that match its type.
 */
package app.animation;

import app.keyframe.Keyframe;
import app.util.CharArrays;
import app.util2.PooledObject;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;

public abstract class BaseKeyframes implements AnimatableValue {
    public final Object values;
    // 0: values holds a keyframe list; 1: values holds a queue of pooled objects.
    public final int type;

    public BaseKeyframes(int type, Object values) {
        this.type = type;
        this.values = values;
    }

    public abstract PooledObject create();

    @Override // app.animation.AnimatableValue
    public final List getKeyframes() {
        return (List) this.values;
    }

    @Override // app.animation.AnimatableValue
    public final boolean isStatic() {
        Object obj = this.values;
        // Static when there are no keyframes, or exactly one keyframe that is itself static; two
        // or more keyframes never count as static here.
        return ((List) obj).isEmpty() || (((List) obj).size() == 1 && ((Keyframe) ((List) obj).get(0)).isStatic());
    }

    @Override // java.lang.Object
    public final String toString() {
        // Only the list form prints its values; an empty list gives an empty string, and the pool
        // form falls back to the default Object text.
        switch (this.type) {
            case 0:
                StringBuilder sb = new StringBuilder();
                List list = (List) this.values;
                if (!list.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(list.toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public BaseKeyframes() {
        this.type = 1;
        // Reads CharArrays.CHARS so that CharArrays is initialized first.
        char[] chars = CharArrays.CHARS;
        // The pool starts with room for 20 entries, matching the cap that release enforces.
        this.values = new ArrayDeque(20);
    }

    public final PooledObject acquire() {
        // poll returns null on an empty queue, and that null is the signal to build a fresh object
        // through the subclass's create.
        PooledObject pooledObject = (PooledObject) ((Queue) this.values).poll();
        if (pooledObject == null) {
            return create();
        }
        return pooledObject;
    }

    public final void release(PooledObject poolableElement) {
        Object instance = this.values;
        // Objects released while the pool already holds 20 are dropped rather than stored, so the
        // pool never grows past 20.
        if (((Queue) instance).size() < 20) {
            ((Queue) instance).offer(poolableElement);
        }
    }
}
