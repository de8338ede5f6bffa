package org.jalbetro.engine;

public abstract class CapacityHolder {

    /**
     * 确保容量足够。
     *
     * @param i 期望的容量。
     */
    public abstract void ensureCapacity(int i);

    /**
     * 获取当前容量。
     *
     * @return 当前容量。
     */
    public abstract int getCapacity();

    /**
     * 带默认参数的ensureCapacity调用入口。
     *
     * @param holder 目标对象。
     * @param n1 期望的容量。
     * @param capacity 默认参数掩码，第0位置位时改用getCapacity() + 1。
     * @param n2 必须为null，否则抛出UnsupportedOperationException。
     */
    public static void ensureCapacity(CapacityHolder holder, int n1, int capacity, Object n2) {
        if (n2 != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
        } else {
            if ((capacity & 1) != 0) {
                n1 = holder.getCapacity();
                ++n1;
            }
            holder.ensureCapacity(n1);
        }
    }

    /**
     * 获取当前存储的值。
     *
     * @return 当前存储的值。
     */
    public abstract Object getValue();
}
