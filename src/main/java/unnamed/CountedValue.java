/*
 * Holds an integer value with a repeat count, an optional sub-value and a flags word, and renders
 * the first three as compact text.
 */
package unnamed;

public class CountedValue {
   private int count = 1;
   private int value = 0;
   private int subValue = 0;
   private int flags = 0;


   public CountedValue(int count, int value) {
      this.count = count;
      this.value = value;
   }

   public CountedValue(int count, int value, int subValue) {
      this(count, value);
      this.subValue = subValue;
   }

   public int getCount() {
      return this.count;
   }

   public int getValue() {
      return this.value;
   }

   public int getSubValue() {
      return this.subValue;
   }

   public int getFlags() {
      return this.flags;
   }

   public void setFlags(int flags) {
      this.flags = flags;
   }

   @Override
   public String toString() {
      String text = Integer.toString(this.value);
      // The count is prefixed with no separator and the sub-value is suffixed after a colon, so
      // count 3, value 5, sub-value 2 gives "35:2", while count 1 and sub-value 0 give just "5".
      if(this.count > 1) {
         text = this.count + "" + text;
      }

      if(this.subValue > 0) {
         text = text + ":" + this.subValue;
      }

      return text;
   }
}
