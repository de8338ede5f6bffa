package q3;

/** Adapter: `q3.t_2.a` is TextOverflow.Companion (b Ellipsis), as the int the Text adapters take. */
public final class t_2 {
    public static final t_2 a = new t_2();

    private t_2() {
    }

    public int b() {
        return TextOverflowCalls.ellipsis();
    }
}
