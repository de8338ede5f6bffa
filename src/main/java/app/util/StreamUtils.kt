/*
 * Adds stream helpers: one drains an InputStream into a byte array, the other writes a byte array
 * to an OutputStream in chunks. Both close the receiver stream through `use`, so it can't be
 * reused afterwards.
 */
package app.util

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

@Throws(IOException::class)
fun InputStream.readBytes(): ByteArray {
    use { input ->
        ByteArrayOutputStream().use { output ->
            val buffer = ByteArray(8192)
            var bytesRead: Int
            while (input.read(buffer).also { bytesRead = it } != -1) {
                output.write(buffer, 0, bytesRead)
            }
            return output.toByteArray()
        }
    }
}

@Throws(IOException::class)
fun OutputStream.writeBytes(data: ByteArray, chunkSize: Int = 1024) {
    use { output ->
        var offset = 0
        while (offset < data.size) {
            // The last chunk is shortened to the bytes left. For 2500 bytes with `chunkSize` 1024,
            // the writes are 1024, 1024 and 452.
            val len = minOf(chunkSize, data.size - offset)
            output.write(data, offset, len)
            offset += len
        }
        output.flush()
    }
}
