/*
 * Builds one textured cuboid for a model part. It makes eight corner vertices from an origin and
 * size, inflated by scale on every side, and six quads, each mapped to a rectangle of the texture
 * in an unfolded-box layout. Mirroring swaps the X extremes and calls flipFace on every quad.
 * render draws the six quads through the given Tessellator.
 */
package unnamed;

public class ModelBox {
    /**
     * The (unique) vertices used by this ModelBox
     */
    private TexturedVertex[] vertices;

    /**
     * An array of 6 TexturedPolygons, one for each face of a cube
     */
    private TexturedPolygon[] polygons;
    /**
     * Bounds record the uninflated box: x -4 with width 8 gives minX -4 and maxX 4.
     */
    public final float minX;
    public final float minY;
    public final float minZ;
    public final float maxX;
    public final float maxY;
    public final float maxZ;
    public String name;

    public ModelBox(final ModelRenderer renderer, final int textureX, final int textureY, final float x, final float y, final float z, final int width, final int height, final int depth, final float scale) {
        this.minX = x;
        this.minY = y;
        this.minZ = z;
        this.maxX = x + (float) width;
        this.maxY = y + (float) height;
        this.maxZ = z + (float) depth;
        this.vertices = new TexturedVertex[8];
        this.polygons = new TexturedPolygon[6];
        final float right = x + (float) width;
        final float top = y + (float) height;
        final float back = z + (float) depth;
        // Scale grows the box outward on both sides: x -4, width 8 and scale 0.5 give corners at
        // -4.5 and 4.5.
        float x1 = x - scale;
        final float y1 = y - scale;
        final float z1 = z - scale;
        float x2 = right + scale;
        final float y2 = top + scale;
        final float z2 = back + scale;

        // Swapping the X extremes puts each left corner where its right counterpart was; flipFace
        // below is applied to every face in the same case.
        if (renderer.mirror) {
            final float swap = x2;
            x2 = x1;
            x1 = swap;
        }

        // Corners 0 to 3 lie on the z1 face and 4 to 7 on the z2 face, each group ordered around
        // its face.
        final TexturedVertex corner0 = new TexturedVertex(x1, y1, z1, 0.0F, 0.0F);
        final TexturedVertex corner1 = new TexturedVertex(x2, y1, z1, 0.0F, 8.0F);
        final TexturedVertex corner2 = new TexturedVertex(x2, y2, z1, 8.0F, 8.0F);
        final TexturedVertex corner3 = new TexturedVertex(x1, y2, z1, 8.0F, 0.0F);
        final TexturedVertex corner4 = new TexturedVertex(x1, y1, z2, 0.0F, 0.0F);
        final TexturedVertex corner5 = new TexturedVertex(x2, y1, z2, 0.0F, 8.0F);
        final TexturedVertex corner6 = new TexturedVertex(x2, y2, z2, 8.0F, 8.0F);
        final TexturedVertex corner7 = new TexturedVertex(x1, y2, z2, 8.0F, 0.0F);
        this.vertices[0] = corner0;
        this.vertices[1] = corner1;
        this.vertices[2] = corner2;
        this.vertices[3] = corner3;
        this.vertices[4] = corner4;
        this.vertices[5] = corner5;
        this.vertices[6] = corner6;
        this.vertices[7] = corner7;
        // With texture origin 0,0 and width, height and depth all 8, the faces span u 16..24,
        // 0..8, 8..16, 16..24, 8..16 and 24..32. Faces 0, 1, 4 and 5 span v 8..16, and face 2
        // spans v 0..8.
        this.polygons[0] = new TexturedPolygon(new TexturedVertex[]{corner5, corner1, corner2, corner6}, textureX + depth + width, textureY + depth, textureX + depth + width + depth, textureY + depth + height, renderer.textureWidth, renderer.textureHeight);
        this.polygons[1] = new TexturedPolygon(new TexturedVertex[]{corner0, corner4, corner7, corner3}, textureX, textureY + depth, textureX + depth, textureY + depth + height, renderer.textureWidth, renderer.textureHeight);
        this.polygons[2] = new TexturedPolygon(new TexturedVertex[]{corner5, corner4, corner0, corner1}, textureX + depth, textureY, textureX + depth + width, textureY + depth, renderer.textureWidth, renderer.textureHeight);
        // This face's v range runs from textureY + depth back to textureY, the reverse of the
        // other faces.
        this.polygons[3] = new TexturedPolygon(new TexturedVertex[]{corner2, corner3, corner7, corner6}, textureX + depth + width, textureY + depth, textureX + depth + width + width, textureY, renderer.textureWidth, renderer.textureHeight);
        this.polygons[4] = new TexturedPolygon(new TexturedVertex[]{corner1, corner0, corner3, corner2}, textureX + depth, textureY + depth, textureX + depth + width, textureY + depth + height, renderer.textureWidth, renderer.textureHeight);
        this.polygons[5] = new TexturedPolygon(new TexturedVertex[]{corner4, corner5, corner6, corner7}, textureX + depth + width + depth, textureY + depth, textureX + depth + width + depth + width, textureY + depth + height, renderer.textureWidth, renderer.textureHeight);

        if (renderer.mirror) {
            for (int index = 0; index < this.polygons.length; ++index) {
                this.polygons[index].flipFace();
            }
        }
    }

    /**
     * Draws the faces in array order, passing scale to each polygon; when Block.enabled is set it
     * stops after the first.
     */
    public void render(final Tessellator batch, final float scale) {
        final boolean isInit = Block.enabled;

        for (int index = 0; index < this.polygons.length; ++index) {
            this.polygons[index].render(batch, scale);

            if (isInit) {
                break;
            }
        }
    }

    /**
     * Returns this so the call can be chained.
     */
    public ModelBox setName(final String name) {
        this.name = name;
        return this;
    }
}
