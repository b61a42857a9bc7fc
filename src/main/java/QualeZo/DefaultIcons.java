/*
 * Provides a second singleton AbstractIconFactory whose getters delegate to the same sources as
 * AltIcons. Title-bar buttons come from BorderIcons; tree handles, splitter icons and scroll-thumb
 * icons come from FrameIcons; directional arrows come from Icons; the remaining stock icons come
 * from BaseIcons. Apart from its singleton reference it holds no state, so the icons it returns
 * are whatever the delegates hand out, including the cached window icons it shares with AltIcons.
 */
package QualeZo;

import javax.swing.Icon;

import com.jtattoo.plaf.AbstractIconFactory;
import com.jtattoo.plaf.BaseIcons;

public class DefaultIcons implements AbstractIconFactory {
    /**
     * The lazily created singleton; it stays null while PaintUtils.locked blocks creation.
     */
    private static DefaultIcons instance = null;
    
    /**
     * Private, so the only way to get an instance is getInstance.
     */
    private DefaultIcons() {
    }
    
    /**
     * Synchronized, so concurrent first calls create only one instance. If the lock is set before
     * any instance exists, this returns null, and callers must be ready for that. After creation
     * the lock no longer matters and the same object is always returned.
     */
    public static synchronized DefaultIcons getInstance() {
        if (!PaintUtils.locked && instance == null) {
            instance = new DefaultIcons();
        }
        
        return instance;
    }
    
    @Override
    public Icon getOptionPaneErrorIcon() {
        return BaseIcons.getOptionPaneErrorIcon();
    }
    
    @Override
    public Icon getOptionPaneWarningIcon() {
        return BaseIcons.getOptionPaneWarningIcon();
    }
    
    @Override
    public Icon getOptionPaneInformationIcon() {
        return BaseIcons.getOptionPaneInformationIcon();
    }
    
    @Override
    public Icon getOptionPaneQuestionIcon() {
        return BaseIcons.getOptionPaneQuestionIcon();
    }
    
    @Override
    public Icon getFileChooserDetailViewIcon() {
        return BaseIcons.getFileChooserDetailViewIcon();
    }
    
    @Override
    public Icon getFileChooserHomeFolderIcon() {
        return BaseIcons.getFileChooserHomeFolderIcon();
    }
    
    @Override
    public Icon getFileChooserListViewIcon() {
        return BaseIcons.getFileChooserListViewIcon();
    }
    
    @Override
    public Icon getFileChooserNewFolderIcon() {
        return BaseIcons.getFileChooserNewFolderIcon();
    }
    
    @Override
    public Icon getFileChooserUpFolderIcon() {
        return BaseIcons.getFileChooserUpFolderIcon();
    }
    
    @Override
    public Icon getMenuIcon() {
        return BaseIcons.getMenuIcon();
    }
    
    /**
     * Iconify, maximize, minimize and close icons are delegated to BorderIcons, which builds each
     * one once from the theme's window colors.
     */
    @Override
    public Icon getIconIcon() {
        return BorderIcons.getIconifyIcon();
    }
    
    @Override
    public Icon getMaxIcon() {
        return BorderIcons.getMaximizeIcon();
    }
    
    @Override
    public Icon getMinIcon() {
        return BorderIcons.getMinimizeIcon();
    }
    
    @Override
    public Icon getCloseIcon() {
        return BorderIcons.getCloseIcon();
    }
    
    @Override
    public Icon getPaletteCloseIcon() {
        return BaseIcons.getPaletteCloseIcon();
    }
    
    @Override
    public Icon getRadioButtonIcon() {
        return BaseIcons.getRadioButtonIcon();
    }
    
    @Override
    public Icon getCheckBoxIcon() {
        return BaseIcons.getCheckBoxIcon();
    }
    
    @Override
    public Icon getComboBoxIcon() {
        return BaseIcons.getComboBoxIcon();
    }
    
    @Override
    public Icon getFileViewComputerIcon() {
        return BaseIcons.getFileViewComputerIcon();
    }
    
    @Override
    public Icon getFileViewFloppyDriveIcon() {
        return BaseIcons.getFileViewFloppyDriveIcon();
    }
    
    @Override
    public Icon getFileViewHardDriveIcon() {
        return BaseIcons.getFileViewHardDriveIcon();
    }
    
    @Override
    public Icon getTreeOpenIcon() {
        return BaseIcons.getTreeOpenedIcon();
    }

    @Override
    public Icon getTreeCloseIcon() {
        return BaseIcons.getTreeClosedIcon();
    }
    
    @Override
    public Icon getTreeLeafIcon() {
        return BaseIcons.getTreeLeafIcon();
    }
    
    /**
     * true picks the collapsed-node form of the FrameIcons themed icon, and getTreeExpandedIcon
     * passes false for the expanded form.
     */
    @Override
    public Icon getTreeCollapsedIcon() {
        return FrameIcons.getThemedIcon(true);
    }
    
    @Override
    public Icon getTreeExpandedIcon() {
        return FrameIcons.getThemedIcon(false);
    }
    
    @Override
    public Icon getMenuArrowIcon() {
        return BaseIcons.getMenuArrowIcon();
    }
    
    @Override
    public Icon getMenuCheckBoxIcon() {
        return BaseIcons.getMenuCheckBoxIcon();
    }
    
    @Override
    public Icon getMenuRadioButtonIcon() {
        return BaseIcons.getMenuRadioButtonIcon();
    }
    
    /**
     * The directional arrows come from Icons, not from BaseIcons.
     */
    @Override
    public Icon getUpArrowIcon() {
        return Icons.getUpIcon();
    }
    
    @Override
    public Icon getDownArrowIcon() {
        return Icons.getDownIcon();
    }
    
    @Override
    public Icon getLeftArrowIcon() {
        return Icons.getLeftIcon();
    }
    
    @Override
    public Icon getRightArrowIcon() {
        return Icons.getRightIcon();
    }
    
    /**
     * The FrameIcons indices run 0 left, 1 right, 2 up and 3 down. The horizontal bump uses the
     * spacer icon and the vertical bump uses the gap icon.
     */
    @Override
    public Icon getSplitterDownArrowIcon() {
        return FrameIcons.getIcon3();
    }
    
    @Override
    public Icon getSplitterHorBumpIcon() {
        return FrameIcons.getSpacerIcon();
    }
    
    @Override
    public Icon getSplitterLeftArrowIcon() {
        return FrameIcons.getIcon0();
    }
    
    @Override
    public Icon getSplitterRightArrowIcon() {
        return FrameIcons.getIcon1();
    }
    
    @Override
    public Icon getSplitterUpArrowIcon() {
        return FrameIcons.getIcon2();
    }
    
    @Override
    public Icon getSplitterVerBumpIcon() {
        return FrameIcons.getGapIcon();
    }
    
    /**
     * Thumb icons use FrameIcons alternates 1 and 2 for horizontal and vertical, and 3 and 4 for
     * the matching rollover states.
     */
    @Override
    public Icon getThumbHorIcon() {
        return FrameIcons.getAltIcon1();
    }
    
    @Override
    public Icon getThumbVerIcon() {
        return FrameIcons.getAltIcon2();
    }
    
    @Override
    public Icon getThumbHorIconRollover() {
        return FrameIcons.getAltIcon3();
    }
    
    @Override
    public Icon getThumbVerIconRollover() {
        return FrameIcons.getAltIcon4();
    }
}
