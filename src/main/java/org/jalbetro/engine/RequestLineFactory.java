package org.jalbetro.engine;

import java.net.Proxy;

public final class RequestLineFactory {
    public static final RequestLineFactory INSTANCE = new RequestLineFactory();

    public final String buildRequestLine(HttpRequest request, Proxy.Type proxyType) {
        NullChecks.checkParameter(request, "request");
        NullChecks.checkParameter(proxyType, "proxyType");
        StringBuilder sb = new StringBuilder();
        sb.append(request.getMethod());
        sb.append(' ');
        if (shouldUseAbsoluteUrl(request, proxyType)) {
            sb.append(request.getUrl());
        } else {
            sb.append(buildRelativePath(request.getUrl()));
        }
        sb.append(" HTTP/1.1");
        String string = sb.toString();
        NullChecks.checkResult(string, "StringBuilder().apply(builderAction).toString()");
        return string;
    }

    // Plain HTTP proxies expect the full URL in the request line
    public final boolean shouldUseAbsoluteUrl(HttpRequest request, Proxy.Type proxyType) {
        return !request.isHttps() && proxyType == Proxy.Type.HTTP;
    }

    public final String buildRelativePath(RequestUrl url) {
        NullChecks.checkParameter(url, "url");
        String path = url.getEncodedPath();
        String query = url.getEncodedQuery();
        return query != null ? path + "?" + query : path;
    }
}
