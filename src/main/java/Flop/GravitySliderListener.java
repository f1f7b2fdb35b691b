/*
 * Writes the gravity slider's value (0 to 10 in the edition panel) into the shared ParticleSystem
 * on every change, then passes notifyObservers a label with getGravity's result.
 */
package Flop;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class GravitySliderListener implements ChangeListener{
   
    ParticleSystem pSystem;
    
    public GravitySliderListener(ParticleSystem pSystem) {
	this.pSystem = pSystem;
    }
    
    public void stateChanged(ChangeEvent e) {
	JSlider source = (JSlider)e.getSource();
	pSystem.setGravity(source.getValue());
	pSystem.notifyObservers(new String("Force of gravitation : "+pSystem.getGravity()));
    }
} //GravityControler for JSlider
