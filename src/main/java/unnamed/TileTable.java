/*
 * Builds a table of ConfigFlags indexed by texture id and then by tile id, read from a text
 * resource in the selected pack, and serves lookups from it. load must run before getTile, since
 * getTile reads the stored textureManager. load first empties the table. It then either stops
 * (config disabled), uses createDefaultTable (resource absent), or parses the resource line by
 * line, loading each named file as a texture to get its row index. Any exception while parsing
 * leaves the table empty, because it is only replaced once every line is read.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class TileTable {
	/**
	 * Kept from the last load so that getTile can map texture id 0 to primaryTextureId.
	 */
	private static TextureManager textureManager;

	// [< texID >][< tileID >]
	private static ConfigFlags[][] tables = new ConfigFlags[0][];

	/**
	 * The table is reset before any early return, so no entries from a previous load survive a
	 * reload.
	 */
	public static void load(TextureManager textureManager) {
		TileTable.tables = new ConfigFlags[0][];
		TileTable.textureManager = textureManager;

		if (!RenderConfig.isEnabled()) {
			return;
		}

		String fname = labels[2];
		InputStream tls = textureManager.resources.getSelectedPack().getResourceStream(fname);

		if (tls == null) {
			RenderConfig.printMessage(labels[1] + fname + labels[5]);
			tables = createDefaultTable();
			return;
		}

		try {
			// Each list index is a texture id; rows stay null for ids that no line names.
			List<ConfigFlags[]> flagByTextureIn = new ArrayList<>(1024);
			String rawlines = RenderConfig.readStreamText(tls);
			tls.close();
			String[] lines = RenderConfig.splitTokens(rawlines, labels[4]);

			RenderConfig.printMessage(labels[6] + fname + "");

			for (int i = 0; i < lines.length; i++) {
				String line = lines[i].trim();
				if (line.startsWith("")) {
					continue;
				}

				// A line must split into exactly two parts, and its first part must split again
				// into a file name and a tile id; otherwise the line is reported and skipped.
				String[] splitline = RenderConfig.splitTokens(line, "");
				if (splitline.length != 2) {
					RenderConfig.printMessage(labels[3] + fname + labels[0] + line);
					continue;
				}

				String a = splitline[0].trim();
				String b = splitline[1].trim();

				splitline = RenderConfig.splitTokens(a, "");
				if (splitline.length != 2) {
					RenderConfig.printMessage(
							labels[3] + fname + labels[0] + line);
					continue;
				}

				String fileName = splitline[0];
				// An unparsable id becomes -1 and fails the 0..255 check below, so the line is
				// reported rather than stored.
				int tileID = RenderConfig.parseIntOr(splitline[1], -1);
				int texID;

				if (tileID < 0 || tileID > 255) {
					RenderConfig.printMessage(labels[3] + fname + labels[0] + line);
					continue;
				}

				ConfigFlags flags = new ConfigFlags(b);

				// Inactive flags are dropped before the texture is loaded.
				if (!flags.isActive()) {
					continue;
				}

				texID = textureManager.loadTexture(fileName);

				if (texID < 0) {
					continue;
				}

				// Pads with nulls so that texID is a valid index; for example, size 3 and texID 5
				// add three nulls, giving size 6.
				while (flagByTextureIn.size() <= texID) {
					flagByTextureIn.add(null);
				}

				ConfigFlags[] flagByIndex = flagByTextureIn.get(texID);
				if (flagByIndex == null) {
					// 256 slots cover every tile id that passed the range check; a later line for
					// the same texture and tile overwrites an earlier one.
					flagByIndex = new ConfigFlags[256];
					flagByTextureIn.set(texID, flagByIndex);
				}

				flagByIndex[tileID] = flags;
			}

			tables = flagByTextureIn.toArray(new ConfigFlags[flagByTextureIn.size()][]);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null for a negative texture id, a row that is missing or null, or a tile id outside
	 * the row. An id of 0 is redirected to the primary texture.
	 */
	public static ConfigFlags getTile(int texID, int tileID) {
		if (texID < 0) {
			return null;
		}
		if (texID == 0) {
			texID = textureManager.primaryTextureId;
		}
		if (texID >= tables.length) {
			return null;
		}

		ConfigFlags[] flagByIndex = tables[texID];
		if (flagByIndex == null) {
			return null;
		}

		if (tileID < 0 || tileID >= flagByIndex.length) {
			return null;
		}

		return flagByIndex[tileID];
	}

	private static ConfigFlags[][] createDefaultTable() {
		// Defaults exist only for an InWorldResources pack; any other pack gets an empty table.
		boolean inWorld = textureManager.resources.getSelectedPack() instanceof InWorldResources;
		if (!inWorld) {
			RenderConfig.printMessage(labels[9]);
			return new ConfigFlags[0][];
		}

		RenderConfig.printMessage(labels[10]);

		ConfigFlags[] flagByIndex = new ConfigFlags[256];

		// @formatter:off
		flagByIndex[0] = new ConfigFlags(labels[8]);
		flagByIndex[1] = new ConfigFlags(labels[7]);
		flagByIndex[2] = new ConfigFlags(labels[8]);
		flagByIndex[3] = new ConfigFlags("");
		flagByIndex[38] = new ConfigFlags("");
		flagByIndex[6] = new ConfigFlags("");
		flagByIndex[17] = new ConfigFlags(labels[7]);
		flagByIndex[18] = new ConfigFlags(labels[8]);
		flagByIndex[19] = new ConfigFlags("");
		flagByIndex[20] = new ConfigFlags(labels[7]);
		flagByIndex[21] = new ConfigFlags(labels[8]);
		flagByIndex[32] = new ConfigFlags(labels[7]);
		flagByIndex[33] = new ConfigFlags(labels[7]);
		flagByIndex[34] = new ConfigFlags(labels[7]);
		flagByIndex[50] = new ConfigFlags(labels[7]);
		flagByIndex[51] = new ConfigFlags(labels[7]);
		flagByIndex[160] = new ConfigFlags(labels[7]);
		flagByIndex[37] = new ConfigFlags(labels[8]);
		flagByIndex[52] = new ConfigFlags(labels[7]);
		flagByIndex[53] = new ConfigFlags(labels[7]);
		flagByIndex[196] = new ConfigFlags("");
		flagByIndex[197] = new ConfigFlags("");
		flagByIndex[66] = new ConfigFlags(labels[8]);
		flagByIndex[68] = new ConfigFlags("");
		flagByIndex[70] = new ConfigFlags(labels[7]);
		flagByIndex[72] = new ConfigFlags(labels[8]);
		flagByIndex[77] = new ConfigFlags("");
		flagByIndex[78] = new ConfigFlags(labels[8]);
		flagByIndex[86] = new ConfigFlags(labels[7]);
		flagByIndex[87] = new ConfigFlags(labels[7]);
		flagByIndex[103] = new ConfigFlags(labels[8]);
		flagByIndex[104] = new ConfigFlags(labels[8]);
		flagByIndex[105] = new ConfigFlags("");
		flagByIndex[116] = new ConfigFlags(labels[7]);
		flagByIndex[117] = new ConfigFlags("");
		flagByIndex[132] = new ConfigFlags(labels[7]);
		flagByIndex[133] = new ConfigFlags(labels[7]);
		flagByIndex[153] = new ConfigFlags(labels[7]);
		flagByIndex[175] = new ConfigFlags("");
		flagByIndex[176] = new ConfigFlags("");
		flagByIndex[208] = new ConfigFlags(labels[8]);
		flagByIndex[211] = new ConfigFlags(labels[8]);
		flagByIndex[212] = new ConfigFlags(labels[8]);
		// @formatter:on

		ConfigFlags[][] tables = new ConfigFlags[textureManager.primaryTextureId + 1][];
		tables[textureManager.primaryTextureId] = flagByIndex;
		return tables;
	}

	private static final String[] labels = {
			decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode("")
	};

	// XOR-decodes an obfuscated string literal with a repeating 5-char key
	private static String decode(String encoded) {
		// Each char is XORed with a key picked by its position mod 5, so applying this twice
		// restores the input; intern returns the canonical shared instance.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 28;
				break;
			case 1:
				key = 3;
				break;
			case 2:
				key = 15;
				break;
			case 3:
				key = 1;
				break;
			default:
				key = 63;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
