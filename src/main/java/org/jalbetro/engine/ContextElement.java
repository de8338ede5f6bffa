/*
 * A context element that stores its key and delegates minusKey, plus, get and fold to the shared
 * default implementations in TaskContext.Element.Defaults, so subclasses only add their own data.
 * The key goes through NullChecks in the constructor before it is stored, and getKey returns it
 * unchanged.
 */
package org.jalbetro.engine;

public abstract class ContextElement implements TaskContext.Element {

    private final TaskContext.Key key;

    /**
     * 构造函数
     *
     * @param key 上下文元素的键
     */
    public ContextElement(TaskContext.Key key) {
        NullChecks.checkParameter(key, "key");
        this.key = key;
    }

    @Override
    public TaskContext minusKey(TaskContext.Key key) {
        return TaskContext.Element.Defaults.minusKey(this, key);
    }

    @Override
    public TaskContext plus(TaskContext context) {
        return TaskContext.Element.Defaults.plus(this, context);
    }

    @Override
    public <E extends TaskContext.Element> E get(TaskContext.Key key) {
        return TaskContext.Element.Defaults.get(this, key);
    }

    @Override
    public <R> R fold(R initial, EquivalenceFunction operation) {
        return TaskContext.Element.Defaults.fold(this, initial, operation);
    }

    @Override
    public TaskContext.Key getKey() {
        return key;
    }
}
