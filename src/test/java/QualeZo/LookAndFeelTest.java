/*
 * Exercises the two theme look-and-feels through Swing: installing them, theme properties reaching
 * UIManager, the decorated frame's title bar, tab colours and text-field focus styling. showFrame
 * builds a decorated frame on the event thread and returns its title bar, drag sends a synthetic
 * press, drag and release, and settle lets the window system catch up before assertions read
 * state. The tests change global UIManager and static theme state, so each test that alters a
 * theme puts it back at the end.
 */
package QualeZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

import com.jtattoo.plaf.BaseRootPaneUI;

// The library measures the screen when it loads, so these tests need a display (xvfb-run); headless they are skipped.
public class LookAndFeelTest {
    /**
     * Assigned on the event thread inside showFrame and read by the test thread after
     * invokeAndWait has returned.
     */
    private JFrame frame;
    /**
     * Holds the last state passed to setExtendedState, so the maximise request can be checked
     * whatever the window system does with it.
     */
    private int requestedState;

    @Before
    public void needsDisplay() {
        Assume.assumeFalse("needs a display: run under xvfb-run", GraphicsEnvironment.isHeadless());
    }

    @Test
    public void eachLookAndFeelInstallsAndHandsOutThePackagesBordersAndIcons() throws Exception {
        for (LookAndFeel laf : new LookAndFeel[] {new ThemeLookAndFeel(), new ThemeLookAndFeel2()}) {
            UIManager.setLookAndFeel(laf);
            assertSame(laf, UIManager.getLookAndFeel());
            assertTrue(UIManager.getBorder("Button.border") instanceof RoundedButtonBorder);
            assertTrue(UIManager.getBorder("InternalFrame.border") instanceof ShadedFrameBorder);
            assertTrue(UIManager.getIcon("InternalFrame.closeIcon") instanceof CrossIcon);
        }
    }

    @Test
    public void selectingAThemeByNameChangesTheColoursUIManagerHandsOut() throws Exception {
        String name = (String) ThemeLookAndFeel.getThemeNames().get(0);
        // The property is set before selectTheme and setLookAndFeel, so the new look-and-feel's
        // colours come from it; the value is space-separated red, green and blue.
        ThemeLookAndFeel.getThemeProperties(name).setProperty("backgroundColor", "10 20 30");
        ThemeLookAndFeel.selectTheme(name);
        UIManager.setLookAndFeel(new ThemeLookAndFeel());
        assertEquals(new Color(10, 20, 30), UIManager.getColor("Panel.background"));

        String name2 = (String) ThemeLookAndFeel2.getThemeNames().get(0);
        ThemeLookAndFeel2.getThemeProperties(name2).setProperty("backgroundColor", "40 50 60");
        ThemeLookAndFeel2.applyTheme(name2);
        UIManager.setLookAndFeel(new ThemeLookAndFeel2());
        assertEquals(new Color(40, 50, 60), UIManager.getColor("Panel.background"));

        // Removing the overrides and reselecting the first theme leaves later tests with the
        // theme's own colours.
        ThemeLookAndFeel.getThemeProperties(name).remove("backgroundColor");
        ThemeLookAndFeel2.getThemeProperties(name2).remove("backgroundColor");
        ThemeLookAndFeel.selectTheme(name);
    }

    @Test
    public void decoratedFrameGetsTheTitleBarWithButtonsRightOrLeftForMacStyle() throws Exception {
        RootPaneTitleBar bar = showFrame();
        assertTrue(bar.getLayout() instanceof TabbedPaneLayout);
        // Without the mac property, the close button sits in the right half of the bar.
        assertTrue(TabbedPaneHost.getCloseButton(bar).getX() > bar.getWidth() / 2);
        frame.dispose();

        Properties mac = new Properties();
        mac.setProperty("macStyleWindowDecoration", "on");
        ThemeLookAndFeel.installTheme(mac);
        bar = showFrame();
        assertEquals(0, TabbedPaneHost.getCloseButton(bar).getX());
        frame.dispose();
        mac.setProperty("macStyleWindowDecoration", "off");
        ThemeLookAndFeel.installTheme(mac);
    }

    @Test
    public void titleBarMovesResizesMaximisesAndClosesTheWindow() throws Exception {
        final RootPaneTitleBar bar = showFrame();
        // Pressing at (100, 12) on the title bar and moving by (50, 30) shifts the frame from (50,
        // 50) to (100, 80).
        drag(100, 12, 150, 42);
        assertEquals(new Point(100, 80), frame.getLocation());
        // (298, 198) is two pixels inside the bottom-right corner of the 300 by 200 frame, so
        // dragging by (40, 20) gives 340 by 220.
        drag(298, 198, 338, 218);
        assertEquals(new Dimension(340, 220), frame.getSize());
        onEdt(() -> {
            // A click count of 2 on the title bar must request the maximised state.
            frame.dispatchEvent(new MouseEvent(frame, MouseEvent.MOUSE_CLICKED, 0, InputEvent.BUTTON1_DOWN_MASK, 100, 12, 2, false, MouseEvent.BUTTON1));
            assertEquals(Frame.MAXIMIZED_BOTH, requestedState & Frame.MAXIMIZED_BOTH);
            TabbedPaneHost.getCloseButton(bar).doClick();
            assertFalse(frame.isVisible());
            frame.dispose();
        });
    }

