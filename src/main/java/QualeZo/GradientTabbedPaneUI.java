/*
 * Customizes the tabbed pane delegate with padding, bold labels on selected tabs, tabs reported as
 * rounded and not opaque, and two fixed 20-color ramps. The ramps are used for selected tabs whose
 * background still comes from UI defaults. getTabColors picks a ramp by placement. When
 * PaintUtils.flag is false, paintTabBorder either fills that ramp (bright theme) or frames the
 * selected tab in the frame color, and leaves every other tab to the inherited border painting.
 */
package QualeZo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;

import com.jtattoo.plaf.ColorHelper;

/**
 * UI delegate for tabbed panes that paints selected tabs with gradient backgrounds.
 */
public class GradientTabbedPaneUI extends TabPaneUI {
    /**
     * Built once and shared by all instances; bottomGradient runs between the same two colors as
     * topGradient in reverse order, so bottom tabs get the mirrored ramp.
     */
    private static final Color[] topGradient;
    private static final Color[] bottomGradient;

    static {
        Color topStart = new Color(204, 206, 202);    // #CCCECA - light gray top
        Color topEnd = new Color(220, 222, 218);      // #DCDEDA - off-white bottom
        topGradient = ColorHelper.createColorArr(topStart, topEnd, 20);

        Color bottomStart = new Color(220, 222, 218); // #DCDEDA - off-white top
        Color bottomEnd = new Color(204, 206, 202);   // #CCCECA - light gray bottom
        bottomGradient = ColorHelper.createColorArr(bottomStart, bottomEnd, 20);
    }

    /**
     * Factory method for creating the UI delegate.
     */
    public static ComponentUI createUI(JComponent c) {
        // A fresh delegate per component; the only shared state is the two static ramps.
        return new GradientTabbedPaneUI();
    }

    // ========================================================================
    // Setup and defaults
    // ========================================================================

    /**
     * Initializes default tab padding and spacing.
     */
    @Override
    public void installDefaults() {
        super.installDefaults();
        this.tabInsets = new Insets(2, 6, 2, 6);        // Inner padding around tab label
        this.selectedTabPadInsets = new Insets(0, 0, 0, 0); // No extra space for selected tab
    }

    /**
     * Returns the font to use for tab labels (bold for selected tabs).
     */
    @Override
    protected Font getTabFont(boolean isSelected) {
        return isSelected ? super.getTabFont(isSelected).deriveFont(Font.BOLD) : super.getTabFont(isSelected);
    }

    /**
     * Returns gradient colors for a selected tab with a default background, reversed for bottom placement.
     */
    @Override
    protected Color[] getTabColors(int tabIndex, boolean isSelected, boolean isRollover) {
        // Placement 3 is SwingConstants.BOTTOM. A background set explicitly on the tab (not a
        // UIResource) or an unselected tab falls through to the inherited colors; a selected
        // bottom tab with a default background gets bottomGradient.
        return (!(this.tabPane.getBackgroundAt(tabIndex) instanceof UIResource) || !isSelected)
                ? super.getTabColors(tabIndex, isSelected, isRollover)
                : (this.tabPane.getTabPlacement() == 3 ? bottomGradient : topGradient);
    }

    /**
     * Returns whether the area behind the tabs is opaque.
     */
    @Override
    protected boolean isTabOpaque() {
        return false;
    }

    /**
     * Returns whether tabs have rounded corners.
     */
    @Override
    protected boolean isRoundedTabs() {
        return true;
    }

    // ========================================================================
    // Rendering
    // ========================================================================

