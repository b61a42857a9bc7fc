/*
 * Paints only the image it was given, at its top-left corner and natural size, with no scaling to
 * the component's bounds.
 */
package QualeZo;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

// Stands in for a window's content pane while the window is resized without dynamic layout: shows the content's image.
class SnapshotPane extends JComponent {
    private final BufferedImage image;

    SnapshotPane(BufferedImage image) {
        this.image = image;
    }

    @Override
    protected void paintComponent(Graphics g) {
        // No observer is passed, since a BufferedImage is already fully loaded.
        g.drawImage(image, 0, 0, null);
    }
}
