/*
 * Installs a base and split APK set for installSplitApksAsync, either from the sources' own
 * directory or from a staged copy. Readable sources go straight to installFromDirectoryEntry with
 * their parent directory. Otherwise both arrays are extracted into a fresh staging directory,
 * which is installed and deleted afterwards. label 2 marks the direct path and label 1 the staged
 * path, and pendingDir keeps the staging directory across a suspension so it can be removed on
 * resumption.
 */
package org.jalbetro.engine;

import java.io.File;

public final class InstallSplitApksCoroutine extends ContinuationBase implements EquivalenceFunction {
   /**
    * Holds the staging File while the staged install is suspended; it is read back only in the
    * label 1 branch.
    */
   public Object pendingDir;
   public int label;
   public final String[] $apks;
   public final String[] $splits;
   public final int $userId;
   public final String $callerPackage;
   public final String $pkgName;
   public final int $flags;

   public InstallSplitApksCoroutine(String[] apks, String[] splits, int userId, String callerPackage, String pkgName, int flags, Continuation completion) {
      super(2, completion);
      this.$apks = apks;
      this.$splits = splits;
      this.$userId = userId;
      this.$callerPackage = callerPackage;
      this.$pkgName = pkgName;
      this.$flags = flags;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new InstallSplitApksCoroutine(this.$apks, this.$splits, this.$userId, this.$callerPackage, this.$pkgName, this.$flags, completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
       Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
       int label = this.label;
       File dataApkDir;
       if (label != 0) {
           if (label != 1) {
               // Label 2 is the direct install, which has no staging folder to clean up, so its
               // result is returned as is.
               if (label != 2) {
                   throw new IllegalStateException(StringDecoder.decode("", ""));
               }
               ResultKt.throwOnFailure($result);
               return $result;
           }
           dataApkDir = (File) this.pendingDir;
           ResultKt.throwOnFailure($result);
       } else {
           ResultKt.throwOnFailure($result);
           // Readable sources are installed in place, others are copied first
           if ((this.$apks.length == 0 || new File(this.$apks[0]).canRead())
                   && (this.$splits.length == 0 || new File(this.$splits[0]).canRead())) {
               File parentFile;
               if (this.$apks.length != 0) {
                   // The first base APK decides the directory, and the first split is used only
                   // when there are no base APKs.
                   parentFile = new File(this.$apks[0]).getParentFile();
               } else {
                   parentFile = new File(this.$splits[0]).getParentFile();
               }
               // A missing parent gives a null path, which installFromDirectory rejects with its
               // -2 error result because the path is empty.
               String sourcePath = parentFile != null ? parentFile.getAbsolutePath() : null;
               int flags = this.$flags | InstallFlags.FLAG_ALLOW_RUNNING;
               this.label = 2;
               $result = InstallerService2.installFromDirectoryEntry(InstallerService2.instance, this.$pkgName, sourcePath, flags, this.$userId, this);
               if ($result == suspended) {
                   return suspended;
               }
               return $result;
           }
           dataApkDir = new File(AppStorageCleaner.INSTANCE.getInternalRootPath() + "/data/app-" + this.$userId + "/" + System.currentTimeMillis());
           FileUtils.deleteQuietly(dataApkDir);
           FileUtils.deleteRecursively(dataApkDir);
           try {
              ApkExtractor apkHelper = ApkExtractor.INSTANCE;
              // Base APKs and splits are extracted into the same directory, so the installer sees
              // one combined set.
              apkHelper.extract(this.$callerPackage, this.$apks, dataApkDir);
              apkHelper.extract(this.$callerPackage, this.$splits, dataApkDir);
           } catch (Exception e) {
              e.printStackTrace();
              FileUtils.deleteQuietly(dataApkDir);
              // A failure in either extraction removes the partly filled directory and returns the
              // -110 error result.
              return BinderBridge.INSTANCE.wrap(ResultFactory.of(new String[]{StringDecoder.decode("", ""), ErrorMessages.getMessage(-110)}));
           }
           int flags = this.$flags | InstallFlags.FLAG_ALLOW_RUNNING;
           // Saved before the call so the label 1 branch can still find and delete the directory
           // after a suspension.
           this.pendingDir = dataApkDir;
           this.label = 1;
           Object installed = InstallerService2.installFromDirectoryEntry(InstallerService2.instance, this.$pkgName, dataApkDir.getAbsolutePath(), flags, this.$userId, this);
           if (installed == suspended) {
              return suspended;
           }
           $result = installed;
       }
       TransactionResult transactionResult = (TransactionResult) $result;
       // Reached by both an immediate and a resumed staged install, and the staging copy is
       // deleted whatever the install result was.
       FileUtils.deleteQuietly(dataApkDir);
       return transactionResult;
   }

   public final Object invoke(CoroutineScope p1, Continuation p2) {
       return ((InstallSplitApksCoroutine) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Object invoke(Object p1, Object p2) {
       return invoke((CoroutineScope) p1, (Continuation) p2);
   }
}
