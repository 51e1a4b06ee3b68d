/*
 * Wraps a callback behind an optional guard. Each constructor stores either a no-argument action
 * or a one-argument consumer, optionally with a Boolean condition. execute() runs only the action,
 * and execute(T) only the consumer, each after the guard passes. Calling the form that was never
 * supplied does nothing.
 */
package com.ixvevel.module_base.callback;

public class BindingCommand<T> {

    private BindingAction execute;//执行的命令
    private BindingConsumer<T> consumer;//执行的命令
    private BindingFunction<Boolean> canExecute;//是否执行的条件

    /**
     * 用于没有参数的命令
     */
    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    /**
     * 用于有参数的命令
     */
    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    /**
     * 用于没有参数，但是需要条件判定的命令
     */
    public BindingCommand(BindingAction execute, BindingFunction<Boolean> canExecute) {
        this.execute = execute;
        this.canExecute = canExecute;
    }

    /**
     * 用于有参数，并且需要条件判定的命令
     */
    public BindingCommand(BindingConsumer<T> consumer, BindingFunction<Boolean> canExecute) {
        this.consumer = consumer;
        this.canExecute = canExecute;
    }

    /**
     * 执行无参命令
     */
    public void execute() {
        if (execute != null && canExecute()) {
            execute.call();
        }
    }

    /**
     * 执行有参命令
     */
    public void execute(T parameter) {
        if (consumer != null && canExecute()) {
            consumer.call(parameter);
        }
    }

    /**
     * 是否执行命令 可根据传入的条件判断
     */
    private boolean canExecute() {
        // No condition means the command is always allowed. A supplied condition is asked again on
        // every execute call, so its answer can change between calls.
        if (canExecute == null) {
            return true;
        }
        return canExecute.call();
    }

}
