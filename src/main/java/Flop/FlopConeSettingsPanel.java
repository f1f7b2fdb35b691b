/*
 * Builds the projection cone controls and a row of icon buttons for the right-hand side of the
 * main window. Three sliders write alpha, alpha cone and beta cone into the shared ParticleSystem
 * through their own listener classes, each seeded with the system's current value so the panel
 * opens in step with it. The buttons all report to this panel's actionPerformed, which tells them
 * apart by identity and opens the preferences frame or the about box, or ends the program.
 */
package Flop;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/* 
* Settings for the cone for the projection
* 
*/
public class FlopConeSettingsPanel extends JPanel implements ActionListener {
    
    /**
     * Both dialogs are created once at the end of the constructor and reused on every click.
     */
    FlopAboutDialog aboutDialog;
    FlopPrefsFrame prefsDialog;

    JButton openButton;
    JButton saveButton;
    JButton prefsButton;
    JButton aboutButton;
    JButton quitButton;
    
    /**
     * The ParticleSystem is not kept in a field; it is only handed to the listeners and dialogs
     * created here.
     */
    public FlopConeSettingsPanel(ParticleSystem pSystem) {
	setBorder(new TitledBorder("Projection Cone Settings"));
	setLayout(new BorderLayout());
	// Projection angle
	JPanel conePanel = new JPanel(true);
	// Three rows of two cells, filled left to right: alpha label, alpha slider, beta label, alpha
	// cone slider, beta cone label, beta cone slider.
	conePanel.setLayout(new GridLayout(3,2));
	JPanel alphaLabelPanel = new JPanel(true);
	alphaLabelPanel.setLayout(new CenterLayout());
	alphaLabelPanel.add(new JLabel("Projection angle"));
	conePanel.add(alphaLabelPanel);
	JPanel alphaSliderPanel = new JPanel(true);
	alphaSliderPanel.setLayout(new CenterLayout());
	// Range 0 to 180 with the starting value from getAlpha; ticks every 30 and labels every 90, so
	// the labels read 0, 90 and 180.
	JSlider alphaSlider = new JSlider(JSlider.HORIZONTAL,0,180,pSystem.getAlpha());
	alphaSlider.setMajorTickSpacing(90);
	alphaSlider.setMinorTickSpacing(30);
	alphaSlider.setPaintTicks(true);
	alphaSlider.setPaintLabels(true);
	alphaSlider.addChangeListener(new AlphaSliderListener(pSystem));
	alphaSliderPanel.add(alphaSlider);
	conePanel.add(alphaSliderPanel);
	//Beta
	JPanel betaLabelPanel = new JPanel(true);
	betaLabelPanel.setLayout(new CenterLayout());
	betaLabelPanel.add(new JLabel("Orientation beta"));
	conePanel.add(betaLabelPanel);
	// Alpha cone
	JPanel alphaConeSliderPanel = new JPanel(true);
	alphaConeSliderPanel.setLayout(new CenterLayout());
	JSlider alphaConeSlider = new JSlider(JSlider.HORIZONTAL,0,180,pSystem.getAlphaCone());
	alphaConeSlider.setMajorTickSpacing(90);
	alphaConeSlider.setMinorTickSpacing(30);
	alphaConeSlider.setPaintTicks(true);
	alphaConeSlider.setPaintLabels(true);
	alphaConeSlider.addChangeListener(new AlphaConeSliderListener(pSystem));
	alphaConeSliderPanel.add(alphaConeSlider);
	conePanel.add(alphaConeSliderPanel);
	//Beta Cone
	JPanel betaConeLabelPanel = new JPanel(true);
	betaConeLabelPanel.setLayout(new CenterLayout());
	betaConeLabelPanel.add(new JLabel("Orientation beta"));
	conePanel.add(betaConeLabelPanel);
	JPanel betaConeSliderPanel = new JPanel(true);
	betaConeSliderPanel.setLayout(new CenterLayout());
	// Unlike the other two sliders this one spans 0 to 360, so its labels read 0, 90, 180, 270 and
	// 360.
	JSlider betaConeSlider = new JSlider(JSlider.HORIZONTAL,0,360,pSystem.getBetaCone());
	betaConeSlider.setMajorTickSpacing(90);
	betaConeSlider.setMinorTickSpacing(30);
	betaConeSlider.setPaintTicks(true);
	betaConeSlider.setPaintLabels(true);
	betaConeSlider.addChangeListener(new BetaConeSliderListener(pSystem));
	betaConeSliderPanel.add(betaConeSlider);
	conePanel.add(betaConeSliderPanel);
	// Add all components
	add(conePanel);
	// Buttons
	JPanel buttonsPanel = new JPanel(true);
	buttonsPanel.setLayout(new GridLayout(1,5));
	// Open Button
	openButton = new JButton(new ImageIcon("Flop/images/open.gif"));
	openButton.addActionListener(this);
	buttonsPanel.add(openButton);
	// Save Button
	saveButton = new JButton(new ImageIcon("Flop/images/save.gif"));
	saveButton.addActionListener(this);
	buttonsPanel.add(saveButton);
	// Prefs Button
	prefsButton = new JButton(new ImageIcon("Flop/images/prefs.gif"));
	prefsButton.addActionListener(this);
	buttonsPanel.add(prefsButton);
	// About Button
	aboutButton = new JButton(new ImageIcon("Flop/images/about.gif"));
	aboutButton.addActionListener(this);
	buttonsPanel.add(aboutButton);
	// Quit Button
	quitButton = new JButton(new ImageIcon("Flop/images/quit.gif"));
	quitButton.addActionListener(this);
	buttonsPanel.add(quitButton);
	// Add all components
	add(buttonsPanel,"South");
	aboutDialog = new FlopAboutDialog(pSystem);
	prefsDialog = new FlopPrefsFrame(pSystem);
    } // FlopConeSettingsPanel construcor
    
    public void actionPerformed(ActionEvent e) {
	JComponent source = (JComponent)e.getSource();
	if (source == prefsButton) {
	    // The preferences frame's Close button only hides it, so this brings back the same window
	    // each time.
	    prefsDialog.setVisible(true);
	}
	if (source == aboutButton) {
	   aboutDialog.setVisible(true);
	}
	if (source == quitButton) {
	    System.exit(0);
	}
    } // actionPerformed
} //FlopConeSettingsPanel
