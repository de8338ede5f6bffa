package org.jalbetro.engine;

public final class ResumeOnCancel extends CompletionNode {
    private final ContinuationHandle<Unit> continuation;

    public ResumeOnCancel(ContinuationHandle<? super Unit> continuation) {
        this.continuation = (ContinuationHandle<Unit>) continuation;
    }

    @Override
    public void onCompletion(Throwable cause) {
        this.continuation.resumeWith(Outcome.success(Unit.INSTANCE));
    }

    @Override
    public Object invoke(Object value) {
        onCompletion((Throwable) value);
        return Unit.INSTANCE;
    }
}
