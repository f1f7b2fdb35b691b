package Flop;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Gére les changements de vitesse des particules du système.
 *
 */
class SpeedSliderListener implements ChangeListener{

	ParticleSystem 	pSystem;

    /**
     *  Constructeur classique, récupère le système de particule pour
     *	 manipulation de sa vitesse.
     *
     *	@param pss Le système de particule.
     */
	public SpeedSliderListener(ParticleSystem pss){
		pSystem=pss;
	}


    /**
     *  Méthode appelée lors du déplacement du curseur.
     *
     *	@param e ChangeEvent contenant la valeur à proprager.
     */
	public void stateChanged(ChangeEvent e) {
	    JSlider source = (JSlider)e.getSource();
        // Stops playback and invalidates the computed particles. The change is marked but not yet
        // sent.
        pSystem.setSpeed(source.getValue());
        // Sends the pending change, so observers such as the canvas repaint.
        pSystem.notifyObservers(new String("Speed of particles : "+pSystem.getSpeed()));
	}
}
