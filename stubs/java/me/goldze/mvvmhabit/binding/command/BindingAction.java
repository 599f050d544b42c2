// Stand-in for me.goldze.mvvmhabit.binding.command.BindingAction (MVVMHabit, not served here):
// an action without a value, run by a BindingCommand.
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}
