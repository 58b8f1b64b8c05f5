/*
 * Bundles unrelated helpers behind many interfaces: camera size choice, emoji-aware deletion
 * around a cursor, a Glide URL loader factory, lazy Room database setup, pooled objects and
 * ByteBuffer media sources. The int mode is fixed at construction and only changes what create()
 * builds. The static instance is filled lazily by callers such as RatingClickListener, under the
 * class lock. Several interface methods are empty or return constants.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.text.Editable;
import android.text.Selection;
import android.util.Size;
import android.view.inputmethod.InputConnection;

import androidx.emoji2.text.EmojiSpan;

import com.excel.spreadsheet.reader.activities.CameraActivity;
import com.excel.spreadsheet.reader.databases.AppDatabase;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ConcurrentSkipListMap;

import app.ads.AdStatusCallback;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.UrlLoader;
import com.bumptech.glide.util.pool.FactoryPools;

import media.ByteBufferDataSource;
import media.MediaSourceSetter;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import strings.StringPrefixKt;

public final class SharedHelper implements callbacks.Callback, ModelLoaderFactory, MediaSourceSetter, com.bumptech.glide.manager.f_2, AdStatusCallback, providers.ValueProvider, StringPrefixKt, FactoryPools.Factory, pools.PoolFactory {
    /**
     * volatile, so a reference written under the class lock by one thread is seen by threads
     * reading it later.
     */
    public static volatile SharedHelper instance;

    public final int mode;

    public SharedHelper(int n) {
        this.mode = n;
    }

    /**
     * Both Setting arguments are only null-checked through getClass(); mode is always 1.
     */
    public SharedHelper(settings.Setting first, settings.Setting second) {
        this.mode = 1;
        first.getClass();
        second.getClass();
        float f = 0.0f;
        if (f <= f) {
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Keeps sizes that have the requested aspect ratio and are at least width by height. It
     * returns the smallest of these by ModeComparator(4), or sizes[0] if none match. An empty
     * array throws ArrayIndexOutOfBoundsException, and a width of 0 with a non-empty array throws
     * ArithmeticException.
     */
    public static final Size chooseOptimalSize(Size[] sizes, int width, int height) {
      String tag = CameraActivity.TAG;
        ArrayList items = new ArrayList();
        for (Size size : sizes) {
            // The ratio test uses integer division. For a request of 1920x1080, 3840x2160 passes
            // (3840*1080/1920 = 2160), while 1280x720 has the ratio but is narrower than 1920.
            int n3 = size.getHeight();
            if (n3 == size.getWidth() * height / width && size.getWidth() >= width && size.getHeight() >= height)
                items.add(size);
        }
        return items.size() > 0
                ? (Size)Collections.min(items, new comparators.ModeComparator(4))
                : sizes[0];
    }

    /**
     * Deletes around a collapsed cursor and widens the range to cover any EmojiSpan it touches.
     * Returns false on null inputs, negative lengths, no selection or a non-empty selection, and
     * also when no such span lies in the range, so plain text is never deleted here.
     */
    public static boolean deleteSurroundingText(InputConnection inputConnection, Editable editable, final int beforeLength, final int afterLength, final boolean inCodePoints) {
      if (editable == null || inputConnection == null) {
        return false;
      }
      if (beforeLength < 0 || afterLength < 0) {
        return false;
      }
      int selectionStart = Selection.getSelectionStart(editable);
      int selectionEnd = Selection.getSelectionEnd(editable);
      // -1 means the editable has no selection.
      if (selectionStart == -1 || selectionEnd == -1) {
        return false;
      }
      // Only a collapsed cursor is handled; a selected range returns false.
      if (selectionStart != selectionEnd) {
        return false;
      }
      int rangeStart;
      int rangeEnd;
      if (inCodePoints) {
        // walk back by code points, a surrogate pair counting as one; -1 on a broken pair
        int step = Math.max(beforeLength, 0);
        int length = editable.length();
        rangeStart = -1;
        if (selectionStart >= 0 && length >= selectionStart && step >= 0) {
          int cursor = selectionStart;
          boolean pendingLowSurrogate = false;
          // For example, with "ab", an emoji pair at 2..3 and "c" at 4, a cursor at 5 and
          // beforeLength 2: "c" counts 1, the low half at 3 sets pending, and the high half at 2
          // counts 2, so rangeStart is 2.
          while (true) {
            if (step == 0) {
              rangeStart = cursor;
              break;
            }
            cursor--;
            // Running out before the count is used up clamps to 0, unless a low surrogate is still
            // waiting for its high half.
            if (cursor < 0) {
              if (!pendingLowSurrogate) {
                rangeStart = 0;
              }
              break;
            }
            char character = editable.charAt(cursor);
            if (pendingLowSurrogate) {
              // A low surrogate without a high surrogate before it stops the walk, leaving
              // rangeStart at -1.
              if (!Character.isHighSurrogate(character)) {
                break;
              }
              step--;
              pendingLowSurrogate = false;
            } else if (!Character.isSurrogate(character)) {
              step--;
            } else if (Character.isHighSurrogate(character)) {
              break;
            } else {
              pendingLowSurrogate = true;
            }
          }
        }
        // walk forward the same way
        int step2 = Math.max(afterLength, 0);
        int length2 = editable.length();
        rangeEnd = -1;
        if (selectionEnd >= 0 && length2 >= selectionEnd && step2 >= 0) {
          int cursor = selectionEnd;
          boolean pendingHighSurrogate = false;
          while (true) {
            if (step2 == 0) {
              rangeEnd = cursor;
              break;
            }
            // Reaching the end clamps to the text length, unless a high surrogate is still waiting
            // for its low half.
            if (cursor >= length2) {
              if (!pendingHighSurrogate) {
                rangeEnd = length2;
              }
              break;
            }
            char character = editable.charAt(cursor);
            if (pendingHighSurrogate) {
              if (!Character.isLowSurrogate(character)) {
                break;
              }
              step2--;
              cursor++;
              pendingHighSurrogate = false;
            } else if (!Character.isSurrogate(character)) {
              step2--;
              cursor++;
            } else if (Character.isLowSurrogate(character)) {
              break;
            } else {
              // A high surrogate is passed first; the step is counted only when its low half
              // follows.
              cursor++;
              pendingHighSurrogate = true;
            }
          }
        }
        // A broken pair on either side returns false and deletes nothing.
        if (rangeStart == -1 || rangeEnd == -1) {
          return false;
        }
      } else {
        // extend the range by the requested lengths before and after the cursor
        rangeStart = Math.max(selectionStart - beforeLength, 0);
        rangeEnd = Math.min(selectionEnd + afterLength, editable.length());
      }
      // Each emoji span found widens the range so the emoji is deleted whole. For example, a range
      // of 3..4 with a span at 2..6 becomes 2..6.
      EmojiSpan[] spans = editable.getSpans(rangeStart, rangeEnd, EmojiSpan.class);
      if (spans != null && spans.length > 0) {
        for (EmojiSpan span : spans) {
          int spanStart = editable.getSpanStart(span);
          int spanEnd = editable.getSpanEnd(span);
          rangeStart = Math.min(spanStart, rangeStart);
          rangeEnd = Math.max(spanEnd, rangeEnd);
        }
        // Clamping keeps the delete inside 0..length, even if a span reports -1 or reaches past
        // the end.
        rangeStart = Math.max(rangeStart, 0);
        int min = Math.min(rangeEnd, editable.length());
        // Batch edit brackets group the delete so the input connection sees one change.
        inputConnection.beginBatchEdit();
        editable.delete(rangeStart, min);
        inputConnection.endBatchEdit();
        return true;
      }
      return false;
    }

    @Override
    public void a(Activity activity) {}

    @Override
    public void teardown() {}

    @Override
    public ModelLoader build(final MultiModelLoaderFactory multiFactory) {
      // URLs are served by wrapping the factory's loader from GlideUrl to InputStream.
      return new UrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
    }

    /**
     * Lazily creates the shared database once. The fast path reads the static without locking, and
     * the locked block checks it again, so two racing callers share one.
     * Main-thread queries are allowed on it.
     */
    public AppDatabase getDatabase(final Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      AppDatabase instance = AppDatabase.instance;
      if (instance != null) {
        return instance;
      }
      // The second check under the lock catches a database built by a caller that got the lock
      // first.
      synchronized (this) {
        if (AppDatabase.instance != null) {
          return AppDatabase.instance;
        }
        // The application context keeps the database from holding on to an activity.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(applicationContext, AppDatabase.class, "file-database");
        builder.allowMainThreadQueries();
        // The migrations in AppDatabase.versionInfo are registered for opening an older
        // file-database.
        builder.addMigrations(AppDatabase.versionInfo);
        instance = builder.build();
        // The static is set inside the lock, so a waiting caller's second check finds it.
        AppDatabase.instance = instance;
      }
      return instance;
    }

    @Override
    public Object get() {
        // Every call returns the same shared DefaultValue object.
        return values.DefaultValue.INSTANCE;
    }

    @Override
    public void g(Serializable serializable, int n) {}

    @Override
    public Object create() {
        // Mode 2 builds a new SHA-256 digest holder on each call. Every other mode gives a new
        // empty ArrayList. Java platforms must provide SHA-256, so the RuntimeException wrap fires
        // only if the provider lacks it.
        switch (this.mode) {
            case 2:
                try {
                  return new digests.DigestContainer(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                  throw new RuntimeException(e);
                }
            default:
                return new ArrayList();
        }
    }

    @Override
    public void h() {}

    @Override
    public void onAdReady() {}

    @Override
    public void onLoadFailed() {}

    public boolean isEnabled() {
        return true;
    }

    @Override
    public void k() {}

    @Override
    public void initializeExtractor(final MediaExtractor mediaExtractor, final Object o) throws IOException {
      // The object must be a ByteBuffer; anything else throws ClassCastException before the
      // extractor is touched.
      final ByteBuffer byteBuffer = (ByteBuffer)o;

      // The buffer is wrapped as a MediaDataSource, so the extractor reads from memory rather than
      // a file or URI.
      mediaExtractor.setDataSource(new ByteBufferDataSource(byteBuffer));
    }

    @Override
    public void initializeRetriever(final MediaMetadataRetriever mediaMetadataRetriever, final Object o) {
      final ByteBuffer byteBuffer = (ByteBuffer)o;

      // The retriever reads from the same kind of in-memory source as the extractor.
      mediaMetadataRetriever.setDataSource(new ByteBufferDataSource(byteBuffer));
    }

    @Override
    public Object p() {
        // Each call returns a new, empty, sorted map that is safe to use across threads.
        return new ConcurrentSkipListMap();
    }

}
