/*
 * Creates the 1024 by 768 main window with the edition panel on the left and the preview and cone
 * settings panel on the right, and registers it with the ParticleSystem.
 */
package Flop;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JFrame;

public class FlopFrame {
    // Frame window
    public FlopFrame(ParticleSystem pSystem) {
	JFrame mainFrame = new JFrame("Flop : JavaGL Particle Editor");
	FlopEditionPanel EditionPanel = new FlopEditionPanel(pSystem);
	FlopRightPanel RightPanel = new FlopRightPanel(pSystem);

	mainFrame.setBounds(0,0,1024,768);
	mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	// Set only after both panels are built; their constructors never read getMainFrame, only later
	// handlers do.
	pSystem.setMainFrame(mainFrame);
	mainFrame.getContentPane().setLayout(new GridLayout(1,2));
	mainFrame.getContentPane().add(EditionPanel);
	mainFrame.getContentPane().add(RightPanel);
	mainFrame.show();
		
    }// FlopFrame constructor
	
    private Dimension getMinimumSize() {
	return getPreferedSize();
    }
    private Dimension getPreferedSize() {
	return new Dimension(1024,768);
    }   
}// FlopFrame
