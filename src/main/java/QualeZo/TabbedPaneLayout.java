/*
 * Places the close, maximize and iconify buttons, the menu bar and the title component inside a
 * TabbedPaneHost, and reports the space the buttons take back through setButtonsWidth.
 * layoutContainer picks one of two passes from a theme setting. layoutTabsAndButtons packs buttons
 * from the trailing edge and honours right-to-left orientation, while layoutCompact always packs
 * them from x 0. Both size buttons from the host height and give the title component what the menu
 * bar, title inset and measured title text leave over.
 */
package QualeZo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

/**
 * Layout manager positioning the menu bar, the buttons and the title component of the host.
 */
public class TabbedPaneLayout implements LayoutManager {
    /**
     * Host whose size, spacing, font and children every pass reads; the layout keeps no state of
     * its own.
     */
    final TabbedPaneHost tabPane;

    protected TabbedPaneLayout(TabbedPaneHost host) {
        this.tabPane = host;
    }

    // ========================================================================
    // LayoutManager interface
    // ========================================================================

    @Override
    public void addLayoutComponent(String name, Component component) {
    }

    @Override
    public void removeLayoutComponent(Component component) {
    }

    @Override
    public Dimension preferredLayoutSize(Container container) {
        // Both dimensions use one value, font height plus 6, so a 16-pixel font gives 22 by 22;
        // the container argument is not consulted.
        int size = this.computeRowHeight();
        return new Dimension(size, size);
    }

    @Override
    public Dimension minimumLayoutSize(Container container) {
        return this.preferredLayoutSize(container);
    }

    protected int computeRowHeight() {
        // Font metrics come from the default Toolkit, so no Graphics of the host is needed to size
        // the row.
        return Toolkit.getDefaultToolkit().getFontMetrics(this.tabPane.getFont()).getHeight() + 6;
    }

    // ========================================================================
    // Layout
    // ========================================================================

    /**
     * Lays out the host's components, using the compact layout when the current theme asks for it.
     */
    @Override
    public void layoutContainer(Container container) {
        // Checked on every layout, so a change of this theme setting takes effect at the next
        // layout pass.
        if (BaseLookAndFeel.getTheme().isMacStyleWindowDecorationOn()) {
            this.layoutCompact(container);
        } else {
            this.layoutTabsAndButtons(container);
        }

    }

