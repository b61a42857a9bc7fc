// Stand-in for the server command base of ResetCommand/SetSpawnCommand, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class Command {
	public abstract String getCommandName();
	public int getRequiredPermissionLevel() {
		return 4;
	}
	public String getCommandUsage(LogSink sender) {
		// Lacks the leading slash that the game's usage text has.
		return this.getCommandName();
	}
	public abstract void processCommand(LogSink sender, String[] args);
	public java.util.List addTabCompletionOptions(LogSink sender, String[] args) {
		return null;
	}
	public boolean isUsernameIndex(int index) {
		return false;
	}
	public static int parseInt(LogSink sender, String text, int min, int max) {
		int value;
		try {
			value = Integer.parseInt(text);
		} catch (NumberFormatException e) {
			throw new CommandException(text);
		}
		if (value < min || value > max) {
			throw new CommandException(text);
		}
		return value;
	}
	public static ServerPlayer getSenderEntity(LogSink sender) {
		if (sender instanceof ServerPlayer) {
			return (ServerPlayer)sender;
		}
		throw new CommandException(sender.getTitle());
	}
	public static ServerPlayer getEntityByName(LogSink sender, String name) {
		ServerPlayer player = net.minecraft.a.getServer().getConfigurationManager().getPlayerForUsername(name);
		if (player == null) {
			throw new CommandException(name);
		}
		return player;
	}
	public static void notifyAdmins(LogSink sender, String key, Object... args) {
		// Only hands the formatted text to the sender's setTitle. The game's version sends it to
		// the operators online and logs it.
		sender.setTitle(sender.format(key, args));
	}
	public static java.util.List getListOfStringsMatchingLastWord(String[] args, String... options) {
		String last = args[args.length - 1];
		java.util.List matches = new java.util.ArrayList();
		for (int i = 0; i < options.length; ++i) {
			if (options[i].regionMatches(true, 0, last, 0, last.length())) {
				matches.add(options[i]);
			}
		}
		return matches;
	}
}
