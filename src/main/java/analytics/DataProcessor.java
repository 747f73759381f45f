/*
 * Executor on the DATA_PROCESSOR worker that keeps its constructor's marker and starts with no
 * file observer.
 */
package analytics;

public final class DataProcessor extends HandlerBoundExecutor
    implements Listener
{

    public final Marker delegate;
    public FileWrittenObserver observer;

    public DataProcessor(FrameMarker marker)
    {
        super(ExecutorFactory.create(WorkerId.DATA_PROCESSOR));
        observer = null;
        delegate = marker;
    }
}
