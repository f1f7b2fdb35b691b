/*
 * Copies the beta cone slider value (0 to 360 in the cone settings panel) into the shared
 * ParticleSystem on each change, then passes notifyObservers a label with getBetaCone's result.
 */
package Flop;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class BetaConeSliderListener implements ChangeListener{
   
    ParticleSystem pSystem;
    
    public BetaConeSliderListener(ParticleSystem pSystem) {
	this.pSystem = pSystem;
    }
    
    public void stateChanged(ChangeEvent e) {
	JSlider source = (JSlider)e.getSource();
	pSystem.setBetaCone(source.getValue());
	pSystem.notifyObservers(new String("Beta cone : "+pSystem.getBetaCone()));
    }
} //BetaConeSliderListener
