/*
 * Maps each Level constant's ordinal to a case number from 1 to 6 for switch statements.
 */
package unnamed;

class LevelSwitchMap {
   /**
    * Sized to the current constant count; any slot not assigned below stays 0.
    */
   static final int[] $SwitchMap$unnamed$Level = new int[Level.values().length];

   static {
      // Each store sits in its own try, so a missing constant raises a NoSuchFieldError that is
      // ignored, leaving its slot 0 while the other entries still load.
      try {
         $SwitchMap$unnamed$Level[Level.ONE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$Level[Level.TWO.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$Level[Level.THREE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$Level[Level.FOUR.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$Level[Level.FIVE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$Level[Level.SIX.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
   }
}
