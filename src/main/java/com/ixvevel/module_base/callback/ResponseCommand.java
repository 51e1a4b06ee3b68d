/*
 * Like BindingCommand, but returns a value. Either a no-argument BindingFunction or an RxJava
 * Function from T to R is stored, with an optional Boolean guard. Each execute overload uses only
 * its own kind of callback. It returns null when that callback is absent or the guard refuses.
 */
package com.ixvevel.module_base.callback;

import io.reactivex.functions.Function;

public class ResponseCommand<T, R> {

    private BindingFunction<R> execute;//执行的命令
    private Function<T, R> function;//执行的命令
    private BindingFunction<Boolean> canExecute;//是否执行的条件

    /**
     * 用于没有参数，但是需要返回值的命令
     */
    public ResponseCommand(BindingFunction<R> execute) {
        this.execute = execute;
    }

    /**
     * 用于有参数和返回值的命令
     */
    public ResponseCommand(Function<T, R> function) {
        this.function = function;
    }

    /**
     * 用于没有参数，但是需要返回值和条件判定的命令
     */
    public ResponseCommand(BindingFunction<R> execute, BindingFunction<Boolean> canExecute) {
        this.execute = execute;
        this.canExecute = canExecute;
    }

    /**
     * 用于有参数和返回值，并且需要条件判定的命令
     */
    public ResponseCommand(Function<T, R> function, BindingFunction<Boolean> canExecute) {
        this.function = function;
        this.canExecute = canExecute;
    }

    /**
     * 执行无参，带有返回值命令
     */
    public R execute() {
        if (execute != null && canExecute()) {
            return execute.call();
        }
        // A null here cannot be told apart from a callback that itself returned null.
        return null;
    }

    /**
     * 是否执行命令 可根据传入的条件判断
     */
    private boolean canExecute() {
        if (canExecute == null) {
            return true;
        }
        // The guard is evaluated fresh on each call; an absent guard means allowed.
        return canExecute.call();
    }

    /**
     * 执行有参带有返回值命令
     */
    public R execute(T parameter) throws Exception{
        if (function != null && canExecute()) {
            return function.apply(parameter);
        }
        return null;
    }
}
