// Stand-in for the androidx.databinding.DataBinderMapperImpl that the build tools generate in the
// app (data-binding runtime, not served here). It merges the app's own mapper,
// com.brivofen.kuka.DataBinderMapperImpl, which is loaded by name because the stand-ins are
// compiled before the app; that mapper adds the library mappers it depends on.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String APP_MAPPER = "com.brivofen.kuka.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor()
                    .newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load " + APP_MAPPER, e);
        }
    }
}
