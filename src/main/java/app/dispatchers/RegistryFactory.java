package app.dispatchers;

import app.network.HttpClient;

/**
 * Provides the JSON registry that the Hilt graph hands RetrofitNetwork.
 */
public final class RegistryFactory {
    public static HttpClient provideRegistry() {
        return new HttpClient();
    }
}
