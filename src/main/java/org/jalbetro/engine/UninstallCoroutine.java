/*
 * Coroutine body behind uninstallAsync. invoke starts a fresh copy from create, and invokeSuspend
 * calls uninstallPackageEntry on the shared service, returning its result or the suspension
 * marker. label moves to 1 before the call, so a resumed run only rethrows a failure and returns
 * the result.
 */
package org.jalbetro.engine;

public final class UninstallCoroutine extends ContinuationBase implements EquivalenceFunction {
   public int label;
   public final String $packageName;
   public final int $userId;
   /**
    * Passed on as uninstallPackage's force argument, so true skips the installed check.
    */
   public final boolean $keepData;

   public UninstallCoroutine(String packageName, int userId, boolean keepData, Continuation completion) {
      super(2, completion);
      this.$packageName = packageName;
      this.$userId = userId;
      this.$keepData = keepData;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new UninstallCoroutine(this.$packageName, this.$userId, this.$keepData, completion);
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
         $result = InstallerService2.uninstallPackageEntry(InstallerService2.instance, this.$packageName, this.$userId, this.$keepData, this);
         if ($result == suspended) {
            return suspended;
         }
      }
      return $result;
   }

   public final Object invoke(CoroutineScope p1, Continuation p2) {
       return ((UninstallCoroutine) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Object invoke(Object p1, Object p2) {
       return invoke((CoroutineScope) p1, (Continuation) p2);
   }
}
