/*
 * Mirrors the recycle checkbox's selected state into the ParticleSystem's looping flag; unlike the
 * slider listeners it sends no notifyObservers message.
 */
package Flop;

import javax.swing.JCheckBox;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class LoopCheckBoxListener implements ChangeListener{
   
    ParticleSystem pSystem;
    
    public LoopCheckBoxListener(ParticleSystem pSystem) {
	this.pSystem = pSystem;
    }
    
    /**
     * Change events also fire on hover and press, not just toggles, so setLooping may be called
     * repeatedly with the same value.
     */
    public void stateChanged(ChangeEvent e) {
	JCheckBox source = (JCheckBox)e.getSource();
	pSystem.setLooping(source.isSelected());
    }
    
} //LoopSliderControler for JCheckBox
