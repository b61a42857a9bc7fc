/*
 * Texture effect that also acts as a ProgressListener: setProgress overwrites size, which the
 * constructor leaves at 16, setStatus keeps the given ResourcePack, and finish does nothing.
 */
package unnamed;

public class ContainerSlot extends TextureFX implements ProgressListener {
	
	private ResourcePack container;
    private int size;

    public ContainerSlot(int iconIndex, int tileIndex) {
        super(iconIndex);
        size = 0;
        this.tileIndex = tileIndex;
        size = 16;
        imageData = null;
    }

    @Override
    public void setProgress(int progress) {
        size = progress;
    }

    @Override
    public void setStatus(ResourcePack pack) {
        container = pack;
    }

    @Override
    public void finish() {}

}
