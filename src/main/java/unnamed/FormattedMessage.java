/*
 * Builds one message string from a component path, an argument array and a description of a
 * context, and passes it to the BaseMessage constructor, so the text is fixed once the object
 * exists. The fixed text pieces in messageParts are filled in once at class load by decode, and
 * the static factory describes the context. Class initialization sets messageParts before the
 * static block assigns factory, and both are in place before the first call to of.
 */
package unnamed;

public final class FormattedMessage extends BaseMessage {
    private static final Describer factory;
    private static final String[] messageParts = {decode(""), decode(""), decode(""), decode("")};

    // Strings are stored XOR-scrambled with a repeating five-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key cycles with the character position. For example, position 7 gives 7 % 5 = 2,
            // so key 19 is used; interning makes equal results share one instance.
            switch (i % 5) {
                case 0: key = 78; break;
                case 1: key = 84; break;
                case 2: key = 19; break;
                case 3: key = 74; break;
                default: key = 4; break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    static FormattedMessage of(ComponentPath path, Object[] args, DescribeContext context) {
        return new FormattedMessage(path, args, context);
    }

    private FormattedMessage(ComponentPath path, Object[] args, DescribeContext context) {
        super(formatMessage(path, args, context));
    }

    private static String formatMessage(ComponentPath path, Object[] args, DescribeContext context) {
        // The pieces go in this order: part 1, owner, part 2, joined path parts, part 3, joined
        // arguments, part 0, then the context description.
        return messageParts[1] + path.owner.toString() + messageParts[2] + ComponentPath.joinParts(path.parts) + messageParts[3] + joinArgs(args) + messageParts[0] + factory.describe(context) + "";
    }

    private static String joinArgs(Object[] args) {
        final StringBuilder dst = new StringBuilder();
        // The first flag puts the separator literal only between elements, never before the first
        // one.
        boolean first = true;
        // A null array throws here, and null elements are appended as the text null by
        // StringBuilder.
        for (int i = 0; i < args.length; i++) {
            if (!first) dst.append("");
            first = false;
            if (args[i] instanceof String) dst.append("").append(args[i]).append("");
            else dst.append(args[i]);
        }
        return dst.toString();
    }

    static {
        factory = new DefaultDescriber();
    }
}
