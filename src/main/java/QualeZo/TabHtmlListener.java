/*
 * Keeps a TabPaneUI's list of HTML title views in step with the tabs of its JTabbedPane as child
 * components are added and removed. Each entry is inserted at its tab's own index, so list
 * positions line up with tab positions. A tab with an HTML title gets a rendered View, and any
 * other tab gets a null placeholder. On removal, the index comes from a client property on the
 * pane. The list lives in the UI and is reached only through the static accessors of TabPaneUI,
 * and children that are UIResource instances are ignored in both directions.
 */
package QualeZo;

import java.awt.Component;
import java.awt.LayoutManager;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.util.ArrayList;

import javax.swing.JTabbedPane;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.text.View;

class TabHtmlListener implements ContainerListener {
    
    final TabPaneUI ui;
    
    private static final String PROPERTY_KEY;

    static {
        // Builds the client-property key when the class loads. Each character of the literal is
        // XORed with a key that cycles through five values by position, and the resulting string
        // is interned.
        char[] chars = "".toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 127;
                    break;
                case 1:
                    key = 124;
                    break;
                case 2:
                    key = 72;
                    break;
                case 3:
                    key = 60;
                    break;
                default:
                    key = 8;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        PROPERTY_KEY = new String(chars).intern();
    }
    
    private TabHtmlListener(TabPaneUI ui) {
        this.ui = ui;
    }
    
    @Override
    public void componentAdded(ContainerEvent containerevent) {
        // The pane is laid out before the new child's tab index and title are looked up.
        JTabbedPane jtabbedpane = (JTabbedPane)containerevent.getContainer();
        ((LayoutManager)jtabbedpane.getLayout()).layoutContainer(jtabbedpane);
        Component component = containerevent.getChild();

        if(component instanceof UIResource) {
            return;
        }

        int l = jtabbedpane.indexOfComponent(component);
        String s = jtabbedpane.getTitleAt(l);
        if(BasicHTML.isHTMLString(s)) {
            ArrayList views = TabPaneUI.getHtmlViews(ui);
            // If no list exists yet, the UI builds the whole list at once through createHtmlViews
            // and nothing is inserted here.
            if(views == null) {
                TabPaneUI.setHtmlViews(ui, TabPaneUI.createHtmlViews(ui));
                return;
            }
            View view = BasicHTML.createHTMLView(jtabbedpane, s);
            TabPaneUI.getHtmlViews(ui).add(l, view);
            return;
        }
        // A non-HTML title still takes a null slot when a list exists, so later entries keep
        // matching their tab indexes.
        if(TabPaneUI.getHtmlViews(ui) == null) {
            return;
        } else {
            TabPaneUI.getHtmlViews(ui).add(l, null);
        }
    }

    @Override
    public void componentRemoved(ContainerEvent containerevent) {
        JTabbedPane jtabbedpane = (JTabbedPane)containerevent.getContainer();
        if(containerevent.getChild() instanceof UIResource)
            return;
        // The removed tab's index is read from this client property rather than from the event. If
        // the property was never set, nothing is removed.
        Integer integer = (Integer)jtabbedpane.getClientProperty(PROPERTY_KEY);
        if(integer == null)
            return;
        int i = integer.intValue();
        if(TabPaneUI.getHtmlViews(ui) != null && TabPaneUI.getHtmlViews(ui).size() >= i)
            TabPaneUI.getHtmlViews(ui).remove(i);
    }
    
    TabHtmlListener(TabPaneUI ui, Object delegate) {
        this(ui);
    }
}
