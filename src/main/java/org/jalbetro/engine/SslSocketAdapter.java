package org.jalbetro.engine;

import android.annotation.SuppressLint;
import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class SslSocketAdapter implements SocketAdapter {

    public static final Companion Companion = new Companion(null);

    /**
     * Returns true if this socket adapter is compatible with and able to configure {@code
     * sslSocket}.
     */
    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        Preconditions.checkNotNullParameter(sslSocket, "sslSocket");
        return SSLSockets.isSupportedSocket(sslSocket);
    }

    /**
     * Returns a protocol selected by the peer, or null if no protocol was negotiated.
     */
    @Override
    @SuppressLint("NewApi")
    public String getSelectedProtocol(SSLSocket sslSocket) {
        Preconditions.checkNotNullParameter(sslSocket, "sslSocket");
        String alpnProtocol = sslSocket.getApplicationProtocol();
        return (alpnProtocol == null || Preconditions.areEqual(alpnProtocol, "")) ?
                null : alpnProtocol;
    }

    /**
     * Returns true if this socket adapter is compatible with and able to configure the current
     * platform.
     */
    @Override
    public boolean isSupported() {
        return Companion.isSupported();
    }

    /**
     * Configure the socket connection with the given {@code protocols}, which is a list of the
     * protocols the client would like to use, in order of preference.
     *
     * @param sslSocket An instance of {@code javax.net
     *                  .ssl.SSLSocket}.
     */
    @Override
    @SuppressLint("NewApi")
    public void configureTlsExtensions(SSLSocket sslSocket, String protocol, List<? extends AlpnProtocol> protocols) {
        Preconditions.checkNotNullParameter(sslSocket, "sslSocket");
        Preconditions.checkNotNullParameter(protocols, "protocols");
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true);
            SSLParameters
                    params = sslSocket.getSSLParameters();
            params.setApplicationProtocols(PlatformProvider.INSTANCE.alpnProtocolNames(protocols).toArray(new String[0]));
            sslSocket.setSSLParameters(params);

        } catch (IllegalArgumentException e) {
            throw sneakyThrow(new IOException("Android internal error", e));
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(SyntheticMarker marker) {
            this();
        }

        public final boolean isSupported() {
            if (PlatformProvider.INSTANCE.isAndroid()) {
                return Build.VERSION.SDK_INT >= 29;
            }
            return false;
        }

        public final SocketAdapter buildIfSupported() {
            return isSupported() ? new SslSocketAdapter() : null;
        }
    }
}
