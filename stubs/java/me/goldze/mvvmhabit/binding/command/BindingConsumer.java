// Stand-in for me.goldze.mvvmhabit.binding.command.BindingConsumer (MVVMHabit, not served here):
// an action that takes the value a BindingCommand is executed with.
package me.goldze.mvvmhabit.binding.command;

public interface BindingConsumer<T> {
    void call(T t);
}
