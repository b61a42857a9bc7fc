/*
 * Data for one checkbox row: label, checked state, index passed to onItemClicked, and x and y,
 * which Window2.render rewrites each frame.
 */
package org.dalmerix.doritos.gui.widget;

public class MenuItem {
    public String text;

    public Boolean checked;

    public int index;

    public int x = 0;

    public int y = 0;

    public MenuItem(final String text, final int index, final boolean checked) {
        this.index = index;
        this.text = text;
        this.checked = Boolean.valueOf(checked);
    }
}
