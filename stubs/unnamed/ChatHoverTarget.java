// Stand-in for the chat click/hover data, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ChatHoverTarget {
	private final UnicodeFontRenderer renderer;
	private final ChatLine line;
	private final int x;
	private final int y;
	public ChatHoverTarget(UnicodeFontRenderer renderer, ChatLine line, int x, int y) {
		this.renderer = renderer;
		this.line = line;
		this.x = x;
		this.y = y;
	}
	public java.net.URI getUri() {
		String text = this.line.getText();
		int start = 0;
		for (String word : text.split(" ", -1)) {
			int end = start + word.length();
			if (this.renderer.getStringWidth(text.substring(0, end)) >= this.x) {
				if (!word.matches("(?i)^(https?://)?[-\\w_.]{2,}\\.[a-z]{2,3}(/\\S*)?$")) {
					return null;
				}
				try {
					return new java.net.URI(word.toLowerCase().startsWith("http") ? word : "http://" + word);
				} catch (java.net.URISyntaxException e) {
					return null;
				}
			}
			start = end + 1;
		}
		return null;
	}
}
