/*
 * Pushes the projection cone's alpha slider value into the shared ParticleSystem on every slider
 * change, then hands notifyObservers a text label carrying the value read back through
 * getAlphaCone.
 */
package Flop;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class AlphaConeSliderListener implements ChangeListener{
   
    ParticleSystem pSystem;
    
    public AlphaConeSliderListener(ParticleSystem pSystem) {
	this.pSystem = pSystem;
    }
    
    public void stateChanged(ChangeEvent e) {
	JSlider source = (JSlider)e.getSource();
	pSystem.setAlphaCone(source.getValue());
	pSystem.notifyObservers(new String("Alpha cone : "+pSystem.getAlphaCone()));
    }
} //AlphaConeSliderListener
