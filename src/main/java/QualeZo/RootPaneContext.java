/*
 * Records the parent's cursor when window listeners are installed and supplies a
 * ResizeMouseListener built with this context. Static accessors expose the saved cursor, the
 * window, a fixed zone-to-cursor table and a minimum size to that listener.
 */
package QualeZo;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Window;

import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputListener;

import com.jtattoo.plaf.BaseRootPaneUI;

// Base of the root pane delegate: the library's decorating root pane delegate, moving and resizing its window
// with the package's ResizeMouseListener.
public class RootPaneContext extends BaseRootPaneUI {
    // cursor for each of the 5 x 5 zones of a window's edge (ResizeMouseListener.edgeAt), 0 inside
    private static final int[] CURSORS = {6, 6, 8, 7, 7, 6, 0, 0, 0, 7, 10, 0, 0, 0, 11, 4, 0, 0, 0, 5, 4, 4, 9, 5, 5};
    private static final Dimension MINIMUM_SIZE = new Dimension(100, 50);
    private Cursor savedCursor;

    @Override
    public MouseInputListener createWindowMouseInputListener(JRootPane root) {
        return new ResizeMouseListener(this, null);
    }

    @Override
    public void installWindowListeners(JRootPane root, Component parent) {
        // Read before the base installs its listeners, and null when there is no parent.
        savedCursor = parent == null ? null : parent.getCursor();
        super.installWindowListeners(root, parent);
    }

    static Window getWindow(RootPaneContext context) {
        // Looked up on each call, so it follows the root pane's current window; null when the pane
        // is not in one.
        return SwingUtilities.getWindowAncestor(context.getRootPane());
    }

    static Cursor getSavedCursor(RootPaneContext context) {
        return context.savedCursor;
    }

    /**
     * A row-major 5 by 5 table whose outer ring holds non-zero cursors and whose inner 3 by 3
     * holds zero; the table itself is returned, so callers must not write to it.
     */
    static int[] getCursorMapping() {
        return CURSORS;
    }

    static Dimension getMinimumWindowSize() {
        return MINIMUM_SIZE;
    }
}
