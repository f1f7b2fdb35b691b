/*
 * Builds the left editing panel: sliders for particle count, life time, speed and gravity, a combo
 * box of plugin names, a recycle checkbox, and below them an options panel supplied by the current
 * particle type. Each control writes to the shared ParticleSystem through its own listener class.
 * The panel registers as an observer of that system, and on each notification it swaps in a fresh
 * options panel only when the particle type differs from the one last recorded, then nudges the
 * main frame size so the new panel gets laid out.
 */
package Flop;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/**
*  Flop Edition Panel
*   
* 
*/
public class FlopEditionPanel extends JPanel implements Observer {
    
    ParticleSystem pSystem;
    // Options Panel
    JPanel pluginOptions;
    /**
     * Type whose options are currently shown; it starts at 0 rather than the system's real type,
     * so if getType is not 0 the first notification rebuilds the options panel once.
     */
    int particleType = 0; // @link ParticleSystem#getType()
    
    public FlopEditionPanel(ParticleSystem pSystem) {
	setBorder(new TitledBorder("Item Edition"));
	// Two equal rows: fixed controls on top, plugin options below; update's remove and add keep
	// the options second because they are appended after globalPanel.
	setLayout(new GridLayout(2,1));
	JPanel globalPanel = new JPanel(true);
	JPanel panel = new JPanel(true);
	// Five rows of two cells filled in order: four label and slider pairs, then the type box and
	// the loop checkbox sharing the last row.
	globalPanel.setLayout(new GridLayout(5,2));
	
	// Number of particles
	JPanel numberLabelPanel = new JPanel(true);
	numberLabelPanel.setLayout(new CenterLayout());
	numberLabelPanel.add(new JLabel("Number of Particles"));
	globalPanel.add(numberLabelPanel);
	JPanel numberSliderPanel = new JPanel(true);
	numberSliderPanel.setLayout(new CenterLayout());
	JSlider numberSlider = new JSlider(JSlider.HORIZONTAL,0,600,pSystem.getNumber());
	numberSlider.setMajorTickSpacing(200);
	numberSlider.setMinorTickSpacing(100);
	numberSlider.setPaintTicks(true);
	numberSlider.setPaintLabels(true);
	numberSlider.addChangeListener(new NumberSliderListener(pSystem));
	numberSliderPanel.add(numberSlider);
	globalPanel.add(numberSliderPanel);
	// Life time
	JPanel lifeLabelPanel = new JPanel(true);
	lifeLabelPanel.setLayout(new CenterLayout());
	lifeLabelPanel.add(new JLabel("LifeTime of Particles")); 
	globalPanel.add(lifeLabelPanel);
	JPanel lifeSliderPanel = new JPanel(true);
	lifeSliderPanel.setLayout(new CenterLayout());
	JSlider lifeSlider = new JSlider(JSlider.HORIZONTAL,0,100,pSystem.getLifeTime());
	lifeSlider.setMajorTickSpacing(50);
	lifeSlider.setMinorTickSpacing(10);
	lifeSlider.setPaintTicks(true);
	lifeSlider.setPaintLabels(true);
	lifeSlider.addChangeListener(new LifeTimeSliderListener(pSystem));
	lifeSliderPanel.add(lifeSlider);
	globalPanel.add(lifeSliderPanel);
	// Speed
	JPanel speedLabelPanel = new JPanel(true);
	speedLabelPanel.setLayout(new CenterLayout());
	speedLabelPanel.add(new JLabel("Speed of Particles"));
	globalPanel.add(speedLabelPanel);
	JPanel speedSliderPanel = new JPanel(true);
	speedSliderPanel.setLayout(new CenterLayout());
	JSlider speedSlider = new JSlider(JSlider.HORIZONTAL,0,20,pSystem.getSpeed());
	speedSlider.setMajorTickSpacing(10);
	speedSlider.setMinorTickSpacing(5);
	speedSlider.setPaintTicks(true);
	speedSlider.setPaintLabels(true);
	speedSlider.addChangeListener(new SpeedSliderListener(pSystem));
	speedSliderPanel.add(speedSlider);
	globalPanel.add(speedSliderPanel);
	// Gravity
	JPanel gravityLabelPanel = new JPanel(true);
	gravityLabelPanel.setLayout(new CenterLayout());
	gravityLabelPanel.add(new JLabel("Intensity of Gravity"));
	globalPanel.add(gravityLabelPanel);
	JPanel gravitySliderPanel = new JPanel(true);
	gravitySliderPanel.setLayout(new CenterLayout());
	JSlider gravitySlider = new JSlider(JSlider.HORIZONTAL,0,10,pSystem.getGravity());
	gravitySlider.setMajorTickSpacing(5);
	gravitySlider.setMinorTickSpacing(1);
	gravitySlider.setPaintTicks(true);
	gravitySlider.setPaintLabels(true);
	// With minor ticks of 1, snapping keeps the gravity value on whole steps from 0 to 10.
	gravitySlider.setSnapToTicks(true);
	gravitySlider.addChangeListener(new GravitySliderListener(pSystem));
	gravitySliderPanel.add(gravitySlider);
	globalPanel.add(gravitySliderPanel);
	// Type of particle JComboBox Panel
	JPanel typePanel = new JPanel(true);
	typePanel.setLayout(new CenterLayout());
	typePanel.setBorder(new TitledBorder("Type of Particles"));
	JComboBox typeBox = new JComboBox();
	Enumeration names = pSystem.getNamePluginsElements();
	while (names.hasMoreElements()) {
	    typeBox.addItem(names.nextElement());
	}
	// The listener is attached after the items are added, so the combo's automatic selection of
	// its first item never reaches TypeComboListener.
	typeBox.addItemListener(new TypeComboListener(pSystem));
	typePanel.add(typeBox);
	globalPanel.add(typePanel);
	// Looping
	JPanel loopPanel = new JPanel(true);
	loopPanel.setLayout(new CenterLayout());
	JCheckBox loopBox = new JCheckBox("Recycle Particles",pSystem.getLooping());
	loopBox.setToolTipText("Recycle the flow of Particles");
	loopBox.addChangeListener(new LoopCheckBoxListener(pSystem));
	loopPanel.add(loopBox);
	globalPanel.add(loopPanel);
	
	add(globalPanel);
	pluginOptions = pSystem.showCurrentParticleOptions();
	add(pluginOptions);	
	// Assigned before addObserver so update never reads a null field once notifications can
	// arrive.
	this.pSystem = pSystem;
	pSystem.addObserver(this);
	
    } //FlopEditionPanel Constructor
   
    public void update(Observable o, Object obj) {
	// Slider listeners also call notifyObservers with text messages; this check lets those pass
	// without rebuilding, e.g. moving the number slider leaves the type unchanged and nothing
	// happens.
	if (particleType != pSystem.getType()) {
	    remove(pluginOptions);
	    pluginOptions = pSystem.showCurrentParticleOptions();
	    add(pluginOptions);
	    repaint();
	    particleType = pSystem.getType();
	    // Resize the frame back and forth to force a new layout
	    Dimension d = pSystem.getMainFrame().getSize();
	    pSystem.getMainFrame().setSize((int)d.getWidth()-1,(int)d.getHeight()-1);
	    pSystem.getMainFrame().setSize((int)d.getWidth(),(int)d.getHeight());
	}
    }
    
} //FlopEditionPanel
