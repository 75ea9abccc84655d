// Stand-in for the data-binding runtime: the app-level mapper that the real build generates in
// this package, merging the app module's mapper (com.quatefen.solarapp.android.DataBinderMapperImpl)
// with its dependencies. The app's mapper is loaded by name, as the real runtime loads a feature
// module's mapper, so this compiles before that class is in the build. Until it is, layouts map
// by the generated naming rule that the app's mapper spells out case by case: layout "x_y" whose
// root is tagged "layout/x_y_0" binds to com.quatefen.solarapp.android.databinding.XYBindingImpl.
package androidx.databinding;

import android.view.View;

import java.lang.reflect.InvocationTargetException;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String APP_MAPPER = "com.quatefen.solarapp.android.DataBinderMapperImpl";
    static final String APP_BINDINGS = "com.quatefen.solarapp.android.databinding.";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            addMapper(new ByName());
            addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        }
    }

    /** Maps a layout of the app to its *BindingImpl by name (while the app's mapper is out). */
    static class ByName extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            String name = view.getResources().getResourceEntryName(layoutId);
            Class<?> impl;
            try {
                impl = Class.forName(APP_BINDINGS + className(name) + "Impl");
            } catch (ClassNotFoundException e) {
                return null;
            }
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!("layout/" + name + "_0").equals(tag)) {
                throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
            }
            try {
                return (ViewDataBinding) impl.getConstructor(DataBindingComponent.class, View.class)
                        .newInstance(component, view);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            return 0; // DataBindingUtil.bind(View) needs the app's mapper
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }

        private static String className(String layout) {
            StringBuilder out = new StringBuilder();
            for (String part : layout.split("_")) {
                if (!part.isEmpty()) {
                    out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
                }
            }
            return out.append("Binding").toString();
        }
    }
}
