/*
 * Stream, file and zip helpers built on copyStream, which moves bytes in 4096-byte chunks;
 * copyAndClose wraps it and closes both ends. The asset copy, zip extraction and file readers all
 * go through these two. The writing helpers create missing parent folders first. Failures are
 * handled per method: some throw IOException, the readers return null, and deleteRecursively
 * returns false.
 */
package app.util2;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class IoUtils {
    /**
     * A null argument is ignored, and only an IOException from close is swallowed; other
     * exceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Loops until read returns -1 and writes only the bytesRead filled on each pass. Neither
     * stream is closed or flushed here, and the int total wraps once more than Integer.MAX_VALUE
     * bytes are copied.
     */
    public static int copyStream(InputStream is, OutputStream os) throws IOException {
        int totalBytes = 0;
        byte[] buffer = new byte[4096];
        int bytesRead;
        while ((bytesRead = is.read(buffer)) != -1) {
            totalBytes += bytesRead;
            os.write(buffer, 0, bytesRead);
        }
        return totalBytes;
    }

    /**
     * The finally block closes the input and then the output even when copying throws; close
     * errors are dropped, while the copy's own exception still propagates.
     */
    public static int copyAndClose(InputStream is, OutputStream os) throws IOException {
        try {
            return copyStream(is, os);
        } finally {
            closeQuietly(is);
            closeQuietly(os);
        }
    }

    /**
     * Works depth first: the children of anything that is not a plain file are deleted before the
     * node itself, because a directory must be empty to be removed. listFiles returns null for a
     * missing path, so no children are visited. Results from the children are ignored, so the
     * return value reflects only the final delete, and any exception gives false.
     */
    public static boolean deleteRecursively(File file) {
        try {
            if (!file.isFile()) {
                File[] children = file.listFiles();
                if (children != null) {
                    for (File child : children) {
                        deleteRecursively(child);
                    }
                }
            }
            if (!file.canWrite()) {
                file.setWritable(true);
            }
            return file.delete();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Creates the target's parent folders, then copies the named asset over any existing file. A
     * missing asset surfaces as an IOException from open.
     */
    public static void copyAssetToFile(Context context, String assetName, File targetFile)
            throws IOException {
        targetFile.getParentFile().mkdirs();
        InputStream is = context.getAssets().open(assetName);
        OutputStream os = new FileOutputStream(targetFile);
        copyAndClose(is, os);
    }

    /**
     * Writes each non-directory entry whose name starts with entryPrefix under destDir, keeping
     * its relative path; for example, prefix lib/ and entry lib/x.so give destDir/lib/x.so.
     */
    public static void unzipEntries(File zipFile, String entryPrefix, File destDir) throws IOException {
        ZipFile zip = null;
        try{
            zip = new ZipFile(zipFile);
            Enumeration<? extends ZipEntry> entries = zip.entries();
            // Canonical paths resolve .. segments and symbolic links, so the containment test
            // compares real locations.
            String canonicalDestPath = destDir.getCanonicalPath();

            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.getName().startsWith(entryPrefix) && !entry.isDirectory()) {
                    File destFile = new File(destDir, entry.getName());
                    String canonicalDest = destFile.getCanonicalPath();
                    // the separator keeps sibling folders sharing the prefix out
                    if (!canonicalDest.startsWith(canonicalDestPath + File.separator)) {
                        // An entry such as ../x resolves outside destDir and aborts the rest of
                        // the extraction; files already written are kept.
                        throw new IOException("security path " + entry.getName());
                    }
                    // An entry can sit in a subfolder that has no directory entry of its own, so
                    // parents are created for each file.
                    destFile.getParentFile().mkdirs();
                    InputStream is = zip.getInputStream(entry);
                    OutputStream os = new FileOutputStream(destFile);
                    copyAndClose(is, os);
                }
            }
        } finally {
            // The zip is closed whether extraction finished or threw; a close failure is only
            // printed, so it does not replace the exception already in flight.
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String readFileUtf8(File file) {
        return readFileWithCharset(file, StandardCharsets.UTF_8);
    }

    /**
     * Returns null when the file cannot be opened; readStreamAsString also returns null on read
     * errors.
     */
    public static String readFileWithCharset(File file, Charset charset) {
        try (FileInputStream fis = new FileInputStream(file)) {
            return readStreamAsString(fis, charset);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Buffers the whole stream in memory before decoding it. A null charset falls back to
     * ByteArrayOutputStream.toString, which uses the platform default charset. Any Throwable gives
     * null, and the stream is left open for the caller.
     */
    public static String readStreamAsString(InputStream is, Charset charset) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            copyStream(is, baos);
            if (charset != null) {
                return new String(baos.toByteArray(), charset);
            }
            return baos.toString();
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Overwrites the file with the bytes from String.getBytes in the platform default charset.
     * Parent folders are created first, and the stream is closed even when the write fails.
     */
    public static void writeStringToFile(File file, String content) throws IOException {
        FileOutputStream fos = null;
        try {
            file.getParentFile().mkdirs();
            fos = new FileOutputStream(file);
            fos.write(content.getBytes());
        } finally {
            closeQuietly(fos);
        }
    }
}
