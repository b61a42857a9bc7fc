package QualeZo;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.text.View;

import com.jtattoo.plaf.BaseTabbedPaneUI;

// Base of the tabbed pane delegates: the library's, with the rounded-tabs choice of its subclasses and the members
// its split-out helpers reach (TabContentPanel, TabHtmlListener, TabPaneAction, TabPaneChangeListener).
public class TabPaneUI extends BaseTabbedPaneUI {
    Color foreground;
    Color background;
    // the parts that follow the pane's opacity and background; the library paints them all on the pane itself
    JComponent viewPanel;
    JComponent tabsPanel;
    JComponent headerPanel;
    JComponent footerPanel;
    private ArrayList htmlViews;
    private Container tabComponent;

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        viewPanel = tabsPanel = headerPanel = footerPanel = tabPane;
    }

    @Override
    protected void installDefaults() {
        super.installDefaults();
        roundedTabs = isRoundedTabs();
    }

    protected boolean isRoundedTabs() {
        return roundedTabs;
    }

    @Override
    protected View getTextViewForTab(int tabIndex) {
        return htmlViews != null && tabIndex < htmlViews.size() ? (View) htmlViews.get(tabIndex) : super.getTextViewForTab(tabIndex);
    }

    // made reachable for TabContentPanel and TabPaneAction
    @Override
    protected void paintContentBorder(Graphics g, int tabPlacement, int selectedIndex, int x, int y, int w, int h) {
        super.paintContentBorder(g, tabPlacement, selectedIndex, x, y, w, h);
    }

    @Override
    protected void paintTabArea(Graphics g, int tabPlacement, int selectedIndex) {
        super.paintTabArea(g, tabPlacement, selectedIndex);
    }

    @Override
    protected boolean requestFocusForVisibleComponent() {
        return super.requestFocusForVisibleComponent();
    }

    static JTabbedPane getTabPane(TabPaneUI ui) {
        return ui.tabPane;
    }

    static ArrayList getHtmlViews(TabPaneUI ui) {
        return ui.htmlViews;
    }

    static void setHtmlViews(TabPaneUI ui, ArrayList views) {
        ui.htmlViews = views;
    }

    static ArrayList createHtmlViews(TabPaneUI ui) {
        ArrayList views = new ArrayList();
        for (int i = 0; i < ui.tabPane.getTabCount(); i++) {
            String title = ui.tabPane.getTitleAt(i);
            views.add(BasicHTML.isHTMLString(title) ? BasicHTML.createHTMLView(ui.tabPane, title) : null);
        }
        return views;
    }

    static void refreshTabs(TabPaneUI ui) {
        ui.tabPane.revalidate();
    }

    static Container getTabComponent(TabPaneUI ui) {
        return ui.tabComponent;
    }

    static void createTabComponent(TabPaneUI ui) {
        ui.tabComponent = new TabContentPanel(ui);
    }
}
