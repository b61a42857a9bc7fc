package org.dalmerix.doritos.Modules.aim;

import org.dalmerix.doritos.Modules.chat.commands.CommandGui;
import org.dalmerix.doritos.core.GameContext;

/**
 * A switch the game reads by module name (see ToggleModule); its chat command "MiscModule <value>" sets and saves
 * SettingsStore.speedMultiplier, the factor KeyboardInput puts on the movement input of the module it asks for.
 */
public class MiscModule extends ToggleModule {

	public MiscModule() {
		super("MiscModule");
	}

	@Override
	public void onCommand(String command) {
		String[] args = command.split(" ");
		if (args.length == 2 && args[0].equalsIgnoreCase(this.getModuleName())) {
			try {
				GameContext.getModuleSettings().speedMultiplier = Float.parseFloat(args[1]);
				GameContext.getModuleSettings().populateDefaults();
				CommandGui.printMessage(this.getModuleName() + " " + args[1]);
			} catch (NumberFormatException e) {
				CommandGui.printMessage(this.getModuleName() + " <multiplier>");
			}
		}
	}
}
