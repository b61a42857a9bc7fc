/*
 * Action that treats its event source as a JTabbedPane whose UI is a TabPaneUI and asks that UI to
 * focus the visible component.
 */
package QualeZo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTabbedPane;

class TabPaneAction
  extends AbstractAction
{
  @Override
  public void actionPerformed(ActionEvent event)
  {
    ((TabPaneUI)((JTabbedPane)event.getSource()).getUI()).requestFocusForVisibleComponent();
  }
  
  private TabPaneAction() {}
}
