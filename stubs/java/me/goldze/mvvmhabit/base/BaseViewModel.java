// Stand-in for me.goldze.mvvmhabit.base.BaseViewModel (MVVMHabit, not served here).
// A view model asks its screen for UI work (loading dialog, starting a screen, finishing, back)
// through the events of UIChangeLiveData, which BaseActivity and BaseFragment observe.
package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * Unlike MVVMHabit's view model, this one has no addSubscribe disposables and no lifecycle
 * callbacks such as onCreate or onResume. It also has no getUC and no startContainerActivity, and
 * it needs a model in its constructor. A screen reaches its UI events only through attach, which
 * BaseActivity and BaseFragment call before initData.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel {
    protected M model;
    private final UIChangeLiveData uc = new UIChangeLiveData();

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    public void showDialog(String title) {
        send(uc.showDialogEvent, title);
    }

    public void dismissDialog() {
        send(uc.dismissDialogEvent, null);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.CLASS, clz);
        if (bundle != null) {
            params.put(ParameterField.BUNDLE, bundle);
        }
        send(uc.startActivityEvent, params);
    }

    public void finish() {
        send(uc.finishEvent, null);
    }

    public void onBackPressed() {
        send(uc.onBackPressedEvent, null);
    }

    /**
     * Joins this view model to its screen: it becomes the binding's variable {@code variableId},
     * and the screen carries out its UI requests.
     */
    void attach(LifecycleOwner screen, ViewDataBinding binding, int variableId, UiHandler handler) {
        binding.setVariable(variableId, this);
        binding.setLifecycleOwner(screen);
        uc.observe(screen, handler);
    }

    /** Sets the event at once on the main thread, else posts it there: callable from any thread. */
    private static <T> void send(SingleLiveEvent<T> event, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.setValue(value);
        } else {
            event.postValue(value);
        }
    }

    /** Called by the screen once its views are set up; subscribe to RxBus events here. */
    public void registerRxBus() {
    }

    /** Called when the screen is destroyed; drop the RxBus subscriptions here. */
    public void removeRxBus() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (model != null) {
            model.onCleared();
        }
    }

    /** What a screen does on the UI requests of its view model. */
    interface UiHandler {
        void showDialog(String title);

        void dismissDialog();

        void startActivity(Class<?> clz, Bundle bundle);

        void finish();

        void onBackPressed();
    }

    /** The UI requests a view model sends to its screen. */
    static final class UIChangeLiveData {
        private final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Map<String, Object>> startActivityEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> onBackPressedEvent = new SingleLiveEvent<>();

        /** Has {@code handler} carry out the requests while {@code owner} is active. */
        void observe(LifecycleOwner owner, final UiHandler handler) {
            showDialogEvent.observe(owner, title -> handler.showDialog(title));
            dismissDialogEvent.observe(owner, v -> handler.dismissDialog());
            startActivityEvent.observe(owner, params -> handler.startActivity(
                    (Class<?>) params.get(ParameterField.CLASS),
                    (Bundle) params.get(ParameterField.BUNDLE)));
            finishEvent.observe(owner, v -> handler.finish());
            onBackPressedEvent.observe(owner, v -> handler.onBackPressed());
        }
    }

    /** Keys of the startActivity event's map. */
    private static final class ParameterField {
        static final String CLASS = "CLASS";
        static final String BUNDLE = "BUNDLE";
    }
}
