/*
 * Wraps a DiskLruCache so that pages can be stored and read under arbitrary string keys. Each key
 * is turned into an MD5 hex name before any lookup. Each entry holds two files: index 0 is
 * metadata and index 1 is data. Edit handles wrap editors and read handles wrap snapshots, and
 * each handle can open the other kind.
 */
package app.cache

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

/** DiskLruCache-based implementation of [PageCacheApi] using OkIO. */
class PageCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    dispatcher: CoroutineDispatcher,
) : PageCacheApi {
    /**
     * valueCount = 2 matches the two file indexes, 0 and 1, that both handle classes read.
     */
    private val cache =
        DiskLruCache(
            fileSystem = fileSystem,
            directory = directory,
            cleanupDispatcher = dispatcher,
            maxSize = maxSize,
            appVersion = 1,
            valueCount = 2,
        )

    /**
     * Returns null whenever the cache yields no editor for the hashed key.
     */
    override fun edit(key: String): PageCacheApi.EditHandle? {
        return cache.edit(key = hashKey(key))?.let(::EditHandleImpl)
    }

    override fun read(key: String): PageCacheApi.ReadHandle? {
        return cache.get(key = hashKey(key))?.let(::ReadHandleImpl)
    }

    /** Hashes [key] into the hex form used as the cache entry name. */
    fun hashKey(key: String): String = key.encodeUtf8().md5().hex()

    /**
     * Exposes the editor's files by index: 0 for metadata and 1 for data.
     */
    class EditHandleImpl(private val editor: DiskLruCache.Editor) : PageCacheApi.EditHandle {

        override fun abort() {
            editor.abort()
        }

        // Turns the editor's snapshot into a read handle, and passes on null when there is no
        // snapshot.
        override fun newSource(): ReadHandleImpl? {
            return editor.snapshot()?.let(::ReadHandleImpl)
        }

        override fun getMetadata(): Path = editor.file(0)

        override fun getData(): Path = editor.file(1)
    }

    class ReadHandleImpl(private val snapshot: DiskLruCache.Snapshot) : PageCacheApi.ReadHandle {

        override fun close() {
            snapshot.close()
        }

        /**
         * Returns null when the snapshot yields no editor.
         */
        override fun edit(): EditHandleImpl? {
            return snapshot.edit()?.let(::EditHandleImpl)
        }

        override fun getMetadata(): Path = snapshot.file(0)

        override fun getData(): Path = snapshot.file(1)
    }

    companion object
}
