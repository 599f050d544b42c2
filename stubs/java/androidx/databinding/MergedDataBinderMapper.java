// Stand-in for androidx.databinding.MergedDataBinderMapper (data-binding runtime, not served
// here). Asks every added mapper, and the dependencies each one names, in turn.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

public class MergedDataBinderMapper extends DataBinderMapper {
    private final Set<Class<? extends DataBinderMapper>> mExistingMappers = new HashSet<>();
    private final List<DataBinderMapper> mMappers = new ArrayList<>();

    public void addMapper(DataBinderMapper mapper) {
        if (mExistingMappers.add(mapper.getClass())) {
            mMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    /** The first non-null answer of the mappers, in the order they were added. */
    private <T> T first(Function<DataBinderMapper, T> query) {
        // A miss is final here; the real class then loads any dynamic-feature mappers and asks
        // again.
        for (DataBinderMapper mapper : mMappers) {
            T result = query.apply(mapper);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        return first(mapper -> mapper.getDataBinder(bindingComponent, view, layoutId));
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId) {
        return first(mapper -> mapper.getDataBinder(bindingComponent, view, layoutId));
    }

    @Override
    public int getLayoutId(String tag) {
        Integer result = first(mapper -> {
            int layoutId = mapper.getLayoutId(tag);
            return layoutId != 0 ? layoutId : null;
        });
        return result != null ? result : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return first(mapper -> mapper.convertBrIdToString(id));
    }
}
