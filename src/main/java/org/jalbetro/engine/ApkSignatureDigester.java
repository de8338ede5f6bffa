/*
 * Forwards a request for content digests computed per 1 MB chunk to a method reached by
 * reflection, passing an int array, an APK file descriptor and a signature-info object. A missing
 * handle and any failure of the reflective call both come back as DigestException.
 */
package org.jalbetro.engine;

import java.io.FileDescriptor;
import java.security.DigestException;

public class ApkSignatureDigester {

    public static final String decodedString = Resources2.decode("", "");
    public static Class digesterClass = Reflections.bindByName(ApkSignatureDigester.class, Resources2.decode("", ""));

    @ReflectMethodParams(name = "computeContentDigestsPer1MbChunk", value = {@ReflectParam(classes = {int[].class, FileDescriptor.class}), @ReflectParam(type = 1, strings = "android.util.apk.SignatureInfo")})
    private static InstanceFetcher digestMethod;

    // 计算内容摘要
    public static byte[][] computeContentDigests(int[] iArr, FileDescriptor fileDescriptor, Object obj) throws DigestException {
        InstanceFetcher instanceFetcher = digestMethod;
        // A null handle means no method was bound, so callers get an exception rather than a null
        // result.
        if (instanceFetcher == null) {
            // 方法未找到，抛出异常
            throw new DigestException(Resources2.decode("", ""));
        }
        try {
            return (byte[][]) instanceFetcher.invokeChecked(new Object[]{iArr, fileDescriptor, obj});
        } catch (Exception e) {
            // 捕获异常并包装后抛出
            throw new DigestException(e);
        }
    }
}
