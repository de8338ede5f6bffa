/*
 * An enum-like class with two shared constants for letter case. Each instance holds a mutable
 * name.
 */
package pinyin;

public class CaseStyle {

    // 大小写的常量枚举
    public static final CaseStyle UPPERCASE_STYLE = new CaseStyle("UPPERCASE");
    public static final CaseStyle LOWERCASE_STYLE = new CaseStyle("LOWERCASE");


    // 枚举值的属性，构造函数赋值
    public String name;

    /**
     * The constructor is public and the class does not override equals, so a new instance is a
     * different object from the constants even when the name matches.
     */
    public CaseStyle(String name) {
        this.setName(name);
    }

    public void setName(String name) {
        this.name = name;
    }
}
