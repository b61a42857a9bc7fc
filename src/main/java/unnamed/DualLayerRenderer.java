/*
 * Renders pigs by sending each render entry point through renderLayer to the inherited
 * living-entity renderer, and decides per render pass whether the overlay model set in the
 * constructor is drawn. resolveResult loads its texture before it picks a result, so the texture
 * is loaded even for passes that end up skipped.
 */
package unnamed;

public class DualLayerRenderer extends LivingEntityRenderer {
    private static final String STRINGS;

    // Decodes the string constant.
    static {
        char[] chars = "".toCharArray();
        int index = 0;

        while (index < chars.length) {
            int key;

            switch (index % 5) {
                case 0:
                    key = 103;
                    break;

                case 1:
                    key = 38;
                    break;

                case 2:
                    key = 44;
                    break;

                case 3:
                    key = 97;
                    break;

                default:
                    key = 113;
            }

            chars[index] = (char) (chars[index] ^ key);
            ++index;
        }

        STRINGS = new String(chars).intern();
    }

    public DualLayerRenderer(Model model, Model overlayModel, float shadowSize) {
        super(model, shadowSize);
        this.setOverlayModel(overlayModel);
    }

    /**
     * With Block.enabled false, pass 0 gives 1 for a saddled pig and -1 for an unsaddled one, and
     * every other pass gives -1; with the flag true the pass number comes back unchanged.
     */
    protected int resolveResult(Pig pig, int pass, float partialTicks) {
        boolean b = Block.enabled;

        loadTexture(DualLayerRenderer.STRINGS);
        int result = pass;

        if (!b) {
            if (result != 0) {
                return -1;
            }

            result = pig.isSaddled() ? 1 : 0;
        }

        if (b) {
            return result;
        }

        if (result != 0) {
            return 1;
        } else {
            return -1;
        }
    }

    public void renderLayer(Pig pig, double x, double y, double z, float yaw, float partialTicks) {
        super.renderLiving(pig, x, y, z, yaw, partialTicks);
    }

    @Override
    protected int getRenderPassResult(LivingCreature creature, int pass, float partialTicks) {
        return this.resolveResult((Pig) creature, pass, partialTicks);
    }

    @Override
    public void renderLiving(LivingCreature creature, double x, double y, double z, float yaw, float partialTicks) {
        this.renderLayer((Pig) creature, x, y, z, yaw, partialTicks);
    }

    @Override
    public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.renderLayer((Pig) entity, x, y, z, yaw, partialTicks);
    }
}
