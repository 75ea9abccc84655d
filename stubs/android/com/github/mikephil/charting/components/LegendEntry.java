// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven): only the
// members the app calls, drawing plainly.
package com.github.mikephil.charting.components;

/** One legend row: a label with its form and colour. */
public class LegendEntry {
    public String label;
    public Legend.LegendForm form = Legend.LegendForm.DEFAULT;
    public float formSize = Float.NaN;
    public float formLineWidth = Float.NaN;
    public int formColor = 0xFF000000;

    public LegendEntry() { }
    public LegendEntry(String label, Legend.LegendForm form, int formColor) {
        this.label = label;
        this.form = form;
        this.formColor = formColor;
    }
}
