/*
 * A Callable that formats a RuleSet's terrain type id, name and generator version, plus its
 * map-features flag, into one string through String.format and the class's static format string.
 * call returns the same text as describe.
 */
package unnamed;

import java.util.concurrent.Callable;

class WorldInfoSummary
    implements Callable
{

    WorldInfoSummary(RuleSet worldinfo)
    {
        info = worldinfo;
    }

    public String describe()
    {
        return String.format(formatString, new Object[] {
            Integer.valueOf(info.getTerrainType().getWorldTypeId()), info.getTerrainType().getWorldTypeName(), Integer.valueOf(info.getTerrainType().getGeneratorVersion()), Boolean.valueOf(info.isMapFeatures())
        });
    }

    @Override
	public Object call()
    {
        return describe();
    }

    /**
     * Kept by reference and read on each describe call, so the text follows the RuleSet's current
     * state.
     */
    final RuleSet info;
    
    private static final String formatString;
    static {
    	// XOR-decodes the stored string with a repeating five-value key
    	char[] var = "".toCharArray();
		for (int k = 0; k < var.length; k++) {
			switch (k % 5) {
			case 0:
				var[k] = (char) (var[k] ^ 51);
				break;
			case 1:
				var[k] = (char) (var[k] ^ 66);
				break;
			case 2:
				var[k] = (char) (var[k] ^ 14);
				break;
			case 3:
				var[k] = (char) (var[k] ^ 44);
				break;
			default:
				var[k] = (char) (var[k] ^ 27);
				break;
			}
		}
		formatString = new String(var).intern();
    }
}
