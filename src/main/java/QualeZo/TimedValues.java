package QualeZo;

class TimedValues {
   long startTime;
   long endTime;

   final Timeline owner;
   
   int[] values;
   float[] weights;

   TimedValues(Timeline owner) {
      this.owner = owner;
   }
}
