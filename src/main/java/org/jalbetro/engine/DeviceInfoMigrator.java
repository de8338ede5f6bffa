/*
 * Copies per-space device names from a JSON list file into CacheService once, on the main thread.
 * migrate reads a done flag and a version from SharedPreferences. Unless the flag is set and the
 * version is at least 1, it loads the file through DeviceInfoFileLoader, whose parseObject fills
 * the static deviceNames array. It then stores the name of each space that SpaceRegistry knows and
 * records done and version 1. The loader writes deviceNames and migrate reads it, so load must
 * finish before the loop.
 */
package org.jalbetro.engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.SparseArray;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoMigrator {
   public static final DeviceInfoMigrator INSTANCE = new DeviceInfoMigrator();
   private static final String TAG = AdapterFactory.of(DeviceInfoMigrator.class).getSimpleName();
   /**
    * A uid-to-name map shared between the loader and migrate. It is static, so entries from
    * earlier loads stay.
    */
   private static final SparseArray<String> deviceNames = new SparseArray<>();

   public static final SparseArray getDeviceNames() {
      return deviceNames;
   }

   public void migrate() {
      // Compares the main looper with the calling thread's looper.
      Preconditions.areEqual(Looper.getMainLooper(), Looper.myLooper());
      System.currentTimeMillis();
      Context context = AppContext.INSTANCE.getContext();
      String prefsName = StringDecoder.decode("", "");
      SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, 0);
      boolean migrated = sharedPreferences.getBoolean(StringDecoder.decode("", ""), false);
      int version = sharedPreferences.getInt(StringDecoder.decode("", ""), 0);
      // Runs when the flag is false or the stored version is below 1; for example, done set but
      // version 0 still migrates.
      if (!migrated || version < 1) {
         File file = new File(AppStorageCleaner.INSTANCE.getInternalRootPath() + "/data/system/deviceinfo.list");
         DeviceInfoFileLoader fileLoader = new DeviceInfoFileLoader(file, null);
         fileLoader.load();
         SparseArray<String> names = deviceNames;
         int size = names.size();
         for (int i = 0; i < size; i++) {
            int spaceUid = names.keyAt(i);
            String deviceName = names.valueAt(i);
            // Uids without a registered space are skipped, so their names are never cached.
            if (SpaceRegistry.INSTANCE.hasSpace(spaceUid)) {
               CacheService.INSTANCE.putEntry(spaceUid, null, deviceName);
            }
         }

         Preconditions.checkNotNull(sharedPreferences);
         SharedPreferences.Editor edit = sharedPreferences.edit();
         edit.putBoolean(StringDecoder.decode("", ""), true);
         edit.putInt(StringDecoder.decode("", ""), 1);
         // commit writes synchronously, so both markers are stored before migrate returns and the
         // next call skips the work.
         edit.commit();
      }
   }

   public static final class DeviceInfoFileLoader extends JsonFileLoader {
      private final String arrayKey = StringDecoder.decode("", "");

      public DeviceInfoFileLoader(File file, File backupFile) {
         super(file, backupFile);
         Preconditions.checkNotNullParameter(file, StringDecoder.decode("", ""));
      }

      @Override
      public void parseObject(JSONObject object) throws JSONException {
         Preconditions.checkNotNullParameter(object, StringDecoder.decode("", ""));
         // getJSONArray throws JSONException when the array key is missing or holds another type.
         JSONArray jsonArray = object.getJSONArray(arrayKey);
         int length = jsonArray.length();
         for (int i = 0; i < length; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            // Missing keys yield optInt's 0 and optString's default instead of an error. A
            // repeated uid overwrites the earlier name.
            int spaceUid = jsonObject.optInt(StringDecoder.decode("", ""));
            String deviceId = jsonObject.optString(StringDecoder.decode("", ""));
            DeviceInfoMigrator.getDeviceNames().put(spaceUid, deviceId);
         }
      }

      @Override
      public void writeObject(JSONObject object, int index) {
      }
   }
}
