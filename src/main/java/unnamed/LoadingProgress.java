/*
 * Publishes loading status through static fields, which update fills from an IdentifiedValue and a
 * visibility flag.
 */
package unnamed;

public final class LoadingProgress {

  public static float progress;
  public static int progressMax;
  public static String statusText;
  public static boolean visible;

  public LoadingProgress() {
  }

  public static void update(IdentifiedValue value, boolean flag) {
    // This is float division, so meta 3 with index 4 gives 0.75.
    LoadingProgress.progress = (float) value.getMeta() / (float) value.getIndex();
    LoadingProgress.progressMax = 100;
    LoadingProgress.statusText = value.getName();
    LoadingProgress.visible = flag;
  }
}
