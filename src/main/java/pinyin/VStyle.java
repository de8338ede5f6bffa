/*
 * An enum-like class with three shared constants for how ü is written. Each instance holds a
 * mutable name.
 */
package pinyin;

public class VStyle {

    // V字符样式的常量枚举
    public static final VStyle WITH_U_AND_COLON = new VStyle("WITH_U_AND_COLON");
    public static final VStyle WITH_V = new VStyle("WITH_V");
    public static final VStyle WITH_U_UNICODE = new VStyle("WITH_U_UNICODE");

    // 枚举值的属性，构造函数赋值
    public String name;

    /**
     * The constructor is public and the class does not override equals, so a new instance is never
     * the same object as a constant.
     */
    public VStyle(String name) {
        this.setName(name);
    }

    public void setName(String name) {
        this.name = name;
    }
}
