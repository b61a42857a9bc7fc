/*
 * Holds start and end times, values, weights and a fixed owner.
 */
package QualeZo;

class TimedValues {
   long startTime;
   long endTime;

   final LspFloor owner;
   
   int[] values;
   float[] weights;

   TimedValues(LspFloor owner) {
      this.owner = owner;
   }
}
