/*
 * Material that reports itself as neither solid nor opaque, yet blocks movement; its constructor
 * also calls setIgnoresBlocks and setRenderTypeSolid.
 */
package unnamed;

public class SolidMaterial extends Material
{
    public SolidMaterial(MapColor color){
        super(color);
        setIgnoresBlocks();
        setRenderTypeSolid();
    }

    @Override
    public boolean isSolid ()
    {
        return false;
    }

    @Override
    public boolean isOpaque ()
    {
        return false;
    }

    @Override
    public boolean blocksMovement ()
    {
        return true;
    }
}
