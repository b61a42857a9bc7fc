/*
 * Answers the file chooser's icon requests by classifying each file through the chooser's file
 * system view and fetching the matching icon from the UIManager defaults.
 */
package QualeZo;

import java.io.File;

import javax.swing.Icon;
import javax.swing.UIManager;
import javax.swing.filechooser.FileSystemView;
import javax.swing.filechooser.FileView;

// File view of the themed file chooser: the look and feel's icons for computer, drives, folders and files.
class ChooserFileView extends FileView {
    private final ThemedFileChooserUI ui;

    ChooserFileView(ThemedFileChooserUI ui) {
        this.ui = ui;
    }

    @Override
    public Icon getIcon(File f) {
        FileSystemView fsv = ui.getFileChooser().getFileSystemView();
        // The checks run from most to least specific, so a drive that is also a directory gets the
        // drive icon; a plain folder yields the key FileView.directoryIcon.
        String kind = fsv.isComputerNode(f) ? "computer" : fsv.isFloppyDrive(f) ? "floppyDrive" : fsv.isDrive(f) ? "hardDrive" : f.isDirectory() ? "directory" : "file";
        return UIManager.getIcon("FileView." + kind + "Icon");
    }
}
