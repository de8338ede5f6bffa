package app.image

import ya.g_2

/**
 * Defines an equivalence that treats two g_2 values as equal when twenty accessor results all
 * match, and uses identity and ordinary equality for anything else. The hash folds the same twenty
 * results, so values judged equivalent also hash alike, which any hash-based use of this pair
 * depends on.
 */
object RequestKeys {
    val equivalence = object : Equivalence {
        override fun isEquivalent(a: Any?, b: Any?): Boolean =
            a === b || if (a is g_2 && b is g_2) {
                a.l() == b.l()
                    && a.m() == b.m()
                    && a.G() == b.G()
                    && a.B() == b.B()
                    && a.r() == b.r()
                    && a.j() == b.j()
                    && a.k() == b.k()
                    && a.O() == b.O()
                    && a.x() == b.x()
                    && a.g() == b.g()
                    && a.h() == b.h()
                    && a.i() == b.i()
                    && a.I() == b.I()
                    && a.C() == b.C()
                    && a.s() == b.s()
                    && a.D() == b.D()
                    && a.K() == b.K()
                    && a.J() == b.J()
                    && a.H() == b.H()
                    && a.E() == b.E()
            } else {
                // Mixed pairs, one g_2 and one not, land here and use a's equals; two nulls
                // compare equal.
                a == b
            }

        override fun equivalenceHash(value: Any?): Int {
            // Non-g_2 values hash as usual and null hashes to 0, in step with the == branch.
            if (value !is g_2) return value?.hashCode() ?: 0
            // Accumulates with a 31 multiplier, in the same order as the comparisons above.
            var result = value.l().hashCode()
            result = 31 * result + value.m().hashCode()
            // G, B, r and k are treated as nullable and add 0 when null, like the null case for
            // non-g_2 values.
            result = 31 * result + (value.G()?.hashCode() ?: 0)
            result = 31 * result + (value.B()?.hashCode() ?: 0)
            result = 31 * result + (value.r()?.hashCode() ?: 0)
            result = 31 * result + value.j().hashCode()
            result = 31 * result + (value.k()?.hashCode() ?: 0)
            result = 31 * result + value.O().hashCode()
            result = 31 * result + value.x().hashCode()
            result = 31 * result + value.g().hashCode()
            result = 31 * result + value.h().hashCode()
            result = 31 * result + value.i().hashCode()
            result = 31 * result + value.I().hashCode()
            result = 31 * result + value.C().hashCode()
            result = 31 * result + value.s().hashCode()
            result = 31 * result + value.D().hashCode()
            result = 31 * result + value.K().hashCode()
            result = 31 * result + value.J().hashCode()
            result = 31 * result + value.H().hashCode()
            result = 31 * result + value.E().hashCode()
            return result
        }
    }
}
