/*
 * Installs a set of APK paths by first extracting them into a fresh staging directory and then
 * installing that copy. invokeSuspend builds the directory, runs ApkExtractor, picks either the
 * directory or its base.apk as the install path and calls installPackageFileEntry with the copy
 * flag. An extraction failure removes the staging directory and returns the -110 error result
 * instead.
 */
package org.jalbetro.engine;

import java.io.File;

public final class InstallFilesCoroutine extends ContinuationBase implements EquivalenceFunction {
   public int label;
   public final int $userId;
   public final String $pkgName;
   public final String[] $paths;
   public final int $flags;

   public InstallFilesCoroutine(int userId, String pkgName, String[] paths, int flags, Continuation completion) {
      super(2, completion);
      this.$userId = userId;
      this.$pkgName = pkgName;
      this.$paths = paths;
      this.$flags = flags;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new InstallFilesCoroutine(this.$userId, this.$pkgName, this.$paths, this.$flags, completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
       Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
       int label = this.label;
       if (label != 0) {
           if (label != 1) {
               throw new IllegalStateException(StringDecoder.decode("", ""));
           }
           ResultKt.throwOnFailure($result);
       } else {
           ResultKt.throwOnFailure($result);
           // The staging directory is <internal root>/data/app-<userId>/<current millis>, so user
           // 0 at millis 123 gives <root>/data/app-0/123. It is emptied first so extraction starts
           // from nothing.
           File dataApkDir = new File(AppStorageCleaner.INSTANCE.getInternalRootPath() + "/data/app-" + this.$userId + "/" + System.currentTimeMillis());
           FileUtils.deleteQuietly(dataApkDir);
           FileUtils.deleteRecursively(dataApkDir);
           try {
              ApkExtractor.INSTANCE.extract(this.$pkgName, this.$paths, dataApkDir);
           } catch (Exception e) {
              e.printStackTrace();
              FileUtils.deleteQuietly(dataApkDir);
              return BinderBridge.INSTANCE.wrap(ResultFactory.of(new String[]{StringDecoder.decode("", ""), ErrorMessages.getMessage(-110)}));
           }
           String path;
           // One path installs <dir>/base.apk, while two or more install the whole directory as a
           // split set.
           if (this.$paths.length > 1) {
               path = dataApkDir.getAbsolutePath();
           } else {
               path = dataApkDir + "/base.apk";
           }
           // The copy flag makes installPackageFile take its copy branch, which moves this staging
           // directory into the package's own folder instead of installing from it in place.
           int flags = this.$flags | InstallFlags.FLAG_COPY_APK;
           this.label = 1;
           $result = InstallerService2.installPackageFileEntry(InstallerService2.instance, path, flags, this.$userId, this);
           if ($result == suspended) {
               return suspended;
           }
       }
       return $result;
   }

   public final Object invoke(CoroutineScope p1, Continuation p2) {
       return ((InstallFilesCoroutine) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Object invoke(Object p1, Object p2) {
       return invoke((CoroutineScope) p1, (Continuation) p2);
   }
}
