/*
 * Handles the answer from a yes/no screen. It records the choice on the current server entry and
 * saves that entry through ServerList.replaceServer. When confirmed, it selects the resource pack
 * named worldName, and in every case it then closes the GUI.
 */
package unnamed;

import net.minecraft.client.Minecraft;

class ResultCallback extends Screen {
		ResultCallback(ClientNetHandler handler, String name) {
			owner = handler;
			worldName = name;
		}

		@Override
		public void onStateChanged(boolean confirmed, int id) {
			mc = Minecraft.getMinecraft();
			GuiScreen2 screen = mc.getCurrentServer();
			if (!Block.enabled) {
				if (screen != null) {
					mc.getCurrentServer().setResult(confirmed);
					screen = mc.getCurrentServer();
					ServerList.replaceServer(screen);
				}
			} else {
				ServerList.replaceServer(screen);
			}
			if (confirmed) {
				mc.resourcePacks.select(worldName);
			}
			mc.displayGuiScreen((Screen) null);
		}

		final ClientNetHandler owner;

		final String worldName;
	}