    public void layoutTabsAndButtons(Container container) {
        // The steps described below hold when Borders2.flag is false.
        boolean flag = Borders2.flag;
        int leftToRight = TabbedPaneHost.isLeftToRight(this.tabPane) ? 1 : 0;
        int gap = this.tabPane.getHorSpacing();
        int width = this.tabPane.getWidth();
        int height = this.tabPane.getHeight();
        // Buttons are as tall as the host minus its vertical spacing and 10 pixels wider than
        // tall; height 24 and spacing 4 give 20 by 30, and buttonY = max(0, (24 - 20) / 2 - 1) =
        // 1.
        int buttonHeight = height - this.tabPane.getVerSpacing();
        int buttonWidth = buttonHeight + 10;
        int start = leftToRight;
        int buttonStart;
        if (!flag) {
            if (start != 0) {
                buttonStart = gap;
            } else {
                start = width - buttonWidth;
                buttonStart = start - gap;
            }
        } else {
            buttonStart = start - gap;
        }
        int firstButtonX = buttonStart;
        int buttonY = Math.max(0, (height - buttonHeight) / 2 - 1);
        int titleX = 0;
        int titleY = 0;
        int titleWidth = this.tabPane.getWidth();
        int titleHeight = this.tabPane.getHeight();
        JMenuBar menuBar = TabbedPaneHost.getMenuBar(this.tabPane);
        // Without a menu bar the title keeps the full host width. Left to right the bar sits at x
        // 2 and the title starts 4 pixels past it; right to left the bar hugs the right edge and
        // the title stays at x 0. Either way the title loses 4 + menuWidth.
        menu: {
            if (!flag) {
                if (menuBar == null) {
                    break menu;
                }
                menuBar = TabbedPaneHost.getMenuBar(this.tabPane);
            }
            int menuWidth = menuBar.getPreferredSize().width;
            int menuHeight = TabbedPaneHost.getMenuBar(this.tabPane).getPreferredSize().height;
            int menuOffset = leftToRight;
            placeMenu: {
                if (!flag) {
                    if (menuOffset == 0) {
                        TabbedPaneHost.getMenuBar(this.tabPane).setBounds(this.tabPane.getWidth() - menuWidth, (height - menuHeight) / 2, menuWidth, menuHeight);
                        break placeMenu;
                    }
                    menuOffset = 4 + menuWidth;
                }
                titleX = menuOffset;
                TabbedPaneHost.getMenuBar(this.tabPane).setBounds(2, (height - menuHeight) / 2, menuWidth, menuHeight);
                if (flag) {
                    TabbedPaneHost.getMenuBar(this.tabPane).setBounds(this.tabPane.getWidth() - menuWidth, (height - menuHeight) / 2, menuWidth, menuHeight);
                }
            }
            titleWidth -= 4 + menuWidth;
        }
        // Button cursor: left to right it starts at width - gap and moves left before each
        // placement; right to left it starts at 0, moves right by gap before each placement and by
        // the button width after it.
        int buttonX = leftToRight;
        if (!flag) {
            buttonX = buttonX != 0 ? width - gap : 0;
        }
        JButton button = TabbedPaneHost.getCloseButton(this.tabPane);
        if (!flag) {
            if (button != null) {
                // Either way the close button lands gap pixels from its edge: with width 400, gap
                // 2 and button width 30 it goes to 368 left to right, or to 2 right to left.
                int step = leftToRight;
                if (!flag) {
                    step = step != 0 ? -buttonWidth : gap;
                }
                buttonX += step;
                button = TabbedPaneHost.getCloseButton(this.tabPane);
                if (!flag) {
                    button.setBounds(buttonX, buttonY, buttonWidth, buttonHeight);
                    if (leftToRight == 0) {
                        buttonX += buttonWidth;
                    }
                    // button now holds the maximize button whether or not a close button exists.
                    button = TabbedPaneHost.getMaximizeButton(this.tabPane);
                }
            } else {
                button = TabbedPaneHost.getMaximizeButton(this.tabPane);
            }
        }
        TabbedPaneHost host;
        buttons: {
            iconify: {
                if (!flag) {
                    maximize: {
                        if (button != null) {
                            button = TabbedPaneHost.getMaximizeButton(this.tabPane);
                            if (flag) {
                                break iconify;
                            }
                            // Maximize is placed only when it sits in a container and the toolkit
                            // supports MAXIMIZED_BOTH; otherwise the cursor stays put and no gap
                            // is reserved for it.
                            if (button.getParent() != null) {
                                // 6 = Frame.MAXIMIZED_BOTH
                                int supported = Toolkit.getDefaultToolkit().isFrameStateSupported(6) ? 1 : 0;
                                if (!flag) {
                                    if (supported == 0) {
                                        break maximize;
                                    }
                                    supported = buttonX;
                                }
                                int step = leftToRight;
                                if (!flag) {
                                    step = step != 0 ? -gap - buttonWidth : gap;
                                }
                                buttonX = supported + step;
                                button = TabbedPaneHost.getMaximizeButton(this.tabPane);
                                if (flag) {
                                    break iconify;
                                }
                                button.setBounds(buttonX, buttonY, buttonWidth, buttonHeight);
                                if (leftToRight == 0) {
                                    buttonX += buttonWidth;
                                }
                            }
                        }
                    }
                    host = this.tabPane;
                    if (flag) {
                        break buttons;
                    }
                    // Reached even when the maximize button is null, so the iconify button is
                    // looked up next in every case.
                    button = TabbedPaneHost.getIconifyButton(host);
                }
            }
            if (button != null) {
                host = this.tabPane;
                if (!flag) {
                    // Continuing the example, maximize lands at 336 and iconify at 304 left to
                    // right (each step is gap plus button width), or at 34 and 66 right to left.
                    if (TabbedPaneHost.getIconifyButton(host).getParent() != null) {
                        int step = leftToRight;
                        if (!flag) {
                            step = step != 0 ? -gap - buttonWidth : gap;
                        }
                        buttonX += step;
                        host = this.tabPane;
                        if (!flag) {
                            TabbedPaneHost.getIconifyButton(host).setBounds(buttonX, buttonY, buttonWidth, buttonHeight);
                            if (leftToRight == 0) {
                                buttonX += buttonWidth;
                            }
                            host = this.tabPane;
                        }
                    } else {
                        host = this.tabPane;
                    }
                }
            } else {
                host = this.tabPane;
            }
        }
        int buttonsExtent = leftToRight;
        if (!flag) {
            // Span taken by buttons from the trailing edge: 400 - 304 = 96 left to right, and the
            // final cursor 66 + 30 = 96 right to left, so both orientations report the same width.
            buttonsExtent = buttonsExtent != 0 ? width - buttonX : buttonX;
        }
        int remaining = TabbedPaneHost.setButtonsWidth(host, buttonsExtent);
        if (!flag) {
            if (TabbedPaneHost.getTitleComponent(this.tabPane) == null) {
                return;
            }
            remaining = leftToRight;
        }
        if (!flag) {
            // Only right to left is the title shifted by the host's title offset.
            if (remaining == 0) {
                titleX += TabbedPaneHost.getTitleOffset(this.tabPane);
            }
            // Width left for the title: the menu-reduced width minus the title inset.
            remaining = titleWidth - TabbedPaneHost.getTitleInset(this.tabPane);
        }
        int availableWidth = remaining;
        Graphics graphics = this.tabPane.getGraphics();
        Graphics metricsSource = graphics;
        if (!flag) {
            // Component.getGraphics gives null while the host is not displayable; the title text
            // then cannot be measured, so the title component takes the whole remaining width.
            if (metricsSource == null) {
                TabbedPaneHost.getTitleComponent(this.tabPane).setBounds(titleX, titleY, availableWidth, titleHeight);
                return;
            }
            metricsSource = graphics;
        }
        FontMetrics fontMetrics = metricsSource.getFontMetrics();
        // The title is measured in its clipped form, cut to the available width.
        int textWidth = SwingUtilities.computeStringWidth(fontMetrics, PaintUtils.getClippedText(TabbedPaneHost.getTitle(this.tabPane), fontMetrics, availableWidth));
        int result = leftToRight;
        if (!flag) {
            if (result != 0) {
                // Left to right the title component starts just after the title text; right to
                // left it keeps its start and is only shortened by the text width.
                titleX += textWidth;
            }
            result = availableWidth - textWidth;
        }
        availableWidth = result;
        TabbedPaneHost.getTitleComponent(this.tabPane).setBounds(titleX, titleY, availableWidth, titleHeight);
    }

