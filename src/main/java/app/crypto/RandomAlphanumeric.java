/*
 * Builds a random string of 20 to 32 characters, each drawn uniformly from A–Z, a–z and 0–9, using
 * Kotlin's default Random for both the length and every character.
 */
package app.crypto;

import kotlin.random.Random;

import kotlin.ranges.CharRange;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

public abstract class RandomAlphanumeric {

    /**
     * 生成随机值（由字母和数字组成，长度 20-32）
     */
    public static final String generate() {
        List<Character> allowedChars = CollectionsKt.plus(CollectionsKt.plus(new CharRange('A', 'Z'), new CharRange('a', 'z')), new CharRange('0', '9'));
        // The upper bound is exclusive, so the length falls in 20..32 inclusive.
        int length = Random.Default.nextInt(20, 33);
        Iterable indices = new IntRange(1, length);
        Collection<Character> randomChars = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();
            // The 62-entry list runs uppercase, lowercase, then digits: index 0 gives 'A', 26
            // gives 'a', 52 gives '0' and 61 gives '9'.
            randomChars.add(allowedChars.get(Random.Default.nextInt(allowedChars.size())));
        }

        // With an empty separator, prefix and postfix and a limit of -1, all characters are joined
        // with nothing between them and no truncation.
        return CollectionsKt.joinToString(randomChars, "", "", "", -1, "...", null);
    }
}
