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
        int size = this.computeRowHeight();
        return new Dimension(size, size);
    }

    @Override
    public Dimension minimumLayoutSize(Container container) {
        return this.preferredLayoutSize(container);
    }

    protected int computeRowHeight() {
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
        if (BaseLookAndFeel.getCurrentTheme().isCompact()) {
            this.layoutCompact(container);
        } else {
            this.layoutTabsAndButtons(container);
        }

    }

    public void layoutTabsAndButtons(Container container) {
        boolean flag = LayoutFlags.flag;
        int leftToRight = TabbedPaneHost.isLeftToRight(this.tabPane) ? 1 : 0;
        int gap = this.tabPane.getButtonGap();
        int width = this.tabPane.getWidth();
        int height = this.tabPane.getHeight();
        int buttonHeight = height - this.tabPane.getButtonPadding();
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
        menu: {
            if (!flag) {
                if (menuBar == null) {
                    break menu;
                }
                menuBar = TabbedPaneHost.getMenuBarForWidth(this.tabPane);
            }
            int menuWidth = menuBar.getPreferredSize().width;
            int menuHeight = TabbedPaneHost.getMenuBarForHeight(this.tabPane).getPreferredSize().height;
            int menuOffset = leftToRight;
            placeMenu: {
                if (!flag) {
                    if (menuOffset == 0) {
                        TabbedPaneHost.getRightMenuBar(this.tabPane).setBounds(this.tabPane.getWidth() - menuWidth, (height - menuHeight) / 2, menuWidth, menuHeight);
                        break placeMenu;
                    }
                    menuOffset = 4 + menuWidth;
                }
                titleX = menuOffset;
                TabbedPaneHost.getLeftMenuBar(this.tabPane).setBounds(2, (height - menuHeight) / 2, menuWidth, menuHeight);
                if (flag) {
                    TabbedPaneHost.getRightMenuBar(this.tabPane).setBounds(this.tabPane.getWidth() - menuWidth, (height - menuHeight) / 2, menuWidth, menuHeight);
                }
            }
            titleWidth -= 4 + menuWidth;
        }
        int buttonX = leftToRight;
        if (!flag) {
            buttonX = buttonX != 0 ? width - gap : 0;
        }
        JButton button = TabbedPaneHost.getCloseButton(this.tabPane);
        if (!flag) {
            if (button != null) {
                int step = leftToRight;
                if (!flag) {
                    step = step != 0 ? -buttonWidth : gap;
                }
                buttonX += step;
                button = TabbedPaneHost.getCloseButtonForBounds(this.tabPane);
                if (!flag) {
                    button.setBounds(buttonX, buttonY, buttonWidth, buttonHeight);
                    if (leftToRight == 0) {
                        buttonX += buttonWidth;
                    }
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
                            button = TabbedPaneHost.getMaximizeButtonForParent(this.tabPane);
                            if (flag) {
                                break iconify;
                            }
                            if (button.getParent() != null) {
                                // 6 = Frame.MAXIMIZED_BOTH
                                int supported = WindowSupport.isFrameStateSupported(Toolkit.getDefaultToolkit(), 6) ? 1 : 0;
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
                                button = TabbedPaneHost.getMaximizeButtonForBounds(this.tabPane);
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
                    button = TabbedPaneHost.getIconifyButton(host);
                }
            }
            if (button != null) {
                host = this.tabPane;
                if (!flag) {
                    if (TabbedPaneHost.getIconifyButtonForParent(host).getParent() != null) {
                        int step = leftToRight;
                        if (!flag) {
                            step = step != 0 ? -gap - buttonWidth : gap;
                        }
                        buttonX += step;
                        host = this.tabPane;
                        if (!flag) {
                            TabbedPaneHost.getIconifyButtonForBounds(host).setBounds(buttonX, buttonY, buttonWidth, buttonHeight);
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
            if (remaining == 0) {
                titleX += TabbedPaneHost.getTitleOffset(this.tabPane);
            }
            remaining = titleWidth - TabbedPaneHost.getTitleInset(this.tabPane);
        }
        int availableWidth = remaining;
        Graphics graphics = this.tabPane.getGraphics();
        Graphics metricsSource = graphics;
        if (!flag) {
            if (metricsSource == null) {
                TabbedPaneHost.getTitleComponentForBounds(this.tabPane).setBounds(titleX, titleY, availableWidth, titleHeight);
                return;
            }
            metricsSource = graphics;
        }
        FontMetrics fontMetrics = metricsSource.getFontMetrics();
        int textWidth = SwingUtilities.computeStringWidth(fontMetrics, PaintUtils.clipText(TabbedPaneHost.getTitle(this.tabPane), fontMetrics, availableWidth));
        int result = leftToRight;
        if (!flag) {
            if (result != 0) {
                titleX += textWidth;
            }
            result = availableWidth - textWidth;
        }
        availableWidth = result;
        TabbedPaneHost.getTitleComponentForBounds(this.tabPane).setBounds(titleX, titleY, availableWidth, titleHeight);
    }

    private void layoutCompact(Container container) {
        int gap = this.tabPane.getButtonGap();
        int width = this.tabPane.getWidth();
        int height = this.tabPane.getHeight();
        int buttonHeight = height - this.tabPane.getButtonPadding();
        int buttonWidth = buttonHeight + 10;
        int buttonX = 0;
        int buttonY = Math.max(0, (height - buttonHeight) / 2 - 1);
        if (TabbedPaneHost.getCompactCloseButton(this.tabPane) != null) {
            TabbedPaneHost.getCompactCloseButtonForBounds(this.tabPane).setBounds(buttonX, buttonY, buttonWidth, buttonHeight);
            buttonX += gap + buttonWidth;
        }

        // 6 = Frame.MAXIMIZED_BOTH
        if (TabbedPaneHost.getCompactMaximizeButton(this.tabPane) != null && TabbedPaneHost.getCompactMaximizeButtonForParent(this.tabPane).getParent() != null && WindowSupport.isFrameStateSupported(Toolkit.getDefaultToolkit(), 6)) {
            TabbedPaneHost.getCompactMaximizeButtonForBounds(this.tabPane).setBounds(buttonX, buttonY, buttonWidth, buttonHeight);
            buttonX += gap + buttonWidth;
        }

        if (TabbedPaneHost.getCompactIconifyButton(this.tabPane) != null && TabbedPaneHost.getCompactIconifyButtonForParent(this.tabPane).getParent() != null) {
            TabbedPaneHost.getCompactIconifyButtonForBounds(this.tabPane).setBounds(buttonX, buttonY, buttonWidth, buttonHeight);
            buttonX += gap + buttonWidth;
        }

        TabbedPaneHost.storeButtonsWidth(this.tabPane, buttonX);
        int titleX = 0;
        int titleY = 0;
        int titleWidth = width;
        int titleHeight = height;
        if (TabbedPaneHost.getCompactMenuBar(this.tabPane) != null) {
            int menuWidth = TabbedPaneHost.getCompactMenuBarForWidth(this.tabPane).getPreferredSize().width;
            int menuHeight = TabbedPaneHost.getCompactMenuBarForHeight(this.tabPane).getPreferredSize().height;
            TabbedPaneHost.getCompactMenuBarForBounds(this.tabPane).setBounds(width - menuWidth, (height - menuHeight) / 2, menuWidth, menuHeight);
            titleWidth -= 4 + menuWidth;
        }

        if (TabbedPaneHost.getCompactTitleComponent(this.tabPane) != null) {
            titleX += TabbedPaneHost.getCompactTitleOffset(this.tabPane);
            titleWidth -= TabbedPaneHost.getCompactTitleInset(this.tabPane);
            Graphics graphics = this.tabPane.getGraphics();
            if (graphics != null) {
                FontMetrics fontMetrics = graphics.getFontMetrics();
                int textWidth = SwingUtilities.computeStringWidth(fontMetrics, PaintUtils.clipText(TabbedPaneHost.getCompactTitle(this.tabPane), fontMetrics, titleWidth));
                titleX += textWidth;
                titleWidth -= textWidth;
            }

            TabbedPaneHost.getCompactTitleComponentForBounds(this.tabPane).setBounds(titleX, titleY, titleWidth, titleHeight);
        }

    }
}
