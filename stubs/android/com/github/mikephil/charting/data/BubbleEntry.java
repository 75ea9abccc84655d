// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven): only the
// members the app calls, drawing plainly.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/** A bubble of the given size at (x, y), drawn with its icon. */
public class BubbleEntry extends Entry {
    private final float mSize;
    private final Drawable mIcon;

    public BubbleEntry(float x, float y, float size, Drawable icon) {
        super(x, y);
        mSize = size;
        mIcon = icon;
    }

    public float getSize() { return mSize; }
    public Drawable getIcon() { return mIcon; }
}
