/*
 * Mutable state for one slider. Window2.mouseClicked reads x and y to hit-test the knob, and on a
 * click writes value and sets dragging.
 */
package org.dalmerix.doritos.gui.widget;

public class Slider {
    public String label;

    public float value;

    public int max;

    public double weight;

    public boolean visible;

    public boolean dragging = false;

    public int x;

    public int y;

    public Slider(final String label, final float value, final int max, final double weight, final boolean visible) {
        this.label = label;
        this.value = value;
        this.max = max;
        this.weight = weight;
        this.visible = visible;
    }
}
