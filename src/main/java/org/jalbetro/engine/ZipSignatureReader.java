package org.jalbetro.engine;

import java.io.IOException;
import java.io.RandomAccessFile;

public class ZipSignatureReader {

    public final static String signatureName = Resources2.decode("", "");
    public static Class targetClass = Reflections.findClass(ZipSignatureReader.class, Resources2.decode("", ""));

    @NativeBinding(name = "findSignature", value = RandomAccessFile.class)
    private static InstanceFetcher signatureHandle;

    public static Object readSignature(RandomAccessFile file) throws IOException {
        InstanceFetcher handle = signatureHandle;
        if (handle == null) {
            throw new IOException(Resources2.decode("", ""));
        }
        return handle.fetch(new Object[]{file});
    }
}
