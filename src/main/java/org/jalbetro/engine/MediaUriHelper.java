/*
 * Intercepts two media operations and reports the outcome as a Pair whose first element says
 * whether this class handled the call and whose second holds the result. insertAudio takes over
 * inserts into the external audio collection when two content values are present and the first
 * equals one of two accepted values, and it delegates the insert to MediaRepository.
 * openAudioDescriptor opens the file at a path from MediaRepository when the URI matches the
 * registered pattern and the mode string matches.
 */
package org.jalbetro.engine;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;

import java.io.File;

public class MediaUriHelper {
    /**
     * Unmatched URIs give the -1 passed here; only the single pattern registered below gives 1.
     */
    public static final UriMatcher URI_MATCHER = new UriMatcher(-1);

    static {
        URI_MATCHER.addURI(StringDecoder.decode("", ""), StringDecoder.decode("", ""), 1);
    }

    public static Pair insertAudio(Uri uri, ContentValues contentValues) {
        Pair pair;
        if (uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI) && contentValues != null) {
            String value = (String) contentValues.get(StringDecoder.decode("", ""));
            String otherValue = (String) contentValues.get(StringDecoder.decode("", ""));
            // Both values must be non-null, and the first must equal one of the two accepted
            // strings; anything else falls through to the false, null pair.
            if (value != null && otherValue != null && (value.equals(StringDecoder.decode("", "")) || value.equals(StringDecoder.decode("", "")))) {
                Uri audio = MediaRepository.getInstance().insertAudio(uri, value, otherValue);
                pair = Pair.create(true, audio);
                return pair;
            }
        }
        pair = Pair.create(false, null);
        return pair;
    }

    public static Pair openAudioDescriptor(Uri uri, String str) {
        Pair pair;
        // Both the URI pattern and the mode must match; otherwise no file is opened.
        if (URI_MATCHER.match(uri) == 1 && TextUtils.equals(str, StringDecoder.decode("", ""))) {
            String path = MediaRepository.getInstance().resolvePath(uri);
            AssetFileDescriptor assetFileDescriptor = null;
            // A null path or a failed open leaves the descriptor null, so the caller receives
            // false and null rather than an exception.
            if (path != null) {
                try {
                    // 671088640 = write-only | create
                    assetFileDescriptor = new AssetFileDescriptor(ParcelFileDescriptor.open(new File(path), 671088640), 0, 0);
                } catch (Exception e) {
                }
            }
            if (assetFileDescriptor != null) {
                pair = Pair.create(true, assetFileDescriptor);
                return pair;
            }
        }
        pair = Pair.create(false, null);
        return pair;
    }
}
