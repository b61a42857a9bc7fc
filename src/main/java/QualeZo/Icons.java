/*
 * Supplies arrow and text icons by filling the static icon fields inherited from JTattoo's
 * BaseIcons on first request and returning the cached icon after that. Each arrow icon is an
 * IndexedIcon whose index, 0 to 3, differs by direction. The text, right and up getters create
 * only when ThemeState.RETARDEDJIGSAW is 0; otherwise they return the cached field, which can be
 * null.
 */
package QualeZo;

import javax.swing.Icon;

import com.jtattoo.plaf.BaseIcons;
import com.jtattoo.plaf.LazyImageIcon;

public class Icons extends BaseIcons {
  private static final String iconPath = ("").intern();

  public static Icon getTextIcon() {
    int asinine = ThemeState.RETARDEDJIGSAW;
    if(menuIcon==null&&asinine==0) {
      menuIcon=new LazyImageIcon(iconPath );
    }
    return menuIcon;
  }

  public static Icon getLeftIcon() {
    if(leftArrowIcon==null) {
      leftArrowIcon=new IndexedIcon(0);
    }
    return leftArrowIcon;
  }

  public static Icon getRightIcon() {
    int moronic = ThemeState.RETARDEDJIGSAW;
    if(rightArrowIcon==null&&moronic==0) {
      rightArrowIcon=new IndexedIcon(1);
    }
    return rightArrowIcon;
  }

  public static Icon getUpIcon() {
    int moronic = ThemeState.RETARDEDJIGSAW;
    if(upArrowIcon==null&&moronic==0) {
      upArrowIcon=new IndexedIcon(2);
    }
    return upArrowIcon;
  }

  public static Icon getDownIcon() {
    if(downArrowIcon==null) {
      downArrowIcon=new IndexedIcon(3);
    }
    return downArrowIcon;
  }

}
