/*
 * Wraps an entity under a name, keeping a second, optional entity beside it, and builds display
 * text from both. getPrimary returns the wrapped entity and getEntity returns the alternate one.
 * getDisplayName joins the decoded prefix with the inherited damageType and fills it in with the
 * player's name and an entity name.
 */
package unnamed;

public class FormattedFeature extends NamedWrapper {

    // XOR-decodes the message prefix.
    static {
        final char[] obf = "".toCharArray();
        for (int i = 0, j = obf.length; j > i; i++) {
            char c = obf[i];
            switch (i % 5) {
                case 0:
                    c ^= 89;
                    break;
                case 1:
                    c ^= 38;
                    break;
                case 2:
                    c ^= 96;
                    break;
                case 3:
                    c ^= 111;
                    break;
                default:
                    c ^= 127;
                    break;
            }
            obf[i] = c;
        }
        template = new String(obf).intern();
    }

    /**
     * Set once by the static block above; assigning a static final field in an earlier initializer
     * is legal.
     */
    private static final String template;

    /**
     * May be null; getDisplayName then uses the wrapped entity's name.
     */
    private Entity alternate;

    public FormattedFeature(final String string, final Entity wrapFeature, final Entity alternate) {

        super(string, wrapFeature);
        this.alternate = alternate;
    }

    @Override
    public Entity getPrimary() {

        return wrapped;
    }

    @Override
    public Entity getEntity() {

        return alternate;
    }

    @Override
    public String getDisplayName(final Player player) {

        // The prefix comes first, then damageType, so the key or pattern passed on depends on
        // both.
        final String message = template + damageType;
        return Translator.format(message, new Object[] {player.name, alternate != null ? alternate.getEntityName() : wrapped.getEntityName()});
    }
}
