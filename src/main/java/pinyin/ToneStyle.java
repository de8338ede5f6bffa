/*
 * An enum-like class with three shared tone constants. Each instance holds a mutable name.
 */
package pinyin;

public class ToneStyle {

    // 音调的常量枚举
    public static final ToneStyle WITH_TONE_NUMBER = new ToneStyle("WITH_TONE_NUMBER");
    public static final ToneStyle WITHOUT_TONE = new ToneStyle("WITHOUT_TONE");
    public static final ToneStyle WITH_TONE_MARK = new ToneStyle("WITH_TONE_MARK");

    // 枚举值的属性，构造函数赋值
    public String name;

    /**
     * The constructor is public, so new instances can be made beyond the three constants, and they
     * are separate objects from them.
     */
    public ToneStyle(String name) {
        this.setName(name);
    }

    public void setName(String name) {
        this.name = name;
    }
}
