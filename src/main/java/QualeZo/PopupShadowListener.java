package QualeZo;

import java.awt.Graphics;
import java.awt.Point;

import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/*
  Listens to the events of a JPopupMenu and paints the owner's saved image back onto the JRootPane when the popup menu disappears.
*/
public class PopupShadowListener implements PopupMenuListener{

  public PopupShadowListener(SplitPaneUI shadow){
    this.shadowOwner=shadow;
  }
  private SplitPaneUI shadowOwner=null;

  public void popupMenuCanceled(PopupMenuEvent e){
  }

  // Called when the popup menu is about to disappear; draws the saved image over the area the menu covered.
  public void popupMenuWillBecomeInvisible(PopupMenuEvent e){
    if(this.shadowOwner.savedImage==null){
      return;
    }
    JPopupMenu menu=(JPopupMenu)e.getSource();
    JRootPane rootPane = menu.getRootPane();
    if(menu.isShowing() && rootPane.isShowing()){
      Point menuLocation=menu.getLocationOnScreen();
      Point rootPaneLocation=rootPane.getLocationOnScreen();
      Graphics g= menu.getRootPane().getGraphics();
      g.drawImage(this.shadowOwner.savedImage, menuLocation.x-rootPaneLocation.x, menuLocation.y-rootPaneLocation.y, null);
      SplitPaneUI.releaseImage(this.shadowOwner);
    }
  }


  public void popupMenuWillBecomeVisible(PopupMenuEvent e){
  }
}
