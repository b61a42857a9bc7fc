/*
 * Orders LWJGL display modes for sorting. When GlobalFlags.enabled is false, wider modes come
 * first and equal widths fall back to taller first, e.g. 1920x1080 before 1280x720 (1280 - 1920 =
 * -640). When it is true, only width is compared, narrowest first.
 */
package unnamed;

import java.util.Comparator;

import org.lwjgl.opengl.DisplayMode;

final class DisplayModeComparator
  implements Comparator
{
  @Override
  public int compare(Object first, Object second)
  {
    DisplayMode mode1 = (DisplayMode)first;
    DisplayMode mode2 = (DisplayMode)second;

    int diff1 = mode1.getWidth();
    int diff2 = mode2.getWidth();

    if (!GlobalFlags.enabled)
    {
      if (diff1 != diff2)
      {
        return mode2.getWidth() - mode1.getWidth();
      }
      diff1 = mode1.getHeight();
      diff2 = mode2.getHeight();
    }

    if (!GlobalFlags.enabled)
    {
      if (diff1 == diff2)
      {
        return 0;
      }
      diff1 = mode2.getHeight();
      diff2 = mode1.getHeight();
    }

    return diff1 - diff2;
  }
}
