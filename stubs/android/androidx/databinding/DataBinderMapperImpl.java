// Stand-in for the data-binding runtime: the app-level mapper that the real build generates in
// this package, merging the app module's mapper (com.quatefen.solarapp.android.DataBinderMapperImpl)
// with its dependencies. The app's mapper is loaded by name, as the real runtime loads a feature
// module's mapper, so this compiles before that class is in the build.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String APP_MAPPER = "com.quatefen.solarapp.android.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        }
    }
}
