package app.crypto

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

// Robolectric for every test: a plain JVM test that loads android.os.Build first spoils the later sandboxes
@RunWith(RobolectricTestRunner::class)
class RequestEncodingTest {
    @Test
    fun rc4UsesTheAppKeyAndIsItsOwnInverse() {
        val body = "hello".toByteArray()
        val sealed = Rc4Cipher.rc4Transform(body)
        assertEquals("e5cd7ae9af", sealed.joinToString("") { "%02x".format(it) })
        assertArrayEquals(body, Rc4Cipher.rc4Transform(sealed))
    }

    @Test
    fun rc4GivesNullForNoBody() {
        assertNull(Rc4Cipher.rc4Transform(ByteArray(0)))
        assertNull(Rc4Cipher.rc4TransformSafe(null))
    }

    @Test
    fun requestIdsAreLettersAndDigitsOf20To32() {
        repeat(200) {
            val id = RandomAlphanumeric.generate()
            assertTrue(id, id.length in 20..32 && id.all { it in 'A'..'Z' || it in 'a'..'z' || it in '0'..'9' })
        }
    }
}
