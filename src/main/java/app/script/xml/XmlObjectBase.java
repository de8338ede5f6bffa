/*
 * Abstract base over g0_2 whose subclasses must implement callWithScope; the two-argument
 * constructor passes both t1_2 values straight to the superclass.
 */
package app.script.xml;

import org.mozilla.javascript.g0_2;
import org.mozilla.javascript.l_2;
import org.mozilla.javascript.t1_2;

public abstract class XmlObjectBase extends g0_2 {
    private static final long serialVersionUID = 8455156490438576500L;

    public XmlObjectBase() {
    }

    public XmlObjectBase(t1_2 proto, t1_2 parent) {
        super(proto, parent);
    }

    public abstract Object callWithScope(l_2 scope, Object obj);

    /**
     * Returns "undefined" when X() is true and "xml" otherwise.
     */
    @Override
    public String V0() {
        return X() ? "undefined" : "xml";
    }
}
