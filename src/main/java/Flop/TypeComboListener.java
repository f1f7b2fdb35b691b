package Flop;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

/**
 * Gére le changement du type d'initialisation des particules.
 *
 */
class TypeComboListener implements ItemListener{

	ParticleSystem 	pSystem;

    /**
     *  Constructeur classique, récupère le système de particule pour
     *	 manipulation.
     *
     *	@param pss Le système de particule.
     */
	public TypeComboListener(ParticleSystem pss){
		pSystem=pss;
	}

    /**
     *  Méthode implémentant l'interface.
     *
     */
	public void itemStateChanged(ItemEvent e) {
        // Called on both deselection and selection. Both read the current selection, so the same
        // index is set twice.
        JComboBox source = (JComboBox)e.getSource();
        pSystem.setType(source.getSelectedIndex());
        // Without an argument, observers receive null.
        pSystem.notifyObservers();
	}
}
