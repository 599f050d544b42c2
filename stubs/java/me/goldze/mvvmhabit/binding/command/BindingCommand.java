// Stand-in for me.goldze.mvvmhabit.binding.command.BindingCommand (MVVMHabit, not served here).
// What a bound view runs on an event (a click through ViewAdapter.onClickCommand): an action, or a
// consumer of a value.
package me.goldze.mvvmhabit.binding.command;

public class BindingCommand<T> {
    private BindingAction execute;
    private BindingConsumer<T> consume;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> execute) {
        this.consume = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    public void execute(T parameter) {
        if (consume != null) {
            consume.call(parameter);
        }
    }
}
