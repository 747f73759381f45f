/*
 * Watches a path and, when a file there is written and closed, hands that file to the listener as
 * a TaskRunnable of kind 20. The listener must be a DataProcessor, since onEvent casts it before
 * submitting.
 */
package analytics;

import android.os.FileObserver;

import app.util.AppUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public final class FileWrittenObserver extends FileObserver {

    public final String path;
    public final Listener listener;

    public FileWrittenObserver(File file, Listener listener)
    {
        super(file);
        path = file.getAbsolutePath();
        this.listener = listener;
    }

    public FileWrittenObserver(String s, Listener listener)
    {
        super(s);
        path = s;
        this.listener = listener;
    }

    @Override
    public final void onEvent(int event, String s)
    {
        // Events without a file name are ignored.
        if(s == null)
            return;
        // 8 is CLOSE_WRITE
        if((event & 8) != 0)
        {
            (new StringBuilder()).append(path).append("/").append(s).append(" is written and closed\n");
            DataProcessor dataProcessor = (DataProcessor)listener;
            // The file is looked up in the directory from StoragePaths, joined with the event's
            // name, and submitted only if it exists there.
            String directory = StoragePaths.getDirectory();
            File file = new File(AppUtils.appendTwoStrings(AppUtils.newBuilderWith(directory), File.separator, s));
            if(file.exists())
            {
                List<File> list = Arrays.asList(new File[] {
                    file
                });
                if(list == null || list.size() == 0)
                    return;
                dataProcessor.submit(new TaskRunnable(20, dataProcessor, list));
            }
        }
    }
}
