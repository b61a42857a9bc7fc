/*
 * A command at permission level 4 that clears the disabled flag on every non-null entry in
 * worldServers, then calls notifyAdmins with the second messages entry. Its name is the first
 * messages entry, built in the static initializer.
 */
package unnamed;

public class ResetCommand extends Command {

	public String getCommandName() {
		return messages[0];
	}

	@Override
	public int getRequiredPermissionLevel() {
		return 4;
	}

	public void processCommand(LogSink commandlistener, String[] astring) {
		boolean opaque = Block.enabled;
		net.minecraft.a minecraftserver = net.minecraft.a.getServer();
		LogSink listener = commandlistener;

		// When Block.enabled is set and worldServers is non-empty, the loop stops on its first
		// pass without changing any world, and the notice goes to the getServer() instance instead
		// of the caller.
		for (int i = 0, k = minecraftserver.worldServers.length; i < k; ++i) {
			if (opaque) {
				listener = minecraftserver;
				break;
			}
			// Null slots in worldServers are skipped.
			if (minecraftserver.worldServers[i] != null) {
				minecraftserver.worldServers[i].disabled = false;
			}
		}

		notifyAdmins(listener, messages[1], new Object[0]);
	}

	/**
	 * Index 0 holds the command name and index 1 holds the notice text; both are interned once
	 * when the class loads.
	 */
	private static final String[] messages;

	static {
		String[] str = new String[2];
		String a = "";
		char[] c = a.toCharArray();

		for (int i = 0, len = c.length; i < len; ++i) {
			switch (i % 5) {
			case 0:
				c[i] = (char) (c[i] ^ 104);
				break;
			case 1:
				c[i] = (char) (c[i] ^ 49);
				break;
			case 2:
				c[i] = (char) (c[i] ^ 58);
				break;
			case 3:
				c[i] = (char) (c[i] ^ 97);
				break;
			default:
				c[i] = (char) (c[i] ^ 101);
				break;
			}
		}

		a = new String(c);
		a = a.intern();

		str[0] = a;
		a = "";
		c = a.toCharArray();

		for (int i = 0, len = c.length; i < len; ++i) {
			switch (i % 5) {
			case 0:
				c[i] = (char) (c[i] ^ 104);
				break;
			case 1:
				c[i] = (char) (c[i] ^ 49);
				break;
			case 2:
				c[i] = (char) (c[i] ^ 58);
				break;
			case 3:
				c[i] = (char) (c[i] ^ 97);
				break;
			default:
				c[i] = (char) (c[i] ^ 101);
				break;
			}
		}

		a = new String(c);
		a = a.intern();

		str[1] = a;
	
		messages = str;
	}
}
