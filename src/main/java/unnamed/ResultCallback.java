package unnamed;

import net.minecraft.client.Minecraft;

class ResultCallback extends Screen {
		ResultCallback(ClientNetHandler handler, String name) {
			owner = handler;
			worldName = name;
		}

		@Override
		public void onStateChanged(boolean confirmed, int id) {
			mc = Minecraft.hz();
			GuiScreen2 screen = mc.hj();
			if (!Block.enabled) {
				if (screen != null) {
					mc.hj().setResult(confirmed);
					screen = mc.hj();
					ServerList.replaceServer(screen);
				}
			} else {
				ServerList.replaceServer(screen);
			}
			if (confirmed) {
				mc.tB.select(worldName);
			}
			mc.a((Screen) null);
		}

		final ClientNetHandler owner;

		final String worldName;
	}
