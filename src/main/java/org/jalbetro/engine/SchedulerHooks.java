/*
 * Holds one replaceable ClockHooks in a static field and routes time, park, unpark, task wrapping
 * and lifecycle callbacks through it. Each helper reads the field at call time and delegates to
 * the hooks when they are set. Otherwise it uses the System clocks and LockSupport or, for the
 * callbacks, does nothing. installHooks and setHooks both replace the field, and passing null
 * restores the default behavior.
 */
package org.jalbetro.engine;

import java.util.concurrent.locks.LockSupport;

public abstract class SchedulerHooks {

    // 存储ClockHooks实例，用于提供调度钩子
    private static ClockHooks hooks;

    /**
     * 获取ClockHooks实例的静态方法。
     * @return 返回ClockHooks实例，如果未设置，则返回null。
     */
    public static final ClockHooks getHooks() {
        return SchedulerHooks.hooks;
    }

    /**
     * 获取当前时间（毫秒）。
     * 如果钩子不为空，则使用钩子提供的时间戳；否则使用System.currentTimeMillis()。
     * @return 返回当前时间的毫秒数。
     */
    private static final long currentTimeMillis() {
        ClockHooks source = getHooks();
        // The field is read into a local once, so the null check and the call use the same
        // instance even if setHooks runs in between.
        return source != null ? source.currentTimeMillis() : System.currentTimeMillis();
    }

    /**
     * 安装ClockHooks实例到钩子中。
     * @param source 要安装的ClockHooks实例。
     */
    public static final void installHooks(ClockHooks source) {
        // Same effect as setHooks; null removes any installed hooks.
        setHooks(source);
    }

    /**
     * 获取当前纳秒时间。
     * 如果钩子不为空，则使用钩子提供的纳秒时间；否则使用System.nanoTime()。
     * @return 返回当前纳秒时间。
     */
    private static final long nanoTime() {
        ClockHooks source = getHooks();
        return source != null ? source.nanoTime() : System.nanoTime();
    }

    /**
     * 停放当前线程。
     * 如果钩子不为空，则使用钩子提供的停放机制；否则使用LockSupport.parkNanos()。
     * @param blocker 阻塞者对象。
     * @param nanos 停放的纳秒数。
     */
    private static final void park(Object blocker, long nanos) {
        ClockHooks source = getHooks();
        // Unit serves only as a marker that the hooks handled the park; LockSupport is used only
        // when it stays null, never both.
        Unit unit = null;
        if (source != null) {
            source.parkNanos(blocker, nanos);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            LockSupport.parkNanos(blocker, nanos);
        }
    }

    /**
     * 开始钩子。
     * 如果钩子不为空，则调用其onBegin()。
     */
    private static final void hookBegin() {
        ClockHooks source = getHooks();
        if (source != null) {
            source.onBegin();
        }
    }

    /**
     * 检查点钩子。
     * 如果钩子不为空，则调用其onCheckpoint()。
     */
    private static final void hookCheckpoint() {
        ClockHooks source = getHooks();
        if (source != null) {
            source.onCheckpoint();
        }
    }

    /**
     * 完成钩子。
     * 如果钩子不为空，则调用其onComplete()。
     */
    private static final void hookComplete() {
        ClockHooks source = getHooks();
        if (source != null) {
            source.onComplete();
        }
    }

    /**
     * 唤醒线程。
     * 如果钩子不为空，则使用钩子提供的唤醒机制；否则使用LockSupport.unpark()。
     * @param thread 要唤醒的线程。
     */
    private static final void unpark(Thread thread) {
        ClockHooks source = getHooks();
        Unit unit = null;
        if (source != null) {
            source.unpark(thread);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            LockSupport.unpark(thread);
        }
    }

    /**
     * 屈服钩子。
     * 如果钩子不为空，则调用其onYield()。
     */
    private static final void hookYield() {
        ClockHooks source = getHooks();
        if (source != null) {
            source.onYield();
        }
    }

    /**
     * 包装Runnable对象。
     * 如果钩子不为空，则使用钩子包装Runnable对象；否则返回原始Runnable对象。
     * @param block 要包装的Runnable对象。
     * @return 返回包装后的Runnable对象。
     */
    private static final Runnable wrapRunnable(Runnable block) {
        ClockHooks hooks = getHooks();
        if (hooks != null) {
            Runnable runnable = hooks.wrapTask(block);
            // A hooks object may return null from wrapTask, and the original block is then kept.
            return runnable == null ? block : runnable;
        }
        return block;
    }

    /**
     * 设置ClockHooks实例到钩子中。
     * @param hooks 要设置的ClockHooks实例。
     */
    public static final void setHooks(ClockHooks hooks) {
        SchedulerHooks.hooks = hooks;
    }
}
