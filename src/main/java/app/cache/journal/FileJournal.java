package app.cache.journal;

import android.content.Context;

import com.elrono.show.repository.s3.cache.journal.JournalEntry;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Journal of cached files, stored in a file with one JSON entry per line.
 */
public final class FileJournal implements Journal {
  /**
   * Context used to store, load, delete files, get folders.
   */
  public final Context context;

  /**
   * Name of directory to save the journal in, null if not using tree mode.
   */
  public final String directory;

  /**
   * Journal cache file name.
   */
  public final String journalName;

  /**
   * Object to lock operations on [entries] and the journal file.
   */
  public final Object lock = new Object();

  /**
   * Moshi journal entry adapter.
   */
  public final JsonAdapter<JournalEntry> journalAdapter = new Moshi.Builder().build().adapter(JournalEntry.class);

  /**
   * List of journal entries that tells information about downloaded files.
   */
  public final List<JournalEntry> entries = Collections.synchronizedList(new ArrayList<>());


  /**
   * Constructs this object with context and journal and loads the journal.
   *
   * @param xiContext     used to store, load, delete files, get folders.
   * @param xiDirectory   name of directory to save the journal in, null if not using tree mode.
   * @param xiJournalName file name of journal
   */
  public FileJournal(final Context xiContext, final String xiDirectory, final String xiJournalName) {
    // Fields are set before load() runs, since load() reaches directory and journalName through
    // getJournalFile.
    context = xiContext;
    directory = xiDirectory;
    journalName = xiJournalName;

    /*
     * Load current journal.
     */
    load();

  }

  /**
   * Constructs this object with the default journal file name.
   *
   * @param xiContext   used to store, load, delete files, get folders.
   * @param xiDirectory name of directory to save the journal in, null if not using tree mode.
   */
  public FileJournal(final Context xiContext, final String xiDirectory) {
    // Every journal built with this constructor in the same directory shares one file under this
    // default name.
    this(xiContext, xiDirectory, "_caching_journal.cpt.pt");
  }

  //region Journal

  @Override
  public boolean isCompleted(final String xiFileName) {
    // First match wins, and put keeps at most one entry per name. An unknown name gives false, the
    // same as an incomplete entry.
    JournalEntry entry = null;
    synchronized (lock) {
      for (final JournalEntry it : entries) {
        if (Intrinsics.areEqual(it.getFileName(), xiFileName)) {
          entry = it;
          break;
        }
      }
    }
    return entry != null && entry.isCompleted();
  }

  @Override
  public Long getFileSize(String xiFileName) {
    // Returns null rather than 0 for an unknown name, so a missing entry can be told apart from an
    // empty file.
    JournalEntry entry = null;
    synchronized (lock) {
      for (final JournalEntry it : entries) {
        if (Intrinsics.areEqual(it.getFileName(), xiFileName)) {
          entry = it;
          break;
        }
      }
    }
    return entry != null ? entry.getFileSize() : null;
  }

  @Override
  public void remove(final String xiFileName) {
    // Search and removal share the lock so the index stays valid. The file is rewritten only when
    // an entry was actually removed.
    synchronized (lock) {
      int index = -1;
      for (int i = 0; i < entries.size(); i++) {
        if (Intrinsics.areEqual(entries.get(i).getFileName(), xiFileName)) {
          index = i;
          break;
        }
      }
      if (index != -1) {
        entries.remove(index);
        save();
      }
    }
  }