    @Test
    public void resizingStopsAtTheMinimumWindowSize() throws Exception {
        showFrame();
        // Dragging the corner to the origin would shrink the frame to 2 by 2; the result must
        // equal the minimum window size instead.
        drag(298, 198, 0, 0);
        assertEquals(RootPaneContext.getMinimumWindowSize(), frame.getSize());
        frame.dispose();
    }

    @Test
    public void selectedTabsGetTheGradientFlippedForBottomTabsUnlessTheyHaveTheirOwnColour() throws Exception {
        UIManager.setLookAndFeel(new ThemeLookAndFeel());
        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab("a", new JPanel());
        GradientTabbedPaneUI ui = new GradientTabbedPaneUI();
        tabs.setUI(ui);
        // Tab 0 on top starts at 204, 206, 202; moved to the bottom, its first colour becomes 220,
        // 222, 218, and once the tab has its own background that colour is no longer used.
        assertEquals(new Color(204, 206, 202), ui.getTabColors(0, true, false)[0]);
        tabs.setTabPlacement(JTabbedPane.BOTTOM);
        assertEquals(new Color(220, 222, 218), ui.getTabColors(0, true, false)[0]);
        tabs.setBackgroundAt(0, Color.red);
        assertNotEquals(new Color(220, 222, 218), ui.getTabColors(0, true, false)[0]);
    }

    @Test
    public void focusedTextFieldShowsFocusBorderAndBackgroundUntilFocusLeaves() throws Exception {
        UIManager.setLookAndFeel(new ThemeLookAndFeel());
        JTextField field = new JTextField();
        field.setUI(new TextFieldUIDelegate());
        Border border = field.getBorder();
        Color background = field.getBackground();
        // Listeners are invoked directly with synthetic events, so no window or real focus is
        // needed.
        for (FocusListener l : field.getFocusListeners()) {
            l.focusGained(new FocusEvent(field, FocusEvent.FOCUS_GAINED));
        }
        // assertSame requires the border factory to hand out one shared focus border, even to a
        // new look-and-feel instance.
        assertSame(new ThemeLookAndFeel().getBorderFactory().getFocusFrameBorder(), field.getBorder());
        assertEquals(BaseLookAndFeel.getTheme().getFocusBackgroundColor(), field.getBackground());
        for (FocusListener l : field.getFocusListeners()) {
            l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
        }
        assertSame(border, field.getBorder());
        assertEquals(background, field.getBackground());
    }

    private RootPaneTitleBar showFrame() throws Exception {
        UIManager.setLookAndFeel(new ThemeLookAndFeel());
        // Set before the JFrame is created, since Swing reads it at construction to decide whether
        // the root pane paints the decorations.
        JFrame.setDefaultLookAndFeelDecorated(true);
        onEdt(() -> {
            frame = new JFrame("test") {
                @Override
                public void setExtendedState(int state) {
                    requestedState = state;
                    super.setExtendedState(state);
                }
            };
            frame.getRootPane().setUI(new ThemedRootPaneUI());
            frame.setBounds(50, 50, 300, 200);
            frame.setVisible(true);
        });
        settle();
        return (RootPaneTitleBar) ((BaseRootPaneUI) frame.getRootPane().getUI()).getTitlePane();
    }

    // presses at one point of the window and drags to another, as on the title bar or an edge, then lets the window settle
    private void drag(int x, int y, int toX, int toY) throws Exception {
        onEdt(() -> {
            frame.dispatchEvent(new MouseEvent(frame, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
            frame.dispatchEvent(new MouseEvent(frame, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, toX, toY, 1, false, MouseEvent.BUTTON1));
            frame.dispatchEvent(new MouseEvent(frame, MouseEvent.MOUSE_RELEASED, 0, 0, toX, toY, 1, false, MouseEvent.BUTTON1));
        });
        settle();
    }

    private static void settle() throws Exception {
        // sync flushes pending drawing, the sleep gives the window system time, and the empty task
        // returns only after events already queued on the event thread are handled.
        Toolkit.getDefaultToolkit().sync();
        Thread.sleep(300);
        onEdt(() -> { });
    }

    private static void onEdt(Runnable task) throws Exception {
        try {
            SwingUtilities.invokeAndWait(task);
        } catch (InvocationTargetException e) {
            // An AssertionError raised on the event thread is an Error and is rethrown unchanged,
            // so the test fails with it; other causes are wrapped.
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw new RuntimeException(e.getCause());
        }
    }
}
