package app.dispatchers;

import app.network.HttpSelector;

/**
 * Provides the OkHttp call factory that the Hilt graph hands RetrofitNetwork (lazily).
 */
public final class SelectorFactory {
    public static HttpSelector provideSelector() {
        return new HttpSelector();
    }
}
