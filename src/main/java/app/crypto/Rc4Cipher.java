/*
 * Applies the RC4 stream cipher with a fixed key built from a string literal. The keystream
 * depends only on that key, and XOR undoes itself, so the same call both encrypts and decrypts.
 * The box is rebuilt on every call, so the keystream restarts each time and no state carries
 * between calls. The two wrapper methods add null checks and exception catching around
 * rc4Transform.
 */
package app.crypto;

public class Rc4Cipher {

	public static byte[] encrypt(byte[] input) { return rc4Transform(input); }

	/**
	 * RC4 加解密，密钥为固定字符串。
	 * 输入为空或密钥长度不在 1 - 256 之间时返回 null。
	 */
	public static byte[] rc4Transform(byte[] input) {

		// getBytes() uses the platform default charset, so the key bytes depend on it.
		byte[] mKey = "MultiCloner".getBytes();

		if (input == null || input.length == 0 || mKey.length == 0 || mKey.length>256 )
			return null;

		int[] box = new int[256];
		for (int i = 0; i < 256; i++) {
			box[i] = i;
		}
		// Key scheduling cycles through the key with i % length; with an 11-byte key, for example,
		// i = 11 reuses key byte 0.
		for (int i = 0, j = 0; i < 256; i++) {
			j = ((mKey[i % mKey.length] & 0xff) + (box[i] & 0xff) + j) & 0xff;

			int t = box[i];
			box[i] = box[j];
			box[j] = t;
		}

		byte[] transform = new byte[input.length];

		// a starts from 1 for the first byte. Each step swaps two box entries and XORs the entry
		// at their summed index into one input byte, so the output is always as long as the input.
		for (int x = 0, a = 0, b = 0; x < input.length; x++) {
			a = (a + 1) & 0xff;
			b = ((box[a] & 0xff) + b) & 0xff;

			int t = box[a];
			box[a] = box[b];
			box[b] = t;

			int t2 = (box[a] & 0xff) + (box[b] & 0xff) & 0xff;
			transform[x] = (byte) (box[t2]^input[x]);
		}

		return transform;
	}

	/**
	 * 捕获异常的 rc4Transform，出错或结果为空时返回 null
	 */
	public static byte[] rc4TransformSafe(byte[] input) {

        byte[] transform = null;

		if (input == null || input.length < 1 ) return null;

        try {

            transform = rc4Transform(input);

        } catch (Throwable throwable) {

            return null;
        }

        // Unlike rc4TransformOrNull, this also turns a zero-length result into null.
        return (transform != null && transform.length != 0) ?  transform : null;
	}

    /**
     * 捕获异常的 rc4Transform，出错时返回 null
     */
    public static byte[] rc4TransformOrNull(byte[] input) {

        byte[] transform = null;

        if (input == null || input.length < 1 ) return null;

        try {
            transform = rc4Transform(input);
        } catch (Throwable throwable) {
            return null;
        }

        return transform;
    }
}
