/*
 * Two-value enum naming a plugged or unplugged condition.
 */
package s.a.a.q.speech.power;

public enum PlugState {
    PLUGGED,
    UNPLUGGED
}
