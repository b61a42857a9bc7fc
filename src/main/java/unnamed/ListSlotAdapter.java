/*
 * Shows a PlayerListScreen's labels and tooltips lists, read as parallel lists, in a scrolling
 * list where each row is two text columns at x 10 and x 230. Selection is turned off: setting a
 * selection does nothing and no row ever reports itself selected.
 */
package unnamed;

class ListSlotAdapter extends ScrollableList {

		public ListSlotAdapter(PlayerListScreen screen) {
			super(screen.mc, screen.width, screen.height, 80,
					screen.height - 40, screen.renderer.lineHeight + 1);
			parent = screen;
		}

		@Override
		protected int getItemCount() {
			// The row count comes from labels alone, so tooltips must hold at least as many
			// entries or drawSlot fails on the index.
			return parent.labels.size();
		}

		@Override
		protected void setSelectedItem(int index, boolean flag) {
		}

		@Override
		protected boolean isItemSelected(int index) {
			return false;
		}

		@Override
		protected void beforeDraw() {
		}

		@Override
		protected void drawSlot(int index, int x, int y, int slotHeight,
				Tessellator batch) {
			parent.renderer.drawString(
					(String) parent.labels.get(index), 10, y,
					16777215);
			parent.renderer.drawString(
					(String) parent.tooltips.get(index), 230,
					y, 16777215);
		}

		@Override
		protected int getScrollbarX() {
			return parent.width - 10;
		}

		final PlayerListScreen parent;
	}
