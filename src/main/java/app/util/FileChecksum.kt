package app.util

import java.io.File
import java.util.zip.CRC32

/** The CRC-32 of a file's bytes (AppInfo.apkChecksum: the installed APK's checksum). */
object FileChecksum {
    fun compute(file: File): Long {
        val crc = CRC32()
        file.inputStream().use { input ->
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                crc.update(buffer, 0, n)
            }
        }
        return crc.value
    }
}
