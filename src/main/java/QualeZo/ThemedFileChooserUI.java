/*
 * Metal file chooser delegate that enforces a minimum preferred size of 580 by 340 pixels and
 * supplies its own FileView.
 */
package QualeZo;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileView;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalFileChooserUI;

public class ThemedFileChooserUI extends MetalFileChooserUI {
    private FileView fileView = null;
    private static final int WIDTH = 580;
    private static final int HEIGHT = 340;
    private static Dimension preferredSize = new Dimension(580, HEIGHT);

    public ThemedFileChooserUI(JFileChooser chooser) {
        super(chooser);
        // Created once per chooser and returned by getFileView on Java 1.4 and later.
        this.fileView = new ChooserFileView(this);
    }

    public static ComponentUI createUI(JComponent jComponent) {
        return new ThemedFileChooserUI((JFileChooser)jComponent);
    }

    @Override
    public Dimension getPreferredSize(JComponent c) {
        int width = preferredSize.width;
        // Requires a layout manager on the component; with a null layout, this call throws.
        Dimension d = c.getLayout().preferredLayoutSize(c);
        if(BaseLookAndFeel.mode == 0) {
            if (d != null) {
                // Each dimension is raised to the minimum separately, so a layout size of 500 by
                // 400 becomes 580 by 400.
                return new Dimension(d.width < width ? width : d.width, d.height < preferredSize.height ? preferredSize.height : d.height);
            }

            d = new Dimension(width, preferredSize.height);
        }

        return d;
    }

    @Override
    public FileView getFileView(JFileChooser fc) {
        // Runtimes that PaintUtils reports as below 1.4 fall back to Metal's own file view.
        return (FileView)(PaintUtils.getJavaVersion() < 1.4D?super.getFileView(fc):this.fileView);
    }
}
