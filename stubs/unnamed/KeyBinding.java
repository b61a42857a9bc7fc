// Stand-in for a key binding of the game options (GameSettings.keyBind*), which no file of the tree holds: only the members the tree calls.
package unnamed;

public class KeyBinding {
	public int keyCode;
	public boolean pressed;
	public KeyBinding(int keyCode) {
		this.keyCode = keyCode;
	}
}
