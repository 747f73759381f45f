/*
 * Listener event that copies the stored LoadData's data type into a MetricsRecorder's ioErrorType.
 * The load info, error and flag passed in are not kept.
 */
package app.dispatch;

import java.io.IOException;

import source.LoadData;
import source.LoadInfo;

import util.ListenerEvent;

public final class SourceValueSetter implements ListenerEvent {
    public final LoadData source;

    public SourceValueSetter(EventContext owner, LoadInfo media, LoadData source, IOException error, boolean flag) {
        this.source = source;
    }

    @Override
    public final void invoke(final Object obj) {
        MetricsRecorder updated = (MetricsRecorder) ((PlaybackEventListener) obj);
        updated.getClass();
        // Throws NullPointerException if constructed with a null source, and ClassCastException if
        // the listener is not a MetricsRecorder.
        updated.ioErrorType = this.source.dataType;
    }
}
