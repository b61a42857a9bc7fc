/*
 * Resolves a selector string into players from the server's configuration manager, returning them
 * as an array, as joined names, or as a single player. SELECTOR_PATTERN splits the selector into a
 * type (group 1) and optional argument text (group 2). parseArguments turns that text into a
 * key-value map. findEntities starts from per-type defaults, overrides them from the map, and
 * passes them along with the sender's position to selectEntities. The static block builds the keys
 * and patterns at class load, before any method can use them.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


public class TargetSelector
{
	private static final Pattern SELECTOR_PATTERN;

	private static final Pattern ARGUMENT_PATTERN;

	private static final Pattern ARGUMENT_LIST_PATTERN;

	private static final String[] ARGUMENT_KEYS;

	/*
	 * The string constants are stored XOR-obfuscated and decoded when the class is loaded.
	 */
	static
	{
		ARGUMENT_KEYS = new String[] { decode(""), decode("") };
		SELECTOR_PATTERN = Pattern.compile(decode(""));
		ARGUMENT_PATTERN = Pattern.compile(decode(""));
		ARGUMENT_LIST_PATTERN = Pattern.compile(decode(""));
	}

	/**
	 * Each char is XORed with a key that cycles through five values by index mod 5. The result is
	 * interned and has the same length as the input.
	 */
	private static String decode(String encoded)
	{
		char[] chars = encoded.toCharArray();

		for (int i = 0; i < chars.length; i++)
		{
			int key;

			switch (i % 5)
			{
			case 0:
				key = 108;
				break;

			case 1:
				key = 45;
				break;

			case 2:
				key = 122;
				break;

			case 3:
				key = 11;
				break;

			default:
				key = 52;
				break;
			}

			chars[i] = (char) (chars[i] ^ key);
		}

		return new String(chars).intern();
	}

	public static ServerPlayer findOne(LogSink sender, String selector)
	{
		ServerPlayer[] aentity = findEntities(sender, selector);

		// Null unless exactly one player matched; both zero and several matches give null.
		if (aentity == null || aentity.length != 1)
		{
			return null;
		}

		return aentity[0];
	}

	/**
	 * Null when nothing matched or the selector failed; otherwise the players' names are combined
	 * by NameJoiner.join.
	 */
	public static String findNames(LogSink sender, String selector)
	{
		ServerPlayer[] aEntity = findEntities(sender, selector);

		if (aEntity == null)
		{
			return null;
		}

		if (aEntity.length == 0)
		{
			return null;
		}

		String[] astring = new String[aEntity.length];

		for (int i = 0; i < astring.length; i++)
		{
			astring[i] = aEntity[i].getEntityName();
		}

		return NameJoiner.join(astring);
	}

	public static ServerPlayer[] findEntities(LogSink sender, String selector)
	{
		boolean enabled = Block.enabled;

		Matcher matcher = SELECTOR_PATTERN.matcher(selector);

		if (!enabled)
		{
			if (!matcher.matches())
			{
				return null;
			}
		}

		// group(2) can be null when no arguments were given; parseArguments then returns an empty
		// map.
		Map map = parseArguments(matcher.group(2));

		String s = matcher.group(1);
		int i = getMinX(s);
		int j = getMinY(s);
		int k = getMinZ(s);
		int l = getMaxCount(s);
		int i1 = getLimit(s);
		int j1 = GameMode.IdCounter.getId();
		// The fields of this position object are overwritten in place below. The selection origin
		// is therefore the sender's position with any given coordinates replaced.
		BlockPos blockpos = sender.getHandler();
		boolean flag = map.containsKey(ARGUMENT_KEYS[0]);

		if (!enabled)
		{

			if (flag)
			{
				// Each override passes the current default as the second argument to parseIntOr.
				i = MathHelper.parseIntOr((String) map.get(ARGUMENT_KEYS[0]), i);
			}

			if (map.containsKey(""))
			{
				j = MathHelper.parseIntOr((String) map.get(""), j);
			}

			if (map.containsKey(ARGUMENT_KEYS[1]))
			{
				k = MathHelper.parseIntOr((String) map.get(ARGUMENT_KEYS[1]), k);
			}

			if (map.containsKey(""))
			{
				l = MathHelper.parseIntOr((String) map.get(""), l);
			}

			if (map.containsKey(""))
			{
				blockpos.x = MathHelper.parseIntOr((String) map.get(""), blockpos.x);
			}

			if (map.containsKey(""))
			{
				blockpos.y = MathHelper.parseIntOr((String) map.get(""), blockpos.y);
			}

			if (map.containsKey(""))
			{
				blockpos.z = MathHelper.parseIntOr((String) map.get(""), blockpos.z);
			}

			if (map.containsKey(""))
			{
				j1 = MathHelper.parseIntOr((String) map.get(""), j1);
			}

			if (map.containsKey(""))
			{
				i1 = MathHelper.parseIntOr((String) map.get(""), i1);
			}
		}

		// Breaking out of this block goes to the plain selection below, which passes i1 straight
		// to selectEntities. The flag path instead passes 0 there, shuffles the result and keeps
		// at most i1 players. Example: 5 matches with i1 = 1 gives one randomly chosen player.
		selection:
		{
			if (!enabled)
			{
				if (s.equals(""))
				{
					break selection;
				}

				if (s.equals(""))
				{
					break selection;
				}

				flag = s.equals("");
			}

			if (flag)
			{
				List list1 = net.minecraft.a.getServer().getConfigurationManager().selectEntities(blockpos, i, j, 0, j1, k, l);

				Collections.shuffle(list1);

				List list = list1.subList(0, Math.min(i1, list1.size()));

				if (!enabled)
				{
					if (list == null)
					{
						return new ServerPlayer[0];
					}
				}

				if (enabled || !list.isEmpty())
				{
					ServerPlayer[] object2 = (ServerPlayer[]) list.toArray(new ServerPlayer[0]);

					return object2;
				}

				return new ServerPlayer[0];
			}

			// With flag false and no break, the selector yields null rather than an empty array.
			return null;
		}

		List list = net.minecraft.a.getServer().getConfigurationManager().selectEntities(blockpos, i, j, i1, j1, k, l);

		if (!enabled)
		{
			if (list == null)
			{
				return new ServerPlayer[0];
			}
		}

		ServerPlayer[] object1;

		if (enabled || !list.isEmpty())
		{
			object1 = (ServerPlayer[]) list.toArray(new ServerPlayer[0]);

			return object1;
		}

		return new ServerPlayer[0];

	}

	/**
	 * True when the limit, after any override from the arguments, is not 1. getLimit gives 0 for
	 * one type and 1 for all others, so without an override only that one type counts.
	 */
	public static boolean isValid(String selector)
	{
		Matcher matcher = SELECTOR_PATTERN.matcher(selector);

		if (matcher.matches())
		{
			Map map = parseArguments(matcher.group(2));
			String s = matcher.group(1);
			int i = getLimit(s);

			if (map.containsKey(""))
			{
				i = MathHelper.parseIntOr((String) map.get(""), i);
			}

			return i != 1;

		}

		return false;

	}

	public static boolean matches(String selector)
	{
		return matchesType(selector, null);
	}

	/**
	 * A null type accepts any selector that matches the pattern. Otherwise group 1 must equal type
	 * exactly, case included.
	 */
	public static boolean matchesType(String selector, String type)
	{
		Matcher matcher = SELECTOR_PATTERN.matcher(selector);

		if (matcher.matches())
		{
			String s = matcher.group(1);

			if (type != null)
			{
				if (type.equals(s))
				{
					return true;
				}
				else
				{
					return false;
				}
			}

			return true;

		}

		return false;

	}

	/**
	 * The defaults ignore the type: the three minimums are 0 and getMaxCount is Integer.MAX_VALUE.
	 */
	private static final int getMinX(String type)
	{
		return 0;
	}

	private static final int getMinY(String type)
	{
		return 0;
	}

	private static final int getMaxCount(String type)
	{
		return Integer.MAX_VALUE;
	}

	private static final int getMinZ(String type)
	{
		return 0;
	}

	private static final int getLimit(String type)
	{
		return type.equals("") ? 0 : 1;
	}

	/**
	 * The first four ARGUMENT_PATTERN matches are positional and get fixed keys by order, and
	 * empty values are skipped. The for-update runs even after continue, so i ends at the last
	 * match's end. Example: with six matches, the fifth and sixth are dropped but still advance i.
	 */
	private static Map parseArguments(String str)
	{
		HashMap map = new HashMap();

		if (str == null)
		{
			return map;
		}

		Matcher matcher = ARGUMENT_PATTERN.matcher(str);
		int i = -1;

		for (int j = 0; matcher.find(); i = matcher.end())
		{
			String s = null;

			switch (j++)
			{
			case 0:
				s = "";
				break;

			case 1:
				s = "";
				break;

			case 2:
				s = "";
				break;

			case 3:
				s = "";
				break;

			}

			if (s == null)
			{
				continue;
			}

			if (matcher.group(1).length() <= 0)
			{
				continue;
			}

			map.put(s, matcher.group(1));
		}

		// Text after the last positional match is read as key-value pairs, with later duplicates
		// overwriting earlier ones. When there were no positional matches, i is -1 and the whole
		// string is scanned.
		if (i < str.length())
		{
			matcher = ARGUMENT_LIST_PATTERN.matcher(i == -1 ? str : str.substring(i));

			while (matcher.find())
			{
				map.put(matcher.group(1), matcher.group(2));
			}
		}

		return map;
	}
}
