/*
 * Mutable holder that pairs a fixed name with a boxed Long value, which may be null.
 */
package belvera.android.library;

public class NamedValue {
    public final String name;
    /**
     * Unlike the final name, the value can be replaced later through the public field or through
     * setValue.
     */
    public Long value;

    public NamedValue(String name, Long value){
        this.name = name;
        this.value = value;
    }

    public String getName(){
        return name;
    }

    public void setValue(Long value) {
        this.value = value;
    }

    public Long getValue(){
        return value;
    }
}
