package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Base Model class; holds the model parts, named texture offsets and the texture size.
 */
public abstract class Model {
    public float scale;
    public boolean mirror = false;
    /**
     * List of model parts.
     */
    public List boxes = new ArrayList();
    public boolean showHighDetailAlpha = true;
    /**
     * Texture offsets by name.
     */
    private Map textureOffsets = new HashMap();
    /**
     * The texture width of the model.
     */
    public int textureWidth = 64;
    /**
     * The texture height of the model.
     */
    public int textureHeight = 32;

    /**
     * Does nothing here; subclasses override it.
     */
    public void renderWithEntity(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
    }

    /**
     * Does nothing here; subclasses override it.
     */
    public void renderWithEntityAlt(float f, float f1, float f2, float f3, float f4, float f5, Entity entity) {
    }

    /**
     * Does nothing here; subclasses override it.
     */
    public void renderWithItem(LivingCreature entity, float f, float f1, float f2) {
    }

    /**
     * Returns a random box.
     *
     * @param random The random generator that is used to get a random box.
     *
     * @return a randomly chosen entry of {@link #boxes}.
     */
    public ModelRenderer randomBox(Random random) {
        return (ModelRenderer) boxes.get(random.nextInt(boxes.size()));
    }

    /**
     * Insert the GridCoord into the textureOffsets map with the supplied name as its key.
     *
     * @param name The name of the set of coordinates, this is the key that will be associated with the coordinates.
     * @param x The x Value that is added to the map
     * @param y The y Value that is added to the map
     */
    protected void putTextureOffset(String name, int x, int y) {
        this.textureOffsets.put(name, new GridCoord(x, y));
    }

    /**
     * Method that is used to get the texture offset stored under a name.
     *
     * @param name The name of the texture offset.
     *
     * @return The GridCoord stored under the name, or null if there is none.
     */
    public GridCoord getTextureOffset(String name) {
        return (GridCoord) this.textureOffsets.get(name);
    }
}
