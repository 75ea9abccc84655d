// Stand-in for the data-binding runtime (androidx.databinding:databinding-adapters, not served by
// Maven): the "android:src" binding adapter for a Drawable.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
