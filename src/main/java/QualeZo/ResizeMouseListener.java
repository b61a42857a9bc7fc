/*
 * Moves, resizes and maximizes a decorated window from raw mouse events on that window. A press
 * picks the mode: on the title pane it starts a move; elsewhere on a resizable window it records
 * the press point, starting size and a cursor type from a 5x5 grid of border zones. mouseDragged
 * applies that mode, and mouseReleased undoes temporary state and clears it. Presses, releases and
 * title-pane double clicks are announced by calling each PropertyChangeListener of the owner's
 * JFrame or JDialog directly with a name from lookupTable. When the theme disables dynamic layout,
 * the content pane is replaced by a painted snapshot while a resize lasts.
 */
package QualeZo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputListener;

/**
 * Listens for mouse events over a window and implements moving, resizing and depth control of the window
 * by the mouse.
 */
class ResizeMouseListener implements MouseInputListener {
    /**
     * True from a title-pane press until release; mouseDragged then moves the window instead of
     * resizing it.
     */
    private boolean dragging;
    private boolean resizing;
    /**
     * Holds a cursor type, not a zone index; 0 (Cursor.DEFAULT_CURSOR) means no border resize is
     * active.
     */
    private int edge;
    /**
     * Press point in window coordinates, used by both moving and resizing.
     */
    private int pressX;
    private int pressY;
    /**
     * Window size at the press, used to keep the pointer's distance from the right and bottom
     * edges constant.
     */
    private int startWidth;
    private int startHeight;
    /**
     * The real content pane, held while snapshotPane stands in for it and put back on release.
     */
    private Container savedPane;
    private SnapshotPane snapshotPane;
    final RootPaneContext owner;
    /**
     * Names sent to listeners: 3 at move start, 2 at resize start, 1 on release after a move, 0 on
     * other releases, 5 and 4 around maximizing, 7 and 6 around restoring.
     */
    private static final String[] lookupTable = new String[]{
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode("")
    };

