/*
 * Static integer helpers that walk the bits of an int. bitLength and bitCount shift right
 * unsigned, so a negative input finishes after 32 steps.
 */
package QualeZo;

class BitUtil {
    /**
     * Returns the position of the highest set bit. For example, 5 (binary 101) gives 3, 0 gives 0
     * and any negative value gives 32.
     */
    static int bitLength(int value) {
        int count;
        for(count = 0; value != 0; value >>>= 1) {
            ++count;
        }

        return count;
    }

    /**
     * Counts halvings while the value exceeds 1, so 8 and 9 both give 3, and anything below 2
     * gives 0.
     */
    static int floorLog2(int value) {
        boolean flag = BitFlags.flag;

        int count = 0;
        while(value > 1) {
            ++count;
            int shifted = value >>> 1;
            if(flag) {
                return shifted;
            }
            value = shifted;
        }

        return count;
    }

    static int bitCount(int value) {
        boolean flag = BitFlags.flag;

        int count = 0;
        while(value != 0) {
            count += value & 1;
            int shifted = value >>> 1;
            if(flag) {
                return shifted;
            }
            value = shifted;
        }

        return count;
    }
}
