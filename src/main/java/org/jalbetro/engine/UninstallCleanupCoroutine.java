/*
 * Background cleanup launched after a successful uninstall. It clears the package's data for the
 * user, then deletes the package's files only if no other user's record points into that other
 * user's own data/app folder. It never suspends, so invokeSuspend runs once at label 0.
 */
package org.jalbetro.engine;

public final class UninstallCleanupCoroutine extends ContinuationBase implements EquivalenceFunction {
   public int label;
   public final String $packageName;
   public final int $userId;

   public UninstallCleanupCoroutine(String packageName, int userId, Continuation completion) {
      super(2, completion);
      this.$packageName = packageName;
      this.$userId = userId;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new UninstallCleanupCoroutine(this.$packageName, this.$userId, completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      if (this.label != 0) {
          throw new IllegalStateException(StringDecoder.decode("", ""));
      }
      ResultKt.throwOnFailure($result);
      // Data for this user is always cleared, whatever other users hold.
      AppStorageCleaner.INSTANCE.clearAllData(this.$packageName, this.$userId);
      int[] userIds = RemotePackageManager.getInstance().getUserIdsFor(this.$packageName, false);
      // A null user list skips the file deletion entirely.
      if (userIds != null) {
          int userId = this.$userId;
          String packageName = this.$packageName;
          // Package files are removed only when no other user still installs from them
          boolean unused = true;
          if (userIds.length != 0) {
              int count = userIds.length;
              for (int i = 0; i < count; i++) {
                  int otherUser = userIds[i];
                  // The uninstalling user itself is skipped.
                  if (userId != otherUser) {
                      SessionInfo firstItem = RemotePackageManager.getInstance().getFirstItemForPackage(packageName, otherUser);
                      if (firstItem != null) {
                          // With users {0, 10} and userId 0, a user 10 record under
                          // <cache>/data/app-10 keeps the files, while a title anywhere else does
                          // not.
                          if (StringSearch.startsWith(firstItem.title, EnginePaths.cacheDir + "/data/app-" + otherUser, false, 2, null)) {
                              unused = false;
                          }
                      }
                  }
                  if (!unused) {
                      break;
                  }
              }
          }
          if (unused) {
              AppStorageCleaner.INSTANCE.deleteAppFiles(packageName, userId);
          }
      }
      return Unit.INSTANCE;
   }

   public final Object invoke(CoroutineScope p1, Continuation p2) {
       return ((UninstallCleanupCoroutine) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Object invoke(Object p1, Object p2) {
       return invoke((CoroutineScope) p1, (Continuation) p2);
   }
}
