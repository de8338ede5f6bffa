package app.crypto;

import em.f_2;

import gm.c_2;
import gm.l_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.a1_2;
import kotlin.collections.g0_2;
import kotlin.collections.p0_2;

public abstract class RandomAlphanumeric {

    /**
     * 生成随机值（由字母和数字组成，长度 20-32）
     */
    public static final String generate() {
        List<Character> allowedChars = p0_2.G4(p0_2.C4(new c_2('A', 'Z'), new c_2('a', 'z')), new c_2('0', '9'));
        int length = f_2.G.n(20, 33);
        Iterable indices = new l_2(1, length);
        Collection<Character> randomChars = new ArrayList<>(g0_2.b0(indices, 10));
        Iterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            ((a1_2) iterator).c();
            randomChars.add(allowedChars.get(f_2.G.m(allowedChars.size())));
        }

        return p0_2.p3(randomChars, "", null, null, 0, null, null, 62, null);
    }
}