    /** Removes the XOR mask from a stored property name. */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            // Same five-step repeating XOR scheme as FrameIcons, with different mask values.
            switch (i % 5) {
                case 0:
                    mask = 112;
                    break;
                case 1:
                    mask = 45;
                    break;
                case 2:
                    mask = 33;
                    break;
                case 3:
                    mask = 51;
                    break;
                default:
                    mask = 19;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    /**
     * Snapshot state starts empty and exists only during a resize without dynamic layout.
     */
    private ResizeMouseListener(RootPaneContext owner) {
        this.owner = owner;
        this.savedPane = null;
        this.snapshotPane = null;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        if (!(e.getSource() instanceof Window)) return;

        // Style 0 means the root pane draws no decorations, so this listener does nothing.
        if (owner.getRootPane().getWindowDecorationStyle() == 0) return;

        Point evPoint     = e.getPoint();
        Window sourceWindow = (Window) e.getSource();
        if (sourceWindow != null) {
            sourceWindow.toFront();
        }
        // Converted so the press can be tested against the title pane's own bounds.
        Point pt =
            SwingUtilities.convertPoint(
                sourceWindow, evPoint, owner.getTitlePane());
        Frame frame = null;
        Dialog dialog = null;

        if (sourceWindow instanceof Frame) {
            frame = (Frame)sourceWindow;
        } else if (sourceWindow instanceof Dialog) {
            dialog = (Dialog)sourceWindow;
        }

        // Dialogs count as state 0, so they are never treated as maximized.
        int state = (frame == null) ? 0 : frame.getExtendedState();

        // A press on the title pane starts moving the window.
        if ((owner.getTitlePane()!=null) && (owner.getTitlePane().contains(pt))) {
            if (frame != null) {
                // A maximized frame is not moved.
                if ((state & Frame.MAXIMIZED_BOTH) != 0) {
                    return;
                }
            } else if (dialog == null) {
                return;
            }
            // Presses on the outer border are left to resizing.
            if (evPoint.y < 5) {
                return;
            }
            if (evPoint.x < 5 || evPoint.x >= sourceWindow.getWidth() - 5) {
                return;
            }

            // pressX and pressY stay valid for the whole move because the window follows the
            // pointer, keeping it at the same window position.
            dragging  = true;
            pressX    = evPoint.x;
            pressY    = evPoint.y;

            if (RootPaneContext.getWindow(owner) instanceof JFrame) {
                JFrame f = (JFrame) RootPaneContext.getWindow(owner);
                // Listeners are called directly rather than through firePropertyChange, which
                // drops events whose old and new values are equal, as FALSE and FALSE are here.
                PropertyChangeListener [] changes = f.getPropertyChangeListeners();
                for (int i = 0; i < changes.length; i++) {
                    changes[i].propertyChange(new PropertyChangeEvent(RootPaneContext.getWindow(owner), lookupTable[3], Boolean.FALSE, Boolean.FALSE));
                }
            }
            if (RootPaneContext.getWindow(owner) instanceof JDialog) {
                JDialog d = (JDialog) RootPaneContext.getWindow(owner);
                PropertyChangeListener [] changes = d.getPropertyChangeListeners();
                for (int i = 0; i < changes.length; i++) {
                    changes[i].propertyChange(new PropertyChangeEvent(RootPaneContext.getWindow(owner), lookupTable[3], Boolean.FALSE, Boolean.FALSE));
                }
            }
            return;
        }

        // Example: a maximized resizable frame makes the first operand true and, with no dialog,
        // the second true too, so no resize starts.
        if ((frame == null || (!frame.isResizable() || (state & Frame.MAXIMIZED_BOTH) != 0))
            && (dialog == null || !dialog.isResizable())) {

            return;
        }

        resizing = true;
        // Without dynamic layout an image of the content is shown while resizing.
        if (!BaseLookAndFeel.getTheme().isDynamicLayout()) {
            savedPane = owner.getRootPane().getContentPane();
            // The content is painted once into an image of the pane's current size.
            BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().
            		getDefaultScreenDevice().getDefaultConfiguration().
            		createCompatibleImage(savedPane.getWidth(), savedPane.getHeight());
            savedPane.paint(bi.getGraphics());
            snapshotPane = new SnapshotPane(bi);
            owner.getRootPane().setContentPane(snapshotPane);
        }

        pressX = evPoint.x;
        pressY = evPoint.y;
        startWidth = sourceWindow.getWidth();
        startHeight = sourceWindow.getHeight();
        // Example: a press at (100, 2) in a 400x300 window gives x zone 2 and y zone 0, grid index
        // 2, and that entry's cursor type drives mouseDragged.
        edge = cursorTypeOf(edgeAt(sourceWindow, evPoint.x, evPoint.y));
        if (RootPaneContext.getWindow(owner) instanceof JFrame) {
            JFrame f = (JFrame) RootPaneContext.getWindow(owner);
            PropertyChangeListener [] changes = f.getPropertyChangeListeners();
            for (int i = 0; i < changes.length; i++) {
                changes[i].propertyChange(new PropertyChangeEvent(RootPaneContext.getWindow(owner), lookupTable[2], Boolean.FALSE, Boolean.FALSE));
            }
        }
        if (RootPaneContext.getWindow(owner) instanceof JDialog) {
            JDialog d = (JDialog) RootPaneContext.getWindow(owner);
            PropertyChangeListener [] changes = d.getPropertyChangeListeners();
            for (int i = 0; i < changes.length; i++) {
                changes[i].propertyChange(new PropertyChangeEvent(RootPaneContext.getWindow(owner), lookupTable[2], Boolean.FALSE, Boolean.FALSE));
            }
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        if (!(e.getSource() instanceof Window)) return;

        Window w = (Window)e.getSource();

        if (w != null) {
            // The real content pane is restored before listeners hear of the release.
            if (!BaseLookAndFeel.getTheme().isDynamicLayout() && resizing) {
                owner.getRootPane().setContentPane(savedPane);
                owner.getRootPane().updateUI();
                snapshotPane = null;
            } else if (edge !=0 && !RootPaneContext.getWindow(owner).isValid()) {
                w.validate();
                owner.getRootPane().repaint();
            }
            if (RootPaneContext.getWindow(owner) instanceof JFrame) {
                JFrame f = (JFrame) RootPaneContext.getWindow(owner);
                PropertyChangeListener [] changes = f.getPropertyChangeListeners();
                for (int i = 0; i < changes.length; i++) {
                    // A release ending a move sends one name; every other release, including one
                    // after a press that started nothing, sends the other.
                    if (dragging) {
                        changes[i].propertyChange(new PropertyChangeEvent(RootPaneContext.getWindow(owner), lookupTable[1], Boolean.FALSE, Boolean.FALSE));
                    } else {
                        changes[i].propertyChange(new PropertyChangeEvent(RootPaneContext.getWindow(owner), lookupTable[0], Boolean.FALSE, Boolean.FALSE));
                    }
                }
            }
            if (RootPaneContext.getWindow(owner) instanceof JDialog) {
                JDialog d = (JDialog) RootPaneContext.getWindow(owner);
                PropertyChangeListener [] changes = d.getPropertyChangeListeners();
                for (int i = 0; i < changes.length; i++) {
                    if (dragging) {
                        changes[i].propertyChange(new PropertyChangeEvent(RootPaneContext.getWindow(owner), lookupTable[1], Boolean.FALSE, Boolean.FALSE));
                    } else {
                        changes[i].propertyChange(new PropertyChangeEvent(RootPaneContext.getWindow(owner), lookupTable[0], Boolean.FALSE, Boolean.FALSE));
                    }
                }
            }
        }
        // State is cleared on every release from a window, so further drags do nothing until the
        // next press.
        dragging = false;
        resizing = false;
        edge = 0;
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        if (!(e.getSource() instanceof Window)) return;

	if (owner.getRootPane().getWindowDecorationStyle() == 0)
	    return;
			
        Window sourceWindow = (Window)e.getSource();
        Frame frame = null;
        Dialog dialog = null;

        if (sourceWindow instanceof Frame) {
            frame = (Frame)sourceWindow;
        } else if (sourceWindow instanceof Dialog) {
            dialog = (Dialog)sourceWindow;
        }

       // This local edge shadows the field and only picks the cursor; it starts no resize.
       int edge = cursorTypeOf(edgeAt(sourceWindow, e.getX(), e.getY()));

        // The resize cursor appears only where a press could resize: a resizable, non-maximized
        // frame or a resizable dialog.
        if ((edge != Cursor.DEFAULT_CURSOR) &&
                (((frame != null) && frame.isResizable() && ((frame.getExtendedState() & Frame.MAXIMIZED_BOTH) == 0)) ||
                ((dialog != null) && dialog.isResizable()))) {

            sourceWindow.setCursor(Cursor.getPredefinedCursor(edge));

        } else {
            sourceWindow.setCursor(RootPaneContext.getSavedCursor(owner));

        }
    }

    /**
     * Adds the deltas to bounds in place, then enforces minBounds if it is not null. If the width
     * falls short after the left edge moved, x is pulled back so the right edge stays put: x 100,
     * width 200, minimum 150, deltaX 80, deltaWidth -80 give x 180, width 120, then a correction
     * of 30 yields x 150, width 150, right edge still 300. Height and y follow the same rule.
     */
    private void resizeBounds(Rectangle bounds, Dimension minBounds,
                              int deltaX, int deltaY, int deltaWidth,
                              int deltaHeight) {
        bounds.x += deltaX;
        bounds.y += deltaY;
        bounds.width += deltaWidth;
        bounds.height += deltaHeight;
        if (minBounds != null) {
            if (bounds.width < minBounds.width) {
                int correction = minBounds.width - bounds.width;
                if (deltaX != 0) {
                    bounds.x -= correction;
                }
                bounds.width = minBounds.width;
            }
            if (bounds.height < minBounds.height) {
                int correction = minBounds.height - bounds.height;
                if (deltaY != 0) {
                    bounds.y -= correction;
                }
                bounds.height = minBounds.height;
            }
        }
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        if (!(e.getSource() instanceof Window))
            return;

        Window sourceWindow = (Window)e.getSource();
        Point mouseEventPoint = e.getPoint();

        if (dragging) {
            // Screen location plus the pointer's offset from the press point; pressX 50 and a drag
            // to x 70 move the window 20 pixels right.
            Point location = sourceWindow.getLocationOnScreen();
            location.x += (mouseEventPoint.x - pressX);
            location.y += (mouseEventPoint.y - pressY);
            sourceWindow.setLocation(location);
        } else if (edge != 0) {
            Rectangle bounds = sourceWindow.getBounds();
            Rectangle old = new Rectangle(bounds);
            Dimension minBounds = RootPaneContext.getMinimumWindowSize();

            // West and north cases move that edge by the pointer's offset from the press, since
            // the window origin shifts with it; east and south cases aim for pointer position plus
            // the press's distance from the far edge and pass the difference from the current
            // size. Example: startWidth 400, pressX 397, pointer at 450 targets width 453, a delta
            // of 53 from width 400.
            switch (edge) {
            case Cursor.SW_RESIZE_CURSOR:
                resizeBounds(bounds, minBounds, mouseEventPoint.x - pressX, 0,
                             -(mouseEventPoint.x - pressX),
                             (mouseEventPoint.y + startHeight - pressY) - bounds.height);
                break;
            case Cursor.SE_RESIZE_CURSOR:
                resizeBounds(bounds, minBounds, 0, 0,
                				mouseEventPoint.x + (startWidth - pressX) - bounds.width,
						(mouseEventPoint.y + startHeight - pressY) - bounds.height);
                break;
            case Cursor.NW_RESIZE_CURSOR:
                resizeBounds(bounds, minBounds, mouseEventPoint.x - pressX,
                             mouseEventPoint.y - pressY, -(mouseEventPoint.x - pressX),
                             -(mouseEventPoint.y - pressY));
                break;
            case Cursor.NE_RESIZE_CURSOR:
                resizeBounds(bounds, minBounds, 0, mouseEventPoint.y - pressY,
                             mouseEventPoint.x + (startWidth - pressX) - bounds.width,
                             -(mouseEventPoint.y - pressY));
                break;
            case Cursor.N_RESIZE_CURSOR:
                resizeBounds(bounds, minBounds, 0, mouseEventPoint.y - pressY, 0,
                             -(mouseEventPoint.y - pressY));
                break;
            case Cursor.S_RESIZE_CURSOR:
                resizeBounds(bounds, minBounds, 0, 0, 0,
                             (mouseEventPoint.y + startHeight - pressY) - bounds.height);
                break;
            case Cursor.W_RESIZE_CURSOR:
                resizeBounds(bounds, minBounds, mouseEventPoint.x - pressX, 0,
                             -(mouseEventPoint.x - pressX), 0);
                break;
            case Cursor.E_RESIZE_CURSOR:
                resizeBounds(bounds, minBounds, 0, 0,
                             mouseEventPoint.x + (startWidth - pressX) - bounds.width, 0);
                break;
            }
            // Skips updating the window when clamping or a zero offset left the bounds unchanged.
            if (!bounds.equals(old)) {
                sourceWindow.setLocation(bounds.x, bounds.y);
                sourceWindow.setSize(bounds.width, bounds.height);
                sourceWindow.validate();
                owner.getRootPane().repaint();
            }
        }
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        // Delegated so the right cursor shows as soon as the pointer enters over a border.
        mouseMoved(e);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        if (e.getSource() instanceof Window) {
            Window sourceWindow = (Window)e.getSource();
            sourceWindow.setCursor(RootPaneContext.getSavedCursor(owner));
        }
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (!(e.getSource() instanceof Window))
            return;

        Window sourceWindow = (Window)e.getSource();
        // Only frames are maximized here; clicks on dialogs are ignored.
        if (!(sourceWindow instanceof Frame)) {
            return;
        }
        Frame sourceFrame = (Frame)sourceWindow;
        Point pt =
            SwingUtilities.convertPoint(
                sourceWindow, e.getPoint(), owner.getTitlePane());
        int state = sourceFrame.getExtendedState();

        // A double click with the first button on the title pane toggles maximization.
        if ((owner.getTitlePane() != null) && owner.getTitlePane().contains(pt) && (e.getClickCount() % 2 == 0) &&
            ((e.getModifiers() & InputEvent.BUTTON1_MASK)!=0) &&
            (sourceFrame.isResizable())) {

            // Any even click count qualifies, so a fourth click toggles again; each listener is
            // told both before and after the state change.
            PropertyChangeListener[] changes = sourceFrame.getPropertyChangeListeners();
            if ((state & Frame.MAXIMIZED_BOTH) != 0) {
                for (int i = 0; i < changes.length; i++) {
                    changes[i].propertyChange(new PropertyChangeEvent(sourceWindow, lookupTable[7], Boolean.FALSE, Boolean.FALSE));
                }
                // Only the maximized bits are cleared, so other state bits such as ICONIFIED are
                // kept.
                sourceFrame.setExtendedState(state & ~Frame.MAXIMIZED_BOTH);
                for (int i = 0; i < changes.length; i++) {
                    changes[i].propertyChange(new PropertyChangeEvent(sourceWindow, lookupTable[6], Boolean.FALSE, Boolean.FALSE));
                }
            } else {
                for (int i = 0; i < changes.length; i++) {
                    changes[i].propertyChange(new PropertyChangeEvent(sourceWindow, lookupTable[5], Boolean.FALSE, Boolean.FALSE));
                }
                sourceFrame.setExtendedState(state | Frame.MAXIMIZED_BOTH);
                for (int i = 0; i < changes.length; i++) {
                    changes[i].propertyChange(new PropertyChangeEvent(sourceWindow, lookupTable[4], Boolean.FALSE, Boolean.FALSE));
                }
            }
        }
    }

    /**
     * Combines the two axis zones into a row-major index from 0 to 24 into
     * RootPaneContext.getCursorMapping(), which therefore needs at least 25 entries.
     */
    private int edgeAt(Component c, int x, int y) {
        int xEdge     = zoneOf(x, c.getWidth());
        int yEdge     = zoneOf(y, c.getHeight());

        if (xEdge == -1 || yEdge == -1) {
            return -1;
        }

        return yEdge * 5 + xEdge;
    }

    private int cursorTypeOf(int edge) {
        if (edge == -1) {
            return Cursor.DEFAULT_CURSOR;
        }
        return RootPaneContext.getCursorMapping()[edge];
    }

    // Zones along one axis: 0 and 4 are the outer 5 pixels, 1 and 3 reach 16 pixels in, 2 is the middle.
    private int zoneOf(int value, int width) {
        // Near-edge tests come first, so in a window narrower than 32 pixels the left or top zones
        // win: width 20, value 12 gives 1 although it is also within 16 of the far edge.
        if (value < 5) {
            return 0;
        }
        if (value < 16) {
            return 1;
        }
        if (value >= width - 5) {
            return 4;
        }
        if (value >= width - 16) {
            return 3;
        }
        return 2;
    }

    ResizeMouseListener(RootPaneContext owner, Object tag) {
        this(owner);
    }
}
