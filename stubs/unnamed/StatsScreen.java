// Stand-in for the statistics screen, which no file of the tree holds: the general statistics (StatList.REGISTRY) with their counts, and Done.
package unnamed;

public class StatsScreen extends Screen {
	private final Screen parentScreen;
	public final StatFileWriter statWriter;
	public StatsScreen(Screen parentScreen, StatFileWriter statWriter) {
		this.parentScreen = parentScreen;
		this.statWriter = statWriter;
	}
	public void onInit() {
		this.buttons.add(new MenuButton(0, this.width / 2 - 100, this.height - 28, "Done"));
	}
	protected void onButtonClicked(MenuButton button) {
		this.mc.displayGuiScreen(this.parentScreen);
	}
	public void drawButtons(int mouseX, int mouseY, float partialTicks) {
		this.renderBackground();
		// The public screen also has block and item tabs in scrolling lists, but this stub shows
		// only the general list.
		for (int i = 0; i < StatList.REGISTRY.size(); ++i) {
			TextFormats stat = (TextFormats)StatList.REGISTRY.get(i);
			String value = stat.format(this.statWriter.getValue(stat));
			this.drawString(this.renderer, stat.getStatName(), this.width / 2 - 140, 16 + i * 10, 0xFFFFFF);
			this.drawString(this.renderer, value, this.width / 2 + 140 - this.renderer.getStringWidth(value), 16 + i * 10, 0xFFFFFF);
		}
		super.drawButtons(mouseX, mouseY, partialTicks);
	}
}
