/*
 * Hands out shared border instances, each built on first request and cached in a static field
 * inherited from Borders, so repeated calls return the same object. When simpleMode is true,
 * getRaised, getSunken and getDashed skip creation and return whatever their field already holds,
 * which is null if no earlier call built it.
 */
package QualeZo;

import javax.swing.border.Border;

import com.jtattoo.plaf.BaseBorders;

public class Borders3 extends Borders {

   /**
    * Read on each call; once a border has been built it is returned whatever this flag says.
    */
   public static boolean simpleMode;


   public static Border createDefault() {
      if(tabBorder == null) {
    	  tabBorder = new ThinBorder();
      }

      return tabBorder;
   }

   public static Border getDefault() {
      return createDefault();
   }

   public static Border getLight() {
      if(radioButtonBorder == null) {
    	  radioButtonBorder = new GlowBorder();
      }

      return radioButtonBorder;
   }

   public static Border getRaised() {
      Border border = frameBorder;
      if(!simpleMode) {
         if(border == null) {
        	 frameBorder = new ShadedFrameBorder();
         }

         border = frameBorder;
      }

      return border;
   }

   public static Border getSunken() {
      Border border = internalFrameBorder;
      if(!simpleMode) {
         if(border == null) {
        	 internalFrameBorder = new ShadedFrameBorder();
         }

         border = internalFrameBorder;
      }

      return border;
   }

   public static Border getRounded() {
      if(spinnerBorder == null) {
    	  spinnerBorder = new BaseBorders.SpinnerBorder();
      }

      return spinnerBorder;
   }

   public static Border getDashed() {
      Border border = treeBorder;
      if(!simpleMode) {
         if(border == null) {
        	 treeBorder = new BaseBorders.Down3DBorder();
         }

         border = treeBorder;
      }

      return border;
   }
}
