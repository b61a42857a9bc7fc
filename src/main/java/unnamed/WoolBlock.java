/*
 * Defines wool block 35, whose metadata 0 to 15 selects a colour texture and is kept whole in
 * drops.
 */
package unnamed;

import java.util.List;

public class WoolBlock extends Block {
	public WoolBlock() {
		super(35, 64, Material.CLOTH);
		this.setSoundGroup(CreativeTab.BUILDING);
	}

	@Override
	public int getTexture(int side, int meta) {
		if(meta == 0) {
			return this.lightValue;
		} else {
			// Metadata 1 inverts to 14, which gives 113 + 1 + 6*16 = 210.
			meta = invertMeta(meta);
			return 113 + ((meta & 8) >> 3) + (meta & 7) * 16;
		}
	}

	@Override
	public int damageDropped(int meta) {
		return meta;
	}

	public static int invertMeta(int meta) {
		return ~meta & 15;
	}

	public static int invertMetaAlt(int meta) {
		return ~meta & 15;
	}

	@Override
	public void getSubBlocks(int id, CreativeTab group, List list) {
		for(int j1 = 0; j1 < 16; ++j1) {
			list.add(new ItemStack(id, 1, j1));
		}

	}

}
