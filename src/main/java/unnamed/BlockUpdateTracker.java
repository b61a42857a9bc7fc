/*
 * Turns a source's data into byte packets for one owner, one per nextPacket call: a one-off scale
 * packet, then every fifth call the entry list, otherwise one column of colors whose row range is
 * still marked. A sent column is marked -1 and skipped until its range is set again.
 */
package unnamed;

public class BlockUpdateTracker {
    final ItemType source;
    public final Player owner;
    //inclusive, range from startIndices[x] to endIndices[x]
    public int[] startIndices, endIndices;
    //counter used to pick the next column
    private int cursor;
    //calls to wait between entry packets
    private int delay;
    private byte[] lastSent;
    public int revision;
    private boolean sentInitial;

    public BlockUpdateTracker(ItemType source, Player owner) {
        this.source = source;
        // Each column starts marked for rows 0 to 127, so each is first sent whole.
        startIndices = new int[128];
        endIndices = new int[128];
        cursor = 0;
        delay = 0;
        sentInitial = false;
        this.owner = owner;
        for (int i = 0; i < startIndices.length; i++) {
            startIndices[i] = 0;
            endIndices[i] = 127;
        }
    }

    //null if nothing to send =(
    public byte[] nextPacket(ItemStack stack) {
        int i;

        if (!sentInitial) {
            byte[] data = new byte[2];
            data[0] = 2;
            data[1] = source.scale;
            sentInitial = true;
            return data;
        }

        // Starting from 0, the second call reaches -1 and sends entries; after the reset to 4,
        // every fifth call does.
        delay--;

        if (delay < 0) {
            delay = 4;
            byte[] data = new byte[source.entries.size() * 3 + 1];
            data[0] = 1;
            int c = 0;
            for (ByteQuad quad : (Iterable<ByteQuad>) source.entries.values()) {
                // Each entry takes three bytes: v0 in the high nibble with v3's low four bits,
                // then v1 and v2.
                data[c * 3 + 1] = (byte) ((quad.v0 << 4) | (quad.v3 & 0x0F));
                data[c * 3 + 2] = quad.v1;
                data[c * 3 + 3] = quad.v2;
                c++;
            }

            // An unchanged list is skipped only when the stack has no owner.
            boolean isUpdate = !stack.hasOwner();

            if (lastSent != null && lastSent.length == data.length) {
                for (i = 0; i < data.length; i++) {
                    if (data[i] != lastSent[i]) {
                        isUpdate = false;
                        break;
                    }
                }
            } else {
                isUpdate = false;
            }

            if (!isUpdate) {
                lastSent = data;
                return data;
            }
        }

        for (i = 0; i < 1; i++) {

            // Stepping by 11, coprime with 128, visits every column once per 128 calls; only one
            // column is tried per call.
            int depth = ((cursor++) * 11) % 128;

            if (startIndices[depth] >= 0) {

                int len = (endIndices[depth] - startIndices[depth]) + 1;
                int offset = startIndices[depth];
                byte[] data = new byte[len + 3];
                data[0] = 0;
                data[1] = (byte) depth;
                data[2] = (byte) offset;

                for (int c = 0; c < data.length - 3; c++) {
                    data[c + 3] = source.colors[(c + offset) * 128 + depth];
                }

                endIndices[depth] = -1;
                startIndices[depth] = -1;
                return data;
            }
        }

        return null;
    }
}
