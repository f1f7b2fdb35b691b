/*
 * Copies the life time slider value (0 to 100 in the edition panel) into the shared ParticleSystem
 * on each change and passes notifyObservers a label showing the value read back through
 * getLifeTime.
 */
package Flop;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class LifeTimeSliderListener implements ChangeListener{
   
    ParticleSystem pSystem;
    
    public LifeTimeSliderListener(ParticleSystem pSystem) {
	this.pSystem = pSystem;
    }
    
    public void stateChanged(ChangeEvent e) {
	JSlider source = (JSlider)e.getSource();
	
	pSystem.setLifeTime(source.getValue());
	
	pSystem.notifyObservers(new String("Life time of particles : "+pSystem.getLifeTime()));
    }
} //LifeTimeControler for JSlider
