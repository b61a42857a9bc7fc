/*
 * Parses one text option into a mode number and an enabled flag. isActive is true for modes 2 and
 * 4 and otherwise follows the flag.
 */
package unnamed;

public class ConfigFlags {
	public int mode = 1;
	public boolean enabled = false;
	private static final String[] strings;

	/**
	 * The later matches compare against the decoded static table. Unrecognised text is printed
	 * through RenderConfig.printMessage and leaves the defaults, mode 1 and enabled false.
	 */
	public ConfigFlags(String text) {
		if(text.equals("")) {
			this.mode = 4;
		} else if(text.equals("")) {
			this.mode = 2;
		} else if(text.equals("")) {
			this.enabled = true;
		} else if(text.equals(strings[2])) {
			this.mode = 4;
			this.enabled = true;
		} else if(text.equals(strings[1])) {
			this.mode = 2;
			this.enabled = true;
		} else {
			RenderConfig.printMessage(strings[0] + text);
		}

	}

	public boolean isActive() {
		// For example, mode 1 with enabled false gives false, and mode 4 gives true whatever the
		// flag is.
		return this.mode != 2 && this.mode != 4 ? this.enabled : true;
	}

	static {
		// XOR-decodes the string constants with a repeating five-value key
		String[] encoded = new String[]{"", "", ""};
		strings = new String[encoded.length];

		for(int n = 0; n < encoded.length; ++n) {
			char[] chars = encoded[n].toCharArray();
			int index = 0;

			while (index < chars.length) {
				int key;
				switch(index % 5) {
				case 0:
					key = 61;
					break;
				case 1:
					key = 58;
					break;
				case 2:
					key = 27;
					break;
				case 3:
					key = 126;
					break;
				default:
					key = 25;
				}

				chars[index] = (char)(chars[index] ^ key);
				++index;
			}

			// Each decoded entry is interned.
			strings[n] = new String(chars).intern();
		}
	}
}
