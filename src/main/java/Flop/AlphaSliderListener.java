/*
 * Copies the projection-angle slider value into the shared ParticleSystem whenever the slider
 * moves and passes notifyObservers a label built from the value read back through getAlpha.
 */
package Flop;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class AlphaSliderListener implements ChangeListener{
   
    ParticleSystem pSystem;
    
    public AlphaSliderListener(ParticleSystem pSystem) {
	this.pSystem = pSystem;
    }
    
    public void stateChanged(ChangeEvent e) {
	JSlider source = (JSlider)e.getSource();
	pSystem.setAlpha(source.getValue());
	pSystem.notifyObservers(new String("Alpha : "+pSystem.getAlpha()));
    }
} //AlphaSliderListener
