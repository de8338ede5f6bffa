/*
 * NodeVisitor that passes each visit(n, t, v) call on to its delegate, but only when that delegate
 * is itself a ChainedVisitor; otherwise the call is dropped.
 */
package resources;

public class ChainedVisitor extends NodeVisitor {
    public void visit(String n, String t, int v) {
        NodeVisitor parent = super.delegate;
        if (parent != null && (parent instanceof ChainedVisitor)) {
            ((ChainedVisitor) parent).visit(n, t, v);
        }
    }

    public ChainedVisitor(NodeVisitor parent) {
        super(parent);
    }

    public ChainedVisitor() {
    }
}