    /**
     * Paints the border around a tab, with different styles for selected vs unselected tabs.
     */
    @Override
    protected void paintTabBorder(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected) {
        // Every early return below fires only when PaintUtils.flag is false; on that path each tab
        // gets exactly one result: the inherited border, a gradient fill, or a frame drawn by
        // PaintUtils.paint.
        boolean FLAG = PaintUtils.flag;
        boolean isUIResource = this.tabPane.getBackgroundAt(tabIndex) instanceof UIResource;
        boolean resourceBorder = false;
        if (!FLAG) {
            if (!isUIResource) {
                super.paintTabBorder(g, tabPlacement, tabIndex, x, y, w, h, isSelected);
                return;
            }
            // Bright mode decides whether selected tabs are filled with the gradient or outlined
            // with a frame.
            resourceBorder = BaseLookAndFeel.getTheme().isBrightMode();
        }
        if (!FLAG) {
            if (resourceBorder) {
                if (isSelected) {
                    // Rollover is passed through, but this branch only runs for selected tabs with
                    // a default background, for which getTabColors returns a ramp regardless of
                    // rollover.
                    Color[] tabColors = getTabColors(tabIndex, isSelected, tabIndex == rolloverIndex);
                    // The rectangle is adjusted per placement; for a top tab at x 10, y 0, w 80, h
                    // 20 the fill covers 11, 1, 79, 21.
                    switch (tabPlacement) {
                        case 2: //left
                            PaintUtils.fillHorGradient(g, tabColors, x + 1, y + 1, w + 1, h - 1);
                            break;
                        case 3: //bottom
                            PaintUtils.fillHorGradient(g, tabColors, x + 1, y - 1, w - 1, h);
                            break;
                        case 4: //right
                            PaintUtils.fillHorGradient(g, tabColors, x - 1, y + 1, w + 1, h - 1);
                            break;
                        default: //top
                            PaintUtils.fillHorGradient(g, tabColors, x + 1, y + 1, w - 1, h + 1);
                    }
                    if (!FLAG) {
                        return;
                    }
                }
                // In bright mode an unselected tab keeps the inherited border.
                super.paintTabBorder(g, tabPlacement, tabIndex, x, y, w, h, isSelected);
                if (!FLAG) {
                    return;
                }
            }
            // Outside bright mode only the selected tab is framed; an unselected one falls to the
            // inherited border just below.
            isUIResource = isSelected;
        }
        if (!FLAG) {
            if (!isUIResource) {
                super.paintTabBorder(g, tabPlacement, tabIndex, x, y, w, h, isSelected);
                return;
            }
            // Reset to the background test, which is already known to hold on this path, so the
            // frame block below runs.
            isUIResource = this.tabPane.getBackgroundAt(tabIndex) instanceof UIResource;
        }
        if (isUIResource) {
            g.setColor(BaseLookAndFeel.getFrameColor());
            // placement compared next: top, then left, then bottom
            int expectedPlacement = 1;
            if (!FLAG) {
                if (tabPlacement == expectedPlacement) {
                    PaintUtils.paint(g, this.tabPane, x + 1, y + 1, w - 1, h + 1);
                    if (!FLAG) {
                        return;
                    }
                }
                expectedPlacement = 2;
            }
            if (!FLAG) {
                if (tabPlacement == expectedPlacement) {
                    PaintUtils.paint(g, this.tabPane, x + 1, y + 1, w + 1, h - 1);
                    if (!FLAG) {
                        return;
                    }
                }
                expectedPlacement = 3;
            }
            if (tabPlacement == expectedPlacement) {
                // Bottom tabs are framed from two pixels above y, unlike the one-pixel offsets of
                // the other placements.
                PaintUtils.paint(g, this.tabPane, x + 1, y - 2, w - 1, h + 1);
                if (!FLAG) {
                    return;
                }
            }
            PaintUtils.paint(g, this.tabPane, x - 1, y + 1, w + 1, h - 1);
            if (!FLAG) {
                return;
            }
        }
        // Reached only with PaintUtils.flag set; then both this helper and the following line run
        // the inherited border painting.
        this.paintTabBorderBase(g, tabPlacement, tabIndex, x, y, w, h, isSelected);
        if (!FLAG) {
            return;
        }
        super.paintTabBorder(g, tabPlacement, tabIndex, x, y, w, h, isSelected);
    }

    private void paintTabBorderBase(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected) {
        super.paintTabBorder(g, tabPlacement, tabIndex, x, y, w, h, isSelected);
    }

}
