package app.download.batch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.DaggerApplicationComponent;
import app.download.core.DownloadEvent;
import app.download.core.DownloadManager;
import app.image.glide.DefaultMusicTrack;
import contentserver.ContentServer;
import yoga.face.fitness.YogaApplication;

/**
 * A partly cached file: the app's download manager asks the content server for the rest (Range,
 * 206 + Content-Range) and appends it; a cached part that no longer fits the file (416) is thrown
 * away and the whole file fetched again.
 */
@RunWith(RobolectricTestRunner.class)
public class RangedCacheFetchTest {
    private static final String PATH = "/music/default_yoga_music.mp3";

    private final Application app = RuntimeEnvironment.getApplication();
    private ContentServer server;
    private byte[] original;
    private File cached;

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start();
        original = Files.readAllBytes(new File(ContentServer.DEFAULT_ROOT, PATH.substring(1)).toPath());
        cached = new File(app.getFilesDir(), DefaultMusicTrack.INSTANCE.getName());
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    private List<DownloadEvent> download() {
        DownloadManager manager = ((DaggerApplicationComponent) ((YogaApplication) app).generatedComponent())
                .getDownloadFileRepository();
        return manager.observeEntity(DefaultMusicTrack.INSTANCE).toList().blockingGet();
    }

    @Test
    public void aPartlyCachedFileIsResumedFromWhereItEnds() throws Exception {
        Files.write(cached.toPath(), Arrays.copyOf(original, 3000));

        List<DownloadEvent> events = download();

        assertEquals(Collections.singletonList(PATH + " bytes=3000-"), server.rangeRequests());
        assertEquals(1, server.requests().size());
        DownloadEvent.ProgressEvent first = (DownloadEvent.ProgressEvent) events.get(0);
        assertEquals(3000f / original.length, first.getProgress(), 0.0001f);
        assertEquals(cached, ((DownloadEvent.ResultEvent) events.get(events.size() - 1)).getResult());
        assertArrayEquals(original, Files.readAllBytes(cached.toPath()));
    }

    @Test
    public void aCachedPartPastTheEndIsDeletedAndTheWholeFileFetched() throws Exception {
        byte[] stale = Arrays.copyOf(original, original.length + 100);
        Files.write(cached.toPath(), stale);

        List<DownloadEvent> events = download();

        assertEquals(Collections.singletonList(PATH + " bytes=" + stale.length + "-"), server.rangeRequests());
        assertEquals(Arrays.asList(PATH, PATH), server.requests());
        assertTrue(events.get(events.size() - 1) instanceof DownloadEvent.ResultEvent);
        assertArrayEquals(original, Files.readAllBytes(cached.toPath()));
    }
}
