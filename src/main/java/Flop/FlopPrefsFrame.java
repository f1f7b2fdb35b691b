/*
 * A preferences window with four empty tabs above a Close button; closing only hides the frame, so
 * the single instance held by the cone settings panel can be shown again.
 */
package Flop;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;

/**
 * Preference Dialog for Flop
 *
 *
 */
public class FlopPrefsFrame extends JFrame implements ActionListener {
    
    JTabbedPane tabbedPane;
    JButton closeButton;
    
    public FlopPrefsFrame(ParticleSystem pSystem) {
	super("Preferences");
	setSize(400,400);
	String[] tabsName = {"Preview","Tutu","toto","OpenGL"};
	getContentPane().setLayout(new BorderLayout());
	tabbedPane = new JTabbedPane();
	for (int i=0;i<tabsName.length;i++) {
	    // Every tab gets a null component, so selecting any tab shows no content.
	    tabbedPane.addTab(tabsName[i],null,null);
	}
	getContentPane().add(tabbedPane,"Center");
	// Close Button
	closeButton = new JButton("Close");
	closeButton.addActionListener(this);
	getContentPane().add(closeButton,"South");
    } // FlopPrefsFrame Constructor

   /** 
    * Event listener
    */
    public void actionPerformed(ActionEvent e) {
	// Only the Close button registers this listener, so any action event here means close.
	this.setVisible(false);
    } // actionPerformed
    
} //FlopPrefsFrame
