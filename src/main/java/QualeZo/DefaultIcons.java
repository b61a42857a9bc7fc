package QualeZo;

import javax.swing.Icon;

public class DefaultIcons implements FontScheme {
    private static DefaultIcons instance = null;
    
    private DefaultIcons() {
    }
    
    public static synchronized DefaultIcons getInstance() {
        if (!TabPainter.locked && instance == null) {
            instance = new DefaultIcons();
        }
        
        return instance;
    }
    
    @Override
    public Icon getErrorIcon() {
        return DefaultIconFactory.getErrorIcon();
    }
    
    @Override
    public Icon getWarningIcon() {
        return DefaultIconFactory.getWarningIcon();
    }
    
    @Override
    public Icon getInformationIcon() {
        return DefaultIconFactory.getInformationIcon();
    }
    
    @Override
    public Icon getQuestionIcon() {
        return DefaultIconFactory.getQuestionIcon();
    }
    
    @Override
    public Icon getDetailViewIcon() {
        return DefaultIconFactory.getDetailViewIcon();
    }
    
    @Override
    public Icon getHomeFolderIcon() {
        return DefaultIconFactory.getHomeFolderIcon();
    }
    
    @Override
    public Icon getListViewIcon() {
        return DefaultIconFactory.getListViewIcon();
    }
    
    @Override
    public Icon getNewFolderIcon() {
        return DefaultIconFactory.getNewFolderIcon();
    }
    
    @Override
    public Icon getUpFolderIcon() {
        return DefaultIconFactory.getUpFolderIcon();
    }
    
    @Override
    public Icon getMenuIcon() {
        return DefaultIconFactory.getMenuIcon();
    }
    
    @Override
    public Icon getIconifyIcon() {
        return DefaultIconFactory.getIconifyIcon();
    }
    
    @Override
    public Icon getMaximizeIcon() {
        return DefaultIconFactory.getMaximizeIcon();
    }
    
    @Override
    public Icon getMinimizeIcon() {
        return DefaultIconFactory.getMinimizeIcon();
    }
    
    @Override
    public Icon getCloseIcon() {
        return DefaultIconFactory.getCloseIcon();
    }
    
    @Override
    public Icon getPaletteCloseIcon() {
        return DefaultIconFactory.getPaletteCloseIcon();
    }
    
    @Override
    public Icon getRadioButtonIcon() {
        return DefaultIconFactory.getRadioButtonIcon();
    }
    
    @Override
    public Icon getCheckBoxIcon() {
        return DefaultIconFactory.getCheckBoxIcon();
    }
    
    @Override
    public Icon getComboBoxIcon() {
        return DefaultIconFactory.getComboBoxIcon();
    }
    
    @Override
    public Icon getComputerIcon() {
        return DefaultIconFactory.getComputerIcon();
    }
    
    @Override
    public Icon getFloppyDriveIcon() {
        return DefaultIconFactory.getFloppyDriveIcon();
    }
    
    @Override
    public Icon getHardDriveIcon() {
        return DefaultIconFactory.getHardDriveIcon();
    }
    
    @Override
    public Icon getFolderIcon() {
        return DefaultIconFactory.getFolderIcon();
    }
    
    @Override
    public Icon getLeafIcon() {
        return DefaultIconFactory.getLeafIcon();
    }
    
    @Override
    public Icon getCollapsedIcon() {
        return DefaultIconFactory.getTreeToggleIcon(true);
    }
    
    @Override
    public Icon getExpandedIcon() {
        return DefaultIconFactory.getTreeToggleIcon(false);
    }
    
    @Override
    public Icon getMenuArrowIcon() {
        return DefaultIconFactory.getMenuArrowIcon();
    }
    
    @Override
    public Icon getMenuCheckBoxIcon() {
        return DefaultIconFactory.getMenuCheckBoxIcon();
    }
    
    @Override
    public Icon getMenuRadioButtonIcon() {
        return DefaultIconFactory.getMenuRadioButtonIcon();
    }
    
    @Override
    public Icon getUpArrowIcon() {
        return DefaultIconFactory.getUpArrowIcon();
    }
    
    @Override
    public Icon getDownArrowIcon() {
        return DefaultIconFactory.getDownArrowIcon();
    }
    
    @Override
    public Icon getLeftArrowIcon() {
        return DefaultIconFactory.getLeftArrowIcon();
    }
    
    @Override
    public Icon getRightArrowIcon() {
        return DefaultIconFactory.getRightArrowIcon();
    }
    
    @Override
    public Icon getSplitterDownArrowIcon() {
        return DefaultIconFactory.getSplitterDownArrowIcon();
    }
    
    @Override
    public Icon getSplitterHorizontalBumpIcon() {
        return DefaultIconFactory.getSplitterHorizontalBumpIcon();
    }
    
    @Override
    public Icon getSplitterLeftArrowIcon() {
        return DefaultIconFactory.getSplitterLeftArrowIcon();
    }
    
    @Override
    public Icon getSplitterRightArrowIcon() {
        return DefaultIconFactory.getSplitterRightArrowIcon();
    }
    
    @Override
    public Icon getSplitterUpArrowIcon() {
        return DefaultIconFactory.getSplitterUpArrowIcon();
    }
    
    @Override
    public Icon getSplitterVerticalBumpIcon() {
        return DefaultIconFactory.getSplitterVerticalBumpIcon();
    }
    
    @Override
    public Icon getHorizontalThumbIcon() {
        return DefaultIconFactory.getHorizontalThumbIcon();
    }
    
    @Override
    public Icon getVerticalThumbIcon() {
        return DefaultIconFactory.getVerticalThumbIcon();
    }
    
    @Override
    public Icon getHorizontalThumbRolloverIcon() {
        return DefaultIconFactory.getHorizontalThumbRolloverIcon();
    }
    
    @Override
    public Icon getVerticalThumbRolloverIcon() {
        return DefaultIconFactory.getVerticalThumbRolloverIcon();
    }
}
