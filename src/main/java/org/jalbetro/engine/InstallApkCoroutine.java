/*
 * Runs one APK install as a coroutine body for installApkAsync. invoke builds a fresh copy through
 * create and starts it with Unit. invokeSuspend calls installApkFileWithDefaults on the shared
 * service instance and returns either its result or the suspension marker. label is 0 before the
 * call and 1 once the call has been made.
 */
package org.jalbetro.engine;

public final class InstallApkCoroutine extends ContinuationBase implements EquivalenceFunction {
   public int label;
   public final String $path;
   public final int $flags;
   public final int $userId;

   public InstallApkCoroutine(String path, int flags, int userId, Continuation completion) {
      super(2, completion);
      this.$path = path;
      this.$flags = flags;
      this.$userId = userId;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new InstallApkCoroutine(this.$path, this.$flags, this.$userId, completion);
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
          this.label = 1;
          // Mask 8 makes the helper pass false for keepName, so a single file outside the second
          // marker is renamed to base.apk before staging. label is set first, because a suspended
          // call resumes here and must take the label 1 branch.
          $result = InstallerService2.installApkFileWithDefaults(InstallerService2.instance, this.$path, this.$flags, this.$userId, false, this, 8, null);
          if ($result == suspended) {
              return suspended;
          }
      }
      return $result;
   }

   public final Object invoke(CoroutineScope p1, Continuation p2) {
       return ((InstallApkCoroutine) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Object invoke(Object p1, Object p2) {
       return invoke((CoroutineScope) p1, (Continuation) p2);
   }
}
