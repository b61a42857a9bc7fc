package QualeZo;

import javax.swing.border.Border;

public class Borders3 extends Borders {

   public static boolean simpleMode;


   public static Border createDefault() {
      if(tabBorder == null) {
    	  tabBorder = new TabBorder();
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
        	 frameBorder = new FrameBorder();
         }

         border = frameBorder;
      }

      return border;
   }

   public static Border getSunken() {
      Border border = internalFrameBorder;
      if(!simpleMode) {
         if(border == null) {
        	 internalFrameBorder = new FrameBorder();
         }

         border = internalFrameBorder;
      }

      return border;
   }

   public static Border getRounded() {
      if(spinnerBorder == null) {
    	  spinnerBorder = new SpinnerBorder();
      }

      return spinnerBorder;
   }

   public static Border getDashed() {
      Border border = treeBorder;
      if(!simpleMode) {
         if(border == null) {
        	 treeBorder = new TreeBorder();
         }

         border = treeBorder;
      }

      return border;
   }
}
