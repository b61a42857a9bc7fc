// Stand-in for the static isValid, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TagValidator {
	public static boolean isValid(NBTTagCompound tag) {
		return tag != null;
	}
}
