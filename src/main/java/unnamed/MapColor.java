/*
 * Defines a fixed palette of 14 colors, each an id paired with a packed rgb integer; the
 * constructor registers each one in BY_ID so colors can be looked up by id.
 */
package unnamed;

public class MapColor {
   /**
    * Must stay declared before the constants, since static fields initialize in order and each
    * constructor writes into this array; slots 14 and 15 stay null.
    */
   public static final MapColor[] BY_ID = new MapColor[16];
   public static final MapColor COLOR_0 = new MapColor(0, 0);
   public static final MapColor COLOR_1 = new MapColor(1, 8368696);
   public static final MapColor COLOR_2 = new MapColor(2, 16247203);
   public static final MapColor COLOR_3 = new MapColor(3, 10987431);
   public static final MapColor COLOR_4 = new MapColor(4, 16711680);
   public static final MapColor COLOR_5 = new MapColor(5, 10526975);
   /**
    * Shares its rgb value with COLOR_3 but keeps its own id.
    */
   public static final MapColor COLOR_6 = new MapColor(6, 10987431);
   public static final MapColor COLOR_7 = new MapColor(7, 31744);
   public static final MapColor COLOR_8 = new MapColor(8, 16777215);
   public static final MapColor COLOR_9 = new MapColor(9, 10791096);
   public static final MapColor COLOR_10 = new MapColor(10, 12020271);
   public static final MapColor COLOR_11 = new MapColor(11, 7368816);
   public static final MapColor COLOR_12 = new MapColor(12, 4210943);
   public static final MapColor COLOR_13 = new MapColor(13, 6837042);
   public final int rgb;
   public final int id;

   private MapColor(int id, int rgb) {
      this.id = id;
      this.rgb = rgb;
      // An id of 16 or more throws ArrayIndexOutOfBoundsException during class initialization; a
      // repeated id replaces the earlier entry.
      BY_ID[id] = this;
   }
}
