/*
 * Copies the particle count slider value (0 to 600 in the edition panel) into the shared
 * ParticleSystem on every change, including during a drag, and passes notifyObservers a label with
 * getNumber's result.
 */
package Flop;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class NumberSliderListener implements ChangeListener{
   
    ParticleSystem pSystem;
    
    public NumberSliderListener(ParticleSystem pSystem) {
	this.pSystem = pSystem;
    }
    
    public void stateChanged(ChangeEvent e) {
	JSlider source = (JSlider)e.getSource();
	pSystem.setNumber(source.getValue());
	pSystem.notifyObservers(new String("Number of particles : "+pSystem.getNumber()));
    }
} //NumberSliderControler for JSlider
