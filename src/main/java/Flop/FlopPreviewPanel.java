/*
 * Stacks the OpenGL preview above a row of playback buttons and turns button clicks into calls on
 * the shared ParticleSystem: compute, reset the age to zero, stop or start playing. The same
 * ParticleSystem instance is passed both to the OpenGLFrame and to this panel's click handler.
 */
package Flop;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/* 
* Preview Panel for JavaGL effects
* And Buttons Panel
*/
public class FlopPreviewPanel extends JPanel implements ActionListener {
    
    ParticleSystem pSystem;
    JButton computeButton;
    JButton rewindButton;
    JButton stopButton;
    JButton playButton;
    JButton stepButton;
    
    public FlopPreviewPanel(ParticleSystem pSystem) {
	this.pSystem = pSystem;
	setBorder(new TitledBorder("Preview"));
	// BoxLayout stacks children vertically in the order they are added and ignores constraints, so
	// the "South" given to the button row has no effect; the buttons sit below the preview only
	// because they are added second.
	setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
	JPanel previewComponent = new JPanel(true);
	OpenGLFrame gl = new OpenGLFrame(pSystem, 50, 50, null, null);
	previewComponent.setBorder(BorderFactory.createLoweredBevelBorder());
	previewComponent.setLayout(new BorderLayout());
	previewComponent.add(gl);
	add(previewComponent);
	// Buttons
	JPanel buttonPanel = new JPanel(true);
	buttonPanel.setLayout(new GridLayout(1,5));
	// Compute Button
	computeButton = new JButton(new ImageIcon("Flop/images/compute.gif"));
	computeButton.setToolTipText("Compute ths Particle System.");
	computeButton.addActionListener(this);
	buttonPanel.add(computeButton);
	// Rewind Button
	rewindButton = new JButton(new ImageIcon("Flop/images/rewind.gif"));
	rewindButton.setToolTipText("Go to the first frame.");
	rewindButton.addActionListener(this);
	buttonPanel.add(rewindButton);
	// Stop Button
	stopButton = new JButton(new ImageIcon("Flop/images/stop.gif"));
	stopButton.setToolTipText("Stop animation.");
	stopButton.addActionListener(this);
	buttonPanel.add(stopButton);
	// Play Button
	playButton = new JButton(new ImageIcon("Flop/images/play.gif"));
	playButton.setToolTipText("Start animation.");
	playButton.addActionListener(this);
	buttonPanel.add(playButton);
	// Step Button
	stepButton = new JButton(new ImageIcon("Flop/images/step.gif"));
	stepButton.setToolTipText("Go to the next frame.");
	stepButton.addActionListener(this);
	buttonPanel.add(stepButton);
	// Add all components
	add(buttonPanel,"South");
    } // FlopPreviewPanel constructor
    
    /** 
    * Event listener for the buttons
    */
    public void actionPerformed(ActionEvent e) {
	// Each branch compares the source by identity with one stored button field.
	JComponent source = (JComponent)e.getSource();
	// Compute method
	if (source == computeButton) {
	    pSystem.compute();
	}
	// Rewind method / Set Age to 0
	if (source == rewindButton) {
	    // Only the age is reset; the playing flag is left as it was.
	    pSystem.setAge(0);
	}
	// Stop method
	if (source == stopButton) {
	    pSystem.setPlaying(false);
	}
	// Play method
	if (source == playButton) {
	    pSystem.setPlaying(true);
	}
    } // actionPerformed
} //FlopPreviewPanel class
