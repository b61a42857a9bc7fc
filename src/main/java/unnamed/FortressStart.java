/*
 * Builds a fortress start room and fills two working lists of piece weights: smallPieces from
 * StructurePieceRegistry2.primaryPieceTypes and largePieces from secondaryPieceTypes. Each entry's
 * index is reset to 0 as it is added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FortressStart extends StartRoom {
    public PieceWeight startPiece;
    public List smallPieces;
    public List largePieces;
    public ArrayList pendingPieces;

    public FortressStart(Random random, int x, int y) {
        super(random, x, y);
        this.pendingPieces = new ArrayList();

        boolean enabled = Block.enabled;
        this.smallPieces = new ArrayList();
        PieceWeight[] types = StructurePieceRegistry2.primaryPieceTypes;
        int length = types.length;

        int index = 0;
        while (true) {
            if (index < length) {
                PieceWeight type = types[index];
                // The list holds the registry's own PieceWeight objects, not copies, so resetting
                // index here also resets it as seen through the static array and by any other
                // start that holds it.
                type.index = 0;
                this.smallPieces.add(type);
                ++index;
                if (enabled) {
                    break;
                }
                continue;
            }

            this.largePieces = new ArrayList();
            types = StructurePieceRegistry2.secondaryPieceTypes;
            length = types.length;
            break;
        }

        for (int i = 0; i < length; ++i) {
            PieceWeight type = types[i];
            type.index = 0;
            this.largePieces.add(type);
            if (enabled) {
                break;
            }
        }
    }
}
