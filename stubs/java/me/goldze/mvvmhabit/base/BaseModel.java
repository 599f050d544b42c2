// Stand-in for me.goldze.mvvmhabit.base.BaseModel (MVVMHabit, not served here): the base of the
// repositories a view model holds; it is told when that view model is cleared.
package me.goldze.mvvmhabit.base;

public class BaseModel {

    public BaseModel() {
    }

    /** Called when the owning view model is cleared; release what the model holds. */
    public void onCleared() {
    }
}
