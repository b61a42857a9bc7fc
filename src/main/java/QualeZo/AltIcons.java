package QualeZo;

import javax.swing.Icon;

public class AltIcons implements FontScheme {
    private static AltIcons instance = null;
    
    private AltIcons() {
    }
    
    public static synchronized AltIcons getInstance() {
        if (!FeatureFlags.locked && instance == null) {
            instance = new AltIcons();
        }
        
        return instance;
    }

    @Override
    public Icon getErrorIcon() {
        return AltIconFactory.getErrorIcon();
    }

    @Override
    public Icon getWarningIcon() {
        return AltIconFactory.getWarningIcon();
    }

    @Override
    public Icon getInformationIcon() {
        return AltIconFactory.getInformationIcon();
    }

    @Override
    public Icon getQuestionIcon() {
        return AltIconFactory.getQuestionIcon();
    }

    @Override
    public Icon getDetailViewIcon() {
        return AltIconFactory.getDetailViewIcon();
    }

    @Override
    public Icon getHomeFolderIcon() {
        return AltIconFactory.getHomeFolderIcon();
    }

    @Override
    public Icon getListViewIcon() {
        return AltIconFactory.getListViewIcon();
    }

    @Override
    public Icon getNewFolderIcon() {
        return AltIconFactory.getNewFolderIcon();
    }

    @Override
    public Icon getUpFolderIcon() {
        return AltIconFactory.getUpFolderIcon();
    }

    @Override
    public Icon getMenuIcon() {
        return AltIconFactory.getMenuIcon();
    }

    @Override
    public Icon getIconifyIcon() {
        return AltIconFactory.getIconifyIcon();
    }

    @Override
    public Icon getMaximizeIcon() {
        return AltIconFactory.getMaximizeIcon();
    }

    @Override
    public Icon getMinimizeIcon() {
        return AltIconFactory.getMinimizeIcon();
    }
    
    @Override
    public Icon getCloseIcon() {
        return AltIconFactory.getCloseIcon();
    }

    @Override
    public Icon getPaletteCloseIcon() {
        return AltIconFactory.getPaletteCloseIcon();
    }

    @Override
    public Icon getRadioButtonIcon() {
        return AltIconFactory.getRadioButtonIcon();
    }

    @Override
    public Icon getCheckBoxIcon() {
        return AltIconFactory.getCheckBoxIcon();
    }

    @Override
    public Icon getComboBoxIcon() {
        return AltIconFactory.getComboBoxIcon();
    }

    @Override
    public Icon getComputerIcon() {
        return AltIconFactory.getComputerIcon();
    }

    @Override
    public Icon getFloppyDriveIcon() {
        return AltIconFactory.getFloppyDriveIcon();
    }

    @Override
    public Icon getHardDriveIcon() {
        return AltIconFactory.getHardDriveIcon();
    }

    @Override
    public Icon getFolderIcon() {
        return AltIconFactory.getFolderIcon();
    }

    @Override
    public Icon getLeafIcon() {
        return AltIconFactory.getLeafIcon();
    }

    @Override
    public Icon getCollapsedIcon() {
        return AltIconFactory.getTreeToggleIcon(true);
    }

    @Override
    public Icon getExpandedIcon() {
        return AltIconFactory.getTreeToggleIcon(false);
    }

    @Override
    public Icon getMenuArrowIcon() {
        return AltIconFactory.getMenuArrowIcon();
    }

    @Override
    public Icon getMenuCheckBoxIcon() {
        return AltIconFactory.getMenuCheckBoxIcon();
    }

    @Override
    public Icon getMenuRadioButtonIcon() {
        return AltIconFactory.getMenuRadioButtonIcon();
    }

    @Override
    public Icon getUpArrowIcon() {
        return AltIconFactory.getUpArrowIcon();
    }

    @Override
    public Icon getDownArrowIcon() {
        return AltIconFactory.getDownArrowIcon();
    }

    @Override
    public Icon getLeftArrowIcon() {
        return AltIconFactory.getLeftArrowIcon();
    }

    @Override
    public Icon getRightArrowIcon() {
        return AltIconFactory.getRightArrowIcon();
    }

    @Override
    public Icon getSplitterDownArrowIcon() {
        return AltIconFactory.getSplitterDownArrowIcon();
    }

    @Override
    public Icon getSplitterHorizontalBumpIcon() {
        return AltIconFactory.getSplitterHorizontalBumpIcon();
    }

    @Override
    public Icon getSplitterLeftArrowIcon() {
        return AltIconFactory.getSplitterLeftArrowIcon();
    }

    @Override
    public Icon getSplitterRightArrowIcon() {
        return AltIconFactory.getSplitterRightArrowIcon();
    }

    @Override
    public Icon getSplitterUpArrowIcon() {
        return AltIconFactory.getSplitterUpArrowIcon();
    }

    @Override
    public Icon getSplitterVerticalBumpIcon() {
        return AltIconFactory.getSplitterVerticalBumpIcon();
    }

    @Override
    public Icon getHorizontalThumbIcon() {
        return AltIconFactory.getHorizontalThumbIcon();
    }

    @Override
    public Icon getVerticalThumbIcon() {
        return AltIconFactory.getVerticalThumbIcon();
    }

    @Override
    public Icon getHorizontalThumbRolloverIcon() {
        return AltIconFactory.getHorizontalThumbRolloverIcon();
    }

    @Override
    public Icon getVerticalThumbRolloverIcon() {
        return AltIconFactory.getVerticalThumbRolloverIcon();
    }
}
