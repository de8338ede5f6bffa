package org.jalbetro.engine;

import java.util.List;

import javax.net.ssl.SSLSocket;

public final class SocketAdapterDelegate implements hi1 {
    private final SocketAdapterFactory adapterFactory;
    private hi1 delegate;

    public static interface SocketAdapterFactory {
        hi1 createDelegate(SSLSocket sSLSocket);

        boolean isSupported(SSLSocket sSLSocket);
    }

    public SocketAdapterDelegate(SocketAdapterFactory socketAdapterFactory) {
        ff0.p(socketAdapterFactory, "socketAdapterFactory");
        this.adapterFactory = socketAdapterFactory;
    }

    public final synchronized hi1 selectDelegate(SSLSocket sSLSocket) {
        if (this.delegate == null && this.adapterFactory.isSupported(sSLSocket)) {
            this.delegate = this.adapterFactory.createDelegate(sSLSocket);
        }
        return this.delegate;
    }

    @Override
    public boolean a(SSLSocket sSLSocket) {
        ff0.p(sSLSocket, "sslSocket");
        return this.adapterFactory.isSupported(sSLSocket);
    }

    @Override
    public String b(SSLSocket sSLSocket) {
        ff0.p(sSLSocket, "sslSocket");
        hi1 selectDelegate = selectDelegate(sSLSocket);
        if (selectDelegate != null) {
            return selectDelegate.b(sSLSocket);
        }
        return null;
    }

    @Override
    public boolean c() {
        return true;
    }

    @Override
    public void d(SSLSocket sSLSocket, String str, List<? extends b31> list) {
        ff0.p(sSLSocket, "sslSocket");
        ff0.p(list, "protocols");
        hi1 selectDelegate = selectDelegate(sSLSocket);
        if (selectDelegate != null) {
            selectDelegate.d(sSLSocket, str, list);
        }
    }
}
