// Stand-in for the data-binding runtime (androidx.databinding:databinding-adapters, not served by
// Maven): the colour int to ColorStateList conversion.
package androidx.databinding.adapters;

import android.content.res.ColorStateList;

public class Converters {
    public static ColorStateList convertColorToColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
