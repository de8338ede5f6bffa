/*
 * Builds an HTTP Basic authorization header value from a username and password, offered as a
 * static method beside a singleton instance.
 */
package org.jalbetro.engine;

import java.nio.charset.Charset;
import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;

public final class BasicAuth {
    public static final BasicAuth INSTANCE;

    static {
        BasicAuth basicAuth = new BasicAuth();
        INSTANCE = basicAuth;
    }

    public static final String basicCredentials(String str, String str2, Charset charset) {
        Intrinsics.checkNotNullParameter(str, "username");
        Intrinsics.checkNotNullParameter(str2, "password");
        Intrinsics.checkNotNullParameter(charset, "charset");
        // Joins the two with a colon, encodes that text in the given charset and Base64s the
        // bytes, so "a" and "b" give "a:b" and then "Basic YTpi".
        return "Basic " + ByteString.Companion.encodeString(str + ':' + str2, charset).base64();
    }
}
