/*
 * Builds one structure for chunk (cx, cz): a start piece is placed two blocks into the chunk, then
 * pending pieces are expanded in random order until none remain, and the whole group is sized and
 * lowered.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

class StructureStartBuilder extends StructureComponentGroup
{
	public StructureStartBuilder(World world, Random random, int cx, int cz)
	{
		super();
		StructurePieceRegistry.reset();
		// Chunk coordinate to block coordinate: cx = 3 gives (3 << 4) + 2 = 50.
		StructureStart struct = new StructureStart(0, random, (cx << 4) + 2, (cz << 4) + 2);
		this.components.add(struct);
		struct.addChildren(struct, this.components, random);
		// The same list as struct.children, not a copy.
		ArrayList pieces = struct.children;

		// Expand pending pieces in random order until none are left
		while (!pieces.isEmpty())
		{
			int l = random.nextInt(pieces.size());
			StructurePiece head = (StructurePiece)pieces.remove(l);
			head.addChildren(struct, this.components, random);
		}

		this.calculateBounds();
		this.moveBelowSeaLevel(world, random, 10);
	}
}
