package fl;

import androidx.hilt.work.HiltWorkerFactory;

/** The singleton component's entry point to the worker factory that WorkManager builds workers with. */
public interface c_2 {
    HiltWorkerFactory createWorkerFactory();
}
