package org.jalbetro.engine;

import java.util.List;

public interface SuspendingSource {
   EventStream getSource();

   Object publish(List<WrappedData> input, Completion<? super EmptyResult> completion);
}
