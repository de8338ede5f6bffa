package org.jalbetro.engine;

import java.nio.charset.Charset;

public final class BasicAuth {
    public static final BasicAuth INSTANCE;

    static {
        BasicAuth basicAuth = new BasicAuth();
        INSTANCE = basicAuth;
    }

    public static final String basicCredentials(String str, String str2, Charset charset) {
        Preconditions.checkNotNullParameter(str, "username");
        Preconditions.checkNotNullParameter(str2, "password");
        Preconditions.checkNotNullParameter(charset, "charset");
        return "Basic " + Codecs.factory.encodeString(str + ':' + str2, charset).base64();
    }
}
