/*
 * A village piece with a list of children; its center comes from pieceLayout when that is set, and
 * from the inherited center otherwise.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

public class StructureStart extends VillageHouse
{
	public StructureStart(int type, Random random, int x, int z)
	{
		super(0, random, x, z);
        children = new ArrayList();
	}

	@Override
	public BlockPos getCenter()
	{
		if(Block.enabled || pieceLayout == null)
			return super.getCenter();
		else
			return pieceLayout.getCenter();
	}

	public PieceWeight generator;
	public VillageHouse2 pieceLayout;
	public ArrayList children;
}