  @Override
  public void put(final String xiFileName, long xiSize, final boolean xiIsCompleted) {
    synchronized (lock) {
      /*
       * Entry with passed name is exists.
       */
      int index = -1;
      // An existing entry is replaced, not duplicated. It keeps its original timeAdded, and only a
      // new name gets the current time.
      for (int i = 0; i < entries.size(); i++) {
        if (Intrinsics.areEqual(entries.get(i).getFileName(), xiFileName)) {
          index = i;
          break;
        }
      }

      long timeAdded = System.currentTimeMillis();
      if (index != -1) {
        timeAdded = entries.get(index).getTimeAdded();
        entries.remove(index);
      }
      final JournalEntry journal = new JournalEntry(xiFileName, xiSize, xiIsCompleted, timeAdded);
      // The replaced entry moves to the end, so the list is ordered by last put, not by timeAdded.
      entries.add(journal);

      // Every put rewrites the whole journal file.
      save();
    }
  }

  //endregion

  //region Helpers

  /**
   * Deletes all journals information.
   */
  public void deleteJournal() {
    // Deletes only the file. entries in memory stay, so the next save writes them back.
    final File file = getJournalFile(journalName);
    file.delete();
  }

  /**
   * Returns instance of output stream regarding whether being in tree or not.
   */
  public FileOutputStream openOutputStream(final String xiFileName) throws FileNotFoundException {
    FileOutputStream fileOutputStream;
    // Both branches truncate existing contents. Without a directory the file goes to the app's
    // private files folder, and with one it goes to a subfolder of it.
    if (directory == null) {
      fileOutputStream = context.openFileOutput(xiFileName,
              Context.MODE_PRIVATE);
    } else {
      fileOutputStream = new FileOutputStream(getJournalFile(xiFileName), false);
    }
    return fileOutputStream;
  }

  /**
   * Returns file by the specified name, inside [directory] if it is set.
   */
  public File getJournalFile(final String xiFileName) {
    File file;
    if (directory == null) {
      /*
       * No directory.
       */
      file = new File(context.getFilesDir(), xiFileName);
    } else {
      file = new File(context.getFilesDir(), directory);
      if (!file.exists() || !file.isDirectory()) {
        // Creates the subfolder on demand, so the returned file can be opened for writing right
        // away.
        file.mkdirs();
      }
      file = new File(file, xiFileName);
    }
    return file;
  }

  /**
   * Loads journal entries to [entries].
   */
  public void load() {
    synchronized (lock) {
      try {

        // Cleared first, so a missing or unreadable file leaves the journal empty rather than
        // stale.
        entries.clear();

        final File file = getJournalFile(journalName);
        // A missing file throws FileNotFoundException, which the catch below swallows. This is the
        // normal first-run case.
        try (BufferedSource reader = Okio.buffer(Okio.source(new FileInputStream(file)))) {
          // Check label
          if (!Intrinsics.areEqual(reader.readUtf8Line(), "com.elrono.show.repository.s3.cache.journal")) {
            // A first line other than the label means the file is not a journal. It is deleted and
            // entries stay empty.
            this.deleteJournal();
          } else {
            // Now read each entry
            String line = reader.readUtf8Line();
            while (line != null) {
              // A line that fails to parse throws and ends loading. Entries read before it are
              // kept.
              JournalEntry entry = journalAdapter.fromJson(line);
              entries.add(entry);
              line = reader.readUtf8Line();
            }
          }
        }
      } catch (Exception e) {
        // It is not fatal if fails
      }
    }
  }

  /**
   * Saves [entries] to the journal file.
   */
  public void save() {
    synchronized (lock) {
      try {

        // The file is rewritten whole: the label line, then one JSON entry per line. A failure
        // part way leaves a file that load reads only up to the broken line.
        try (BufferedSink writer = Okio.buffer(Okio.sink(openOutputStream(journalName)))) {
          // Identification string, all valid data will start with this
          writer.writeUtf8("com.elrono.show.repository.s3.cache.journal");
          writer.writeUtf8("\n");

          // Write each entry on its own line
          for (final JournalEntry entry : entries) {
            journalAdapter.toJson(writer, entry);
            writer.writeUtf8("\n");
          }
          writer.flush();
        }
      } catch (Exception e) {
        // It is not fatal if fails
      }
    }
  }

  //endregion


}
