// Stand-in for the game's hook dispatcher, which no file of the tree holds: only the members the tree calls.
package unnamed;

/**
 * No hook is ever active in this stub: lookups and calls give null or false, setters do nothing,
 * and postInt and postFloat return the last argument.
 */
public class DebugHooks {
	public static final Object[] noArgs = new Object[0];
	public static Object hookKey;
	public static boolean isHookActive(int hook) {
		return false;
	}
	public static Object lookupHook(int hook) {
		return null;
	}
	public static Object call(int hook, Object[] args) {
		return null;
	}
	public static void callVoid(int hook, Object[] args) {
	}
	public static boolean callBoolean(int hook, Object[] args) {
		return false;
	}
	public static boolean callBlockHook(Block block, int hook, Object[] args) {
		return false;
	}
	public static Object invokeHandler(Object handler, int hook, Object[] args) {
		return null;
	}
	public static String resolveTexturePath(Object target, int hook, Object key) {
		return null;
	}
	public static Object get(int hook, Object key) {
		return null;
	}
	public static final Object LIST_FLAG = new Object();
	public static int postInt(int hook, Object[] args) {
			return ((Number) args[args.length - 1]).intValue();
		}
	public static float postFloat(int hook, Object[] args) {
			return ((Number) args[args.length - 1]).floatValue();
		}
	public static Object getProperty(Object target, int key) {
			return null;
		}
	public static void setProperty(Object target, int key, Object value) {
		}
	public static void setListProperty(java.util.List list, int key, Object value) {
		}
	public static boolean invoke(Object target, int hook, Object[] args) {
			return false;
		}
}
