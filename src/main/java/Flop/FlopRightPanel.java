package Flop;

import java.awt.GridLayout;

import javax.swing.JPanel;

/**
 * Right Panels : Effects Preview and Cone Settings
 * 
 * 
 */
public class FlopRightPanel extends JPanel {
    
    public FlopRightPanel(ParticleSystem pSystem) {
	FlopPreviewPanel previewPanel = new FlopPreviewPanel(pSystem);
	FlopConeSettingsPanel coneSettingsPanel = new FlopConeSettingsPanel(pSystem);
	// Two equal rows; the add order puts the preview on top and the cone settings below it.
	setLayout(new GridLayout(2,1));
	add(previewPanel);
	add(coneSettingsPanel);
    } // FlopRightPanel constructor
    
}//FlopRightPanel
