package kotlin;

/** `kotlin.q_2` is NoWhenBranchMatchedException. */
public class q_2 extends NoWhenBranchMatchedException {
}
