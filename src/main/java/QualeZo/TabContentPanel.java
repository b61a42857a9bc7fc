/*
 * Transparent panel with no layout manager that paints its TabPaneUI's content border and tab area
 * itself and stretches its first child over its whole area.
 */
package QualeZo;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.plaf.UIResource;

class TabContentPanel extends JPanel implements UIResource{

  public TabContentPanel(TabPaneUI tabUI){
    this.tabPane=tabUI;
    setLayout(null);
    setOpaque(false);
  }    
  final TabPaneUI tabPane;
  @Override
  public void paintComponent(Graphics g){
    super.paintComponent(g);
    // The content border is painted before the tab area, so the tabs draw over it.
    this.tabPane.paintContentBorder(g, TabPaneUI.getTabPane(this.tabPane).getTabPlacement(), TabPaneUI.getTabPane(this.tabPane).getSelectedIndex(), 0, 0, getWidth(), getHeight());
    this.tabPane.paintTabArea(g, TabPaneUI.getTabPane(this.tabPane).getTabPlacement(), TabPaneUI.getTabPane(this.tabPane).getSelectedIndex());
  }
  /**
   * Removes c from its parent if it has one, and does nothing otherwise.
   */
  static void detach(Component c){
    if(c.getParent()!=null){
      c.getParent().remove(c);
    }
  }
  @Override
  public void doLayout(){
    Component comp=this;
    // With no children there is nothing to lay out. Children after the first keep their own
    // bounds.
    if(getComponentCount()<=0){
      return;
    }
    comp=getComponent(0);
    comp.setBounds(0, 0, getWidth(), getHeight());
  }
}