    private void layoutCompact(Container container) {
        // Ignores orientation: buttons pack from x 0 with a gap after each, the menu bar goes to
        // the right edge, and the title component starts after the title offset and the measured
        // text.
        int gap = this.tabPane.getHorSpacing();
        int width = this.tabPane.getWidth();
        int height = this.tabPane.getHeight();
        int buttonHeight = height - this.tabPane.getVerSpacing();
        int buttonWidth = buttonHeight + 10;
        int buttonX = 0;
        int buttonY = Math.max(0, (height - buttonHeight) / 2 - 1);
        if (TabbedPaneHost.getCloseButton(this.tabPane) != null) {
            TabbedPaneHost.getCloseButton(this.tabPane).setBounds(buttonX, buttonY, buttonWidth, buttonHeight);
            // With gap 2 and button width 30, close, maximize and iconify land at 0, 32 and 64,
            // and buttonX ends at 96, the width reported to the host.
            buttonX += gap + buttonWidth;
        }

        // 6 = Frame.MAXIMIZED_BOTH
        if (TabbedPaneHost.getMaximizeButton(this.tabPane) != null && TabbedPaneHost.getMaximizeButton(this.tabPane).getParent() != null && Toolkit.getDefaultToolkit().isFrameStateSupported(6)) {
            TabbedPaneHost.getMaximizeButton(this.tabPane).setBounds(buttonX, buttonY, buttonWidth, buttonHeight);
            buttonX += gap + buttonWidth;
        }

        if (TabbedPaneHost.getIconifyButton(this.tabPane) != null && TabbedPaneHost.getIconifyButton(this.tabPane).getParent() != null) {
            TabbedPaneHost.getIconifyButton(this.tabPane).setBounds(buttonX, buttonY, buttonWidth, buttonHeight);
            buttonX += gap + buttonWidth;
        }

        TabbedPaneHost.setButtonsWidth(this.tabPane, buttonX);
        int titleX = 0;
        int titleY = 0;
        int titleWidth = width;
        int titleHeight = height;
        if (TabbedPaneHost.getMenuBar(this.tabPane) != null) {
            int menuWidth = TabbedPaneHost.getMenuBar(this.tabPane).getPreferredSize().width;
            int menuHeight = TabbedPaneHost.getMenuBar(this.tabPane).getPreferredSize().height;
            TabbedPaneHost.getMenuBar(this.tabPane).setBounds(width - menuWidth, (height - menuHeight) / 2, menuWidth, menuHeight);
            // Only the title width pays for the menu bar, since the bar sits at the right edge
            // rather than before the title.
            titleWidth -= 4 + menuWidth;
        }

        if (TabbedPaneHost.getTitleComponent(this.tabPane) != null) {
            titleX += TabbedPaneHost.getTitleOffset(this.tabPane);
            titleWidth -= TabbedPaneHost.getTitleInset(this.tabPane);
            Graphics graphics = this.tabPane.getGraphics();
            // Without a Graphics the text width is not subtracted, and the title component starts
            // right at the title offset.
            if (graphics != null) {
                FontMetrics fontMetrics = graphics.getFontMetrics();
                int textWidth = SwingUtilities.computeStringWidth(fontMetrics, PaintUtils.getClippedText(TabbedPaneHost.getTitle(this.tabPane), fontMetrics, titleWidth));
                titleX += textWidth;
                titleWidth -= textWidth;
            }

            TabbedPaneHost.getTitleComponent(this.tabPane).setBounds(titleX, titleY, titleWidth, titleHeight);
        }

    }
}
