// Stand-in for a chat line, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ChatLine {
	private final int createdTick;
	private final String text;
	private final int lineId;
	public ChatLine(int createdTick, String text, int lineId) {
		this.createdTick = createdTick;
		this.text = text;
		this.lineId = lineId;
	}
	public int getCreatedTick() {
		return this.createdTick;
	}
	public String getText() {
		return this.text;
	}
	public int getLineId() {
		return this.lineId;
	}
}
