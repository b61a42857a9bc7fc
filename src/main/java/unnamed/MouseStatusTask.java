/*
 * A Callable whose result is a string formatted from its window and button indices and the current
 * LWJGL mouse X and Y.
 */
package unnamed;

import java.util.concurrent.Callable;

class MouseStatusTask
  implements Callable {

  MouseStatusTask(GameRenderer renderer, int i, int j)
  {
    super();
    this.renderer = renderer;
    windowIndex = i;
    buttonIndex = j;
  }

  public String describe() {
    // The format string receives its arguments in this order: window index, button index, mouse X,
    // mouse Y.
    return String.format(
        MouseStatusTask.label,
        windowIndex,
        buttonIndex,
        org.lwjgl.input.Mouse.getX(),
        org.lwjgl.input.Mouse.getY());
  }

  // Convert task details to text
  @Override
  public Object call() {
      return describe();
  }

  final int windowIndex;
  final int buttonIndex;
  final GameRenderer renderer;
  private static final String label;

  static 
  {
    // Decode the label with a repeating five-value XOR key
    char chars[] = "".toCharArray();
    int i = 0;
    while (i < chars.length)
    {
        chars[i] ^= i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 84 : 116 : 73 : 42 : 81;
        i++;
    }
    label = (new String(chars)).intern();
  }
}
