package app.timing;

/**
 * Provides the system clock as a time source.
 */
public class TimeSource implements TimeProvider {

	private static TimeSource instance = null;

	public static TimeSource getInstance() {
		if (instance == null)
			instance = new TimeSource();
		return instance;
	}

	@Override
	public long currentTimeMillis() {
		// Epoch milliseconds from the wall clock, which can jump backwards when reset.
		return System.currentTimeMillis();
	}

}
